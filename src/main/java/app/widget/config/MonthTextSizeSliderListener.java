/*
 * Saves a month-bar text size from a slider and previews it. Each change stores the slider's
 * current value as a string and applies it to a preview TextView found in the bottom sheet.
 */
package app.widget.config;

import android.widget.TextView;

import androidx.annotation.NonNull;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

public final class MonthTextSizeSliderListener implements Slider.OnChangeListener{

    public final CalendarWidgetConfigureActivity activity;
    public final Slider slider;
    public final BottomSheetDialog sheet;

    public MonthTextSizeSliderListener(CalendarWidgetConfigureActivity activity, Slider slider, BottomSheetDialog sheet) {
        this.activity = activity;
        this.slider = slider;
        this.sheet = sheet;
    }

    @Override
    public final void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // Change events go through saveAndPreview(), which reads the slider field, so the event value is not
        // used.
        saveAndPreview();
    }

    /**
     * String.valueOf on the float gives text such as "14.0" for 14f, so the size is passed to
     * ColorPrefs.putColor under month_bar_textSize as a string, not a number.
     */
    public final void saveAndPreview() {
        String newSize = String.valueOf(slider.getValue());
        ColorPrefs.putColor(activity.prefs,"month_bar_textSize",  newSize);
        // The preview is looked up in the sheet on each call. setTextSize(float) reads the value
        // in sp.
        TextView previewText = sheet.findViewById(R.id.text_size_preview2);
        previewText.setTextSize(slider.getValue());
    }
}
