/*
 * Opens the Wi-Fi widget's configure activity with an explicit Intent built on the main screen. No
 * extras are passed.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;

import animatable.widgets.mibrahim.WifiWidgetConfigureActivity;
import animatable.widgets.mibrahim.MainActivity;

/** The main screen's Wi-Fi card: opens the Wi-Fi widget's configure screen. */
public final class OpenWifiWidgetListener implements View.OnClickListener {
    /**
     * Serves as the Context for the Intent and also as the activity that starts it.
     */
    private final MainActivity activity;

    public OpenWifiWidgetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, WifiWidgetConfigureActivity.class));
    }
}
