/*
 * On click, fills the second-text format field with the pattern "EE, d MMMM". It then hands the
 * field and a new editor to PrefsHelper.saveText under text_2_format.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class SecondTextFullDateClickListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public SecondTextFullDateClickListener(CalendarWidgetConfigureActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // The text is set first because saveText receives the EditText itself rather than the
        // pattern string.
        editText.setText("EE, d MMMM");
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_2_format");
    }
}
