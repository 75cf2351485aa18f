/*
 * Click handler that writes the pattern 's' into the given text field, then hands the field, a
 * fresh preferences editor and the key text_3_format, not text_2_format, to PrefsHelper.saveText.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class CalendarSFormatClickListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public CalendarSFormatClickListener(CalendarWidgetConfigureActivity calendarWidgetConfigureActivity, EditText editText) {
        this.activity = calendarWidgetConfigureActivity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        editText.setText("s");
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_3_format");
    }
}
