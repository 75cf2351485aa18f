/*
 * Click handler that puts the pattern "EE, d MMMM" into the calendar's third text field and saves
 * it under "text_3_format". Unlike the first field's listener, it leaves the hint untouched.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import app.palette.PrefsHelper;

/**
 * Sets full-date format for the third text field.
 */
public final class ThirdTextFullDateClickListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public ThirdTextFullDateClickListener(CalendarWidgetConfigureActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        String format = "EE, d MMMM";
        editText.setText(format);
        // The key differs from the first field's "text_1_format", so the two fields keep separate
        // patterns.
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_3_format");
    }
}
