package app.widget.config;

import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;
import animatable.widgets.mibrahim.R;

import helpers.PrefsHelper;

/**
 * Switches to the colorful theme, gated by the saved "clickable_state" flag.
 */
public final class ColorfulThemeClickListener implements View.OnClickListener {
    private final Customize customize;

    public ColorfulThemeClickListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View view) {
        boolean clickable = customize.prefs.getBoolean("clickable_state", false);
        if (!clickable) {
            Toast.makeText(
                    customize,
                    "This is a Premium Option. Unlock premium to access it.",
                    Toast.LENGTH_SHORT
            ).show();
            // Undoes the visual check when access is refused, so the button state matches the
            // prefs.
            customize.colorfulButton.setChecked(false);
            return;
        }

        customize.colorfulButton.setChecked(true);
        customize.basicButton.setChecked(false);

        // The colorful and basic flags are written as a pair so only one reads true.
        PrefsHelper.putBooleanPref(customize.prefs, "colorful_type_switch", true);
        PrefsHelper.putBooleanPref(customize.prefs, "basic_type_switch", false);
        PrefsHelper.putChosenId(customize.prefs, "basic_or_colorful_selected_switch", R.id.colorful);

        // Button and image slots 1 to 6 each get the back color with the same number.
        PrefsHelper.setButtonColor(customize, R.color.back1, Customize.colorButton1);
        PrefsHelper.setButtonColor(customize, R.color.back2, Customize.colorButton2);
        PrefsHelper.setButtonColor(customize, R.color.back3, Customize.colorButton3);
        PrefsHelper.setButtonColor(customize, R.color.back4, Customize.colorButton4);
        PrefsHelper.setButtonColor(customize, R.color.back5, Customize.colorButton5);
        PrefsHelper.setButtonColor(customize, R.color.back6, Customize.colorButton6);

        PrefsHelper.setImageColor(customize, R.color.back1, Customize.colorImage1);
        PrefsHelper.setImageColor(customize, R.color.back2, Customize.colorImage2);
        PrefsHelper.setImageColor(customize, R.color.back3, Customize.colorImage3);
        PrefsHelper.setImageColor(customize, R.color.back4, Customize.colorImage4);
        PrefsHelper.setImageColor(customize, R.color.back5, Customize.colorImage5);
        PrefsHelper.setImageColor(customize, R.color.back6, Customize.colorImage6);
    }
}
