package app.widget.config;

import com.google.android.material.slider.Slider;

/**
 * Another slider touch listener whose callbacks all do nothing.
 */
public final class AdditionalBackgroundSliderTouchListener implements Slider.OnSliderTouchListener {
    @Override
    public final void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
    }
}
