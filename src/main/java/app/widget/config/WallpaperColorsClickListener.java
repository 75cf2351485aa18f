/*
 * Gates the wallpaper colors option on the customize screen behind the clickable_state flag. When
 * locked it shows a premium toast and unchecks the button; when unlocked it hands off to
 * showWallpaperColors.
 */
package app.widget.config;

import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;

public final class WallpaperColorsClickListener implements View.OnClickListener {
    private final Customize customize;

    public WallpaperColorsClickListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View view) {
        boolean clickable = customize.prefs.getBoolean("clickable_state", false);
        // A missing flag reads as false, so the option is locked by default and the button is
        // reset to unchecked.
        if (!clickable) {
            Toast.makeText(
                    customize,
                    "This is a Premium Option. Unlock premium to access it.",
                    Toast.LENGTH_SHORT
            ).show();
            customize.wallpaperColorsButton.setChecked(false);
            return;
        }
        customize.showWallpaperColors();
    }
}
