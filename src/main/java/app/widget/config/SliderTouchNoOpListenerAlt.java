package app.widget.config;

import com.google.android.material.slider.Slider;

/**
 * Another slider touch listener whose callbacks all do nothing.
 */
public final class SliderTouchNoOpListenerAlt implements Slider.OnSliderTouchListener {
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
