/*
 * Keeps the four analog-face toggle buttons of the calendar configure screen and their stored
 * preferences in step with the one button the group reports as checked. On each checked event it
 * walks all four faces in order. It marks the chosen face as on and visible and every other face
 * as off and gone, and records the chosen id under one shared key. Unchecked events are ignored,
 * so the stored values only change when a face is selected.
 */
package app.widget.config;

import android.view.View;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.palette.PrefsHelper;

public final class AnalogHandsCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final CalendarWidgetConfigureActivity activity;

    public AnalogHandsCheckedListener(CalendarWidgetConfigureActivity calendarWidgetConfigureActivity) {
        this.activity = calendarWidgetConfigureActivity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Toggle groups also report the button that lost its check; that call is skipped here,
        // because the newly checked button arrives in its own call with isChecked true.
        if (isChecked) {
            // Example: checkedId analog3 leaves analog1, analog2 and analog4 with switch state
            // false and visibility View.GONE (8), and gives analog3 true, View.VISIBLE (0) and the
            // chosen-switch key.
            if (checkedId == R.id.analog1) {
                activity.analog1Button.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "calendar_analog_analog_chosen_switch", R.id.analog1);
                PrefsHelper.saveBoolean(activity.prefs, "calendar_analog1_analog_switch_state", true);
                // The visibility is stored for the widget to apply to each analog face.
                PrefsHelper.putInt(activity.prefs, "calendar_analog1_visibility", View.VISIBLE);
            } else {
                // Each face is tested on its own rather than with else-if, so every face that was
                // not chosen is reset in the same pass.
                this.activity.analog1Button.setChecked(false);
                PrefsHelper.saveBoolean(this.activity.prefs, "calendar_analog1_analog_switch_state", false);
                PrefsHelper.putInt(this.activity.prefs, "calendar_analog1_visibility", View.GONE);
            }
            if (checkedId == R.id.analog2) {
                this.activity.analog2Button.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "calendar_analog_analog_chosen_switch", R.id.analog2);
                PrefsHelper.saveBoolean(this.activity.prefs, "calendar_analog2_analog_switch_state", true);
                PrefsHelper.putInt(this.activity.prefs, "calendar_analog2_visibility", View.VISIBLE);
            } else {
                this.activity.analog2Button.setChecked(false);
                PrefsHelper.saveBoolean(this.activity.prefs, "calendar_analog2_analog_switch_state", false);
                PrefsHelper.putInt(this.activity.prefs, "calendar_analog2_visibility", View.GONE);
            }
            if (checkedId == R.id.analog3) {
                this.activity.analog3Button.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "calendar_analog_analog_chosen_switch", R.id.analog3);
                PrefsHelper.saveBoolean(this.activity.prefs, "calendar_analog3_analog_switch_state", true);
                PrefsHelper.putInt(this.activity.prefs, "calendar_analog3_visibility", View.VISIBLE);
            } else {
                this.activity.analog3Button.setChecked(false);
                PrefsHelper.saveBoolean(this.activity.prefs, "calendar_analog3_analog_switch_state", false);
                PrefsHelper.putInt(this.activity.prefs, "calendar_analog3_visibility", View.GONE);
            }
            if (checkedId == R.id.analog4) {
                this.activity.analog4Button.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "calendar_analog_analog_chosen_switch", R.id.analog4);
                PrefsHelper.saveBoolean(this.activity.prefs, "calendar_analog4_analog_switch_state", true);
                PrefsHelper.putInt(this.activity.prefs, "calendar_analog4_visibility", View.VISIBLE);
            } else {
                this.activity.analog4Button.setChecked(false);
                PrefsHelper.saveBoolean(this.activity.prefs, "calendar_analog4_analog_switch_state", false);
                PrefsHelper.putInt(this.activity.prefs, "calendar_analog4_visibility", View.GONE);
            }

        }
    }
}
