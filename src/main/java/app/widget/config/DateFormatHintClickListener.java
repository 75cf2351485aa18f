/*
 * Fills the first text's format field with the pattern d MMM and sets 2 jun as the hint, which
 * shows once the field is emptied. It then saves the field under text_1_format through
 * PrefsHelper.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import app.palette.PrefsHelper;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

public final class DateFormatHintClickListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public DateFormatHintClickListener(CalendarWidgetConfigureActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("d MMM");
        editText.setHint("2 jun");
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_1_format");
    }
}
