/*
 * Puts mm into the field and saves it under text_3_format. The hint is untouched, as in the
 * hour-only preset for the same key.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class CalendarPresetMinuteOnlyClickListener implements View.OnClickListener {

    public final CalendarWidgetConfigureActivity activity;
    public final EditText editText;

    public CalendarPresetMinuteOnlyClickListener(
            CalendarWidgetConfigureActivity activity,
            EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        editText.setText("mm");

        // The field is passed after setText, so mm replaces whatever text_3_format held, such as
        // h.
        PrefsHelper.saveText(
                editText,
                activity.prefs.edit(),
                "text_3_format");
    }
}
