package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

/**
 * Preset button: writes "s" into the second text format field and saves it under "text_2_format".
 */
public final class SecondFormatClickListener implements View.OnClickListener {
    private final CalendarWidgetConfigureActivity activity;
    private final EditText editText;

    public SecondFormatClickListener(CalendarWidgetConfigureActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // The field is set before saving because saveText takes the text from the EditText. The
        // preset replaces whatever the user typed.
        editText.setText("s");
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_2_format");
    }
}
