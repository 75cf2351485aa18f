package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.widget.config.SearchHistoryView;

/**
 * The search screen's records and settings: the keys they are kept under in the default shared
 * preferences, which the preference screens write, and the history view on show.
 */
public final class HistoryPrefs {
    /**
     * Null until init or wrapContext runs. Every reader depends on one of them having run first.
     */
    public static SharedPreferences prefs;
    /** The history shown by the open search screen, which the delete dialogs edit. */
    public static SearchHistoryView searchHistory;

    /** History rows are keyPrefix + 0 to count - 1. */
    public static final String countKey = "records_count";
    /**
     * With a records_count of 3, the rows are record_0, record_1 and record_2.
     */
    public static final String keyPrefix = "record_";
    /** The custom engine slots are urlKeyPrefix, + "1" and + "2"; urlKey holds the last URL edited. */
    public static final String urlKeyPrefix = "custom_search_url_";
    public static final String urlKey = "custom_search_url";
    public static final String defaultUrl = "https://www.google.com/search?q=%s";
    /** These keys are also the android:key of the preferences in pref_search and pref_general. */
    public static final String engineKey = "search_engine";
    public static final String themeKey = "theme";
    public static final String overlayKey = "overlay";
    public static final String fullscreenKey = "fullscreen";
    public static final String orientationKey = "orientation";
    /**
     * Kept as a string, the form list preferences store their values in.
     */
    public static final String orientationDefault = "1";
    public static final String darkModeKey = "dark_mode";

    /**
     * Each call replaces the static prefs with the given context's default preferences.
     */
    public static void init(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Opens the preferences as the context is attached, before the screen's onCreate reads them.
     */
    public static Context wrapContext(Context context) {
        // The context is returned unchanged, so the only effect is opening the preferences.
        init(context);
        return context;
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
