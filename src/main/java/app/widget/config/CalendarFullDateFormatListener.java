/*
 * Click handler that puts the date pattern "EE, d MMMM" into the calendar's first text field, sets
 * an example hint and saves the field under "text_1_format" through PrefsHelper.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import app.palette.PrefsHelper;

/**
 * Sets full-date format (e.g. "EE, d MMMM").
 */
public final class CalendarFullDateFormatListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public CalendarFullDateFormatListener(CalendarWidgetConfigureActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        String format = "EE, d MMMM";
        editText.setText(format);
        // A hint is shown only while the field is empty, so it is not visible right after setText
        // fills the field.
        editText.setHint("Fri, 3 Jun");
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_1_format");
    }
}
