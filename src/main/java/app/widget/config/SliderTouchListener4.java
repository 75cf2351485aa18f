package app.widget.config;

import com.google.android.material.slider.Slider;

/**
 * A touch listener whose four callbacks all do nothing. Attaching it has no effect on the slider.
 */
public final class SliderTouchListener4 implements Slider.OnSliderTouchListener {

    @Override
    public final void a(Object o) {
    }

    @Override
    public final void b(Object o) {
    }

    @Override
    public final void c() {

    }

    @Override
    public final void e() {

    }
}
