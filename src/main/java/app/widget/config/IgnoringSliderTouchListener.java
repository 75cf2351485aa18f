/*
 * Slider touch listener with empty start and stop callbacks, so attaching it adds no behavior to
 * slider touches.
 */
package app.widget.config;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

public final class IgnoringSliderTouchListener implements Slider.OnSliderTouchListener {
    @Override
    public void onStartTrackingTouch(@NonNull Slider slider) {
    }

    @Override
    public void onStopTrackingTouch(@NonNull Slider slider) {
    }
}
