/*
 * Fills the calendar's first text format field with h, shows 8 as a sample in the hint, and saves
 * the field under text_1_format.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class CalendarPresetHourFormatClickListener implements View.OnClickListener {

    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public CalendarPresetHourFormatClickListener(
            CalendarWidgetConfigureActivity activity,
            EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("h");
        editText.setHint("8");
        // The text is set before saveText is given the field, so the new value is the one stored.
        PrefsHelper.saveText(
                editText,
                activity.prefs.edit(),
                "text_1_format");
    }
}
