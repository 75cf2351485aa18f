/*
 * Opens the colour picker for the first background colour, tagging the request with origin
 * back1Button, when the premium flag is set and custom colours are checked.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.ColorPickerActivity;
import animatable.widgets.mibrahim.Customize;

public final class Back1ColorPickerClickListener implements View.OnClickListener {
    public final Customize customize;

    public Back1ColorPickerClickListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View view) {
        // clickable_state defaults to false, so with no stored value the premium toast shows. It
        // also shows when premium is unlocked but custom colours are off.
        if (customize.prefs.getBoolean("clickable_state", false) && customize.customColorsButton.isChecked()) {
            Intent intent = new Intent(customize, ColorPickerActivity.class);
            intent.putExtra("origin", "back1Button");
            customize.startActivity(intent);
        } else {
            Toast.makeText(customize, "This is a Premium Option. Unlock premium to access it.", Toast.LENGTH_SHORT).show();
        }
    }
}
