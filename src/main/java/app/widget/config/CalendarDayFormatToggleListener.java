/*
 * Mirrors the calendar day-bar format toggle group into four toggles and their stored state keys.
 * On a check event each of the four toggles is compared in turn with the checked id: the match is
 * checked, its id stored under day_bar_format_chosen_switch and its state saved true, and every
 * other toggle is unchecked with its state saved false.
 */
package app.widget.config;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import app.palette.PrefsHelper;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class CalendarDayFormatToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final CalendarWidgetConfigureActivity activity;

    public CalendarDayFormatToggleListener(CalendarWidgetConfigureActivity calendarWidgetConfigureActivity) {
        this.activity = calendarWidgetConfigureActivity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only check events act; checking sun_format_toggle, for instance, leaves sunFormat true
        // and sundayFormat, suFormat and sFormat false, and an unknown id sets all four false
        // while leaving the stored chosen id untouched.
        if (isChecked) {
            if (checkedId == R.id.sunday_format_toggle) {
                activity.sundayFormatToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "day_bar_format_chosen_switch", R.id.sunday_format_toggle);
                // The sunday state key is sundayFormat_switch_switch_state, with 'switch' twice;
                // reads must use the same string.
                PrefsHelper.saveBoolean(activity.prefs, "sundayFormat_switch_switch_state", true);
            } else {
                activity.sundayFormatToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "sundayFormat_switch_switch_state", false);
            }
            if (checkedId == R.id.sun_format_toggle) {
                PrefsHelper.putInt(activity.prefs, "day_bar_format_chosen_switch", R.id.sun_format_toggle);
                activity.sunFormatToggle.setChecked(true);
                PrefsHelper.saveBoolean(activity.prefs, "sunFormat_switch_switch_state", true);
            } else {
                activity.sunFormatToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "sunFormat_switch_switch_state", false);
            }
            if (checkedId == R.id.su_format_toggle) {
                PrefsHelper.putInt(activity.prefs, "day_bar_format_chosen_switch", R.id.su_format_toggle);
                activity.suFormatToggle.setChecked(true);
                PrefsHelper.saveBoolean(activity.prefs, "suFormat_switch_switch_state", true);
            } else {
                activity.suFormatToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "suFormat_switch_switch_state", false);
            }
            if (checkedId == R.id.s_format_toggle) {
                PrefsHelper.putInt(activity.prefs, "day_bar_format_chosen_switch", R.id.s_format_toggle);
                activity.sFormatToggle.setChecked(true);
                PrefsHelper.saveBoolean(activity.prefs, "sFormat_switch_switch_state", true);
                // The early return skips the two lines below, which clear the s toggle for every
                // other id.
                return;
            }
            activity.sFormatToggle.setChecked(false);
            PrefsHelper.saveBoolean(activity.prefs, "sFormat_switch_switch_state", false);
        }
    }
}
