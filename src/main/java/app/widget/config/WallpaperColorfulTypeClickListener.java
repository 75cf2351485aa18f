/*
 * Click handler that switches the wallpaper colour mode to colorful. Without clickable_state it
 * shows a refusal toast and unchecks the colorful button; otherwise it marks colorful over basic,
 * stores the choice, passes each of the six wallpaper palette keys with its default to
 * PrefsHelper.saveColorSetting for the matching back1 to back6 colour, and then refreshes the six
 * colour buttons and six preview images from those back colour keys.
 */
package app.widget.config;

import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;
import animatable.widgets.mibrahim.R;

import app.palette.PrefsHelper;

public final class WallpaperColorfulTypeClickListener implements View.OnClickListener {
    public final Customize customize;

    public WallpaperColorfulTypeClickListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View view) {
        if (!customize.prefs.getBoolean("clickable_state", false)) {
            Toast.makeText(customize, "This is a Premium Option. Unlock premium to access it.", Toast.LENGTH_SHORT).show();
            // Unchecking here keeps the button from showing colorful while the mode stays
            // unchanged.
            customize.colorfulButton.setChecked(false);
            return;
        }
        customize.colorfulButton.setChecked(true);
        // Colorful and basic are kept mutually exclusive, both on screen and in their saved flags.
        customize.basicButton.setChecked(false);
        PrefsHelper.saveBoolean(customize.prefs, "colorful_type_switch", true);
        PrefsHelper.saveBoolean(customize.prefs, "basic_type_switch", false);
        // Stores the colorful button's resource id as the selected-mode marker.
        PrefsHelper.putInt(customize.prefs, "basic_or_colorful_selected_switch", R.id.colorful);
        // Pairs run in order: vibrant, vibrant_light, vibrant_dark, muted, muted_light and
        // muted_dark feed back1 to back6, each with its own default colour and fresh editor.
        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_vibrant", Customize.defaultColor1, customize.prefs.edit(), "back1_color");
        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_vibrant_light", Customize.defaultColor2, customize.prefs.edit(), "back2_color");
        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_vibrant_dark", Customize.defaultColor3, customize.prefs.edit(), "back3_color");
        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_muted", Customize.defaultColor4, customize.prefs.edit(), "back4_color");
        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_muted_light", Customize.defaultColor5, customize.prefs.edit(), "back5_color");
        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_muted_dark", Customize.defaultColor6, customize.prefs.edit(), "back6_color");
        // These refreshes follow all six saves and read the same keys with the same defaults; the
        // buttons and images are static fields of Customize.
        PrefsHelper.applyColorToButton(customize.prefs, "back1_color", Customize.defaultColor1, Customize.back1Button);
        PrefsHelper.applyColorToButton(customize.prefs, "back2_color", Customize.defaultColor2, Customize.back2Button);
        PrefsHelper.applyColorToButton(customize.prefs, "back3_color", Customize.defaultColor3, Customize.back3Button);
        PrefsHelper.applyColorToButton(customize.prefs, "back4_color", Customize.defaultColor4, Customize.back4Button);
        PrefsHelper.applyColorToButton(customize.prefs, "back5_color", Customize.defaultColor5, Customize.back5Button);
        PrefsHelper.applyColorToButton(customize.prefs, "back6_color", Customize.defaultColor6, Customize.back6Button);
        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back1_color", Customize.defaultColor1, Customize.back1Image);
        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back2_color", Customize.defaultColor2, Customize.back2Image);
        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back3_color", Customize.defaultColor3, Customize.back3Image);
        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back4_color", Customize.defaultColor4, Customize.back4Image);
        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back5_color", Customize.defaultColor5, Customize.back5Image);
        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back6_color", Customize.defaultColor6, Customize.back6Image);
    }
}
