/*
 * Saves the calendar's day-number text size from a slider in a bottom sheet and previews it as the
 * slider moves. Each change writes the slider value as text under days_numbers_textSize. It also
 * sizes and labels a preview inside the same sheet.
 */
package app.widget.config;

import android.widget.TextView;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

public final class DaysNumbersTextSizeSliderListener implements Slider.OnChangeListener {

    public final CalendarWidgetConfigureActivity activity;
    public final Slider slider;
    public final BottomSheetDialog dialog;

    public DaysNumbersTextSizeSliderListener(
            CalendarWidgetConfigureActivity activity,
            Slider slider,
            BottomSheetDialog dialog) {
        this.activity = activity;
        this.slider = slider;
        this.dialog = dialog;
    }

    @Override
    public final void onValueChange(Slider s, float value, boolean fromUser) {
        saveAndPreview();
    }

    public final void saveAndPreview() {
        // String.valueOf keeps a decimal point for whole floats, so a value of 14 is stored and
        // shown as 14.0.
        String size = String.valueOf(slider.getValue());

        ColorPrefs.putColor(
                activity.prefs,
                "days_numbers_textSize",
                size);

        TextView preview = dialog.findViewById(R.id.text_size_preview3);
        // setTextSize with a bare float uses scaled pixels.
        preview.setTextSize(slider.getValue());
        preview.setText(size);
    }
}
