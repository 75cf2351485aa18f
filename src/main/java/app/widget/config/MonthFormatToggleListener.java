/*
 * Keeps the four month-bar format toggles of the calendar configure screen and their saved states
 * in step with the one the group reports as checked. For the checked button it stores its id as
 * the chosen switch and writes the matching date pattern under "month_bar_format". Each other
 * toggle is unchecked and its state saved as false. Unchecked events are ignored, so nothing is
 * written when a button loses its check.
 */
package app.widget.config;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.palette.PrefsHelper;

public final class MonthFormatToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final CalendarWidgetConfigureActivity activity;

    public MonthFormatToggleListener(CalendarWidgetConfigureActivity calendarWidgetConfigureActivity) {
        this.activity = calendarWidgetConfigureActivity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (isChecked) {
            // Example: checking dd_MMMM_format_toggle stores its id, sets "month_bar_format" to "d
            // MMMM" and saves false under the other three state keys.
            if (checkedId == R.id.dd_MMMM_yyyy_format_toggle) {
                activity.ddMMMMyyyyFormatToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "month_bar_format_chosen_switch", R.id.dd_MMMM_yyyy_format_toggle);
                PrefsHelper.saveBoolean(activity.prefs, "ddMMMyyyyFormat_switch_switch_state", true);
                // This goes through ColorPrefs.putColor even though the value is a date pattern,
                // not a color.
                ColorPrefs.putColor(activity.prefs, "month_bar_format", "d MMMM yyyy");
            } else {
                this.activity.ddMMMMyyyyFormatToggle.setChecked(false);
                PrefsHelper.saveBoolean(this.activity.prefs, "ddMMMyyyyFormat_switch_switch_state", false);
            }
            // Each toggle is tested separately, so the ones not chosen are all reset in the same
            // call.
            if (checkedId == R.id.dd_MMMM_format_toggle) {
                activity.ddMMMMFormatToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "month_bar_format_chosen_switch", R.id.dd_MMMM_format_toggle);
                PrefsHelper.saveBoolean(activity.prefs, "ddMMMFormat_switch_switch_state", true);
                ColorPrefs.putColor(activity.prefs, "month_bar_format", "d MMMM");
            } else {
                this.activity.ddMMMMFormatToggle.setChecked(false);
                PrefsHelper.saveBoolean(this.activity.prefs, "ddMMMFormat_switch_switch_state", false);
            }
            if (checkedId == R.id.MMMM_YYYY_format_toggle) {
                PrefsHelper.putInt(activity.prefs, "month_bar_format_chosen_switch", R.id.MMMM_YYYY_format_toggle);
                activity.mmmmYyyyFormatToggle.setChecked(true);
                PrefsHelper.saveBoolean(activity.prefs, "MMMyyyyFormat_switch_switch_state", true);
                ColorPrefs.putColor(activity.prefs, "month_bar_format", "MMMM yyyy");
            } else {
                this.activity.mmmmYyyyFormatToggle.setChecked(false);
                PrefsHelper.saveBoolean(this.activity.prefs, "MMMyyyyFormat_switch_switch_state", false);
            }
            if (checkedId == R.id.MMM_format_toggle) {
                PrefsHelper.putInt(activity.prefs, "month_bar_format_chosen_switch", R.id.MMM_format_toggle);
                activity.mmmFormatToggle.setChecked(true);
                PrefsHelper.saveBoolean(activity.prefs, "MMMFormat_switch_switch_state", true);
                ColorPrefs.putColor(activity.prefs, "month_bar_format", "MMMM");
                // As this is the last block, the return only skips the reset just below it.
                return;
            }
            this.activity.mmmFormatToggle.setChecked(false);
            PrefsHelper.saveBoolean(this.activity.prefs, "MMMFormat_switch_switch_state", false);
        }
    }
}
