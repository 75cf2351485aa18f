/*
 * Lets a platform PreferenceActivity use AppCompat by forwarding its title, content view, menu,
 * configuration and lifecycle calls to one AppCompatDelegate. That delegate is created on first
 * use by getDelegate. onCreate also switches to the dark theme when the stored dark-mode flag is
 * on. The base context is replaced by the one HistoryPrefs.wrapContext returns.
 */
package app.widget.config;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import animatable.widgets.mibrahim.R;

import androidx.appcompat.app.AppCompatDelegate;

import settings.HistoryPrefs;

public abstract class BasePreferenceThemeActivity extends PreferenceActivity {
    /**
     * Null until the first getDelegate call. Every override goes through getDelegate rather than
     * this field, so the field is never read before it is created.
     */
    public AppCompatDelegate delegate;

    @Override
    public final void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        getDelegate().setTitle(title);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(HistoryPrefs.wrapContext(context));
    }

    @Override
    public final void setContentView(int layoutResID) {
        getDelegate().setContentView(layoutResID);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view factory must be installed before super.onCreate inflates anything, so layouts
        // get AppCompat's widget versions.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);

        // Reads the static HistoryPrefs.prefs, so that must be set before this activity is
        // created. setTheme comes before super.onCreate so the dark theme applies to the window.
        boolean isDarkMode = HistoryPrefs.prefs.getBoolean(HistoryPrefs.darkModeKey, false);
        if (isDarkMode) {
            setTheme(R.style.AppTheme_Dark);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        getDelegate().onPostCreate(bundle);
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    public void setContentView(View view) {
        getDelegate().setContentView(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().setContentView(view, layoutParams);
    }

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().addContentView(view, layoutParams);
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // The delegate builds the inflater once, on the action bar's themed context when there is
        // one, and reuses it.
        return getDelegate().getMenuInflater();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        getDelegate().onConfigurationChanged(configuration);
    }

    @Override
    public final void invalidateOptionsMenu() {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // The toolbar's up arrow acts like Back, and returning true consumes the event.
        if (itemId == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The first call creates the delegate and later calls reuse it, keeping one per activity. Null
     * means no AppCompat callback is registered.
     */
    public final AppCompatDelegate getDelegate() {
        if (delegate == null) {
            this.delegate = AppCompatDelegate.create(this, null);
        }
        return delegate;
    }
}
