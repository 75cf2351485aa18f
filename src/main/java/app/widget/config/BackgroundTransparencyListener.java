/*
 * Applies the background transparency slider to a preview icon and to six background image views,
 * saving the value under backgroundTransparency, but only while clickable_state is true. Otherwise
 * it shows a premium toast and moves the slider back to the default alpha given at construction.
 * Every value change, whether dragged or set in code, runs the same path, and the slider is read
 * through the static Customize.backgroundTransparencySlider rather than from the callback's
 * arguments.
 */
package app.widget.config;

import android.widget.ImageView;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;
import animatable.widgets.mibrahim.R;

import com.google.android.material.slider.Slider;

public final class BackgroundTransparencyListener implements com.google.android.material.slider.Slider.OnChangeListener {
    public final animatable.widgets.mibrahim.Customize customize;
    /**
     * The value the slider is reset to whenever the clickable_state flag is off.
     */
    public final float defaultAlpha;
    
    public BackgroundTransparencyListener(animatable.widgets.mibrahim.Customize customize, float defaultAlpha){
        super();
        this.customize = customize;
        this.defaultAlpha = defaultAlpha;
    }
    
    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        applyTransparency();
    }
    
    public final void applyTransparency() {
        Customize customize_ = (Customize) customize;
        boolean hasClipboardAccess = customize_.prefs.getBoolean("clickable_state", false);
        if (hasClipboardAccess) {
            float alpha = Customize.backgroundTransparencySlider.getValue();
            customize_.prefs.edit().putFloat("backgroundTransparency", alpha).apply(); // Save transparency
            ImageView iconPreview = customize_.findViewById(R.id.background_transparency_preview_icon);
            // setImageAlpha takes 0 to 255, and the cast truncates the float. A slider value of
            // 127.9 gives alpha 127, while 127.9 itself is what gets saved.
            iconPreview.setImageAlpha((int) Customize.backgroundTransparencySlider.getValue());

            Customize.back1Image.setImageAlpha((int) Customize.backgroundTransparencySlider.getValue());
            Customize.back2Image.setImageAlpha((int) Customize.backgroundTransparencySlider.getValue());
            Customize.back3Image.setImageAlpha((int) Customize.backgroundTransparencySlider.getValue());
            Customize.back4Image.setImageAlpha((int) Customize.backgroundTransparencySlider.getValue());
            Customize.back5Image.setImageAlpha((int) Customize.backgroundTransparencySlider.getValue());
            Customize.back6Image.setImageAlpha((int) Customize.backgroundTransparencySlider.getValue());
        } else {
            Toast.makeText(customize_, "This is a Premium Option. Unlock premium to access it.", Toast.LENGTH_SHORT).show();
            Customize.backgroundTransparencySlider.setValue(this.defaultAlpha);
        }
    }
}
