package app.widget.config;

import com.google.android.material.slider.Slider;

/**
 * Slider touch listener whose callbacks all do nothing, for places that need a listener with no
 * touch behaviour.
 */
public final class SliderTouchNoOpListener2 implements Slider.OnSliderTouchListener {
    @Override
    public final void c() {
    }

    @Override
    public final void e() {
    }

    @Override
    public final void a(Object obj) {
    }

    @Override
    public final void b(Object obj) {
    }
}
