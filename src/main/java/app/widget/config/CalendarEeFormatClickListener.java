/*
 * Click handler that puts the format pattern 'EE' into the given text field and then passes that
 * field, a fresh preferences editor and the key text_2_format to PrefsHelper.saveText.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class CalendarEeFormatClickListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public CalendarEeFormatClickListener(CalendarWidgetConfigureActivity calendarWidgetConfigureActivity, EditText editText) {
        this.activity = calendarWidgetConfigureActivity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        editText.setText("EE");
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_2_format");
    }
}
