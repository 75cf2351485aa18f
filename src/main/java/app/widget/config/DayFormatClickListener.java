package app.widget.config;

import android.view.View;
import android.widget.EditText;

import app.palette.PrefsHelper;
import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

/**
 * Listener for handling click events on the day format view in the calendar widget
 * configuration screen.
 * This listener sets a predefined format when a user clicks on the associated view.
 *
 */
public final class DayFormatClickListener implements View.OnClickListener {

    /**
     * The {@link CalendarWidgetConfigureActivity} that handles preferences.
     */
    public final CalendarWidgetConfigureActivity configActivity;

    /**
     * The {@link EditText} view to display the day format.
     */
    public final EditText formatInput;

    /**
     * Creates a new instance of the {@link DayFormatClickListener} with the given parameters.
     *
     * @param activity  the configuration activity
     * @param formatInput the {@link EditText} view to display the day format
     */
    public DayFormatClickListener(CalendarWidgetConfigureActivity activity, EditText formatInput) {
        // Stores the activity, whose prefs receive the value, and the field that is written.
        this.configActivity = activity;
        this.formatInput = formatInput;
    }

    /**
     * Sets a predefined day format to the associated {@link EditText} view and saves the format
     * to the shared preferences.
     *
     * @param v the view that was clicked
     */
    @Override
    public void onClick(View v) {
        // The text must be set before saving because saveText reads from this EditText. This
        // writes the same key as the weekday listener, so the last click made decides the stored
        // format.
        formatInput.setText("d");
        PrefsHelper.saveText(formatInput, configActivity.prefs.edit(),
                "text_3_format");
    }
}
