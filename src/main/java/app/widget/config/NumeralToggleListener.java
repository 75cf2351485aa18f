/*
 * Keeps four analog numeral styles mutually exclusive when a button in a MaterialButtonToggleGroup
 * is checked. For the matching numeral it checks the activity's switch and saves the chosen id and
 * that numeral's state flag. It also saves the entry name of its drawable under
 * analog_numeral_image. The other three numerals are turned off through
 * PrefsHelper.setSwitchState.
 */
package app.widget.config;

import android.content.SharedPreferences;

import androidx.annotation.IdRes;

import animatable.widgets.mibrahim.AnalogClockConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.palette.PrefsHelper;

public final class NumeralToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final AnalogClockConfigureActivity activity;
    public final SharedPreferences prefs;

    public NumeralToggleListener(AnalogClockConfigureActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, @IdRes int checkedId, boolean isChecked) {

        // Only check events drive changes. A numeral is turned off only by the else branch of
        // another id's check event.
        if (isChecked) {
            // These are separate ifs, so every event visits all four. Example: checkedId =
            // R.id.numeral3 clears numeral1, numeral2 and numeral4 and saves the entry name of
            // R.drawable.numeral3. An id that matches none of them clears all four and leaves the
            // chosen-id and image keys unchanged.
            if (checkedId == R.id.numeral1) {
                activity.numeral1Switch.setChecked(true);
                prefs.edit().putInt("analog_numeral_chosen_switch", R.id.numeral1).apply();
                prefs.edit().putBoolean("numeral1_analog_switch_state", true).apply();
                // The stored value is the drawable's name, for example "numeral1", not its int id.
                // Each line uses its own editor, so these are three separate asynchronous commits.
                prefs.edit().putString("analog_numeral_image", activity.getResources().getResourceEntryName(R.drawable.numeral1)).apply();
            } else {
                PrefsHelper.setSwitchState(activity.numeral1Switch, false, prefs, "numeral1_analog_switch_state", false);
            }

            if (checkedId == R.id.numeral2) {
                activity.numeral2Switch.setChecked(true);
                prefs.edit().putInt("analog_numeral_chosen_switch", R.id.numeral2).apply();
                prefs.edit().putBoolean("numeral2_analog_switch_state", true).apply();
                prefs.edit().putString("analog_numeral_image", activity.getResources().getResourceEntryName(R.drawable.numeral2)).apply();
            } else {
                PrefsHelper.setSwitchState(activity.numeral2Switch, false, prefs, "numeral2_analog_switch_state", false);
            }

            if (checkedId == R.id.numeral3) {
                activity.numeral3Switch.setChecked(true);
                prefs.edit().putInt("analog_numeral_chosen_switch", R.id.numeral3).apply();
                prefs.edit().putBoolean("numeral3_analog_switch_state", true).apply();
                prefs.edit().putString("analog_numeral_image", activity.getResources().getResourceEntryName(R.drawable.numeral3)).apply();
            } else {
                PrefsHelper.setSwitchState(activity.numeral3Switch, false, prefs, "numeral3_analog_switch_state", false);
            }

            if (checkedId == R.id.numeral4) {
                activity.numeral4Switch.setChecked(true);
                prefs.edit().putInt("analog_numeral_chosen_switch", R.id.numeral4).apply();
                prefs.edit().putBoolean("numeral4_analog_switch_state", true).apply();
                prefs.edit().putString("analog_numeral_image", activity.getResources().getResourceEntryName(R.drawable.numeral4)).apply();
            } else {
                PrefsHelper.setSwitchState(activity.numeral4Switch, false, prefs, "numeral4_analog_switch_state", false);
            }
        }
    }
}
