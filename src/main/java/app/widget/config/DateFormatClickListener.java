/*
 * Resets the second text format field of the calendar configure screen to the date pattern "d MMM"
 * and saves it.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class DateFormatClickListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public DateFormatClickListener(CalendarWidgetConfigureActivity calendarWidgetConfigureActivity, EditText editText) {
        this.activity = calendarWidgetConfigureActivity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        editText.setText("d MMM");
        // Writes under "text_2_format", the same key TimeFormatClickListener uses, so whichever
        // preset was tapped last is the one stored.
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_2_format");

    }
}
