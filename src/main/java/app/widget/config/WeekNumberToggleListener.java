/*
 * Mirrors a single add-week-number toggle into preferences. A check event checks the toggle and
 * saves its id and a true state flag. An uncheck event unchecks it and saves false.
 */
package app.widget.config;

import androidx.annotation.IdRes;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.palette.PrefsHelper;

public final class WeekNumberToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final CalendarWidgetConfigureActivity activity;

    public WeekNumberToggleListener(CalendarWidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, @IdRes int checkedId, boolean isChecked) {

        if (isChecked) {
            // checkedId is not compared, so any check event records R.id.add_week_number_toggle.
            // Unchecking leaves this key as it was.
            PrefsHelper.putInt(activity.prefs, "add_week_number_chosen_switch", R.id.add_week_number_toggle);
            activity.addWeekNumberToggle.setChecked(true);
            PrefsHelper.saveBoolean(activity.prefs, "add_week_number_switch_state", true);
        } else {
            activity.addWeekNumberToggle.setChecked(false);
            PrefsHelper.saveBoolean(activity.prefs, "add_week_number_switch_state", false);
        }
    }
}
