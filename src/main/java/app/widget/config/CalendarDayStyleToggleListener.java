/*
 * Keeps the calendar widget's day-number cell style in step with a toggle group of three buttons:
 * transparent, filled and stroked. On a check event, each of the three blocks handles one button.
 * The matching block checks its toggle, saves its id as the chosen switch, sets its state flag and
 * stores its cell layout under "days_cell_style_layout". The other blocks uncheck their toggles
 * and clear their flags. Uncheck events are ignored, because the check event for the new button
 * already clears the other two.
 */
package app.widget.config;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import app.palette.PrefsHelper;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Handles toggles in CalendarWidgetConfigureActivity day style toggle group.
 */
public final class CalendarDayStyleToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final CalendarWidgetConfigureActivity activity;

    public CalendarDayStyleToggleListener(CalendarWidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Example: if checkedId is the filled toggle, the transparent and stroked blocks both take
        // their else paths and write false. If checkedId matches none of the three ids, every
        // toggle is unchecked and no chosen id or layout is written.
        if (isChecked) {
            if (checkedId == R.id.days_numbers_transparent_toggle) {
                activity.daysNumbersTransparentToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "days_numbers_style_chosen_switch", R.id.days_numbers_transparent_toggle);
                PrefsHelper.saveBoolean(activity.prefs, "days_numbers_transparent_styleSwitch_state", true);
                // All three blocks write the layout under the same key, so the most recently
                // checked style replaces the previous one.
                PrefsHelper.saveDrawable(activity, R.layout.cell_day_this_month, activity.prefs.edit(), "days_cell_style_layout");
            } else {
                activity.daysNumbersTransparentToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "days_numbers_transparent_styleSwitch_state", false);
            }

            if (checkedId == R.id.days_numbers_filled_toggle) {
                activity.daysNumbersFilledToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "days_numbers_style_chosen_switch", R.id.days_numbers_filled_toggle);
                PrefsHelper.saveBoolean(activity.prefs, "days_numbers_filled_styleSwitch_state", true);
                PrefsHelper.saveDrawable(activity, R.layout.cell_day_this_month_filled, activity.prefs.edit(), "days_cell_style_layout");
            } else {
                activity.daysNumbersFilledToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "days_numbers_filled_styleSwitch_state", false);
            }

            if (checkedId == R.id.days_numbers_stroked_toggle) {
                activity.daysNumbersStrokedToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "days_numbers_style_chosen_switch", R.id.days_numbers_stroked_toggle);
                PrefsHelper.saveBoolean(activity.prefs, "days_numbers_stroked_styleSwitch_state", true);
                PrefsHelper.saveDrawable(activity, R.layout.cell_day_this_month_stroked, activity.prefs.edit(), "days_cell_style_layout");
            } else {
                activity.daysNumbersStrokedToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "days_numbers_stroked_styleSwitch_state", false);
            }
        }
    }
}
