/*
 * On click, fills the given field with the hh:mm time pattern, shows 8:55 as its hint and saves
 * the field through PrefsHelper under text_1_format.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class CalendarTimeFormatHintListener implements View.OnClickListener {
  public final CalendarWidgetConfigureActivity activity;
  public final EditText editText;

  public CalendarTimeFormatHintListener(CalendarWidgetConfigureActivity activity, EditText editText) {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public void onClick(View view) {
    // hh:mm is a date-format pattern: a 12-hour hour, a colon, then minutes.
    editText.setText("hh:mm");
    editText.setHint("8:55");
    PrefsHelper.saveText(editText, activity.prefs.edit(), "text_1_format");
  }
}
