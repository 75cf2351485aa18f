/*
 * Opens the color picker for the icons color when the clickable_state preference is true, and
 * otherwise shows the premium toast.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.ColorPickerActivity;
import animatable.widgets.mibrahim.Customize;

public final class IconsColorPickerClickListener implements View.OnClickListener {
    public final Customize activity;

    public IconsColorPickerClickListener(Customize activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Unlike the back-button listeners, only clickable_state is checked here; the
        // custom-colors button has no effect on this option.
        if (activity.prefs.getBoolean("clickable_state", false)) {
            Intent intent = new Intent(activity, ColorPickerActivity.class);
            intent.putExtra("origin", "iconsColor");
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "This is a Premium Option. Unlock premium to access it.", Toast.LENGTH_SHORT).show();
        }
    }
}
