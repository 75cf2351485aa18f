/*
 * Keeps the search widget's Google colors and custom colors switches exclusive. On a checked event
 * from the toggle group it turns on the matching switch and turns off the other. It records the
 * chosen button id and both switch states in preferences.
 */
package app.widget.config;

import android.content.SharedPreferences;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

import app.palette.PrefsHelper;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class SearchColorToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    private final SearchWidgetConfigureActivity activity;
    private final SharedPreferences prefs;

    public SearchColorToggleListener(SearchWidgetConfigureActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Unchecked events are skipped, because each checked event resets both switches on its
        // own.
        if (isChecked) {
            if (checkedId == R.id.google_colors_switch) {
                activity.googleColorsSwitch.setChecked(true);
                prefs.edit().putInt("icons_color_chosen_switch", R.id.google_colors_switch).apply();
                prefs.edit().putBoolean("google_colors_switch_state", true).apply();
            } else {
                // When Google colors is not the choice, its switch is turned off through
                // PrefsHelper with its state key written as false.
                PrefsHelper.setSwitchState(activity.googleColorsSwitch, false, prefs, "google_colors_switch_state", false);
            }
            // Example: checkedId custom_colors_switch stores its id as the chosen switch, turns
            // custom on and turns Google off. An id matching neither turns both off and leaves the
            // chosen key as it was.
            if (checkedId == R.id.custom_colors_switch) {
                PrefsHelper.putInt(prefs, "icons_color_chosen_switch", R.id.custom_colors_switch);
                PrefsHelper.setSwitchState(activity.customColorsSwitch, true, prefs, "custom_colors_switch_state", true);
            } else {
                PrefsHelper.setSwitchState(activity.customColorsSwitch, false, prefs, "custom_colors_switch_state", false);
            }
        }
    }
}
