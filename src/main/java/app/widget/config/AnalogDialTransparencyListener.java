/*
 * Saves the analog dial image transparency from a slider into preferences on every value change.
 * It also mirrors that value as the image alpha of a preview icon found in the configure activity.
 */
package app.widget.config;

import android.content.SharedPreferences;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import animatable.widgets.mibrahim.AnalogClockConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.slider.Slider;

public final class AnalogDialTransparencyListener implements Slider.OnChangeListener {
    private final AnalogClockConfigureActivity activity;
    private final Slider slider;
    private final SharedPreferences prefs;

    public AnalogDialTransparencyListener(AnalogClockConfigureActivity activity, Slider slider, SharedPreferences prefs) {
        this.activity = activity;
        this.slider = slider;
        this.prefs = prefs;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        saveAndPreview();
    }

    /**
     * Reads the value from the stored slider rather than from the callback argument. Because it is
     * public, it can also be called outside the change callback to sync the preference and the
     * preview.
     */
    public final void saveAndPreview() {
        float progress = slider.getValue();
        prefs.edit().putFloat("analog_dial_image_transparency_standalone", progress).apply();

        ImageView imageView = activity.findViewById(R.id.analog_additional_background_transparency_preview_icon);
        // setImageAlpha takes an int, so the float is truncated. A slider value of 127.8 is stored
        // as 127.8 but drawn with alpha 127, where 0 is transparent and 255 opaque.
        imageView.setImageAlpha((int) slider.getValue());
    }
}
