package app.widget.config;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.palette.PrefsHelper;

/**
 * Maps the month-bar format toggle to a SimpleDateFormat-style pattern in "month_bar_format" and
 * keeps the four switches mutually exclusive.
 */
public final class MonthFormatToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final CalendarWidgetConfigureActivity activity;

    public MonthFormatToggleListener(CalendarWidgetConfigureActivity calendarWidgetConfigureActivity) {
        this.activity = calendarWidgetConfigureActivity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int i, boolean isChecked) {
        // Only the checked event acts, and each branch clears the switches that were not picked.
        if (isChecked) {
            if (i == R.id.dd_MMMM_yyyy_format_toggle) {
                CalendarWidgetConfigureActivity activity2 = this.activity;
                activity2.ddMMMMyyyyFormatToggle.setChecked(true);
                PrefsHelper.putInt(activity2.prefs, "month_bar_format_chosen_switch", R.id.dd_MMMM_yyyy_format_toggle);
                PrefsHelper.saveBoolean(activity2.prefs, "ddMMMyyyyFormat_switch_switch_state", true);
                // This goes through ColorPrefs.putColor even though the value is a date pattern,
                // not a color.
                ColorPrefs.putColor(activity2.prefs, "month_bar_format", "d MMMM yyyy");
            } else {
                this.activity.ddMMMMyyyyFormatToggle.setChecked(false);
                PrefsHelper.saveBoolean(this.activity.prefs, "ddMMMyyyyFormat_switch_switch_state", false);
            }
            if (i == R.id.dd_MMMM_format_toggle) {
                CalendarWidgetConfigureActivity activity3 = this.activity;
                activity3.ddMMMMFormatToggle.setChecked(true);
                PrefsHelper.putInt(activity3.prefs, "month_bar_format_chosen_switch", R.id.dd_MMMM_format_toggle);
                PrefsHelper.saveBoolean(activity3.prefs, "ddMMMFormat_switch_switch_state", true);
                ColorPrefs.putColor(activity3.prefs, "month_bar_format", "d MMMM");
            } else {
                this.activity.ddMMMMFormatToggle.setChecked(false);
                PrefsHelper.saveBoolean(this.activity.prefs, "ddMMMFormat_switch_switch_state", false);
            }
            if (i == R.id.MMMM_YYYY_format_toggle) {
                CalendarWidgetConfigureActivity activity4 = this.activity;
                PrefsHelper.putInt(activity4.prefs, "month_bar_format_chosen_switch", R.id.MMMM_YYYY_format_toggle);
                activity4.mmmmYyyyFormatToggle.setChecked(true);
                PrefsHelper.saveBoolean(activity4.prefs, "MMMyyyyFormat_switch_switch_state", true);
                ColorPrefs.putColor(activity4.prefs, "month_bar_format", "MMMM yyyy");
            } else {
                this.activity.mmmmYyyyFormatToggle.setChecked(false);
                PrefsHelper.saveBoolean(this.activity.prefs, "MMMyyyyFormat_switch_switch_state", false);
            }
            if (i == R.id.MMM_format_toggle) {
                CalendarWidgetConfigureActivity activity5 = this.activity;
                PrefsHelper.putInt(activity5.prefs, "month_bar_format_chosen_switch", R.id.MMM_format_toggle);
                activity5.mmmFormatToggle.setChecked(true);
                PrefsHelper.saveBoolean(activity5.prefs, "MMMFormat_switch_switch_state", true);
                ColorPrefs.putColor(activity5.prefs, "month_bar_format", "MMMM");
                // The early return is safe because this is the last check, so no later switch
                // needs clearing.
                return;
            }
            this.activity.mmmFormatToggle.setChecked(false);
            PrefsHelper.saveBoolean(this.activity.prefs, "MMMFormat_switch_switch_state", false);
        }
    }
}
