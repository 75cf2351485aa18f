/*
 * Saves the music search icon switch on each click. Reading the state the switch holds after the
 * tap, it writes music_search_icon_switch_state and a visibility of View.VISIBLE or View.GONE to
 * music_search_icon_visibility.
 */
package app.widget.config;

import android.view.View;

public final class MusicSearchToggle implements android.view.View.OnClickListener {
    public final animatable.widgets.mibrahim.SearchWidgetConfigureActivity activity;
    public final android.content.SharedPreferences prefs;
    
    public MusicSearchToggle(animatable.widgets.mibrahim.SearchWidgetConfigureActivity activity, android.content.SharedPreferences prefs){
        super();
        this.activity = activity;
        this.prefs = prefs;
    }
    
    @Override
    public void onClick(android.view.View view) {
        if (activity.musicSearchIconToggle.isChecked()) {
            // The two keys always move together: true pairs with VISIBLE, and false pairs with
            // GONE.
            prefs.edit().putBoolean("music_search_icon_switch_state", true).apply();
            prefs.edit().putInt("music_search_icon_visibility", View.VISIBLE).apply();
            activity.musicSearchIconToggle.setChecked(true);
        } else {
            prefs.edit().putBoolean("music_search_icon_switch_state", false).apply();
            prefs.edit().putInt("music_search_icon_visibility", View.GONE).apply();
            activity.musicSearchIconToggle.setChecked(false);
        }
    }
}
