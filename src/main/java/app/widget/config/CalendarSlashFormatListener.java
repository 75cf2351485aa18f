/*
 * Click handler that puts the pattern "EE / d, MM" into the calendar's first text field, sets an
 * example hint and saves the field under "text_1_format". This is the same key the full-date
 * listener writes.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import app.palette.PrefsHelper;

/**
 * Sets slash-format ("EE / d, MM").
 */
public final class CalendarSlashFormatListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public CalendarSlashFormatListener(CalendarWidgetConfigureActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("EE / d, MM");
        // The hint appears only if the user later empties the field.
        editText.setHint("Fri/ 2, 06");
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_1_format");
    }
}
