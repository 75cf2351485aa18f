/*
 * Copies the saved fourth background colour to the clipboard without its leading '#', but only
 * when the clickable_state preference is true; otherwise it shows a premium notice and copies
 * nothing.
 */
package app.widget.config;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;

public final class Back4SavedColorCopyListener implements View.OnClickListener {
    public final Customize customize;
    public Back4SavedColorCopyListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View view) {
        // A missing clickable_state reads as false, so nothing can be copied until it has been
        // written as true.
        boolean isPremium = customize.prefs.getBoolean("clickable_state", false);
        if (isPremium) {
            String colorCode;
            // Falls back to Customize.defaultColor4 when back4_color is unset; a value such as
            // "#00AA33" is copied as "00AA33", and one without '#' is copied unchanged.
            if (customize.prefs.getString("back4_color", Customize.defaultColor4).startsWith("#")) {
                colorCode = customize.prefs.getString("back4_color", Customize.defaultColor4).substring(1);
            } else {
                colorCode = customize.prefs.getString("back4_color", Customize.defaultColor4);
            }

            ClipboardManager clipboard = (ClipboardManager) customize.getSystemService(
                    Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", colorCode);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(customize, "Color copied", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(customize,
                    "This is a Premium Option. Unlock premium to access it.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
