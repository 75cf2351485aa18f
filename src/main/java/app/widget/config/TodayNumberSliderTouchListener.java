package app.widget.config;

import com.google.android.material.slider.Slider;

/**
 * A touch listener whose two callbacks both do nothing. Attaching it has no effect on the slider.
 */
public final class TodayNumberSliderTouchListener implements Slider.OnSliderTouchListener {

    @Override
    public final void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
    }
}
