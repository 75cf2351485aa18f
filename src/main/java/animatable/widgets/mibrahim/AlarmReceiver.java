/*
 * Restarts the NotificationListener foreground service after the device boots, after this app is
 * updated, on a connectivity change or on a locale change; every other action is ignored.
 */
package animatable.widgets.mibrahim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only this app's own update comes as MY_PACKAGE_REPLACED; other packages' are not seen.
        boolean replacedSelf = "android.intent.action.MY_PACKAGE_REPLACED".equals(intent.getAction());
        // Boot and self-update return right away, so the connectivity and locale checks run only
        // for other actions.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction()) || replacedSelf) {
            context.startForegroundService(new Intent(context, NotificationListener.class));
            return;
        }
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            context.startForegroundService(new Intent(context, NotificationListener.class));
        } else if ("android.intent.action.LOCALE_CHANGED".equals(intent.getAction())) {
            context.startForegroundService(new Intent(context, NotificationListener.class));
        }
    }
}
