/*
 * Mirrors the lens icon switch into preferences on each click. The checked state the switch holds
 * after the tap is saved as lens_icon_switch_state and mapped to View.VISIBLE or View.GONE under
 * lens_icon_visibility.
 */
package app.widget.config;

import android.view.View;

public final class LensIconToggle implements android.view.View.OnClickListener {
    public final animatable.widgets.mibrahim.SearchWidgetConfigureActivity activity;
    public final android.content.SharedPreferences prefs;
    
    public LensIconToggle(animatable.widgets.mibrahim.SearchWidgetConfigureActivity activity, android.content.SharedPreferences prefs){
        super();
        this.activity = activity;
        this.prefs = prefs;
    }
    
    @Override
    public void onClick(android.view.View view) {
        if (activity.lensIconToggle.isChecked()) {
            prefs.edit().putBoolean("lens_icon_switch_state", true).apply();
            prefs.edit().putInt("lens_icon_visibility", View.VISIBLE).apply();
            // setChecked does not invoke the click listener, so this line does not re-enter
            // onClick.
            activity.lensIconToggle.setChecked(true);
        } else {
            prefs.edit().putBoolean("lens_icon_switch_state", false).apply();
            prefs.edit().putInt("lens_icon_visibility", View.GONE).apply();
            activity.lensIconToggle.setChecked(false);
        }
    }
}
