/*
 * Click handler that copies the saved second background colour, minus a leading '#', to the
 * clipboard when clickable_state is true, and otherwise shows a refusal toast.
 */
package app.widget.config;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;

public final class Back2SavedColorCopyListener implements View.OnClickListener {
    public final Customize customize;

    public Back2SavedColorCopyListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View view) {
        // clickable_state defaults to false, so the copy is refused until the flag has been saved
        // as true.
        if (customize.prefs.getBoolean("clickable_state", false)) {
            String colorCode = customize.prefs.getString("back2_color", Customize.defaultColor2);
            if (colorCode.startsWith("#")) {
                colorCode = customize.prefs.getString("back2_color", Customize.defaultColor2).substring(1);
            }
            ((ClipboardManager) customize.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("label", colorCode));
            Toast.makeText(customize, "Color copied", Toast.LENGTH_SHORT).show();
            // Returning here keeps the refusal toast for the locked case only.
            return;
        }
        Toast.makeText(customize, "This is a Premium Option. Unlock premium to access it.", Toast.LENGTH_SHORT).show();
    }
}
