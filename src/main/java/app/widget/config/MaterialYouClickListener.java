/*
 * Guards the Material You colour option behind the clickable_state premium flag. Without the flag
 * the user gets a toast and the button is unchecked again; with it, Customize shows the Material
 * You colours.
 */
package app.widget.config;

import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;

public final class MaterialYouClickListener implements View.OnClickListener {
    public final Customize customize;

    public MaterialYouClickListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View view) {
        if (!customize.prefs.getBoolean("clickable_state", false)) {
            Toast.makeText(customize, "This is a Premium Option. Unlock premium to access it.", Toast.LENGTH_SHORT).show();
            customize.materialYouButton.setChecked(false);
        } else {
            customize.showMaterialYouColors();
        }
    }
}
