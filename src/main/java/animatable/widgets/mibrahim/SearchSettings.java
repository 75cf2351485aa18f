/*
 * Shows the app's settings as a header-based preference activity with two preference fragments
 * loaded from XML, and keeps the window in step with the stored settings. HistoryPrefs.prefs is
 * the shared store. onCreate initialises it, onResume registers this activity as its change
 * listener and applies the fullscreen and orientation settings, and onPause unregisters it. While
 * the activity is resumed, onSharedPreferenceChanged reapplies fullscreen or orientation at once;
 * for the theme and overlay keys it only shows a restart message.
 */
package animatable.widgets.mibrahim;

import app.palette.PrefsHelper;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

import settings.HistoryPrefs;

import java.util.List;

import app.widget.config.BasePreferenceThemeActivity;
import app.widget.config.ColorPrefs;

public class SearchSettings extends BasePreferenceThemeActivity
implements SharedPreferences.OnSharedPreferenceChangeListener
{
    @Override
    public boolean onIsMultiPane() {
        // Two-pane headers are used only when the screen size bucket is xlarge or larger; the mask
        // keeps just the size bits of screenLayout.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.pref_headers, target);
    }

    @Override
    public boolean isValidFragment(String fragmentName) {
        // The platform calls this before creating any fragment named by a header or intent. Only
        // these three class names are accepted, so a new fragment class has to be added here or it
        // will not load.
        return PreferenceFragment.class.getName().equals(fragmentName)
                || SearchPreferenceFragment.class.getName().equals(fragmentName)
                || GeneralPreferenceFragment.class.getName().equals(fragmentName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zeroing the padding on the list's parent lets the preference list fill the screen edge
        // to edge.
        ViewGroup listParent = (ViewGroup) getListView().getParent();
        listParent.setPadding(0,0,0,0);
        ActionBar actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null)
            actionBar.setHomeButtonEnabled(true);
        // Must run before the reads below, since they all go through HistoryPrefs.prefs.
        HistoryPrefs.init(getApplicationContext());
        // Writes the current theme value, or "default" when unset, back through
        // ColorPrefs.putColor; the overlay flag is then written back the same way, with false as
        // its fallback.
        ColorPrefs.putColor(HistoryPrefs.prefs, HistoryPrefs.themeKey,
                HistoryPrefs.prefs.getString(HistoryPrefs.themeKey, "default"));
        PrefsHelper.saveBoolean(HistoryPrefs.prefs, HistoryPrefs.overlayKey,
                HistoryPrefs.prefs.getBoolean(HistoryPrefs.overlayKey, false));
    }

    public static class SearchPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_search);
            setHasOptionsMenu(true);
        }
    }

    public static class GeneralPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_general);
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the listener is active only while this
        // activity is in front.
        HistoryPrefs.prefs.unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        HistoryPrefs.prefs.registerOnSharedPreferenceChangeListener(this);
        // Reading fullscreen and orientation again here covers changes made while the listener was
        // unregistered.
        if (HistoryPrefs.prefs.getBoolean(HistoryPrefs.fullscreenKey, false)) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        applyOrientationPreference();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key.equals(HistoryPrefs.fullscreenKey)) {
            if (HistoryPrefs.prefs.getBoolean(HistoryPrefs.fullscreenKey, false)) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else if (key.equals(HistoryPrefs.orientationKey)) {
            applyOrientationPreference();
        } else if (key.equals(HistoryPrefs.themeKey)) {
            // Theme and overlay changes are not applied live; the user is only told to restart the
            // app.
            HistoryPrefs.showMessage(
                    this,
                    getString(R.string.settings_restart_app));
        } else if (key.equals(HistoryPrefs.overlayKey)) {
            HistoryPrefs.showMessage(
                    this,
                    getString(R.string.settings_restart_app));
        }
    }

    public final void applyOrientationPreference() {
        // Maps stored string codes to orientations: "1" user, "2" portrait, "3" landscape, "4"
        // reverse landscape. Any other string leaves the current requested orientation unchanged.
        switch (HistoryPrefs.prefs.getString(HistoryPrefs.orientationKey, HistoryPrefs.orientationDefault)) {
            case "1":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                break;
            case "2":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case "3":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case "4":
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                break;
        }
    }
}
