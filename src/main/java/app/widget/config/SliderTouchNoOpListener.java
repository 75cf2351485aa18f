package app.widget.config;

import com.google.android.material.slider.Slider;

/**
 * The slider has no touch behaviour here. Every callback is deliberately left empty to satisfy the
 * interface.
 */
public final class SliderTouchNoOpListener implements Slider.OnSliderTouchListener {
    @Override
    public final void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
    }
}
