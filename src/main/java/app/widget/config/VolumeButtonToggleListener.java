/*
 * Mirrors a toggle group's choice between showing and hiding the system volume panel. The choice
 * goes onto the activity's two switches and into preferences: the chosen switch ID, a state flag
 * per switch, and the AudioManager flag. Only check events act. The switch that was not chosen is
 * passed to PrefsHelper.setSwitchState with false.
 */
package app.widget.config;

import android.content.SharedPreferences;
import android.media.AudioManager;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.VolumeControlWidgetConfigureActivity;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.palette.PrefsHelper;

public final class VolumeButtonToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final SharedPreferences prefs;

    public final VolumeControlWidgetConfigureActivity activity;

    public VolumeButtonToggleListener(VolumeControlWidgetConfigureActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int id, boolean isChecked) {
        if (isChecked) {
            // The two if blocks are independent. Choosing show runs this block and then the final
            // line, which passes the hide switch and its key with false.
            if (id == R.id.show_volume_panel_switch) {
                activity.showVolumePanelSwitch.setChecked(true);
                prefs.edit().putInt("volume_buttons_chosen_switch", R.id.show_volume_panel_switch).apply();
                prefs.edit().putBoolean("show_volume_panel_switch_state", true).apply();
                // The flag is AudioManager's: FLAG_SHOW_UI here and FLAG_PLAY_SOUND in the hide
                // branch. The widget passes it to adjustStreamVolume.
                prefs.edit().putInt("volume_panel_visibility_flag", AudioManager.FLAG_SHOW_UI).apply();
            } else {
                // Reached when hide is chosen: the show switch and its state key are passed with
                // false.
                PrefsHelper.setSwitchState(activity.showVolumePanelSwitch, false, prefs, "show_volume_panel_switch_state", false);
            }
            if (id == R.id.hide_volume_panel_switch) {
                PrefsHelper.putInt(prefs, "volume_buttons_chosen_switch", R.id.hide_volume_panel_switch);
                activity.hideVolumePanelSwitch.setChecked(true);
                prefs.edit().putBoolean("hide_volume_panel_switch_state", true).apply();
                prefs.edit().putInt("volume_panel_visibility_flag", AudioManager.FLAG_PLAY_SOUND).apply();
                // The return skips the final call, so choosing hide does not pass the hide switch
                // with false. An id matching neither button turns both switches off and leaves the
                // chosen ID and flag unchanged.
                return;
            }
            PrefsHelper.setSwitchState(activity.hideVolumePanelSwitch, false, prefs, "hide_volume_panel_switch_state", false);
        }
    }
}
