/*
 * Fills the first text format field with s, shows 17 as a sample hint, and saves it under
 * text_1_format. This replaces an hour or minute preset stored there.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class CalendarPresetSecondFormatClickListener implements View.OnClickListener {

    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public CalendarPresetSecondFormatClickListener(
            CalendarWidgetConfigureActivity activity,
            EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("s");
        editText.setHint("17");
        // saveText receives the field after both setters run, so s is what gets stored.
        PrefsHelper.saveText(
                editText,
                activity.prefs.edit(),
                "text_1_format");
    }
}
