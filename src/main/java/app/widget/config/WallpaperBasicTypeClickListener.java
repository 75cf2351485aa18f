package app.widget.config;

import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;
import animatable.widgets.mibrahim.R;

import app.palette.PrefsHelper;

/**
 * Switches Customize to the basic theme: marks it chosen, writes the wallpaper's basic colour into
 * all six background slots, then repaints the buttons and images from storage.
 */
public final class WallpaperBasicTypeClickListener implements View.OnClickListener {

    public final Customize customize;

    public WallpaperBasicTypeClickListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View v) {
        // A missing clickable_state counts as locked, so nothing is saved until that key has been
        // set to true.
        boolean unlocked = customize.prefs.getBoolean("clickable_state", false);

        // When locked, the button is unchecked again so the toggle does not stay on an option the
        // user cannot use.
        if (!unlocked) {
            Toast.makeText(
                            customize,
                            "This is a Premium Option. Unlock premium to access it.",
                            Toast.LENGTH_SHORT
                    )
                    .show();
            customize.basicButton.setChecked(false);
            return;
        }

        // Switch checked states
        customize.basicButton.setChecked(true);
        // Both buttons are set explicitly, so basic and colorful never show checked together after
        // this click.
        customize.colorfulButton.setChecked(false);

        // Save booleans
        PrefsHelper.saveBoolean(customize.prefs, "basic_type_switch", true);
        PrefsHelper.saveBoolean(customize.prefs, "colorful_type_switch", false);
        // The chosen id and both booleans are saved separately and must agree. The colorful flag
        // is cleared here rather than left unchanged.
        PrefsHelper.putInt(customize.prefs, "basic_or_colorful_selected_switch", R.id.basic);

        // Save the wallpaper's basic colour, or the first default, into every slot
        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_basic_color", Customize.defaultColor1, customize.prefs.edit(), "back1_color");

        // Every slot takes wallpaper_basic_color with defaultColor1 as fallback, so all six
        // backgrounds end up the same colour.
        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_basic_color", Customize.defaultColor1, customize.prefs.edit(), "back2_color");

        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_basic_color", Customize.defaultColor1, customize.prefs.edit(), "back3_color");

        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_basic_color", Customize.defaultColor1, customize.prefs.edit(), "back4_color");

        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_basic_color", Customize.defaultColor1, customize.prefs.edit(), "back5_color");

        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_basic_color", Customize.defaultColor1, customize.prefs.edit(), "back6_color");

        // Apply the saved colors to the buttons
        // Buttons are read back from prefs after the writes above; each default is used only if a
        // key is missing.
        PrefsHelper.applyColorToButton(customize.prefs, "back1_color", Customize.defaultColor1, Customize.back1Button);

        // The back buttons and images are static fields of Customize and must be assigned before
        // this listener runs.
        PrefsHelper.applyColorToButton(customize.prefs, "back2_color", Customize.defaultColor2, Customize.back2Button);

        PrefsHelper.applyColorToButton(customize.prefs, "back3_color", Customize.defaultColor3, Customize.back3Button);

        PrefsHelper.applyColorToButton(customize.prefs, "back4_color", Customize.defaultColor4, Customize.back4Button);

        PrefsHelper.applyColorToButton(customize.prefs, "back5_color", Customize.defaultColor5, Customize.back5Button);

        PrefsHelper.applyColorToButton(customize.prefs, "back6_color", Customize.defaultColor6, Customize.back6Button);

        // Apply the saved colors to the images
        // Images read the same keys as the buttons, so both show the same color for a slot.
        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back1_color", Customize.defaultColor1, Customize.back1Image);

        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back2_color", Customize.defaultColor2, Customize.back2Image);

        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back3_color", Customize.defaultColor3, Customize.back3Image);

        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back4_color", Customize.defaultColor4, Customize.back4Image);

        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back5_color", Customize.defaultColor5, Customize.back5Image);

        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back6_color", Customize.defaultColor6, Customize.back6Image);
    }
}
