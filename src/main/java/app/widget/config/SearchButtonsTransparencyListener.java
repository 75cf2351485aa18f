/*
 * Handles the search widget's transparency slider. Every value change stores the slider's current
 * value as a float under "search_buttons_background_transparency". It then applies that value,
 * cast to an int, as the image alpha of the preview icon on the activity.
 */
package app.widget.config;

import android.content.SharedPreferences;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

import com.google.android.material.slider.Slider;

/**
 * Saves the search widget's button background transparency and previews it as image alpha.
 */
public final class SearchButtonsTransparencyListener implements Slider.OnChangeListener {
    private final SearchWidgetConfigureActivity activity;
    private final Slider slider;
    private final SharedPreferences prefs;

    public SearchButtonsTransparencyListener(SearchWidgetConfigureActivity activity, Slider slider, SharedPreferences prefs) {
        this.activity = activity;
        this.slider = slider;
        this.prefs = prefs;
    }

    @Override
    public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        // Reads this.slider rather than the callback's value argument. The two agree only while
        // this listener is attached to the slider it was built with.
        prefs.edit().putFloat("search_buttons_background_transparency", this.slider.getValue()).apply();
        ImageView imageView = activity.findViewById(R.id.analog_additional_background_transparency_preview_icon);
        // setImageAlpha works on 0 to 255, and the cast drops any fraction: a value of 127.8 gives
        // alpha 127.
        imageView.setImageAlpha((int) this.slider.getValue());
    }
}
