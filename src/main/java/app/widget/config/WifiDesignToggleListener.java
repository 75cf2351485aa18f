/*
 * Keeps the Wi-Fi widget's two design buttons, stock and second, in step with preferences. On a
 * check event, the matching block checks its switch, records its id under
 * "wifi_design_chosen_switch", sets its own state flag and saves the entry name of its layout
 * under "wifi_layout_resource". The other block switches its button off through
 * PrefsHelper.setSwitchState. Uncheck events are ignored.
 */
package app.widget.config;

import android.content.SharedPreferences;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.WifiWidgetConfigureActivity;

import app.palette.PrefsHelper;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Handles design switches in WifiWidgetConfigureActivity.
 */
public final class WifiDesignToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final WifiWidgetConfigureActivity activity;
    public final SharedPreferences prefs;

    public WifiDesignToggleListener(WifiWidgetConfigureActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // If the id matches neither button, both switches are turned off and the chosen id and
        // layout name keep their earlier values.
        if (isChecked) {
            if (checkedId == R.id.stock_design_switch) {
                activity.stockDesignSwitch.setChecked(true);
                prefs.edit().putInt("wifi_design_chosen_switch", R.id.stock_design_switch).apply();
                prefs.edit().putBoolean("wifi_stock_design_switch_state", true).apply();
                // The layout is stored by entry name, such as "wifi_widget", rather than by
                // numeric id, so the saved value does not depend on generated resource numbering.
                prefs.edit().putString("wifi_layout_resource", activity.getResources().getResourceEntryName(R.layout.wifi_widget)).apply();
            } else {
                PrefsHelper.setSwitchState(activity.stockDesignSwitch, false, prefs, "wifi_stock_design_switch_state", false);
            }

            if (checkedId == R.id.second_design_switch) {
                PrefsHelper.putInt(prefs, "wifi_design_chosen_switch", R.id.second_design_switch);
                activity.secondDesignSwitch.setChecked(true);
                prefs.edit().putBoolean("wifi_second_design_switch_state", true).apply();
                prefs.edit().putString("wifi_layout_resource", activity.getResources().getResourceEntryName(R.layout.wifi_design2)).apply();
            } else {
                PrefsHelper.setSwitchState(activity.secondDesignSwitch, false, prefs, "wifi_second_design_switch_state", false);
            }
        }
    }
}
