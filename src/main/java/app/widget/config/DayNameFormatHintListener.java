/*
 * On click, puts the EEEE day-name pattern in the field, sets Friday as its hint and saves the
 * field under text_1_format. That is the same key the time-format hint listener writes.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class DayNameFormatHintListener implements View.OnClickListener {
  public final CalendarWidgetConfigureActivity activity;
  public final EditText editText;

  public DayNameFormatHintListener(CalendarWidgetConfigureActivity activity, EditText editText) {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public void onClick(View view) {

    // EEEE is the full weekday-name pattern, so a Friday renders as Friday rather than Fri.
    editText.setText("EEEE");
    editText.setHint("Friday");
    PrefsHelper.saveText(editText, activity.prefs.edit(), "text_1_format");
  }
}
