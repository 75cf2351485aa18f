/*
 * Persists the G icon toggle on each click. The checked state is saved both as a boolean and as a
 * View visibility constant, VISIBLE when checked and GONE otherwise.
 */
package app.widget.config;

import android.content.SharedPreferences;
import android.view.View;

import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

public final class GIconToggleClickListener implements View.OnClickListener {
    private final SearchWidgetConfigureActivity activity;
    private final SharedPreferences prefs;

    public GIconToggleClickListener(SearchWidgetConfigureActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public void onClick(View view) {
        // isChecked is read as the state to store. The setChecked calls below write back that same
        // value, so the toggle and the two keys agree.
        if (activity.gIconToggle.isChecked()) {
            prefs.edit().putBoolean("g_icon_switch_state", true).apply();
            prefs.edit().putInt("g_icon_visibility", View.VISIBLE).apply();
            activity.gIconToggle.setChecked(true);
        } else {
            prefs.edit().putBoolean("g_icon_switch_state", false).apply();
            prefs.edit().putInt("g_icon_visibility", View.GONE).apply();
            activity.gIconToggle.setChecked(false);
        }
    }
}
