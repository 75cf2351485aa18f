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
    public final void a(int checkedId, boolean isChecked) {
        if (isChecked) {
            CalendarWidgetConfigureActivity a = activity;
            // Each block sets its own state flag to true or false, so stale flags from an earlier
            // choice are always cleared.
            if (checkedId == R.id.circle_shape) {
                a.circleShapeSwitch.setChecked(true);
                PrefsHelper.putInt(a.preferences, "calendar_analog_shape_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(a.preferences,"calendar_circle_analog_switch_state",true);
                PrefsHelper.saveDrawable(a, R.drawable.analog_stock_dial_only, a.preferences.edit(),"calendar_analog_dial_image");
            } else {
                a.circleShapeSwitch.setChecked(false);
                PrefsHelper.saveBoolean(a.preferences,"calendar_circle_analog_switch_state",false);
            }
            if (checkedId == R.id.scallop_shape) {
                a.scallopShapeSwitch.setChecked(true);
                PrefsHelper.putInt(a.preferences, "calendar_analog_shape_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(a.preferences,"calendar_scallop_analog_switch_state",true);
                PrefsHelper.saveDrawable(a, R.drawable.stock_dial, a.preferences.edit(),"calendar_analog_dial_image");
            } else {
                a.scallopShapeSwitch.setChecked(false);
                PrefsHelper.saveBoolean(a.preferences,"calendar_scallop_analog_switch_state",false);
            }
            if (checkedId == R.id.frame_shape) {
                a.frameShapeSwitch.setChecked(true);
                PrefsHelper.putInt(a.preferences, "calendar_analog_shape_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(a.preferences,"calendar_frame_analog_switch_state",true);
                PrefsHelper.saveDrawable(a, R.drawable.analog_frame, a.preferences.edit(),"calendar_analog_dial_image");
            } else {
                a.frameShapeSwitch.setChecked(false);
                PrefsHelper.saveBoolean(a.preferences,"calendar_frame_analog_switch_state",false);
            }
            if (checkedId == R.id.rectangle_shape) {
                a.rectangleShapeSwitch.setChecked(true);
                PrefsHelper.putInt(a.preferences, "calendar_analog_shape_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(a.preferences,"calendar_rectangle_analog_switch_state",true);
                PrefsHelper.saveDrawable(a, R.drawable.minutes, a.preferences.edit(),"calendar_analog_dial_image");
            } else {
                a.rectangleShapeSwitch.setChecked(false);
                PrefsHelper.saveBoolean(a.preferences,"calendar_rectangle_analog_switch_state",false);
            }
        }
    }
}
