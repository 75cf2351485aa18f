package app.widget.config;

import com.google.android.material.slider.Slider;

/**
 * The slider has no touch behaviour here. Every callback is deliberately left empty to satisfy the
 * interface.
 */
public final class SliderTouchNoOpListener implements Slider.OnSliderTouchListener {
    @Override
    public final void a(Object obj) {
    }

    @Override
    public final void b(Object obj) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void e() {
    }
}
