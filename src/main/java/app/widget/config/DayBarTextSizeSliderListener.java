/*
 * Slider listener for the calendar day bar text size: each change stores the slider value and
 * resizes the preview text in the bottom sheet.
 */
package app.widget.config;

import android.widget.TextView;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

public final class DayBarTextSizeSliderListener implements Slider.OnChangeListener {
    public final CalendarWidgetConfigureActivity activity;
    public final Slider slider;
    public final BottomSheetDialog dialog;

    public DayBarTextSizeSliderListener(CalendarWidgetConfigureActivity calendarWidgetConfigureActivity, Slider slider, BottomSheetDialog bottomSheetDialog) {
        this.activity = calendarWidgetConfigureActivity;
        this.slider = slider;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // The value argument is ignored; saveAndPreview reads the slider field instead.
        saveAndPreview();
    }

    public final void saveAndPreview() {
        String size = String.valueOf(slider.getValue());
        // The size is stored as a string such as '14.0' for 14, and the preview uses the float
        // directly, which setTextSize treats as scaled pixels.
        ColorPrefs.putColor(activity.prefs, "day_bar_textSize", size);
        ((TextView) dialog.findViewById(R.id.text_size_preview)).setTextSize(slider.getValue());
    }
}
