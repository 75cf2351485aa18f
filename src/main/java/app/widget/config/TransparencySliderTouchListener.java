package app.widget.config;

import com.google.android.material.slider.Slider;

/**
 * Slider touch callbacks that deliberately do nothing, for places where the interface needs a
 * listener.
 */
public final class TransparencySliderTouchListener implements Slider.OnSliderTouchListener {
    @Override
    public final void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
    }

    public final void c() {
    }

    public final void e() {
    }

}
