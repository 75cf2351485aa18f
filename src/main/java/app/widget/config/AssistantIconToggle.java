/*
 * Persists the assistant icon switch after each click. The checked state, read after the tap has
 * already flipped it, is written both as a boolean and as a View visibility constant, VISIBLE or
 * GONE, under separate keys.
 */
package app.widget.config;

import android.view.View;

public final class AssistantIconToggle implements android.view.View.OnClickListener {
    public final animatable.widgets.mibrahim.SearchWidgetConfigureActivity activity;
    public final android.content.SharedPreferences prefs;
    
    public AssistantIconToggle(animatable.widgets.mibrahim.SearchWidgetConfigureActivity activity, android.content.SharedPreferences prefs){
        super();
        this.activity = activity;
        this.prefs = prefs;
    }
    
    @Override
    public void onClick(android.view.View view) {
        if (activity.assistantIconToggle.isChecked()) {
            // Each key gets its own editor and apply, so the two writes are queued separately
            // rather than batched.
            prefs.edit().putBoolean("assistant_icon_switch_state", true).apply();
            prefs.edit().putInt("assistant_icon_visibility", View.VISIBLE).apply();
            activity.assistantIconToggle.setChecked(true);
        } else {
            prefs.edit().putBoolean("assistant_icon_switch_state", false).apply();
            prefs.edit().putInt("assistant_icon_visibility", View.GONE).apply();
            activity.assistantIconToggle.setChecked(false);
        }
    }
}
