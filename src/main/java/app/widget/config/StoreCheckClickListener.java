/*
 * On click, checks which package installed the app and finishes the main activity unless it is the
 * Google Play store package. In either case it then starts the music widget configure activity.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;

import animatable.widgets.mibrahim.MainActivity;
import animatable.widgets.mibrahim.MusicWidgetConfigureActivity;

public final class StoreCheckClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public StoreCheckClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // getInstallerPackageName can return null, for example for a sideloaded install. Calling
        // equals on the constant handles null and treats it as not installed from the store.
        String installer = activity.getPackageManager().getInstallerPackageName(
                activity.getPackageName()
        );
        // close the activity when the app was not installed from Google Play
        if (!"com.android.vending".equals(installer)) {
            activity.finish();
        }
        activity.startActivity(new Intent(activity, MusicWidgetConfigureActivity.class));
    }
}
