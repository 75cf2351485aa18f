/*
 * Keeps the calendar's today-number style in step with a toggle group of three buttons:
 * transparent, filled and stroked. When a button is checked, its toggle is set, its id is stored
 * as the chosen style, its state flag is set true and its cell layout is saved under
 * today_cell_style_layout. The other two toggles are unchecked and their flags set false.
 */
package app.widget.config;

import app.palette.PrefsHelper;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class TodayStyleToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final CalendarWidgetConfigureActivity activity;

    public TodayStyleToggleListener(CalendarWidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Uncheck events are ignored; only the newly checked id rewrites the flags.
        if (isChecked) {
            // The three tests are independent ifs, each with an else, so every check event writes
            // all three state flags. A matching id sets one flag true. An id that matches none
            // sets all three false and leaves the chosen style and saved layout unchanged.
            if (checkedId == R.id.today_number_transparent_toggle) {
                activity.todayNumberTransparentToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "today_number_style_chosen_switch", R.id.today_number_transparent_toggle);
                PrefsHelper.saveBoolean(activity.prefs, "today_number_transparent_styleSwitch_state", true);
                PrefsHelper.saveDrawable(activity, R.layout.cell_today, activity.prefs.edit(), "today_cell_style_layout");
            } else {
                activity.todayNumberTransparentToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "today_number_transparent_styleSwitch_state", false);
            }

            if (checkedId == R.id.today_number_filled_toggle) {
                activity.todayNumberFilledToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "today_number_style_chosen_switch", R.id.today_number_filled_toggle);
                PrefsHelper.saveBoolean(activity.prefs, "today_number_filled_styleSwitch_state", true);
                PrefsHelper.saveDrawable(activity, R.layout.cell_today_filled, activity.prefs.edit(), "today_cell_style_layout");
            } else {
                activity.todayNumberFilledToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "today_number_filled_styleSwitch_state", false);
            }

            if (checkedId == R.id.today_number_stroked_toggle) {
                activity.todayNumberStrokedToggle.setChecked(true);
                PrefsHelper.putInt(activity.prefs, "today_number_style_chosen_switch", R.id.today_number_stroked_toggle);
                PrefsHelper.saveBoolean(activity.prefs, "today_number_stroked_styleSwitch_state", true);
                PrefsHelper.saveDrawable(activity, R.layout.cell_today_stroked, activity.prefs.edit(), "today_cell_style_layout");
            } else {
                activity.todayNumberStrokedToggle.setChecked(false);
                PrefsHelper.saveBoolean(activity.prefs, "today_number_stroked_styleSwitch_state", false);
            }
        }
    }
}
