package app.widget.config;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * Slider touch events are ignored. Both callbacks do nothing.
 */
public final class SliderTouchListener implements Slider.OnSliderTouchListener{

    @Override
    public final void onStartTrackingTouch(@NonNull Slider slider) {

    }

    @Override
    public final void onStopTrackingTouch(@NonNull Slider slider) {

    }
}
