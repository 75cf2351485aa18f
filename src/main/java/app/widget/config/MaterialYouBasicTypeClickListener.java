/*
 * Handles a click on the basic color-type button in Customize. When clickable_state is true, it
 * selects basic over colorful, saves both type flags and R.id.basic as the selected id, and then
 * paints the six background buttons and six background images with R.color.widget_back. When the
 * flag is false or unset, it shows the premium-option toast and unchecks the basic button.
 */
package app.widget.config;

import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;
import animatable.widgets.mibrahim.R;

import app.palette.PrefsHelper;

public final class MaterialYouBasicTypeClickListener implements View.OnClickListener{
    public final Customize customize;

    public MaterialYouBasicTypeClickListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View view) {
        // An unset flag reads as false and takes the else branch.
        if (customize.prefs.getBoolean("clickable_state", false)) {
            // Basic and colorful are set as a pair, matching the two flags saved just below.
            customize.basicButton.setChecked(true);
            customize.colorfulButton.setChecked(false);
            PrefsHelper.saveBoolean(customize.prefs, "basic_type_switch", true);
            PrefsHelper.saveBoolean(customize.prefs, "colorful_type_switch", false);
            PrefsHelper.putInt(customize.prefs, "basic_or_colorful_selected_switch", R.id.basic);
            // All twelve views get the same R.color.widget_back. No saved per-slot color is read
            // here.
            PrefsHelper.setButtonBackColor(customize, R.color.widget_back, customize.back1Button);
            PrefsHelper.setButtonBackColor(customize, R.color.widget_back, customize.back2Button);
            PrefsHelper.setButtonBackColor(customize, R.color.widget_back, customize.back3Button);
            PrefsHelper.setButtonBackColor(customize, R.color.widget_back, customize.back4Button);
            PrefsHelper.setButtonBackColor(customize, R.color.widget_back, customize.back5Button);
            PrefsHelper.setButtonBackColor(customize, R.color.widget_back, customize.back6Button);
            PrefsHelper.setImageBackColor(customize, R.color.widget_back, customize.back1Image);
            PrefsHelper.setImageBackColor(customize, R.color.widget_back, customize.back2Image);
            PrefsHelper.setImageBackColor(customize, R.color.widget_back, customize.back3Image);
            PrefsHelper.setImageBackColor(customize, R.color.widget_back, customize.back4Image);
            PrefsHelper.setImageBackColor(customize, R.color.widget_back, customize.back5Image);
            PrefsHelper.setImageBackColor(customize, R.color.widget_back, customize.back6Image);
        } else {
            Toast.makeText(customize, "This is a Premium Option. Unlock premium to access it.", Toast.LENGTH_SHORT).show();
            // Unchecking basic means a refused click does not leave the button shown as selected.
            customize.basicButton.setChecked(false);
        }
    }
}
