/*
 * Opens the Customize screen from the main activity when the view is clicked, building a fresh
 * intent each time.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;

import animatable.widgets.mibrahim.Customize;
import animatable.widgets.mibrahim.MainActivity;

public final class OpenCustomizeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public OpenCustomizeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Customize.class));
    }
}
