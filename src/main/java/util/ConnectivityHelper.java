package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the Wi-Fi widget and its network receiver what the device is connected through.
 */
public final class ConnectivityHelper {

    /**
     * 0 when no network is connected, 1 when the active network is Wi-Fi, 2 for any other network.
     */
    public static int getNetworkStatus(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }
}
