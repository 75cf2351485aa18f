/*
 * Puts h into the field and saves it under text_3_format. Unlike the text_1 hour preset, it leaves
 * the hint as it was.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class CalendarPresetHourOnlyClickListener implements View.OnClickListener {

    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public CalendarPresetHourOnlyClickListener(
            CalendarWidgetConfigureActivity activity,
            EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("h");

        // saveText gets the field after setText, so h is stored. The editor comes from the
        // activity's shared preferences.
        PrefsHelper.saveText(
                editText,
                activity.prefs.edit(),
                "text_3_format");
    }
}
