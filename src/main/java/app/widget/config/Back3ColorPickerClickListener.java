/*
 * Opens the color picker tagged with the back3Button origin when clickable_state is set and custom
 * colors are checked. Otherwise it shows the premium toast.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.ColorPickerActivity;
import animatable.widgets.mibrahim.Customize;

public final class Back3ColorPickerClickListener implements View.OnClickListener {
    public final Customize activity;

    public Back3ColorPickerClickListener(Customize activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Both conditions must hold. With the custom-colors button unchecked, the toast appears
        // even when clickable_state is true.
        if (activity.prefs.getBoolean("clickable_state", false) && activity.customColorsButton.isChecked()) {
            Intent intent = new Intent(activity, ColorPickerActivity.class);
            // This origin value is the only thing that tells this launch apart from the back2
            // listener's launch.
            intent.putExtra("origin", "back3Button");
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "This is a Premium Option. Unlock premium to access it.", Toast.LENGTH_SHORT).show();
        }

    }
}
