/*
 * On click, puts the EEEE full-weekday pattern into the field and saves it under text_3_format.
 * The time-format listener writes that same key, so whichever was clicked last decides the stored
 * pattern.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class DayNameFormatListener implements View.OnClickListener {
  public final CalendarWidgetConfigureActivity activity;
  public final EditText editText;

  public DayNameFormatListener(CalendarWidgetConfigureActivity activity, EditText editText) {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public void onClick(View view) {
    editText.setText("EEEE");
    PrefsHelper.saveText(editText, activity.prefs.edit(), "text_3_format");
  }
}
