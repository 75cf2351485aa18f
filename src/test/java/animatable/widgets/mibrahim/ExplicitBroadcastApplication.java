package animatable.widgets.mibrahim;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetProvider;
import android.content.IntentFilter;

import java.util.ArrayList;

import org.robolectric.shadows.ShadowApplication;

/**
 * The application of every test (robolectric.properties). Robolectric hands a broadcast that names
 * its receiver also to every receiver whose filter takes its action, so an update sent to one
 * widget provider would be drawn by all of them over its widgets. Android gives it to the named
 * one only; the system sends widget updates that way, so here each provider takes only the
 * broadcasts that name it.
 */
public class ExplicitBroadcastApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The list is copied because unregistering changes the registered receivers while they are
        // being walked.
        for (ShadowApplication.Wrapper receiver : new ArrayList<>(shadowOf(this).getRegisteredReceivers())) {
            if (receiver.broadcastReceiver instanceof AppWidgetProvider) {
                unregisterReceiver(receiver.broadcastReceiver);
                // An empty filter matches no action, so the provider only gets broadcasts that
                // name its class.
                registerReceiver(receiver.broadcastReceiver, new IntentFilter(), RECEIVER_NOT_EXPORTED);
            }
        }
    }
}
