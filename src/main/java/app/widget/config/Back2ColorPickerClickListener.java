/*
 * Opens the color picker for the back2 button only when the clickable_state preference is true and
 * the activity's custom-colors button is checked. In every other case it shows a toast saying the
 * option is premium.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.ColorPickerActivity;
import animatable.widgets.mibrahim.Customize;

public final class Back2ColorPickerClickListener implements View.OnClickListener {
    public final Customize activity;

    public Back2ColorPickerClickListener(Customize activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // clickable_state reads as false when it has never been written, so the toast appears
        // until something stores true under that key.
        if (activity.prefs.getBoolean("clickable_state", false) && activity.customColorsButton.isChecked()) {
            Intent intent = new Intent(activity, ColorPickerActivity.class);
            intent.putExtra("origin", "back2Button");
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "This is a Premium Option. Unlock premium to access it.", Toast.LENGTH_SHORT).show();
        }
    }
}
