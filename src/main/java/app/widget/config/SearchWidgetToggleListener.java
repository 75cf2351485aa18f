/*
 * Applies a choice among three search-widget options when a toggle-group button becomes checked.
 * The button with id show_volume_panel_switch drives googleSearchSwitch, hide_volume_panel_switch
 * drives customSearchSwitch, and another_app_switch drives anotherAppSwitch. The matching option
 * is turned on and its id saved under choose_search_chosen_switch. The other two are turned off
 * through PrefsHelper.setSwitchState.
 */
package app.widget.config;

import android.content.SharedPreferences;

import androidx.annotation.IdRes;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.palette.PrefsHelper;

public final class SearchWidgetToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final SearchWidgetConfigureActivity activity;
    public final SharedPreferences prefs;

    public SearchWidgetToggleListener(SearchWidgetConfigureActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, @IdRes int checkedId, boolean isChecked) {
        // Uncheck events change nothing.
        if (isChecked) {
            if (checkedId == R.id.show_volume_panel_switch) {
                activity.googleSearchSwitch.setChecked(true);
                prefs.edit().putInt("choose_search_chosen_switch", R.id.show_volume_panel_switch).apply();
                prefs.edit().putBoolean("google_search_switch_state", true).apply();
            } else {
                PrefsHelper.setSwitchState(activity.googleSearchSwitch, false, prefs, "google_search_switch_state", false);
            }

            // These are separate ifs, so each event visits all three. An id that matches none
            // turns all three off and keeps the saved chosen id.
            if (checkedId == R.id.hide_volume_panel_switch) {
                PrefsHelper.putInt(prefs, "choose_search_chosen_switch", R.id.hide_volume_panel_switch);
                activity.customSearchSwitch.setChecked(true);
                prefs.edit().putBoolean("custom_search_switch_state", true).apply();
                // Only this branch writes search_widget_package and search_widget_class. Picking
                // either other option leaves the last stored values in place.
                prefs.edit().putString("search_widget_package", "animatable.widgets.mibrahim").apply();
                prefs.edit().putString("search_widget_class", "animatable.widgets.mibrahim.SearchActivity").apply();
            } else {
                PrefsHelper.setSwitchState(activity.customSearchSwitch, false, prefs, "custom_search_switch_state", false);
            }

            if (checkedId == R.id.another_app_switch) {
                PrefsHelper.putInt(prefs, "choose_search_chosen_switch", R.id.another_app_switch);
                PrefsHelper.setSwitchState(activity.anotherAppSwitch, true, prefs, "another_app_switch_state", true);
            } else {
                PrefsHelper.setSwitchState(activity.anotherAppSwitch, false, prefs, "another_app_switch_state", false);
            }
        }
    }
}
