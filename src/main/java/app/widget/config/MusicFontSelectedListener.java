/*
 * Stores the index of the font chosen in a spinner, then refreshes the activity's preview. The key
 * is picked by the position given at construction: 0 writes albumFont, 1 writes songFont and any
 * other value writes artistFont.
 */
package app.widget.config;

import android.content.SharedPreferences;
import android.view.View;

import animatable.widgets.mibrahim.MusicWidgetConfigureActivity;

public final class MusicFontSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
    /**
     * Set once at construction, so an instance always writes the same key.
     */
    public final int position;
    public final MusicWidgetConfigureActivity activity;
    public final SharedPreferences prefs;

    public MusicFontSelectedListener(MusicWidgetConfigureActivity musicWidgetConfigureActivity, SharedPreferences sharedPreferences, int position) {
        this.position = position;
        this.activity = musicWidgetConfigureActivity;
        this.prefs = sharedPreferences;
    }

    @Override
    public final void onItemSelected(android.widget.AdapterView adapterView, View view, int fontIndex, long id) {
        // For example, with position 1 and the third font picked, songFont is stored as 2.
        switch (this.position) {
            case 0:
                SharedPreferences.Editor editor = this.prefs.edit();
                editor.putInt("albumFont", fontIndex);
                editor.apply();

                // apply() updates the in-memory preferences before it returns, so updatePreview
                // sees the new value while the disk write is still pending.
                this.activity.updatePreview();
                break;
            case 1:
                SharedPreferences.Editor editor2 = this.prefs.edit();
                editor2.putInt("songFont", fontIndex);
                editor2.apply();

                this.activity.updatePreview();
                break;
            default:
                SharedPreferences.Editor editor3 = this.prefs.edit();
                editor3.putInt("artistFont", fontIndex);
                editor3.apply();

                this.activity.updatePreview();
                break;
        }
    }

    @Override
    public final void onNothingSelected(android.widget.AdapterView adapterView) {
    }
}
