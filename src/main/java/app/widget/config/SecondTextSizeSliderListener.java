/*
 * Stores the second text size chosen on a slider as a string preference. It previews the size by
 * sizing a text view and setting its label to the same value.
 */
package app.widget.config;

import android.widget.TextView;

import androidx.annotation.NonNull;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import com.google.android.material.slider.Slider;

public final class SecondTextSizeSliderListener implements Slider.OnChangeListener {
    private final CalendarWidgetConfigureActivity activity;
    private final Slider slider;
    private final TextView textView;

    public SecondTextSizeSliderListener(CalendarWidgetConfigureActivity activity, Slider slider, TextView textView) {
        this.activity = activity;
        this.slider = slider;
        this.textView = textView;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        saveAndPreview();
    }

    public final void saveAndPreview() {
        String progressStr = String.valueOf(slider.getValue());
        // The value is stored as the text of the float, so 14.0 is saved as "14.0" rather than as
        // a number.
        activity.prefs.edit().putString("second_text_size", progressStr).apply();

        float progress = slider.getValue();
        // setTextSize(float) uses scaled pixels, so the slider value is applied directly as an sp
        // size.
        textView.setTextSize(progress);
        textView.setText(progressStr);
    }
}
