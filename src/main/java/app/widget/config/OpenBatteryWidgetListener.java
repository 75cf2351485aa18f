/*
 * Opens the battery widget's configure activity with an explicit Intent from the main screen. No
 * extras are attached.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;

import animatable.widgets.mibrahim.BatteryWidgetActivity;
import animatable.widgets.mibrahim.MainActivity;

/** The main screen's battery card: opens the battery widget's configure screen. */
public final class OpenBatteryWidgetListener implements View.OnClickListener {
    /**
     * Serves both as the Context for building the Intent and as the activity that starts it.
     */
    private final MainActivity activity;

    public OpenBatteryWidgetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, BatteryWidgetActivity.class));
    }
}
