package app.widget.config;

import android.content.Intent;
import android.os.Bundle;

import animatable.widgets.mibrahim.Customize;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

/**
 * Slider touch callbacks: releasing the slider restarts the Customize screen so the new value is
 * applied.
 */
public final class CustomizeSliderTouchListener3 implements Slider.OnSliderTouchListener {

    public final Customize customize;

    public CustomizeSliderTouchListener3(Customize customize) {
        this.customize = customize;
    }

    @Override
    public final void onStartTrackingTouch(Slider s) {}

    @Override
    public final void onStopTrackingTouch(Slider s) {
        c();
    }

    // Restarts the screen with its saved state so the new value takes effect
    public final void c() {
        // The current screen is finished first; its state is still captured below and handed to
        // the new instance.
        customize.finish();

        Bundle state = new Bundle();

        MaterialButton back1Button = Customize.back1Button;
        customize.onSaveInstanceState(state);

        Intent intent = new Intent(customize, Customize.class);
        intent.putExtra("saved_state", state);
        // CLEAR_TOP drops any Customize instance above in the task so only the relaunched one
        // remains.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        customize.startActivity(intent);
        customize.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
        );
    }

    public final void e() {}
}
