/*
 * On click, fills the field with the hh:mm pattern and saves it under text_3_format. Unlike the
 * hint variant, it leaves the field's hint unchanged.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import app.palette.PrefsHelper;

public final class CalendarTimeFormatListener implements View.OnClickListener {
  public final CalendarWidgetConfigureActivity activity;
  public final EditText editText;

  public CalendarTimeFormatListener(CalendarWidgetConfigureActivity activity, EditText editText) {
    this.activity = activity;
    this.editText = editText;
  }

  @Override
  public void onClick(View view) {
    editText.setText("hh:mm");
    // setText runs first, so the field already holds the pattern when it is handed to the helper.
    PrefsHelper.saveText(editText, activity.prefs.edit(), "text_3_format");
  }
}
