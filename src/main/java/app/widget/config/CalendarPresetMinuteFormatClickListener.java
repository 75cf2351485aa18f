/*
 * Fills the first text format field with mm, sets 57 as the sample hint, and saves it under
 * text_1_format. That is the same key the hour and second presets overwrite.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class CalendarPresetMinuteFormatClickListener implements View.OnClickListener {

    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public CalendarPresetMinuteFormatClickListener(
            CalendarWidgetConfigureActivity activity,
            EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("mm");
        editText.setHint("57");
        // Setting the text first matters: saveText is handed the field itself, so it stores mm.
        PrefsHelper.saveText(
                editText,
                activity.prefs.edit(),
                "text_1_format");
    }
}
