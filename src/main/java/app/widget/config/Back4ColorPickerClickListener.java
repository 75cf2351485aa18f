/*
 * Click handler for the Customize screen that starts ColorPickerActivity with the extra "origin"
 * set to "back4Button". It does so only when the saved "clickable_state" flag is true and the
 * custom-colors button is checked; otherwise it shows the premium toast.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.ColorPickerActivity;
import animatable.widgets.mibrahim.Customize;

/**
 * Opens ColorPickerActivity for back4 color.
 */
public final class Back4ColorPickerClickListener implements View.OnClickListener {
    public final Customize customize;

    public Back4ColorPickerClickListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View v) {
        // Both conditions must hold, and a missing "clickable_state" preference reads as false, so
        // the toast is what happens by default.
        if (customize.prefs.getBoolean("clickable_state", false)
                && customize.customColorsButton.isChecked()) {
            Intent intent = new Intent(customize, ColorPickerActivity.class);
            intent.putExtra("origin", "back4Button");
            customize.startActivity(intent);
        } else {
            Toast.makeText(customize,
                    "This is a Premium Option. Unlock premium to access it.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
