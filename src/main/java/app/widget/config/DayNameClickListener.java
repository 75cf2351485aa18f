/*
 * Holds the calendar configure activity only for its prefs, plus one format field. Each click
 * overwrites whatever the user had typed there.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

/**
 * Preset button: writes "EE" into the first text format field and saves it under "text_1_format".
 */
public final class DayNameClickListener implements View.OnClickListener {
    private final CalendarWidgetConfigureActivity activity;
    private final EditText editText;

    public DayNameClickListener(CalendarWidgetConfigureActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("EE");
        // "Fri" is a sample of what the "EE" pattern renders. SaveFormatsClickListener later
        // stores this hint under "edittext1_hint".
        editText.setHint("Fri");
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_1_format");
    }
}
