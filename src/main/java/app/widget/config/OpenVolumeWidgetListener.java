/*
 * Opens the volume control widget configuration screen from the main activity when its view is
 * clicked.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;

import animatable.widgets.mibrahim.MainActivity;
import animatable.widgets.mibrahim.NotificationListener;
import animatable.widgets.mibrahim.VolumeControlWidgetConfigureActivity;

public final class OpenVolumeWidgetListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenVolumeWidgetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The activity itself serves as the context, so the new screen opens in the main
        // activity's task.
        activity.startActivity(new Intent(activity, VolumeControlWidgetConfigureActivity.class));
        new Intent(activity, NotificationListener.class);
    }
}
