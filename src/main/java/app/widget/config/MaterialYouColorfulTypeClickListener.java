/*
 * Handles a click on the colorful palette type option of the customize screen. Without the
 * clickable_state flag it shows a premium toast and unchecks the colorful button. With the flag,
 * it checks colorful over basic, records that choice in three preference keys, and paints six back
 * buttons and six back images with the back1 to back6 colors.
 */
package app.widget.config;

import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;
import animatable.widgets.mibrahim.R;

import app.palette.PrefsHelper;

public final class MaterialYouColorfulTypeClickListener implements View.OnClickListener {
    private final Customize customize;

    public MaterialYouColorfulTypeClickListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View view) {
        boolean clickable = customize.prefs.getBoolean("clickable_state", false);
        // clickable_state defaults to false, so a missing flag counts as locked and the button is
        // forced back to unchecked.
        if (!clickable) {
            Toast.makeText(
                    customize,
                    "This is a Premium Option. Unlock premium to access it.",
                    Toast.LENGTH_SHORT
            ).show();
            customize.colorfulButton.setChecked(false);
            return;
        }

        // Both buttons are set by hand so that exactly one of colorful and basic stays checked.
        customize.colorfulButton.setChecked(true);
        customize.basicButton.setChecked(false);

        // Both flags are written, so basic_type_switch is cleared even if it was true before. The
        // selected id records colorful as the current choice.
        PrefsHelper.saveBoolean(customize.prefs, "colorful_type_switch", true);
        PrefsHelper.saveBoolean(customize.prefs, "basic_type_switch", false);
        PrefsHelper.putInt(customize.prefs, "basic_or_colorful_selected_switch", R.id.colorful);

        // The buttons and images are static members of Customize, while prefs and the two type
        // buttons are read from the instance. Button n and image n both get the back n color.
        PrefsHelper.setButtonBackColor(customize, R.color.back1, Customize.back1Button);
        PrefsHelper.setButtonBackColor(customize, R.color.back2, Customize.back2Button);
        PrefsHelper.setButtonBackColor(customize, R.color.back3, Customize.back3Button);
        PrefsHelper.setButtonBackColor(customize, R.color.back4, Customize.back4Button);
        PrefsHelper.setButtonBackColor(customize, R.color.back5, Customize.back5Button);
        PrefsHelper.setButtonBackColor(customize, R.color.back6, Customize.back6Button);

        PrefsHelper.setImageBackColor(customize, R.color.back1, Customize.back1Image);
        PrefsHelper.setImageBackColor(customize, R.color.back2, Customize.back2Image);
        PrefsHelper.setImageBackColor(customize, R.color.back3, Customize.back3Image);
        PrefsHelper.setImageBackColor(customize, R.color.back4, Customize.back4Image);
        PrefsHelper.setImageBackColor(customize, R.color.back5, Customize.back5Image);
        PrefsHelper.setImageBackColor(customize, R.color.back6, Customize.back6Image);
    }
}
