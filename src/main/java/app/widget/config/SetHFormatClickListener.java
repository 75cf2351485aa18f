/*
 * Click listener that puts the format pattern "h" into the second text's edit field. It then saves
 * that field's text under "text_2_format" through PrefsHelper.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class SetHFormatClickListener implements View.OnClickListener {
    private final CalendarWidgetConfigureActivity activity;
    private final EditText editText;

    public SetHFormatClickListener(CalendarWidgetConfigureActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // The field is updated before saving, so the field passed to PrefsHelper already holds the
        // new pattern.
        editText.setText("h");
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_2_format");
    }
}
