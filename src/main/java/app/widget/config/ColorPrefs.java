package app.widget.config;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.RemoteViews;

/**
 * Static helpers for the colour strings kept in the "prefs" file: saving one, and applying one to
 * a widget text view through RemoteViews.
 */
public abstract class ColorPrefs {

    public static void putColor(SharedPreferences prefs, String key, String value) {
        // apply() writes to disk asynchronously. A read straight afterwards sees the new value
        // from memory.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Sets the text colour of the view from the colour string stored under key, or from
     * defaultColor when the key is absent.
     */
    public static void applyTextColor(SharedPreferences prefs, String key, String defaultColor, RemoteViews remoteViews, int viewId) {
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour. It throws
        // IllegalArgumentException otherwise, for example on "FF0000" without the hash, as the
        // copy handlers produce.
        remoteViews.setTextColor(viewId, Color.parseColor(prefs.getString(key, defaultColor)));
    }
}
