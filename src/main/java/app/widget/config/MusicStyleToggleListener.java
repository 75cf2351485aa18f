/*
 * Saves one of the music widget's style switches, picked by position, as a boolean preference and
 * then asks the activity to redraw its preview. Positions 0 to 2 are bold for song, artist and
 * album. Positions 3 to 5 are italic in the same order. Position 6 controls whether the album is
 * shown, positions 7 and 8 are caps for song and artist, and any other position is album caps.
 */
package app.widget.config;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import animatable.widgets.mibrahim.MusicWidgetConfigureActivity;

/**
 * Handles bold/italic/caps toggles in MusicWidgetConfigureActivity.
 */
public final class MusicStyleToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Fixed for each instance. Two listeners with the same position write the same key, and an
     * out-of-range value such as 12 or -1 lands on "albumCaps".
     */
    public final int position;
    public final MusicWidgetConfigureActivity activity;
    public final SharedPreferences prefs;

    public MusicStyleToggleListener(MusicWidgetConfigureActivity activity, SharedPreferences prefs, int position) {
        this.position = position;
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each case applies its edit before calling updatePreview. apply updates the in-memory
        // preferences at once and writes to disk later, so this order makes the new value visible
        // to any preference read made during the refresh.
        switch (position) {
            case 0 -> {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("songBold", isChecked);
                editor.apply();
                activity.updatePreview();
            }
            case 1 -> {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("artistBold", isChecked);
                editor.apply();
                activity.updatePreview();
            }
            case 2 -> {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("albumBold", isChecked);
                editor.apply();
                activity.updatePreview();
            }
            case 3 -> {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("songItalic", isChecked);
                editor.apply();
                activity.updatePreview();
            }
            case 4 -> {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("artistItalic", isChecked);
                editor.apply();
                activity.updatePreview();
            }
            case 5 -> {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("albumItalic", isChecked);
                editor.apply();
                activity.updatePreview();
            }
            case 6 -> {
                SharedPreferences.Editor editor = prefs.edit();
                // Position 6 breaks the bold, italic and caps pattern by toggling album
                // visibility, which is why caps starts at 7.
                editor.putBoolean("showAlbum", isChecked);
                editor.apply();
                activity.updatePreview();
            }
            case 7 -> {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("songCaps", isChecked);
                editor.apply();
                activity.updatePreview();
            }
            case 8 -> {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("artistCaps", isChecked);
                editor.apply();
                activity.updatePreview();
            }
            default -> {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("albumCaps", isChecked);
                editor.apply();
                activity.updatePreview();
            }
        }
    }
}
