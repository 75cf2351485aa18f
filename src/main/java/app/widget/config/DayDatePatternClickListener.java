/*
 * Fills the second text format field with the pattern "d" and saves it under text_2_format in one
 * click.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import app.palette.PrefsHelper;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

public final class DayDatePatternClickListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;
    public DayDatePatternClickListener(CalendarWidgetConfigureActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("d");
        // The field is set first because saveText is handed the EditText itself, so whatever it
        // reads from the field is the new pattern.
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_2_format");
    }
}
