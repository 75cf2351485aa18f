/*
 * Keeps four analog dial shape buttons mutually exclusive and records the pick in preferences. On
 * each check event every shape button is set checked or unchecked and its own state flag is
 * written. Only the matching shape also writes the checked id and its dial drawable under one
 * shared image key. Uncheck events are ignored, so the stored state follows the last button
 * checked.
 */
package app.widget.config;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import app.palette.PrefsHelper;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class AnalogShapeCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final CalendarWidgetConfigureActivity activity;
    public AnalogShapeCheckedListener(CalendarWidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only check events change anything; an uncheck event leaves every button and preference
        // as it was.
        if (isChecked) {
            // The four blocks are separate ifs, not else-ifs, so all of them run: for frame_shape,
            // circle and scallop are cleared, frame is set with analog_frame as the dial image,
            // and rectangle is cleared. An id matching none of the four clears all four flags and
            // leaves the chosen id and image as they were.
            if (checkedId == R.id.circle_shape) {
                activity.circleShapeButton.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "calendar_analog_shape_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_circle_analog_switch_state",true);
                // Every shape writes the same dial image key, so checking another shape replaces
                // the previously stored drawable.
                PrefsHelper.saveDrawable(activity, R.drawable.analog_stock_dial_only, activity.prefs.edit(),"calendar_analog_dial_image");
            } else {
                activity.circleShapeButton.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_circle_analog_switch_state",false);
            }
            if (checkedId == R.id.scallop_shape) {
                activity.scallopShapeButton.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "calendar_analog_shape_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_scallop_analog_switch_state",true);
                PrefsHelper.saveDrawable(activity, R.drawable.stock_dial, activity.prefs.edit(),"calendar_analog_dial_image");
            } else {
                activity.scallopShapeButton.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_scallop_analog_switch_state",false);
            }
            if (checkedId == R.id.frame_shape) {
                activity.frameShapeButton.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "calendar_analog_shape_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_frame_analog_switch_state",true);
                PrefsHelper.saveDrawable(activity, R.drawable.analog_frame, activity.prefs.edit(),"calendar_analog_dial_image");
            } else {
                activity.frameShapeButton.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_frame_analog_switch_state",false);
            }
            if (checkedId == R.id.rectangle_shape) {
                activity.rectangleShapeButton.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "calendar_analog_shape_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_rectangle_analog_switch_state",true);
                PrefsHelper.saveDrawable(activity, R.drawable.minutes, activity.prefs.edit(),"calendar_analog_dial_image");
            } else {
                activity.rectangleShapeButton.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_rectangle_analog_switch_state",false);
            }
        }
    }
}
