/*
 * When the clickable_state preference is true, copies the saved sixth background color to the
 * clipboard as hex text without its leading "#". When the flag is false, it shows the
 * premium-option toast instead.
 */
package app.widget.config;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;

public final class Back6SavedColorCopyListener implements View.OnClickListener {
    public final Customize customize;

    public Back6SavedColorCopyListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View view) {

        // A missing clickable_state key reads as false, so the copy path runs only once the flag
        // has been stored as true.
        if (customize.prefs.getBoolean("clickable_state", false)) {

            String widgetBack6 = customize.prefs.getString("back6_color", Customize.defaultColor6);
            // Strips one leading "#", so "#FF2196F3" becomes "FF2196F3". A value without "#" is
            // copied unchanged.
            String finalWidgetBack6 = widgetBack6.startsWith("#") ? widgetBack6.substring(1) : widgetBack6;

            ClipboardManager clipboard = (ClipboardManager) customize.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("label", finalWidgetBack6));
            Toast.makeText(customize, "Color copied", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(customize, "This is a Premium Option. Unlock premium to access it.", Toast.LENGTH_SHORT).show();
        }
    }
}
