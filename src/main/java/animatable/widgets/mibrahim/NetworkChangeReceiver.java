/*
 * Keeps two kinds of home-screen widgets current in response to system broadcasts. On a
 * connectivity change, it sends WifiWidget a full update request for all its ids. It then
 * overwrites the Wi-Fi icon and status text on each WifiWidget instance, choosing connected or
 * disconnected from ConnectivityHelper's status code. On a time, time zone, minute tick or
 * next-alarm change, it sends CalendarWidget an update request listing its ids.
 */
package animatable.widgets.mibrahim;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.RemoteViews;

import util.ConnectivityHelper;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(final Context context, final Intent intent) {

        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        final RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.wifi_widget);
        // These ids are looked up once and reused by the partial update in both connectivity
        // branches.
        final int[] wifiWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context.getPackageName(),
                WifiWidget.class.getName()));
        // connection status; 0 means disconnected
        int status = ConnectivityHelper.getNetworkStatus(context);

        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

            // Any nonzero status, whatever its value, takes the connected branch.
            if (status == 0) {
                Intent it = new Intent(context, WifiWidget.class);
                it.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context.getPackageName(),
                        WifiWidget.class.getName())));
                context.sendBroadcast(it);
                views.setImageViewResource(R.id.img_wifi, R.drawable.ic_baseline_signal_wifi_off_24);
                views.setTextViewText(R.id.ssid, context.getText(R.string.disconnected));
                // Passing the whole id array sets the icon and text on every WifiWidget instance at
                // once, keeping each one's design; with no widgets placed nothing is updated.
                appWidgetManager.partiallyUpdateAppWidget(wifiWidgetIds, views);
            } else {
                // Same update request as the disconnected branch; only the icon and text set below
                // differ.
                Intent it = new Intent(context, WifiWidget.class);
                it.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                it.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context.getPackageName(),
                        WifiWidget.class.getName())));
                context.sendBroadcast(it);
                views.setImageViewResource(R.id.img_wifi, R.drawable.ic_baseline_signal_wifi_statusbar_4_bar_24);
                views.setTextViewText(R.id.ssid, context.getText(R.string.connected));
                appWidgetManager.partiallyUpdateAppWidget(wifiWidgetIds, views);
            }
        }
        // This is a separate check, not an else branch, but a connectivity action matches none of
        // these four actions, so at most one block runs per broadcast.
        if (intent.getAction().equals(Intent.ACTION_TIME_CHANGED) || intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED) || intent.getAction().equals(Intent.ACTION_TIME_TICK) || intent.getAction().equals(AlarmManager.ACTION_NEXT_ALARM_CLOCK_CHANGED)) {
            // With no CalendarWidget placed, this is an empty array and the broadcast is still
            // sent.
            final int[] calendarWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context.getPackageName(), CalendarWidget.class.getName()));
            // ask CalendarWidget to refresh its widgets
            Intent calendarUpdate = new Intent(context, CalendarWidget.class);
            calendarUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            calendarUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, calendarWidgetIds);
            context.sendBroadcast(calendarUpdate);
        }

    }
}
