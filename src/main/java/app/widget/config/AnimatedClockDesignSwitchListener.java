/*
 * Keeps the animated clock's chosen design in shared preferences in step with a two-button toggle
 * group. A checked event writes the chosen button id, per-design on/off flags and the layout
 * resource name, and an unchecked event is ignored. Both blocks below run on every checked event,
 * so choosing one design turns it on and turns the other off.
 */
package app.widget.config;

import android.content.SharedPreferences;

import animatable.widgets.mibrahim.AnimatedClockWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.palette.PrefsHelper;

public final class AnimatedClockDesignSwitchListener
        implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final AnimatedClockWidgetConfigureActivity activity;
    public final SharedPreferences prefs;

    public AnimatedClockDesignSwitchListener(
            AnimatedClockWidgetConfigureActivity activity,
            SharedPreferences prefs
    ) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onButtonChecked(
            MaterialButtonToggleGroup group,
            int checkedId,
            boolean isChecked
    ) {
        // The group also reports the button that lost its check. Returning here means only the
        // newly checked button's event writes anything.
        if (!isChecked) return;

        // ===== Stock Design =====
        if (checkedId == R.id.stock_design_switch) {

            activity.stockDesignSwitch.setChecked(true);

            // These are three separate edits, each applied on its own. apply() writes
            // asynchronously, so the keys are not stored as one atomic commit.
            prefs.edit()
                    .putInt("anadigital_design_chosen_switch",
                            R.id.stock_design_switch)
                    .apply();

            prefs.edit()
                    .putBoolean("anadigital_stock_design_switch_state",
                            true)
                    .apply();

            // This stores the layout's entry name, not its int id. For
            // R.layout.animated_clock_widget that is "animated_clock_widget".
            prefs.edit()
                    .putString(
                            "anadigital_layout_resource",
                            activity.getResources()
                                    .getResourceEntryName(
                                            R.layout.animated_clock_widget
                                    )
                    )
                    .apply();
        } else {
            // Reached whenever stock was not the checked button, including when the second design
            // is chosen. The stock switch and its state key are passed with false.
            PrefsHelper.setSwitchState(
                    activity.stockDesignSwitch,
                    false,
                    prefs,
                    "anadigital_stock_design_switch_state",
                    false
            );
        }

        // ===== Second Design =====
        if (checkedId == R.id.second_design_switch) {

            PrefsHelper.putInt(
                    prefs,
                    "anadigital_design_chosen_switch",
                    R.id.second_design_switch
            );

            activity.secondDesignSwitch.setChecked(true);

            prefs.edit()
                    .putBoolean(
                            "anadigital_second_design_switch_state",
                            true
                    )
                    .apply();

            prefs.edit()
                    .putString(
                            "anadigital_layout_resource",
                            activity.getResources()
                                    .getResourceEntryName(
                                            R.layout.animated_clock_design2
                                    )
                    )
                    .apply();
        } else {
            PrefsHelper.setSwitchState(
                    activity.secondDesignSwitch,
                    false,
                    prefs,
                    "anadigital_second_design_switch_state",
                    false
            );
        }
    }
}
