package app.widget.config;

import android.widget.TextView;

import androidx.annotation.NonNull;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

import com.google.android.material.slider.Slider;

/**
 * Saves the first text size from the slider and updates a preview that shows both the size and its
 * number.
 */
public final class FirstTextSizeSliderListener implements Slider.OnChangeListener{

    public final CalendarWidgetConfigureActivity activity;
    public final Slider slider;
    public final TextView previewText;

    public FirstTextSizeSliderListener(CalendarWidgetConfigureActivity activity, Slider slider, TextView previewText) {
        this.activity = activity;
        this.slider = slider;
        this.previewText = previewText;
    }

    @Override
    public final void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // Every change event is sent to saveAndPreview(), so the value is always read from the slider field and
        // not from the event arguments.
        saveAndPreview();
    }

    public final void saveAndPreview() {
        // The float is saved as a string, for example 14.0f becomes "14.0", and readers must parse
        // it back.
        String newSize = String.valueOf(slider.getValue());
        // Stored with putString, while the hours and minutes sliders store ints, so readers of
        // first_text_size must call getString.
        activity.prefs.edit().putString("first_text_size", newSize).apply();
        // setTextSize treats the number as sp. The label shows the same string that was stored.
        previewText.setTextSize(slider.getValue());
        previewText.setText(newSize);
    }
}
