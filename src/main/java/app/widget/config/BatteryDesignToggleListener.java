/*
 * Keeps the battery widget's two design buttons and their stored state in step with the toggle
 * group. On a check event it marks the chosen button, records its id under
 * battery_design_chosen_switch and stores the matching layout's entry name under
 * battery_layout_resource, while the other button is unchecked with its state key set false
 * through PrefsHelper.
 */
package app.widget.config;

import android.content.SharedPreferences;

import animatable.widgets.mibrahim.BatteryWidgetActivity;
import animatable.widgets.mibrahim.R;

import app.palette.PrefsHelper;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class BatteryDesignToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final BatteryWidgetActivity activity;
    public final SharedPreferences preferences;

    public BatteryDesignToggleListener(BatteryWidgetActivity batteryWidgetActivity, SharedPreferences sharedPreferences) {
        this.activity = batteryWidgetActivity;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Uncheck events are ignored; the else branches of the check event already clear whichever
        // button was not chosen.
        if (isChecked) {
            if (checkedId == R.id.stock_design_switch) {
                activity.stockDesignButton.setChecked(true);
                preferences.edit().putInt("battery_design_chosen_switch", R.id.stock_design_switch).apply();
                preferences.edit().putBoolean("battery_stock_design_switch_state", true).apply();
                // The layout is saved by its resource entry name, e.g. 'battery_widget', not by
                // its int id.
                preferences.edit().putString("battery_layout_resource", activity.getResources().getResourceEntryName(R.layout.battery_widget)).apply();
            } else {
                // Any id other than the stock one, including an unknown id, clears the stock
                // button.
                PrefsHelper.setSwitchState(activity.stockDesignButton, false, preferences, "battery_stock_design_switch_state", false);
            }
            if (checkedId == R.id.second_design_switch) {
                PrefsHelper.putInt(preferences, "battery_design_chosen_switch", R.id.second_design_switch);
                activity.secondDesignButton.setChecked(true);
                preferences.edit().putBoolean("battery_second_design_switch_state", true).apply();
                preferences.edit().putString("battery_layout_resource", activity.getResources().getResourceEntryName(R.layout.battery_design2)).apply();
            } else {
                PrefsHelper.setSwitchState(activity.secondDesignButton, false, preferences, "battery_second_design_switch_state", false);
            }
        }
    }
}
