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
        if (isChecked) {
            CalendarWidgetConfigureActivity a = activity;
            // Each block sets its own state flag to true or false, so stale flags from an earlier
            // choice are always cleared.
            if (checkedId == R.id.circle_shape) {
                a.circleShapeButton.setChecked(true);
                PrefsHelper.putInt(a.prefs, "calendar_analog_shape_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(a.prefs,"calendar_circle_analog_switch_state",true);
                PrefsHelper.saveDrawable(a, R.drawable.analog_stock_dial_only, a.prefs.edit(),"calendar_analog_dial_image");
            } else {
                a.circleShapeButton.setChecked(false);
                PrefsHelper.saveBoolean(a.prefs,"calendar_circle_analog_switch_state",false);
            }
            if (checkedId == R.id.scallop_shape) {
                a.scallopShapeButton.setChecked(true);
                PrefsHelper.putInt(a.prefs, "calendar_analog_shape_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(a.prefs,"calendar_scallop_analog_switch_state",true);
                PrefsHelper.saveDrawable(a, R.drawable.stock_dial, a.prefs.edit(),"calendar_analog_dial_image");
            } else {
                a.scallopShapeButton.setChecked(false);
                PrefsHelper.saveBoolean(a.prefs,"calendar_scallop_analog_switch_state",false);
            }
            if (checkedId == R.id.frame_shape) {
                a.frameShapeButton.setChecked(true);
                PrefsHelper.putInt(a.prefs, "calendar_analog_shape_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(a.prefs,"calendar_frame_analog_switch_state",true);
                PrefsHelper.saveDrawable(a, R.drawable.analog_frame, a.prefs.edit(),"calendar_analog_dial_image");
            } else {
                a.frameShapeButton.setChecked(false);
                PrefsHelper.saveBoolean(a.prefs,"calendar_frame_analog_switch_state",false);
            }
            if (checkedId == R.id.rectangle_shape) {
                a.rectangleShapeButton.setChecked(true);
                PrefsHelper.putInt(a.prefs, "calendar_analog_shape_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(a.prefs,"calendar_rectangle_analog_switch_state",true);
                PrefsHelper.saveDrawable(a, R.drawable.minutes, a.prefs.edit(),"calendar_analog_dial_image");
            } else {
                a.rectangleShapeButton.setChecked(false);
                PrefsHelper.saveBoolean(a.prefs,"calendar_rectangle_analog_switch_state",false);
            }
        }
    }
}
