/*
 * Opens the colour picker for the sixth background slot when premium is unlocked and custom
 * colours are on; otherwise it shows the premium toast.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.ColorPickerActivity;
import animatable.widgets.mibrahim.Customize;

public final class Back6ColorPickerClickListener implements View.OnClickListener {

    public final Customize customize;

    public Back6ColorPickerClickListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View v) {

        // A missing clickable_state key counts as locked.
        boolean isPremiumUnlocked = customize.prefs.getBoolean("clickable_state", false);

        // Both conditions are needed, so with premium unlocked but custom colours off the same
        // toast appears.
        if (isPremiumUnlocked && customize.customColorsButton.isChecked()) {
            Intent intent = new Intent(customize, ColorPickerActivity.class);
            // The origin extra tells the started activity which button launched it.
            intent.putExtra("origin", "back6Button");
            customize.startActivity(intent);
        } else {
            Toast.makeText(
                            customize,
                            "This is a Premium Option. Unlock premium to access it.",
                            Toast.LENGTH_SHORT
                    )
                    .show();
        }
    }
}
