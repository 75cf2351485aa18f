package animatable.widgets.mibrahim;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener. The widgets and screens start it as a foreground service, so
 * each start puts it in the foreground with its notification.
 */
public class NotificationListener extends NotificationListenerService {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(new NotificationChannel("listener", getString(R.string.listener_channel), NotificationManager.IMPORTANCE_MIN));
        startForeground(1, new Notification.Builder(this, "listener").setSmallIcon(R.mipmap.ic_launcher).setContentTitle(getString(R.string.app_name)).build());
        return START_STICKY;
    }
}
