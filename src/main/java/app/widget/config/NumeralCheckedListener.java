/*
 * Keeps four analog numeral style buttons mutually exclusive and records the choice in
 * preferences. Each check event sets every numeral button checked or unchecked and writes its
 * state flag. Only the button whose id matches also writes the checked id and its numeral drawable
 * under one shared image key. Uncheck events change nothing.
 */
package app.widget.config;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import app.palette.PrefsHelper;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class NumeralCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final CalendarWidgetConfigureActivity activity;
    public NumeralCheckedListener(CalendarWidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only a check event acts, so the stored state reflects the button most recently checked.
        if (isChecked) {
            // These are four separate ifs, so all run: for numeral3, numeral1 and numeral2 are
            // cleared, numeral3 is set with its drawable stored, then numeral4 is cleared. An id
            // outside the four clears every flag and keeps the previous chosen id and image.
            if (checkedId == R.id.numeral1) {
                activity.numeral1Button.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "calendar_analog_numeral_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_numeral1_analog_switch_state",true);
                // Every numeral writes the same image key, so checking another numeral replaces
                // the stored drawable.
                PrefsHelper.saveDrawable(activity, R.drawable.numeral1, activity.prefs.edit(),"calendar_analog_numeral_image");
            } else {
                activity.numeral1Button.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_numeral1_analog_switch_state",false);
            }
            if (checkedId == R.id.numeral2) {
                activity.numeral2Button.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "calendar_analog_numeral_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_numeral2_analog_switch_state",true);
                PrefsHelper.saveDrawable(activity, R.drawable.numeral2, activity.prefs.edit(),"calendar_analog_numeral_image");
            } else {
                activity.numeral2Button.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_numeral2_analog_switch_state",false);
            }
            if (checkedId == R.id.numeral3) {
                activity.numeral3Button.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "calendar_analog_numeral_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_numeral3_analog_switch_state",true);
                PrefsHelper.saveDrawable(activity, R.drawable.numeral3, activity.prefs.edit(),"calendar_analog_numeral_image");
            } else {
                activity.numeral3Button.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_numeral3_analog_switch_state",false);
            }
            if (checkedId == R.id.numeral4) {
                activity.numeral4Button.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "calendar_analog_numeral_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_numeral4_analog_switch_state",true);
                PrefsHelper.saveDrawable(activity, R.drawable.numeral4, activity.prefs.edit(),"calendar_analog_numeral_image");
            } else {
                activity.numeral4Button.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs,"calendar_numeral4_analog_switch_state",false);
            }
        }
    }
}
