package app.widget.config;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import animatable.widgets.mibrahim.Customize;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

/**
 * Slider touch listener: restarts Customize on release.
 */
public final class CustomizeSliderTouchListener2 implements Slider.OnSliderTouchListener {
    public final Customize customize;

    public CustomizeSliderTouchListener2(Customize customize) {
        this.customize = customize;
    }

    /**
     * Restarts Customize so the new slider value is applied. State saved into a Bundle is passed
     * along as "saved_state".
     */
    public final void onTouchEnded() {
        customize.finish();
        final Bundle savedState = new Bundle();
        MaterialButton button = Customize.back1Button;
        // State is captured after finish() has been called, but before the new instance starts.
        customize.onSaveInstanceState(savedState);
        Intent intent = new Intent(customize, Customize.class);
        intent.putExtra("saved_state", savedState);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing Customize in the task is
        // reused rather than stacked.
        intent.addFlags(67108864);
        customize.startActivity(intent);
        // Must follow startActivity to replace the default transition with a fade.
        customize.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onStartTrackingTouch(@NonNull Slider slider) {
        // no-op
    }

    /**
     * The restart runs only on release, not on every value change while dragging.
     */
    @Override
    public final void onStopTrackingTouch(@NonNull Slider slider) {
        onTouchEnded();
    }
}
