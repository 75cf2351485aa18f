/*
 * Resets the second text format field of the calendar configure screen to the time pattern "hh:mm"
 * and saves it.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class TimeFormatClickListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public TimeFormatClickListener(CalendarWidgetConfigureActivity calendarWidgetConfigureActivity, EditText editText) {
        this.activity = calendarWidgetConfigureActivity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        editText.setText("hh:mm");
        // Shares the "text_2_format" key with DateFormatClickListener, so the preset tapped last
        // overwrites the other.
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_2_format");

    }
}
