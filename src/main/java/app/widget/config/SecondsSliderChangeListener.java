/*
 * Reacts to slider moves by saving the seconds slider's value under two preference keys,
 * restarting the flipper with that value as its flip interval in milliseconds, and showing the
 * whole seconds in the label.
 */
package app.widget.config;

import android.widget.TextView;
import android.widget.ViewFlipper;

import animatable.widgets.mibrahim.Customize;

import com.google.android.material.slider.Slider;

import java.util.concurrent.TimeUnit;

public final class SecondsSliderChangeListener implements Slider.OnChangeListener {
    public final Customize activity;

    public final ViewFlipper flipper;

    public final TextView label;

    public SecondsSliderChangeListener(Customize activity, ViewFlipper flipper, TextView label) {
        this.activity = activity;
        this.flipper = flipper;
        this.label = label;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // The event's value is not used. updateSeconds reads the static Customize.secondsSlider,
        // and because it is public it can also be called directly.
        updateSeconds();
    }

    public final void updateSeconds() {
        this.activity.prefs.edit().putInt("seconds_slider_value", (int) Customize.secondsSlider.getValue()).apply();

        this.activity.prefs.edit().putInt("animation_speed", (int) Customize.secondsSlider.getValue()).apply();

        this.flipper.setFlipInterval((int) Customize.secondsSlider.getValue());
        this.flipper.startFlipping();
        // For example, 3000 ms gives 3 and 65000 ms gives 65 % 60 = 5. Fractions are dropped by
        // the casts and toSeconds, so 2999 gives 2.
        String seconds = String.format("%01d", TimeUnit.MILLISECONDS.toSeconds((long) Customize.secondsSlider.getValue()) % TimeUnit.MINUTES.toSeconds(1));

        this.label.setText(seconds);
    }
}
