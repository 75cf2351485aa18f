package app.widget.config;

import com.google.android.material.slider.Slider;

/**
 * Slider touch listener whose callbacks all do nothing, for places that need a listener with no
 * touch behaviour.
 */
public final class SearchSliderTouchNoOpListener implements Slider.OnSliderTouchListener {
    @Override
    public final void onStartTrackingTouch(Slider obj) {
    }

    @Override
    public final void onStopTrackingTouch(Slider obj) {
    }
}
