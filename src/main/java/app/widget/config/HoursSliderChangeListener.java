package app.widget.config;

import android.widget.TextView;
import android.widget.ViewFlipper;

import animatable.widgets.mibrahim.Customize;

import com.google.android.material.slider.Slider;

import java.util.concurrent.TimeUnit;

/**
 * The hours slider's listener: stores its value (ms) as hours_slider_value and animation_speed,
 * flips the preview at that speed and shows it in whole hours.
 */
public final class HoursSliderChangeListener implements Slider.OnChangeListener {
    public final Customize customize;
    public final ViewFlipper flipper;
    public final TextView label;

    public HoursSliderChangeListener(Customize customize, ViewFlipper flipper, TextView label) {
        this.customize = customize;
        this.flipper = flipper;
        this.label = label;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // Reads the static Customize.hoursSlider, not the slider argument, so it assumes that
        // slider is the one being watched. The float is truncated to int.
        int speed = (int) Customize.hoursSlider.getValue();
        // animation_speed is also written by the minutes slider, so the slider moved last sets it.
        customize.prefs.edit().putInt("hours_slider_value", speed).putInt("animation_speed", speed).apply();
        flipper.setFlipInterval(speed);
        flipper.startFlipping();
        // Hours are not wrapped: 90000000 ms shows "25".
        label.setText(String.format("%01d", TimeUnit.MILLISECONDS.toHours(speed)));
    }
}
