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

import delegate.AppDelegate;
import delegate.AppDelegateImpl;
import delegate.ConnectivityHelper;
import delegate.DelegateFactory;
import menu.ThemedMenuInflater;
import settings.HistoryPrefs;

/**
 * Preference screen that routes content, menus, titles and lifecycle through the app delegate so
 * it gets the same themed decor as other screens.
 */
public abstract class BasePreferenceThemeActivity extends PreferenceActivity {
    public AppDelegateImpl delegate;

    @Override
    public final void onTitleChanged(CharSequence titleCharSequence, int titleInt) {
        super.onTitleChanged(titleCharSequence, titleInt);
        getDelegate().setTitle(titleCharSequence);
    }

    @Override
    public final void attachBaseContext(Context context) {
        // Wraps the base context before anything else uses it, so every resource lookup goes
        // through the wrapped context.
        super.attachBaseContext(HistoryPrefs.wrapContext(context));
    }

    @Override
    public final void setContentView(int layoutIntResId) {
        getDelegate().setContentView(layoutIntResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Decor and night mode are set before super.onCreate, and so is the theme below; setTheme
        // after super.onCreate would not restyle views already made.
        getDelegate().installDecor();
        getDelegate().applyNightMode();

        // A missing dark mode key means the default light theme.
        boolean isDarkMode = HistoryPrefs.prefs.getBoolean(HistoryPrefs.darkModeKey, false);
        if (isDarkMode) {
            setTheme(R.style.AppTheme_Dark);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        ((AppDelegateImpl) getDelegate()).postCreate();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        AppDelegate delegate = getDelegate();
        ((AppDelegateImpl) delegate).ensureSubDecor();
        // The action bar can be null when the window has none, so it is checked before being
        // toggled.
        ConnectivityHelper actionBar = ((AppDelegateImpl) delegate).actionBar;
        if (actionBar != null) actionBar.setActive(true);
    }

    @Override
    public final void onStop() {
        // Deactivates the action bar on stop, matching its activation in onPostResume.
        super.onStop();
        AppDelegate delegate = getDelegate();
        ((AppDelegateImpl) delegate).ensureSubDecor();
        ConnectivityHelper actionBar = ((AppDelegateImpl) delegate).actionBar;
        if (actionBar != null) actionBar.setActive(false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getDelegate().destroy();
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
        AppDelegateImpl delegateImpl = (AppDelegateImpl) getDelegate();
        // The inflater is built once and cached on the delegate; later calls reuse it.
        if (delegateImpl.menuInflater == null) {
            // The sub-decor must exist before the action bar can be read.
            delegateImpl.ensureSubDecor();
            ConnectivityHelper actionBar;
            // Prefer the action bar's themed context when there is one
            delegateImpl.menuInflater = new ThemedMenuInflater(
                    (actionBar = delegateImpl.actionBar) != null ? actionBar.getThemedContext() : delegateImpl.context);
        }
        return delegateImpl.menuInflater;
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
        // The home arrow acts as back and consumes the event.
        if (itemId == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Creates the delegate lazily on first use, so any lifecycle method may call this first; after
     * that the same instance is always returned.
     */
    public final AppDelegate getDelegate() {
        if (delegate == null) {
            DelegateFactory factory = AppDelegate.factory;
            this.delegate = new AppDelegateImpl(this, null, null, this);
        }
        return delegate;
    }
}
