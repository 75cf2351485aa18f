/*
 * Sends the user to the system screen that grants apps notification access, then shows a long
 * toast asking them to allow it.
 */
package app.widget.config;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import animatable.widgets.mibrahim.MusicWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

public final class MusicNotificationAccessClickListener implements View.OnClickListener {

    public final MusicWidgetConfigureActivity activity;

    public MusicNotificationAccessClickListener(
            MusicWidgetConfigureActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Notification access is granted by the user in system settings; this action opens that
        // list of apps.
        Intent notificationSettings = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);

        activity.startActivity(notificationSettings);

        // Shown right after starting the settings screen, so the toast appears over it while the
        // user looks for the app.
        Toast.makeText(
                activity,
                R.string.allow_notification_access,
                Toast.LENGTH_LONG
        ).show();
    }
}
