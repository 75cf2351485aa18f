/*
 * Manages the three kinds of third text in the calendar sheet: custom format, week number and next
 * alarm. On a checked event it checks the matching toggle on the activity, unchecks the other two,
 * and stores the chosen button id plus a boolean per kind. It shows the custom-format fields in
 * the dialog only when custom format is picked.
 */
package app.widget.config;

import android.view.View;
import android.widget.LinearLayout;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import app.palette.PrefsHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputLayout;

public final class ThirdTextFormatListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    private final CalendarWidgetConfigureActivity activity;
    private final BottomSheetDialog dialog;

    public ThirdTextFormatListener(CalendarWidgetConfigureActivity activity, BottomSheetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only checked events drive the update. Each branch below resets its own kind, so one
        // event leaves all three consistent.
        if (isChecked) {
            if (checkedId == R.id.third_text_custom_format_toggle) {
                activity.thirdTextCustomFormatToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "third_text_format_type_chosen_switch", R.id.third_text_custom_format_toggle);
                activity.prefs.edit().putBoolean("third_text_custom_format_switch_state", true).apply();
                // The format list and edit field are looked up in the bottom sheet on every event,
                // so the sheet must already show a layout that contains both ids.
                LinearLayout formatsLayout = dialog.findViewById(R.id.third_formats_layout);
                TextInputLayout editTextLayout = dialog.findViewById(R.id.container_edit_text3);
                formatsLayout.setVisibility(View.VISIBLE);
                editTextLayout.setVisibility(View.VISIBLE);
            } else {
                activity.thirdTextCustomFormatToggle.setChecked(false);
                activity.prefs.edit().putBoolean("third_text_custom_format_switch_state", false).apply();
                LinearLayout formatsLayout = dialog.findViewById(R.id.third_formats_layout);
                TextInputLayout editTextLayout = dialog.findViewById(R.id.container_edit_text3);
                formatsLayout.setVisibility(View.GONE);
                editTextLayout.setVisibility(View.GONE);
            }

            // Week number and next alarm save through PrefsHelper.saveBoolean, while the custom
            // branch writes through the editor directly. Every state key ends in switch_state.
            if (checkedId == R.id.third_text_week_number_toggle) {
                activity.thirdTextWeekNumberToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "third_text_format_type_chosen_switch", R.id.third_text_week_number_toggle);
                PrefsHelper.saveBoolean(activity.prefs, "third_text_week_number_switch_state", true);
            } else {
                activity.thirdTextWeekNumberToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "third_text_week_number_switch_state", false);
            }

            // Example: checkedId next alarm stores its id as the chosen type, sets next alarm true
            // and the other two false, and hides the custom fields. An id matching none sets all
            // three false and keeps the stored choice.
            if (checkedId == R.id.third_text_next_alarm_toggle) {
                activity.thirdTextNextAlarmToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "third_text_format_type_chosen_switch", R.id.third_text_next_alarm_toggle);
                PrefsHelper.saveBoolean(activity.prefs, "third_text_next_alarm_switch_state", true);
            } else {
                activity.thirdTextNextAlarmToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "third_text_next_alarm_switch_state", false);
            }
        }
    }
}
