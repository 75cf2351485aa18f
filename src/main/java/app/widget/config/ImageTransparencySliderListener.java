/*
 * Slider listener for the calendar additional image's transparency: every change stores the slider
 * value and applies it to a preview icon in the bottom sheet.
 */
package app.widget.config;

import android.widget.ImageView;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

public final class ImageTransparencySliderListener implements Slider.OnChangeListener {
    public final CalendarWidgetConfigureActivity activity;
    public final Slider slider;
    public final BottomSheetDialog dialog;

    public ImageTransparencySliderListener(CalendarWidgetConfigureActivity calendarWidgetConfigureActivity, Slider slider, BottomSheetDialog bottomSheetDialog) {
        this.activity = calendarWidgetConfigureActivity;
        this.slider = slider;
        this.dialog = bottomSheetDialog;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Reads the slider field, not the value argument.
        saveAndPreview();
    }

    public final void saveAndPreview() {
        float value = slider.getValue();
        // The float is saved unchanged, while the preview casts it to int for setImageAlpha, whose
        // scale is 0 to 255, so 127.9 shows as 127.
        activity.prefs.edit().putFloat("additional_imageTransparency", value).apply();
        ((ImageView) dialog.findViewById(R.id.additional_background_transparency_preview_icon)).setImageAlpha((int) slider.getValue());
    }
}
