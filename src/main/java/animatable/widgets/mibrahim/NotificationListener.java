package animatable.widgets.mibrahim;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.service.notification.NotificationListenerService;

/**
 * The app's notification listener. The widgets and screens start it as a foreground service, so
 * each start puts it in the foreground with its notification.
 */
public class NotificationListener extends NotificationListenerService {

    /** The battery level in percent and whether it charges, as MediaAndBatteryReceiver saw them. */
    public static int batteryLevel;
    public static boolean charging;
    /** True while the listener service runs. */
    public static boolean listenerRunning;

    /** Connectivity and the minute tick reach only a receiver registered while the app runs. */
    private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();

    @Override
    public void onCreate() {
        super.onCreate();
        listenerRunning = true;
        IntentFilter networkAndTime = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkAndTime.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(networkChangeReceiver, networkAndTime);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(networkChangeReceiver);
        listenerRunning = false;
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(new NotificationChannel("listener", getString(R.string.listener_channel), NotificationManager.IMPORTANCE_MIN));
        startForeground(1, new Notification.Builder(this, "listener").setSmallIcon(R.mipmap.ic_launcher).setContentTitle(getString(R.string.app_name)).build());
        return START_STICKY;
    }
}
