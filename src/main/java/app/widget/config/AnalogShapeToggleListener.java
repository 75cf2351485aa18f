/*
 * Keeps four analog dial shapes (circle, scallop, frame, rectangle) mutually exclusive when a
 * button in a MaterialButtonToggleGroup becomes checked. For the matching shape it checks the
 * activity's switch and saves three things: the chosen button id, that shape's state flag and the
 * drawable entry name of its dial image. Every other shape is turned off through
 * PrefsHelper.setSwitchState. The state it works on is the activity's switch fields and the given
 * preferences.
 */
package app.widget.config;

import android.content.SharedPreferences;

import androidx.annotation.IdRes;

import animatable.widgets.mibrahim.AnalogClockConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.palette.PrefsHelper;

public final class AnalogShapeToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final AnalogClockConfigureActivity activity;
    public final SharedPreferences prefs;

    public AnalogShapeToggleListener(AnalogClockConfigureActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, @IdRes int checkedId, boolean isChecked) {
        // An uncheck event does nothing here. A shape is turned off only by the else branch of a
        // later check event for a different id.
        if (isChecked) {
            // These four tests are separate ifs, not else-ifs, so each event walks all of them.
            // Example: checkedId = R.id.frame_shape clears circle, scallop and rectangle and sets
            // frame. An id that matches none of them clears all four and leaves
            // analog_shape_chosen_switch and analog_dial_image as they were.
            if (checkedId == R.id.circle_shape) {
                activity.circleShapeSwitch.setChecked(true);
                // Each write opens its own editor, and apply() commits it asynchronously, so the
                // three keys are saved in three separate commits.
                prefs.edit().putInt("analog_shape_chosen_switch", R.id.circle_shape).apply();
                prefs.edit().putBoolean("circle_analog_switch_state", true).apply();
                // getResourceEntryName stores the drawable's name, for example
                // "analog_stock_dial_only", rather than its generated int id.
                prefs.edit().putString("analog_dial_image", activity.getResources().getResourceEntryName(R.drawable.analog_stock_dial_only)).apply();
            } else {
                PrefsHelper.setSwitchState(activity.circleShapeSwitch, false, prefs, "circle_analog_switch_state", false);
            }

            if (checkedId == R.id.scallop_shape) {
                activity.scallopShapeSwitch.setChecked(true);
                prefs.edit().putInt("analog_shape_chosen_switch", R.id.scallop_shape).apply();
                prefs.edit().putBoolean("scallop_analog_switch_state", true).apply();
                prefs.edit().putString("analog_dial_image", activity.getResources().getResourceEntryName(R.drawable.stock_dial)).apply();
            } else {
                PrefsHelper.setSwitchState(activity.scallopShapeSwitch, false, prefs, "scallop_analog_switch_state", false);
            }

            if (checkedId == R.id.frame_shape) {
                activity.frameShapeSwitch.setChecked(true);
                prefs.edit().putInt("analog_shape_chosen_switch", R.id.frame_shape).apply();
                prefs.edit().putBoolean("frame_analog_switch_state", true).apply();
                prefs.edit().putString("analog_dial_image", activity.getResources().getResourceEntryName(R.drawable.analog_frame)).apply();
            } else {
                PrefsHelper.setSwitchState(activity.frameShapeSwitch, false, prefs, "frame_analog_switch_state", false);
            }

            if (checkedId == R.id.rectangle_shape) {
                activity.rectangleShapeSwitch.setChecked(true);
                prefs.edit().putInt("analog_shape_chosen_switch", R.id.rectangle_shape).apply();
                prefs.edit().putBoolean("rectangle_analog_switch_state", true).apply();
                prefs.edit().putString("analog_dial_image", activity.getResources().getResourceEntryName(R.drawable.minutes)).apply();
            } else {
                PrefsHelper.setSwitchState(activity.rectangleShapeSwitch, false, prefs, "rectangle_analog_switch_state", false);
            }
        }
    }
}
