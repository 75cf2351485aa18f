/*
 * Applies a choice among three second-text format toggles (custom format, week number, next alarm)
 * in a calendar widget's bottom sheet. On each check event it checks the chosen toggle, records
 * its id under second_text_format_type_chosen_switch and sets its state flag to true. It also
 * unchecks the other two toggles and writes false to their flags. The custom format alone shows
 * the second format list and text field, and any other choice hides them.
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

public final class SecondTextFormatListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final CalendarWidgetConfigureActivity activity;
    public final BottomSheetDialog sheet;

    public SecondTextFormatListener(CalendarWidgetConfigureActivity activity, BottomSheetDialog sheet) {
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, @IdRes int checkedId, boolean isChecked) {
        // An uncheck event writes nothing. Only the newly checked id is acted on.
        if (isChecked) {
            // Both views are fetched from the sheet on every event rather than being kept in
            // fields.
            LinearLayout formatsLayout = sheet.findViewById(R.id.second_formats_layout);
            TextInputLayout editTextLayout = sheet.findViewById(R.id.container_edit_text2);

            // These are three independent ifs, so one toggle is set and the other two are cleared.
            // Example: checkedId = R.id.second_text_week_number_toggle hides both custom views,
            // writes false to the custom and next-alarm flags, and writes true to the week-number
            // flag.
            if (checkedId == R.id.second_text_custom_format_toggle) {
                activity.secondTextCustomFormatToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "second_text_format_type_chosen_switch", R.id.second_text_custom_format_toggle);
                activity.prefs.edit().putBoolean("second_text_custom_format_switch_state", true).apply();
                formatsLayout.setVisibility(View.VISIBLE);
                editTextLayout.setVisibility(View.VISIBLE);
            } else {
                // The else branches never write the chosen-id key, so it keeps the last matching
                // id.
                activity.secondTextCustomFormatToggle.setChecked(false);
                activity.prefs.edit().putBoolean("second_text_custom_format_switch_state", false).apply();
                formatsLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
            }
            if (checkedId == R.id.second_text_week_number_toggle) {
                activity.secondTextWeekNumberToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "second_text_format_type_chosen_switch", R.id.second_text_week_number_toggle);
                PrefsHelper.saveBoolean(activity.prefs, "second_text_week_number_switch_state", true);
            } else {
                activity.secondTextWeekNumberToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "second_text_week_number_switch_state", false);
            }

            if (checkedId == R.id.second_text_next_alarm_toggle) {
                activity.secondTextNextAlarmToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "second_text_format_type_chosen_switch", R.id.second_text_next_alarm_toggle);
                PrefsHelper.saveBoolean(activity.prefs, "second_text_next_alarm_switch_state", true);
            } else {
                activity.secondTextNextAlarmToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "second_text_next_alarm_switch_state", false);
            }
        }
    }
}
