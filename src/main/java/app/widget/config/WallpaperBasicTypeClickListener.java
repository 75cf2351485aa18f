package app.widget.config;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;
import animatable.widgets.mibrahim.R;

import com.google.android.material.button.MaterialButton;

import app.palette.PrefsHelper;

/**
 * Switches Customize to the basic theme: marks it chosen, writes default colors into all six
 * background slots, then repaints the buttons and images from storage.
 */
public final class WallpaperBasicTypeClickListener implements View.OnClickListener {

    public final Customize customize;

    public WallpaperBasicTypeClickListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View v) {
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
        customize.colorfulButton.setChecked(false);

        // Save booleans
        PrefsHelper.saveBoolean(customize.prefs, "basic_type_switch", true);
        PrefsHelper.saveBoolean(customize.prefs, "colorful_type_switch", false);
        PrefsHelper.putInt(customize.prefs, "basic_or_colorful_selected_switch", R.id.basic);

        // Save default basic colors
        SharedPreferences.Editor context = customize.prefs.edit();
        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_basic_color", Customize.defaultColor1, context, "back1_color");

        SharedPreferences.Editor context1 = customize.prefs.edit();
        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_basic_color", Customize.defaultColor1, context1, "back2_color");

        SharedPreferences.Editor context2 = customize.prefs.edit();
        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_basic_color", Customize.defaultColor1, context2, "back3_color");

        SharedPreferences.Editor context3 = customize.prefs.edit();
        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_basic_color", Customize.defaultColor1, context3, "back4_color");

        SharedPreferences.Editor context4 = customize.prefs.edit();
        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_basic_color", Customize.defaultColor1, context4, "back5_color");

        SharedPreferences.Editor context5 = customize.prefs.edit();
        PrefsHelper.saveColorSetting(customize.prefs, "wallpaper_basic_color", Customize.defaultColor1, context5, "back6_color");

        // Apply the saved colors to the buttons
        MaterialButton back1Button = Customize.back1Button;
        // Buttons are read back from prefs after the writes above; each default is used only if a
        // key is missing.
        PrefsHelper.applyColorToButton(customize.prefs, "back1_color", Customize.defaultColor1, back1Button);

        MaterialButton back2Button = Customize.back2Button;
        PrefsHelper.applyColorToButton(customize.prefs, "back2_color", Customize.defaultColor2, back2Button);

        MaterialButton back3Button = Customize.back3Button;
        PrefsHelper.applyColorToButton(customize.prefs, "back3_color", Customize.defaultColor3, back3Button);

        MaterialButton back4Button = Customize.back4Button;
        PrefsHelper.applyColorToButton(customize.prefs, "back4_color", Customize.defaultColor4, back4Button);

        MaterialButton back5Button = Customize.back5Button;
        PrefsHelper.applyColorToButton(customize.prefs, "back5_color", Customize.defaultColor5, back5Button);

        MaterialButton back6Button = Customize.back6Button;
        PrefsHelper.applyColorToButton(customize.prefs, "back6_color", Customize.defaultColor6, back6Button);

        // Apply the saved colors to the images
        ImageView img1 = Customize.back1Image;
        // Images read the same keys as the buttons, so both show the same color for a slot.
        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back1_color", Customize.defaultColor1, img1);

        ImageView img2 = Customize.back2Image;
        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back2_color", Customize.defaultColor2, img2);

        ImageView img3 = Customize.back3Image;
        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back3_color", Customize.defaultColor3, img3);

        ImageView img4 = Customize.back4Image;
        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back4_color", Customize.defaultColor4, img4);

        ImageView img5 = Customize.back5Image;
        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back5_color", Customize.defaultColor5, img5);

        ImageView img6 = Customize.back6Image;
        PrefsHelper.setColorFilterFromPrefs(customize.prefs, "back6_color", Customize.defaultColor6, img6);
    }
}
