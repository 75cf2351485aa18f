package util;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import animatable.widgets.mibrahim.BatteryWidgetProvider;

/**
 * Tells the Wi-Fi widget and its network receiver what the device is connected through, and asks
 * the battery widgets to redraw for the battery settings screen.
 */
public final class ConnectivityHelper {

    /**
     * 0 when no network is connected, 1 when the active network is Wi-Fi, 2 for any other network.
     */
    public static int getNetworkStatus(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A network that is present but not yet connected also gives 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /**
     * Asks the battery widget given, or every placed one when the id is not a widget's, to redraw.
     */
    public static void updateWidgets(Context context, int widgetId) {
        // 0 is AppWidgetManager.INVALID_APPWIDGET_ID, so 0 or any negative id means every placed
        // battery widget. When none is placed, the array is empty.
        int[] ids = widgetId > 0 ? new int[] { widgetId }
                : AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, BatteryWidgetProvider.class));
        // An explicit intent, so only BatteryWidgetProvider receives this update.
        context.sendBroadcast(new Intent(context, BatteryWidgetProvider.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
    }
}
