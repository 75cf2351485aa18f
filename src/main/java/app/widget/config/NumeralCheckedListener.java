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
        if (isChecked) {
            CalendarWidgetConfigureActivity a = activity;
            // Each block sets its own state flag to true or false, so stale flags from an earlier
            // choice are always cleared.
            if (checkedId == R.id.numeral1) {
                a.numeral1Button.setChecked(true);
                PrefsHelper.putInt(a.prefs, "calendar_analog_numeral_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(a.prefs,"calendar_numeral1_analog_switch_state",true);
                PrefsHelper.saveDrawable(a, R.drawable.numeral1, a.prefs.edit(),"calendar_analog_numeral_image");
            } else {
                a.numeral1Button.setChecked(false);
                PrefsHelper.saveBoolean(a.prefs,"calendar_numeral1_analog_switch_state",false);
            }
            if (checkedId == R.id.numeral2) {
                a.numeral2Button.setChecked(true);
                PrefsHelper.putInt(a.prefs, "calendar_analog_numeral_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(a.prefs,"calendar_numeral2_analog_switch_state",true);
                PrefsHelper.saveDrawable(a, R.drawable.numeral2, a.prefs.edit(),"calendar_analog_numeral_image");
            } else {
                a.numeral2Button.setChecked(false);
                PrefsHelper.saveBoolean(a.prefs,"calendar_numeral2_analog_switch_state",false);
            }
            if (checkedId == R.id.numeral3) {
                a.numeral3Button.setChecked(true);
                PrefsHelper.putInt(a.prefs, "calendar_analog_numeral_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(a.prefs,"calendar_numeral3_analog_switch_state",true);
                PrefsHelper.saveDrawable(a, R.drawable.numeral3, a.prefs.edit(),"calendar_analog_numeral_image");
            } else {
                a.numeral3Button.setChecked(false);
                PrefsHelper.saveBoolean(a.prefs,"calendar_numeral3_analog_switch_state",false);
            }
            if (checkedId == R.id.numeral4) {
                a.numeral4Button.setChecked(true);
                PrefsHelper.putInt(a.prefs, "calendar_analog_numeral_chosen_switch", checkedId);
                PrefsHelper.saveBoolean(a.prefs,"calendar_numeral4_analog_switch_state",true);
                PrefsHelper.saveDrawable(a, R.drawable.numeral4, a.prefs.edit(),"calendar_analog_numeral_image");
            } else {
                a.numeral4Button.setChecked(false);
                PrefsHelper.saveBoolean(a.prefs,"calendar_numeral4_analog_switch_state",false);
            }
        }
    }
}
