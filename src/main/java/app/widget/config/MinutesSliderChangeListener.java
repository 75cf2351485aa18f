/*
 * Reacts to slider moves on the Customize screen by reading the static Customize.minutesSlider
 * rather than the slider it is given. It uses that one value in three ways: it saves the value
 * under "minutes_slider_value" and "animation_speed", applies it as the ViewFlipper's interval,
 * and shows it in the label as whole minutes.
 */
package app.widget.config;

import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import animatable.widgets.mibrahim.Customize;

import com.google.android.material.slider.Slider;

import java.util.concurrent.TimeUnit;

/**
 * Updates minutes and animation speed preferences when slider changes.
 */
public final class MinutesSliderChangeListener implements Slider.OnChangeListener {
    public final Customize customize;
    public final ViewFlipper flipper;
    public final TextView label;

    public MinutesSliderChangeListener(Customize customize, ViewFlipper flipper, TextView label) {
        this.customize = customize;
        this.flipper = flipper;
        this.label = label;
    }

    @Override
    public final void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        updateMinutes();
    }

    public final void updateMinutes() {
        customize.prefs.edit().putInt("minutes_slider_value", (int) Customize.minutesSlider.getValue()).apply();

        // The same slider value is also used as the flip interval in milliseconds
        customize.prefs.edit().putInt("animation_speed", (int) Customize.minutesSlider.getValue()).apply();

        int speed = (int) Customize.minutesSlider.getValue();
        flipper.setFlipInterval(speed);
        flipper.startFlipping();

        // The milliseconds become whole minutes modulo 60, printed without padding. For example,
        // 90000 ms shows 1, and 3660000 ms is 61 minutes, which also shows 1.
        String s = String.format("%01d",
                TimeUnit.MILLISECONDS.toMinutes((long) Customize.minutesSlider.getValue()) % TimeUnit.HOURS.toMinutes(1));
        label.setText(s);
    }
}
