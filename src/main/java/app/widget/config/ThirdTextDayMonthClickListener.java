/*
 * Fills the third text's format field with the pattern d MMM and saves it under text_3_format
 * through PrefsHelper. Unlike the first text's hint button, it leaves the hint unchanged.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import app.palette.PrefsHelper;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

public final class ThirdTextDayMonthClickListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public ThirdTextDayMonthClickListener(CalendarWidgetConfigureActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("d MMM");
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_3_format");
    }
}
