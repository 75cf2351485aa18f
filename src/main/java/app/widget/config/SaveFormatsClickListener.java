/*
 * Persists the calendar's three text format fields, then the first field's hint, then dismisses
 * the sheet. Presets such as DayNameClickListener only fill the fields, and this button saves
 * everything together.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The additional-texts sheet's save button: stores the three patterns as typed, and the first
 * field's sample hint, then closes the sheet.
 */
public final class SaveFormatsClickListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;
    public final EditText first;
    public final EditText second;
    public final EditText third;
    public final BottomSheetDialog sheet;

    public SaveFormatsClickListener(CalendarWidgetConfigureActivity activity, EditText first, EditText second, EditText third, BottomSheetDialog sheet) {
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        // Each call gets a fresh editor from prefs.edit(), so the three keys are handed over
        // separately rather than as one batch.
        PrefsHelper.saveText(first, activity.prefs.edit(), "text_1_format");
        PrefsHelper.saveText(second, activity.prefs.edit(), "text_2_format");
        PrefsHelper.saveText(third, activity.prefs.edit(), "text_3_format");
        // When the field has no hint, the write is skipped, so the stored "edittext1_hint" keeps
        // its earlier value instead of being cleared.
        if (first.getHint() != null) {
            activity.prefs.edit().putString("edittext1_hint", first.getHint().toString()).apply();
        }
        sheet.dismiss();
    }
}
