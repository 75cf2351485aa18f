/*
 * Applies the search button's text size as its slider moves. Each change stores the value as text
 * under search_button_text_size and resizes both the sheet's preview and the activity's search
 * text toggle.
 */
package app.widget.config;

import android.widget.TextView;

import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

public final class SearchTextSizeSliderListener
        implements Slider.OnChangeListener {

    public final SearchButtonSettingsClickListener searchOwner;
    public final Slider slider;
    public final BottomSheetDialog dialog;

    public SearchTextSizeSliderListener(
            SearchButtonSettingsClickListener searchOwner,
            Slider slider,
            BottomSheetDialog dialog
    ) {
        this.searchOwner = searchOwner;
        this.slider = slider;
        this.dialog = dialog;
    }

    @Override
    public final void onValueChange(Slider s, float value, boolean fromUser) {
        // fromUser is ignored, so a value set in code is applied too.
        // SearchButtonSettingsClickListener adds this listener only after its own setValue.
        applyTextSize();
    }

    public final void applyTextSize() {
        // String.valueOf keeps a decimal point for whole floats, so 18 is stored as 18.0.
        // Float.parseFloat reads that back when the sheet opens again.
        String size = String.valueOf(slider.getValue());

        ColorPrefs.putColor(
                searchOwner.prefs,
                "search_button_text_size",
                size
        );

        TextView preview = dialog.findViewById(R.id.text_size_preview3);
        // Both views take the value in scaled pixels, so the preview and the toggle end up the
        // same size.
        preview.setTextSize(slider.getValue());
        searchOwner.activity.searchTextToggle.setTextSize(slider.getValue());
    }
}
