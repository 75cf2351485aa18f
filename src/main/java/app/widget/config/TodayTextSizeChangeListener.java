/*
 * On each slider change, saves the slider value as a string under today_number_textSize through
 * ColorPrefs. It then sizes a preview text in the dialog to that value and shows the number.
 */
package app.widget.config;

import android.widget.TextView;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

public final class TodayTextSizeChangeListener implements
    Slider.OnChangeListener {
  public final Slider slider;
  public final CalendarWidgetConfigureActivity activity;
  public final BottomSheetDialog dialog;

  public TodayTextSizeChangeListener(CalendarWidgetConfigureActivity activity, Slider slider,
      BottomSheetDialog dialog) {
    this.activity = activity;
    this.slider = slider;
    this.dialog = dialog;
  }

  @Override
  public final void onValueChange(Slider source, float value, boolean fromUser) {
    saveAndPreview();
  }

  public final void saveAndPreview() {
    // The value is read from the stored slider, not from the event, and saved as its float string.
    // For example, 18 is saved as 18.0 and the preview shows 18.0 at 18 sp.
    String newValue = String.valueOf(slider.getValue());
    ColorPrefs.putColor(activity.prefs, "today_number_textSize", newValue);

    // The preview is looked up again on every change, so the dialog's layout must contain it
    // before the slider moves.
    TextView textView = dialog.findViewById(R.id.text_size_preview4);
    textView.setTextSize(slider.getValue());
    textView.setText(newValue);
  }
}
