package app.widget.config;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

/**
 * Slider touch events are ignored. All four methods do nothing.
 */
public final class SliderTouchListener implements Slider.OnSliderTouchListener{

    @Override
    public final void c() {

    }

    @Override
    public final void e() {

    }

    @Override
    public final void a(@NonNull Object slider) {

    }

    @Override
    public final void b(@NonNull Object slider) {

    }
}
