package app.widget.config;

import android.view.View;
import android.widget.EditText;

import app.palette.PrefsHelper;
import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

/**
 * Click handler that writes the "EE d" pattern into the text_3_format field and stores it.
 */
public final class ThirdTextWeekdayDayClickListener implements View.OnClickListener {

    public final CalendarWidgetConfigureActivity configActivity;
    public final EditText formatInput;

    /**
     * Constructor for the class {@link ThirdTextWeekdayDayClickListener} with parameters.
     * @param activity Associated with {@link CalendarWidgetConfigureActivity}
     * @param formatInput Associated with {@link EditText}
     */
    public ThirdTextWeekdayDayClickListener(CalendarWidgetConfigureActivity activity, EditText formatInput) {
        this.configActivity = activity;
        this.formatInput = formatInput;
    }

    /**
     * Any typed text is replaced without confirmation. "EE d" reads like "Mon 5", with no month.
     */
    @Override
    public void onClick(View v) {
        // The field must hold the new pattern before saveText reads it from the EditText.
        formatInput.setText("EE d");
        // Save new format to SharedPreferences
        PrefsHelper.saveText(formatInput, configActivity.prefs.edit(), "text_3_format");
    }
}
