/*
 * Copies the saved back5 color to the clipboard as plain text when clickable_state is set, and
 * otherwise only shows a premium notice.
 */
package app.widget.config;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;

public final class Back5SavedColorCopyListener implements View.OnClickListener {
    public final Customize customize;

    public Back5SavedColorCopyListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View view) {
        // The flag defaults to false, so a missing preference counts as locked.
        if (customize.prefs.getBoolean("clickable_state", false)) {
            // Copy the color without its leading '#'
            String str = customize.prefs.getString("back5_color", Customize.defaultColor5).startsWith("#") ? customize.prefs.getString("back5_color", Customize.defaultColor5).substring(1) : customize.prefs.getString("back5_color", Customize.defaultColor5);
            ((ClipboardManager) customize.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", str));
            // Example: a stored "#1A2B3C" is copied as "1A2B3C"; a value without '#' is copied
            // unchanged, and a missing one falls back to Customize.defaultColor5.
            Toast.makeText(customize, "Color copied", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(customize, "This is a Premium Option. Unlock premium to access it.", Toast.LENGTH_SHORT).show();
        }
    }
}
