/*
 * Click handler that, when the clickable_state preference is true, copies the saved first
 * background colour to the clipboard as plain text without its leading '#' and confirms with a
 * toast; otherwise it only shows a refusal toast.
 */
package app.widget.config;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;

public final class Back1SavedColorCopyListener implements View.OnClickListener {
    public final Customize customize;

    public Back1SavedColorCopyListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View v) {
        if (customize.prefs.getBoolean("clickable_state", false)) {
            String colorCode = customize.prefs.getString("back1_color", Customize.defaultColor1);
            // A stored '#FF8800' is copied as 'FF8800'; a value without '#' is copied unchanged,
            // and both branches read the preference again.
            if (colorCode.startsWith("#")) {
                colorCode = customize.prefs.getString("back1_color", Customize.defaultColor1).substring(1);
            } else {
                colorCode = customize.prefs.getString("back1_color", Customize.defaultColor1);
            }
            ((ClipboardManager) customize.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", colorCode));
            Toast.makeText(customize, "Color copied", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(customize, "This is a Premium Option. Unlock premium to access it.", Toast.LENGTH_SHORT).show();
        }
    }
}
