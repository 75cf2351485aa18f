/*
 * Handles one of the music widget's text-size seek bars, picked by position: 0 writes "songSize",
 * 1 writes "artistSize" and any other value writes "albumSize". Each change stores the raw
 * progress, shows the derived size in the label and asks the activity to refresh its preview.
 * Touch start and stop do nothing.
 */
package app.widget.config;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import animatable.widgets.mibrahim.MusicWidgetConfigureActivity;

/**
 * Handles seekbar progress changes for song/artist/album sizes.
 */
public final class MusicSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Picks the preference key; any value other than 0 or 1, including a negative one, falls
     * through to the album size.
     */
    public final int position;
    public final MusicWidgetConfigureActivity activity;
    public final SharedPreferences prefs;
    public final TextView label;

    public MusicSizeSeekBarListener(MusicWidgetConfigureActivity activity, SharedPreferences prefs, TextView label, int position) {
        this.position = position;
        this.activity = activity;
        this.prefs = prefs;
        this.label = label;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (position) {
            case 0 -> {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("songSize", progress);
                editor.apply();
                // The label shows 10 + 2 × progress, not the stored value. For example, progress 7
                // is saved as 7 but displayed as 24.
                label.setText(10 + (progress * 2) + "");
                activity.updatePreview();
            }
            case 1 -> {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("artistSize", progress);
                editor.apply();
                label.setText(10 + (progress * 2) + "");
                activity.updatePreview();
            }
            default -> {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("albumSize", progress);
                editor.apply();
                label.setText(10 + (progress * 2) + "");
                activity.updatePreview();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // no-op
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // no-op
    }
}
