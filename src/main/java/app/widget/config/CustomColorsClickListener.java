/*
 * Opens Customize's custom colour controls only when premium is unlocked; otherwise it shows the
 * premium toast and does nothing else.
 */
package app.widget.config;

import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;

public final class CustomColorsClickListener implements View.OnClickListener {

    public final Customize customize;

    public CustomColorsClickListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View v) {
        // A missing clickable_state key counts as locked, so the toast shows until that key is
        // stored as true.
        boolean unlocked = customize.prefs.getBoolean("clickable_state", false);

        if (!unlocked) {
            Toast.makeText(
                            customize,
                            "This is a Premium Option. Unlock premium to access it.",
                            Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        customize.showCustomColors();
    }
}
