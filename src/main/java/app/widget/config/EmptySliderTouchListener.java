package app.widget.config;

import com.google.android.material.slider.Slider;

/**
 * Listener with no behaviour, for sliders that should not react to touch start or stop.
 */
public final class EmptySliderTouchListener implements Slider.OnSliderTouchListener {

    @Override
    public final void onStartTrackingTouch(Slider s) {}

    @Override
    public final void onStopTrackingTouch(Slider s) {}
}
