/*
 * Slider change listener for the calendar configure sheet. On every value change it stores the
 * dial image transparency in the activity's preferences and applies it as image alpha on a preview
 * icon inside the bottom sheet.
 */
package app.widget.config;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

public final class CalendarDialTransparencyListener implements Slider.OnChangeListener {
    private final CalendarWidgetConfigureActivity activity;
    private final Slider slider;
    private final BottomSheetDialog sheet;

    public CalendarDialTransparencyListener(CalendarWidgetConfigureActivity activity, Slider slider, BottomSheetDialog sheet) {
        this.activity = activity;
        this.slider = slider;
        this.sheet = sheet;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        saveAndPreview();
    }

    public final void saveAndPreview() {
        float progress = slider.getValue();
        // Uses the key "analog_dial_image_transparency", without the "_standalone" suffix the
        // analog configure listener writes, so the two settings stay separate.
        activity.prefs.edit().putFloat("analog_dial_image_transparency", progress).apply();

        // The preview is looked up in the sheet rather than the activity, so the sheet must
        // already hold a view with this id. The float is truncated to an int alpha.
        ImageView imageView = sheet.findViewById(R.id.analog_additional_background_transparency_preview_icon);
        imageView.setImageAlpha((int) slider.getValue());
    }
}
