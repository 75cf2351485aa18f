package animatable.widgets.mibrahim;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.provider.Settings;
import android.widget.RemoteViews;

import app.widget.config.ColorPrefs;

import util.ConnectivityHelper;

/**
 * The Wi-Fi widget: connected or disconnected, in the design chosen on its settings screen.
 * NetworkChangeReceiver asks it to redraw when the connection changes; a tap opens the Wi-Fi
 * settings, as apps may not switch Wi-Fi themselves.
 */
public class WifiWidget extends DeviceWidget {

    public WifiWidget() {
        super(R.id.img_wifi);
    }

    /**
     * Builds new RemoteViews on every call, so icon, text, colour and tap action all come from the
     * current prefs and connection state.
     */
    @Override
    RemoteViews draw(Context context, SharedPreferences prefs) {
        Resources resources = context.getResources();
        // The settings screen stores the chosen layout by its entry name.
        int layout = resources.getIdentifier(prefs.getString("wifi_layout_resource", resources.getResourceEntryName(R.layout.wifi_widget)),
                "layout", context.getPackageName());
        // The layout id comes from the stored entry name, so renaming a widget layout resource
        // also means changing the saved "wifi_layout_resource" values.
        RemoteViews views = new RemoteViews(context.getPackageName(), layout);
        // As in NetworkChangeReceiver, any connected network counts.
        boolean connected = ConnectivityHelper.getNetworkStatus(context) != 0;
        // The icon and the text below both follow the same connected flag.
        views.setImageViewResource(R.id.img_wifi, connected ? R.drawable.ic_baseline_signal_wifi_statusbar_4_bar_24 : R.drawable.ic_baseline_signal_wifi_off_24);
        views.setTextViewText(R.id.ssid, context.getText(connected ? R.string.connected : R.string.disconnected));
        ColorPrefs.applyTextColor(prefs, "icons_color", "#ffffff", views, R.id.ssid);
        // Android 12 and later require PendingIntents to state their mutability. FLAG_IMMUTABLE
        // suits a fixed settings intent.
        views.setOnClickPendingIntent(R.id.wifi_widget_layout,
                PendingIntent.getActivity(context, 0, new Intent(Settings.ACTION_WIFI_SETTINGS), PendingIntent.FLAG_IMMUTABLE));
        return views;
    }
}
