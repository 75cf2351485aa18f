/*
 * Click handler that loads the app icon of the package saved under "search_widget_package",
 * falling back to the Google quick search box package. It puts that icon on the search text toggle
 * and removes the tint so the icon keeps its own colors.
 */
package app.widget.config;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Refreshes the icon for the currently selected package.
 */
public final class SearchIconRefreshListener implements View.OnClickListener {
    public final SearchButtonSettingsClickListener holder;

    public SearchIconRefreshListener(SearchButtonSettingsClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        try {
            Drawable appIcon = holder.activity.getPackageManager().getApplicationIcon(
                    holder.prefs.getString("search_widget_package",
                            "com.google.android.googlequicksearchbox"));
            holder.activity.searchTextToggle.setIcon(appIcon);
            holder.activity.searchTextToggle.setIconTint(null);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
