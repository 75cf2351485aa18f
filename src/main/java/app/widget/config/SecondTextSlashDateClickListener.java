package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

/**
 * Fills the second text format with the slash pattern "EE / d, MM" and saves it under
 * "text_2_format".
 */
public final class SecondTextSlashDateClickListener implements View.OnClickListener {
    private final CalendarWidgetConfigureActivity activity;
    private final EditText editText;

    public SecondTextSlashDateClickListener(CalendarWidgetConfigureActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        // The text is set first so the save reads the new pattern from the field.
        editText.setText("EE / d, MM");
        // Same key as the other second-text presets, so this replaces whichever pattern was stored
        // before, such as "EE, d MMMM".
        PrefsHelper.saveText(editText, activity.prefs.edit(), "text_2_format");
    }
}
