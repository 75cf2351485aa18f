/*
 * Stores the analog numeral image transparency from a slider in preferences each time the value
 * changes. It previews the same value as the alpha of an icon in the analog configure activity.
 */
package app.widget.config;

import android.content.SharedPreferences;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import animatable.widgets.mibrahim.AnalogClockConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.slider.Slider;

public final class AnalogNumeralTransparencyListener implements Slider.OnChangeListener {
    private final AnalogClockConfigureActivity activity;
    private final Slider slider;
    private final SharedPreferences prefs;

    public AnalogNumeralTransparencyListener(AnalogClockConfigureActivity activity, Slider slider, SharedPreferences prefs) {
        this.activity = activity;
        this.slider = slider;
        this.prefs = prefs;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        saveAndPreview();
    }

    /**
     * Public so it can run outside onValueChange. It always uses the held slider's current value,
     * not the value passed to the callback.
     */
    public final void saveAndPreview() {
        float progress = slider.getValue();
        prefs.edit().putFloat("analog_numeral_image_transparency_standalone", progress).apply();

        ImageView imageView = activity.findViewById(R.id.analog_numeral_background_transparency_preview_icon);
        // The stored float keeps its fraction, but the preview alpha is truncated. For example,
        // 200.9 is saved as 200.9 and shown as alpha 200 on the 0 to 255 scale.
        imageView.setImageAlpha((int) slider.getValue());
    }
}
