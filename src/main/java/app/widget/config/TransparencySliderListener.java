/*
 * On each slider change it saves the raw float, finds the preview icon in the bottom sheet again
 * and turns the same value into an int image alpha, so the stored number and the preview agree.
 */
package app.widget.config;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

/**
 * Saves the calendar's analog numeral transparency and previews it in the bottom sheet.
 */
public final class TransparencySliderListener implements Slider.OnChangeListener {
    private final CalendarWidgetConfigureActivity activity;
    private final Slider slider;
    private final BottomSheetDialog sheet;

    public TransparencySliderListener(CalendarWidgetConfigureActivity activity, Slider slider, BottomSheetDialog sheet) {
        this.activity = activity;
        this.slider = slider;
        this.sheet = sheet;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        activity.prefs.edit().putFloat("analog_numeral_image_transparency", this.slider.getValue()).apply();
        ImageView imageView = sheet.findViewById(R.id.analog_numeral_background_transparency_preview_icon);
        // setImageAlpha expects 0 (clear) to 255 (opaque); the cast drops the fraction, so 127.9
        // gives alpha 127.
        imageView.setImageAlpha((int) this.slider.getValue());
    }
}
