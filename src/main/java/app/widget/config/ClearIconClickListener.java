/*
 * Click handler that removes the icon from the search text toggle, reaching the activity through
 * the SearchButtonSettingsClickListener it holds; it saves nothing to preferences.
 */
package app.widget.config;

import android.view.View;

/**
 * Clears the app icon.
 */
public final class ClearIconClickListener implements View.OnClickListener {
    public final SearchButtonSettingsClickListener holder;

    public ClearIconClickListener(SearchButtonSettingsClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.activity.searchTextToggle.setIcon(null);
    }
}
