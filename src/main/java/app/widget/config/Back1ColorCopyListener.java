/*
 * Copies the back1 color resource to the clipboard as six hex digits without a leading '#', then
 * confirms with a toast. It does this only when the stored clickable_state flag is true.
 */
package app.widget.config;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.Customize;
import animatable.widgets.mibrahim.R;

public final class Back1ColorCopyListener implements View.OnClickListener {
    private final Customize customize;

    public Back1ColorCopyListener(Customize customize) {
        this.customize = customize;
    }

    @Override
    public void onClick(View view) {
        boolean clickable = customize.prefs.getBoolean("clickable_state", false);
        // clickable_state defaults to false, so with no stored value the click does nothing.
        if (!clickable) return;

        int colorInt = customize.getResources().getColor(R.color.back1);
        // The mask drops the alpha byte so %06X yields exactly six digits. For example, 0xFF1A2B3C
        // becomes 0x1A2B3C, is formatted as "#1A2B3C" and is copied as "1A2B3C".
        String color = String.format("#%06X", 0xFFFFFF & colorInt);

        // Skip the leading '#' of the hex color
        int startingIndex = color.startsWith("#") ? 1 : 0;

        color = color.substring(startingIndex);

        ClipboardManager clipboard = (ClipboardManager) customize.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", color);
        clipboard.setPrimaryClip(clip);

        Toast.makeText(customize, "Color copied", Toast.LENGTH_SHORT).show();
    }
}
