/*
 * Applies a choice among three first-text format toggles (custom format, week number, next alarm)
 * in a calendar widget's bottom sheet. On each check event it checks the chosen toggle, records
 * its id under first_text_format_type_chosen_switch and sets that toggle's state flag to true. It
 * also unchecks the other two toggles and writes false to their flags. Choosing the custom format
 * shows the format list and the text field in the sheet, and any other choice hides them.
 */
package app.widget.config;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

import app.palette.PrefsHelper;

public final class FirstTextFormatListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final CalendarWidgetConfigureActivity activity;
    public final BottomSheetDialog sheet;

    public FirstTextFormatListener(CalendarWidgetConfigureActivity activity, BottomSheetDialog sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, @IdRes int checkedId, boolean isChecked) {
        // Only check events act. An uncheck event writes nothing.
        if (isChecked) {
            // Both views are looked up in the sheet on every event rather than being kept in
            // fields.
            LinearLayout formatsLayout = sheet.findViewById(R.id.first_formats_layout);
            TextInputLayout editTextLayout = sheet.findViewById(R.id.container_edit_text1);

            // These are three independent ifs, so each event sets one toggle and clears the other
            // two. Example: checkedId = R.id.first_text_next_alarm_toggle hides both custom views,
            // writes false to the custom and week-number flags, and writes true to the next-alarm
            // flag.
            if (checkedId == R.id.first_text_custom_format_toggle) {
                activity.firstTextCustomFormatToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "first_text_format_type_chosen_switch", R.id.first_text_custom_format_toggle);
                activity.prefs.edit().putBoolean("first_text_custom_format_switch_state", true).apply();
                formatsLayout.setVisibility(View.VISIBLE);
                editTextLayout.setVisibility(View.VISIBLE);
            } else {
                // The chosen-id key is not written in any else branch, so it changes only when a
                // matching branch runs.
                activity.firstTextCustomFormatToggle.setChecked(false);
                activity.prefs.edit().putBoolean("first_text_custom_format_switch_state", false).apply();
                formatsLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
            }
            if (checkedId == R.id.first_text_week_number_toggle) {
                activity.firstTextWeekNumberToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "first_text_format_type_chosen_switch", R.id.first_text_week_number_toggle);
                PrefsHelper.saveBoolean(activity.prefs, "first_text_week_number_switch_state", true);
            } else {
                activity.firstTextWeekNumberToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "first_text_week_number_switch_state", false);
            }
            if (checkedId == R.id.first_text_next_alarm_toggle) {
                activity.firstTextNextAlarmToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "first_text_format_type_chosen_switch", R.id.first_text_next_alarm_toggle);
                PrefsHelper.saveBoolean(activity.prefs, "first_text_next_alarm_switch_state", true);
            } else {
                activity.firstTextNextAlarmToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "first_text_next_alarm_switch_state", false);
            }
        }
    }
}
