/*
 * Keeps four analog clock options mutually exclusive. When a button in the toggle group becomes
 * checked, the matching toggle on the configure activity is checked and the other three are
 * unchecked. Each option's switch state and View visibility are written to the shared preferences,
 * and the chosen button id is stored as well. The activity and preferences come from the caller,
 * and this listener writes into both directly.
 */
package app.widget.config;

import android.content.SharedPreferences;
import android.view.View;

import animatable.widgets.mibrahim.AnalogClockConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class AnalogClockToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    private final AnalogClockConfigureActivity activity;
    private final SharedPreferences prefs;

    public AnalogClockToggleListener(AnalogClockConfigureActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        // Unchecked events are ignored. The four blocks below already reset every option other
        // than checkedId, so a single checked event sets the whole group.
        if (isChecked) {
            // Each block tests checkedId on its own, so the matching option gets true and VISIBLE
            // while the rest get false and GONE. Example: checkedId analog3 stores analog3's id as
            // the chosen switch, shows analog3 and hides analog1, 2 and 4. If checkedId matches
            // none of the four, all four are hidden and the chosen-switch key keeps its old value.
            if (checkedId == R.id.analog1) {
                activity.analog1Toggle.setChecked(true);
                prefs.edit().putInt("analog_analog_chosen_switch", R.id.analog1).apply();
                prefs.edit().putBoolean("analog1_analog_switch_state", true).apply();
                prefs.edit().putInt("analog1_visibility", View.VISIBLE).apply();
            } else {
                activity.analog1Toggle.setChecked(false);
                prefs.edit().putBoolean("analog1_analog_switch_state", false).apply();
                prefs.edit().putInt("analog1_visibility", View.GONE).apply();
            }
            if (checkedId == R.id.analog2) {
                activity.analog2Toggle.setChecked(true);
                prefs.edit().putInt("analog_analog_chosen_switch", R.id.analog2).apply();
                prefs.edit().putBoolean("analog2_analog_switch_state", true).apply();
                prefs.edit().putInt("analog2_visibility", View.VISIBLE).apply();
            } else {
                activity.analog2Toggle.setChecked(false);
                prefs.edit().putBoolean("analog2_analog_switch_state", false).apply();
                prefs.edit().putInt("analog2_visibility", View.GONE).apply();
            }
            if (checkedId == R.id.analog3) {
                activity.analog3Toggle.setChecked(true);
                prefs.edit().putInt("analog_analog_chosen_switch", R.id.analog3).apply();
                prefs.edit().putBoolean("analog3_analog_switch_state", true).apply();
                prefs.edit().putInt("analog3_visibility", View.VISIBLE).apply();
            } else {
                activity.analog3Toggle.setChecked(false);
                prefs.edit().putBoolean("analog3_analog_switch_state", false).apply();
                prefs.edit().putInt("analog3_visibility", View.GONE).apply();
            }
            if (checkedId == R.id.analog4) {
                activity.analog4Toggle.setChecked(true);
                prefs.edit().putInt("analog_analog_chosen_switch", R.id.analog4).apply();
                prefs.edit().putBoolean("analog4_analog_switch_state", true).apply();
                prefs.edit().putInt("analog4_visibility", View.VISIBLE).apply();
            } else {
                activity.analog4Toggle.setChecked(false);
                prefs.edit().putBoolean("analog4_analog_switch_state", false).apply();
                prefs.edit().putInt("analog4_visibility", View.GONE).apply();
            }
        }
    }
}
