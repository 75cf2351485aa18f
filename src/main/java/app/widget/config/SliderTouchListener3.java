package app.widget.config;

import com.google.android.material.slider.Slider;

/**
 * Slider touch callbacks that deliberately do nothing, for places where the interface needs a
 * listener.
 */
public final class SliderTouchListener3 implements Slider.OnSliderTouchListener {
    @Override
    public final void a(Object slider) {
    }

    @Override
    public final void b(Object slider) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void e() {
    }

}
