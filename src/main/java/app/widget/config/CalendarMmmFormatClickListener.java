/*
 * Click handler that writes the pattern 'MMM' into the given text field and then hands that field,
 * a fresh preferences editor and the key text_2_format to PrefsHelper.saveText, the same key the
 * 'EE' handler uses.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class CalendarMmmFormatClickListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public CalendarMmmFormatClickListener(CalendarWidgetConfigureActivity calendarWidgetConfigureActivity, EditText editText) {
        this.activity = calendarWidgetConfigureActivity;
        this.editText = editText;
    }

    @Override
    public void onClick(View view) {
        editText.setText("MMM");
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_2_format");
    }
}
