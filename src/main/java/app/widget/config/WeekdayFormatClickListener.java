/*
 * On click, replaces the second-text format field with the pattern "EEEE" and passes the field to
 * PrefsHelper.saveText under text_2_format.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class WeekdayFormatClickListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public WeekdayFormatClickListener(CalendarWidgetConfigureActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // SecondTextFullDateClickListener uses the same text_2_format key, so both buttons write
        // to one setting.
        editText.setText("EEEE");
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_2_format");
    }
}
