package app.widget.config;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Stores the first day of the calendar's week: the chosen button, the three button states, and the
 * day's name, which CalendarWidget reads under "calendar_first_day".
 */
public final class FirstDayToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final CalendarWidgetConfigureActivity activity;

    public FirstDayToggleListener(CalendarWidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Only the checked event acts; it rewrites all three states, so one stays on.
        if (isChecked) {
            // All three buttons are rewritten against the one checked id, so exactly one saved
            // state is true.
            saveDay(activity.sundaySwitch, checkedId, "sunday");
            saveDay(activity.mondaySwitch, checkedId, "monday");
            saveDay(activity.saturdaySwitch, checkedId, "saturday");
        }
    }

    private void saveDay(MaterialButton button, int checkedId, String day) {
        boolean chosen = button.getId() == checkedId;
        // The key is built from the day, for example "sunday_switch_switch_state".
        PrefsHelper.setSwitchState(button, chosen, activity.prefs, day + "_switch_switch_state", chosen);
        if (chosen) {
            // Only the chosen day writes these two prefs: the button id, and the lowercase day
            // name under calendar_first_day.
            PrefsHelper.putInt(activity.prefs, "first_day_chosen_switch", checkedId);
            activity.prefs.edit().putString("calendar_first_day", day).apply();
        }
    }
}
