/*
 * Reacts to the choice of time unit in a spinner on the Customize screen. It stores the chosen
 * position and shows only the slider and label for seconds, minutes or hours. When that slider's
 * value differs from the speed captured at construction, it saves the value as the animation speed
 * and restarts the screen. The three branches differ only in which slider and label they use, and
 * the sliders are static fields on Customize that other code can also reach.
 */
package app.widget.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.palette.PrefsHelper;

import animatable.widgets.mibrahim.Customize;

public final class AnimationSpeedSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Customize customize;
    public final TextView secondsLabel;
    public final TextView minutesLabel;
    public final TextView hoursLabel;
    /**
     * Speed in effect when the listener was built. A slider whose value equals it triggers no
     * restart, so picking that unit again only toggles visibility.
     */
    public final int animationSpeed;

    public AnimationSpeedSpinnerListener(Customize customize, TextView secondsLabel, TextView minutesLabel, TextView hoursLabel, int animationSpeed) {
        this.customize = customize;
        this.secondsLabel = secondsLabel;
        this.minutesLabel = minutesLabel;
        this.hoursLabel = hoursLabel;
        this.animationSpeed = animationSpeed;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position is saved before any branch runs. A position outside 0 to 2 is still stored
        // but changes nothing else.
        PrefsHelper.putInt(customize.prefs, "selected_spinner_time", position);
        if (position == 0) {
            Customize.secondsSlider.setVisibility(View.VISIBLE);
            Customize.minutesSlider.setVisibility(View.GONE);
            Customize.hoursSlider.setVisibility(View.GONE);
            secondsLabel.setVisibility(View.VISIBLE);
            minutesLabel.setVisibility(View.GONE);
            hoursLabel.setVisibility(View.GONE);
            // Example: with the seconds slider at 45 and animationSpeed 30, the code stores 45 and
            // restarts; at 30 nothing more happens. The int cast truncates the slider value when
            // it is stored.
            if (Customize.secondsSlider.getValue() != this.animationSpeed) {
                customize.prefs.edit().putInt("animation_speed", (int) Customize.secondsSlider.getValue()).apply();
                // The activity is finished and its state is written into a fresh Bundle, which
                // goes out as the saved_state extra. A new Customize is then started with
                // FLAG_ACTIVITY_CLEAR_TOP, with a fade in place of the default transition.
                customize.finish();
                Bundle savedInstanceState = new Bundle();
                customize.onSaveInstanceState(savedInstanceState);
                Intent intent = new Intent(customize, Customize.class);
                intent.putExtra("saved_state", savedInstanceState);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                customize.startActivity(intent);
                customize.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
        if (position == 1) {
            Customize.secondsSlider.setVisibility(View.GONE);
            Customize.minutesSlider.setVisibility(View.VISIBLE);
            Customize.hoursSlider.setVisibility(View.GONE);
            secondsLabel.setVisibility(View.GONE);
            minutesLabel.setVisibility(View.VISIBLE);
            hoursLabel.setVisibility(View.GONE);
            if (Customize.minutesSlider.getValue() != this.animationSpeed) {
                customize.prefs.edit().putInt("animation_speed", (int) Customize.minutesSlider.getValue()).apply();
                customize.finish();
                Bundle savedInstanceState = new Bundle();
                customize.onSaveInstanceState(savedInstanceState);
                Intent intent = new Intent(customize, Customize.class);
                intent.putExtra("saved_state", savedInstanceState);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                customize.startActivity(intent);
                customize.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
        if (position == 2) {
            Customize.secondsSlider.setVisibility(View.GONE);
            Customize.minutesSlider.setVisibility(View.GONE);
            Customize.hoursSlider.setVisibility(View.VISIBLE);
            secondsLabel.setVisibility(View.GONE);
            minutesLabel.setVisibility(View.GONE);
            hoursLabel.setVisibility(View.VISIBLE);
            if (Customize.hoursSlider.getValue() != this.animationSpeed) {
                customize.prefs.edit().putInt("animation_speed", (int) Customize.hoursSlider.getValue()).apply();
                customize.finish();
                Bundle savedInstanceState = new Bundle();
                customize.onSaveInstanceState(savedInstanceState);
                Intent intent = new Intent(customize, Customize.class);
                intent.putExtra("saved_state", savedInstanceState);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                customize.startActivity(intent);
                customize.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }
    }

    /**
     * An empty spinner selection changes nothing.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
