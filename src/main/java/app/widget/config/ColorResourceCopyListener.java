package app.widget.config;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;

/**
 * In Material You mode, copies one of the colour resources (backN) to the clipboard as six hex
 * digits, when premium is unlocked ("clickable_state"); otherwise the click does nothing.
 */
public class ColorResourceCopyListener implements View.OnClickListener {
    public final Customize customize;
    public final int colorRes;

    public ColorResourceCopyListener(Customize customize, int colorRes) {
        this.customize = customize;
        this.colorRes = colorRes;
    }

    @Override
    public void onClick(View view) {
        // While locked there is no toast and nothing is copied.
        if (!customize.prefs.getBoolean("clickable_state", false)) {
            return;
        }
        // The mask drops the alpha byte and "%06X" pads to six digits. So 0xFF3366CC becomes
        // "3366CC", and 0xFF0000FF becomes "0000FF". No '#' is added.
        String hexColor = String.format("%06X", 0xFFFFFF & customize.getColor(colorRes));
        ClipboardManager clipboard = (ClipboardManager) customize.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("label", hexColor));
        Toast.makeText(customize, "Color copied", Toast.LENGTH_SHORT).show();
    }
}
