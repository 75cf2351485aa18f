package animatable.widgets.mibrahim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts NotificationListener as a foreground service after boot, after this app is replaced, or
 * on a connectivity or locale change. All other actions are ignored.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean replacedSelf = false;
        if ("android.intent.action.PACKAGE_REPLACED".equals(intent.getAction())) {
            String stringExtra = intent.getStringExtra("android.intent.extra.UID");
            // Counts as self-replacement only when the extra equals this app's package name; other
            // packages' updates are ignored.
            if (stringExtra != null && stringExtra.equals(context.getPackageName())) {
                replacedSelf = true;
            }
        }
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
