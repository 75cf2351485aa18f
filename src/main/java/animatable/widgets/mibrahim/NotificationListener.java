package animatable.widgets.mibrahim;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.ConnectivityManager;
import android.os.Build;
import android.service.notification.NotificationListenerService;

import java.util.List;

import app.widget.config.MediaAndBatteryReceiver;
import app.widget.config.MediaControllerCallback;
import app.widget.config.MediaSessionsChangedListener;

/**
 * The app's notification listener. The widgets and screens start it as a foreground service, so
 * each start puts it in the foreground with its notification. Once the system connects it (the
 * user granted notification access) it follows the active media sessions: it keeps the chosen
 * controller and its metadata and fills MusicWidget's track fields from them. While it runs, it
 * holds the receivers of the widget buttons and of the battery state.
 */
public class NotificationListener extends NotificationListenerService {
    /** True while the system keeps the listener connected. */
    public static boolean listenerRunning = false;
    /** The battery feed, written by MediaAndBatteryReceiver: level in percent, and charging. */
    public static int batteryLevel = 0;
    /**
     * Written by MediaAndBatteryReceiver together with batteryLevel.
     */
    public static boolean charging = false;
    /**
     * The kept controller and its metadata. refreshState copies them, and both are null until a
     * session is followed.
     */
    public MediaController mediaController = null;
    public MediaMetadata metadata = null;
    /**
     * Unregistered from mediaController when the listener disconnects.
     */
    public final MediaController.Callback callback = new MediaControllerCallback(1, this);
    private MediaSessionsChangedListener sessions = null;
    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy, so they live
     * exactly as long as the service.
     */
    private final MediaAndBatteryReceiver buttons = new MediaAndBatteryReceiver(this, 0);
    private final MediaAndBatteryReceiver battery = new MediaAndBatteryReceiver(this);

    /**
     * The controller the widget follows: the first session that plays, else the first one, which
     * the system lists as the most important. Null when there is no session.
     */
    public static MediaController getController(List<MediaController> controllers) {
        // Null or an empty list gives null, never an exception.
        if (controllers == null || controllers.isEmpty()) {
            return null;
        }
        for (MediaController controller : controllers) {
            // A controller can report a null playback state. Such a controller is not counted as
            // playing.
            PlaybackState state = controller.getPlaybackState();
            if (state != null && state.getState() == PlaybackState.STATE_PLAYING) {
                return controller;
            }
        }
        return controllers.get(0);
    }

    /** Connectivity and the minute tick reach only a receiver registered while the app runs. */
    private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();

    /**
     * The music widget's buttons send an implicit broadcast, which only a receiver registered at
     * run time gets; this app sends it, so that receiver is not exported. The battery state is a
     * sticky broadcast: its receiver gets the current one at once.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // CONNECTIVITY_ACTION and ACTION_TIME_TICK share one receiver and one filter.
        IntentFilter networkAndTime = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        networkAndTime.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(networkChangeReceiver, networkAndTime);
        // RECEIVER_NOT_EXPORTED exists only from API 33 on. Below it the flag is 0.
        registerReceiver(buttons, new IntentFilter("animatable.widgets.mibrahim.WIDGET_ACTION"), Build.VERSION.SDK_INT >= 33 ? RECEIVER_NOT_EXPORTED : 0);
        // Sticky, so the current battery state arrives at once, without waiting for a change.
        registerReceiver(battery, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // Creating an existing channel again does not duplicate it, so this can run on every
        // start.
        notificationManager.createNotificationChannel(new NotificationChannel("listener", getString(R.string.listener_channel), NotificationManager.IMPORTANCE_MIN));
        // The id passed to startForeground must not be 0.
        startForeground(1, new Notification.Builder(this, "listener").setSmallIcon(R.mipmap.ic_launcher).setContentTitle(getString(R.string.app_name)).build());
        // START_STICKY makes the system restart the service after killing it, possibly with a null
        // intent, which this method does not read.
        return START_STICKY;
    }

    /**
     * Copies the playing state, the texts and the art of the kept controller and metadata into
     * MusicWidget's static fields, which every music widget draws.
     */
    public void refreshState() {
        // The instance only carries the controller and metadata. The result lands in MusicWidget's
        // static fields.
        MusicWidget widget = new MusicWidget();
        widget.mediaController = mediaController;
        widget.metadata = metadata;
        widget.refreshMetadata(this);
    }

    /**
     * Sessions can be read only once the system has connected the listener: the current ones are
     * taken at once, and each later change comes to MediaSessionsChangedListener.
     */
    @Override
    public void onListenerConnected() {
        listenerRunning = true;
        MediaSessionManager manager = getSystemService(MediaSessionManager.class);
        ComponentName component = new ComponentName(this, NotificationListener.class);
        sessions = new MediaSessionsChangedListener(this);
        manager.addOnActiveSessionsChangedListener(sessions, component);
        // The session listener reports only later changes, so the current sessions are fed to it
        // once here.
        sessions.onActiveSessionsChanged(manager.getActiveSessions(component));
    }

    @Override
    public void onListenerDisconnected() {
        // Also reached from onDestroy, so this method must tolerate running twice.
        listenerRunning = false;
        // Cleared to null so a second pass skips the removal.
        if (sessions != null) {
            getSystemService(MediaSessionManager.class).removeOnActiveSessionsChangedListener(sessions);
            sessions = null;
        }
        if (mediaController != null) {
            mediaController.unregisterCallback(callback);
        }
    }

    @Override
    public void onDestroy() {
        // Stops following sessions even when the system did not disconnect the listener first.
        onListenerDisconnected();
        // unregisterReceiver throws IllegalArgumentException for a receiver not registered. These
        // three are always registered in onCreate.
        unregisterReceiver(networkChangeReceiver);
        unregisterReceiver(buttons);
        unregisterReceiver(battery);
        super.onDestroy();
    }
}
