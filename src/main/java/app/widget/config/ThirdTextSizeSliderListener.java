/*
 * Each slider change stores the value as a string and sizes the preview text to that value. It
 * then writes the same string into the preview, so the preview shows its own size.
 */
package app.widget.config;

import android.widget.TextView;

import androidx.annotation.NonNull;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import com.google.android.material.slider.Slider;

/**
 * Saves the slider value as the third text size and previews it on the text view.
 */
public final class ThirdTextSizeSliderListener implements Slider.OnChangeListener {
    private final CalendarWidgetConfigureActivity activity;
    private final Slider slider;
    private final TextView textView;

    public ThirdTextSizeSliderListener(CalendarWidgetConfigureActivity activity, Slider slider, TextView textView) {
        this.activity = activity;
        this.slider = slider;
        this.textView = textView;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // The value comes from the slider field, not the callback argument. String.valueOf keeps
        // the decimal, so 25f is saved as "25.0".
        String size = String.valueOf(this.slider.getValue());
        activity.prefs.edit().putString("third_text_size", size).apply();
        // setTextSize(float) takes scaled pixels.
        textView.setTextSize(this.slider.getValue());
        textView.setText(size);
    }
}
