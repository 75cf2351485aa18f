/*
 * Receives broadcasts for the notification listener in one of two modes fixed at construction. In
 * mode 0 it turns an integer type extra into media key presses on the listener's media session, or
 * opens the playing app or a chosen fallback app. In any other mode it turns battery broadcasts
 * into a percentage and a charging flag kept in static NotificationListener fields, then asks
 * every BatteryWidgetProvider widget to redraw.
 */
package app.widget.config;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;

import animatable.widgets.mibrahim.BatteryWidgetProvider;
import animatable.widgets.mibrahim.NotificationListener;

public final class MediaAndBatteryReceiver extends BroadcastReceiver {
    public int mode;
    public final NotificationListener listener;

    public MediaAndBatteryReceiver(NotificationListener notificationListener, int mode) {
        this.mode = mode;
        listener = notificationListener;
    }

    /**
     * Defaults to mode 1, the battery mode.
     */
    public MediaAndBatteryReceiver(NotificationListener notificationListener) {
        this(notificationListener, 1);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Mode 0 handles media control requests, any other mode handles battery updates
        switch (mode) {
            case 0: {
                // A missing type extra reads as -1 and matches no branch, so nothing happens.
                final int action = intent.getIntExtra("type", -1);
                if (listener.mediaController != null && action == 0) {
                    // Each key is sent as a down then an up event, one full press; with no media
                    // session, types 0 to 2 do nothing.
                    listener.mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
                    listener.mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
                } else if (listener.mediaController != null && action == 1) {
                    listener.mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
                    listener.mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT));

                } else if (listener.mediaController != null && action == 2) {
                    listener.mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
                    listener.mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS));


                } else if (action == 3) {
                    PackageManager manager = context.getPackageManager();
                    Intent appLauncher;
                    // With no media session the app comes from the appLaunch preference, which
                    // defaults to this app's own package.
                    if (listener.mediaController == null) {
                        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                        String defaultPackage = context.getPackageName();
                        String prefPackage = defaultSharedPreferences.getString("appLaunch", defaultPackage);
                        if (!prefPackage.equals("")) {
                            appLauncher = manager.getLaunchIntentForPackage(prefPackage);
                        } else {
                            // "None" was picked: with no session there is nothing to open.
                            appLauncher = null;
                        }
                    } else {
                        // With a session, the launcher entry of the app that owns the session is
                        // opened.
                        appLauncher = manager.getLaunchIntentForPackage(listener.mediaController.getPackageName());
                    }
                    // getLaunchIntentForPackage returns null for a package that has no launcher
                    // entry, and then nothing opens.
                    if (appLauncher != null) {
                        listener.startActivity(appLauncher);
                    }
                }
                return;
            }
            default: {
                if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                    int level = intent.getIntExtra("level", -1);
                    int scale = intent.getIntExtra("scale", -1);
                    int percent = 0;
                    // Guards against missing extras and a zero scale: level 45 and scale 50 give
                    // 45 * 100 / 50 = 90, while a missing level leaves 0.
                    if (level >= 0 && scale > 0) {
                        percent = (level * 100 / scale);
                    }
                    NotificationListener.batteryLevel = percent;
                    int plugged = intent.getIntExtra("plugged", 0);
                    // Any nonzero plugged value counts as power, but at 100 percent the flag is
                    // false, so a full battery on the charger reads as not charging.
                    NotificationListener.charging = (plugged > 0 && percent < 100);
                    Log.d("ContentValues", "battery state: level=" + percent + ", charging=" + NotificationListener.charging);
                }
                // Runs for every intent in this mode, so widgets are asked to redraw even when the
                // intent is not BATTERY_CHANGED and the static values are unchanged.
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                Intent redraw = new Intent(context, BatteryWidgetProvider.class);
                redraw.setAction("android.appwidget.action.APPWIDGET_UPDATE");
                ComponentName widgetComponent = new ComponentName(context.getPackageName(), BatteryWidgetProvider.class.getName());
                // The update names every placed widget of this provider by id in the appWidgetIds
                // extra that APPWIDGET_UPDATE uses.
                int[] widgetIDs = appWidgetManager.getAppWidgetIds(widgetComponent);
                redraw.putExtra("appWidgetIds", widgetIDs);
                context.sendBroadcast(redraw);
                return;
            }
        }
    }
}
