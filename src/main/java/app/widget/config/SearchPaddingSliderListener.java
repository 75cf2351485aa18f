package app.widget.config;

import android.content.SharedPreferences;
import android.util.TypedValue;

import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

import com.google.android.material.slider.Slider;

/**
 * Saves the search bar padding and applies it to the top and bottom of the preview layout.
 */
public final class SearchPaddingSliderListener implements Slider.OnChangeListener {
    public final SearchWidgetConfigureActivity activity;
    public final Slider slider;
    public final SharedPreferences preferences;

    public SearchPaddingSliderListener(SearchWidgetConfigureActivity activity, Slider slider, SharedPreferences preferences) {
        this.activity = activity;
        this.slider = slider;
        this.preferences = preferences;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Every value change, user-driven or not, goes through the same save-and-apply path.
        applyPadding();
    }

    public final void applyPadding() {
        // The slider value is in dp; it is converted to pixels and rounded by adding 0.5 before
        // truncation, so 4 dp at density 2.625 gives 10.5, applied as 11 px.
        float paddingValue = slider.getValue();
        
        // Save padding to SharedPreferences
        preferences.edit().putFloat("search_bar_padding", paddingValue).apply();
        
        // Apply padding to UI element
        activity.barThicknessEditLayout.setPaddingRelative(
            0, 
            (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 
                slider.getValue(), 
                activity.getResources().getDisplayMetrics()) + 0.5f), 
            0, 
            (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 
                slider.getValue(), 
                activity.getResources().getDisplayMetrics()) + 0.5f)
        );
    }
}
