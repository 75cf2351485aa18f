/*
 * On click, copies the back5 color resource to the clipboard as six uppercase hex digits, with no
 * alpha and no leading #, and then shows a confirmation toast.
 */
package app.widget.config;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.widget.Toast;

public final class Back5ColorCopyListener implements android.view.View.OnClickListener {
    public final animatable.widgets.mibrahim.Customize customize;
    
    public Back5ColorCopyListener(animatable.widgets.mibrahim.Customize customize){
        super();
        this.customize = customize;
    }
    
    @Override
    public void onClick(android.view.View view) {
        // The copy is gated on this flag, which defaults to false, so with no stored value the
        // click does nothing and shows no message.
        boolean hasClipboardAccess = customize.prefs.getBoolean("clickable_state", false);
        if (hasClipboardAccess) {
            // Get the color value from resources
            int colorValue = customize.getResources().getColor(animatable.widgets.mibrahim.R.color.back5) & 0xFFFFFF; // Convert to RGB

            // Format the color hex without alpha
            String hexColor = String.format("#%06X", colorValue);
            // The format puts a leading # on the string, and this removes it. For example, a
            // resource of 0x80FF8800 masks to 0xFF8800, prints as #FF8800 and is copied as FF8800,
            // while 0x0000FF keeps its zero padding as 0000FF.
            if (hexColor.startsWith("#")) {
                hexColor = hexColor.substring(1);
            }

            // Copy to clipboard
            ClipboardManager clipboard = (ClipboardManager) customize.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", hexColor);
            // setPrimaryClip replaces whatever the clipboard held before.
            clipboard.setPrimaryClip(clip);

            // Show confirmation
            Toast.makeText(customize, "Color copied", Toast.LENGTH_SHORT).show();
        }
    }
}
