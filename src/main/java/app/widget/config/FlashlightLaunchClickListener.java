/*
 * On click, opens FlashlightConfigureActivity from MainActivity and then starts
 * NotificationListener as a foreground service.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import animatable.widgets.mibrahim.FlashlightConfigureActivity;
import animatable.widgets.mibrahim.MainActivity;
import animatable.widgets.mibrahim.NotificationListener;

public final class FlashlightLaunchClickListener implements View.OnClickListener {

    public final MainActivity mainActivity;

    public FlashlightLaunchClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Open the flashlight configuration screen
        mainActivity.startActivity(new Intent(mainActivity, FlashlightConfigureActivity.class));

        // Start the NotificationListener service
        Intent intent = new Intent(mainActivity, NotificationListener.class);
        // ContextCompat uses startForegroundService on Android 8.0 and later and startService
        // before that; from 8.0 on, the service must call startForeground soon after it starts.
        ContextCompat.startForegroundService(mainActivity, intent);
    }
}
