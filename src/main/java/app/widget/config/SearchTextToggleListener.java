/*
 * Each click reads the activity's searchTextToggle field rather than the clicked view, and writes
 * the boolean and a visibility constant in one editor batch, so the two keys change together.
 */
package app.widget.config;

import android.content.SharedPreferences;
import android.view.View;

import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

/**
 * Saves the search text switch state and the matching View visibility.
 */
public final class SearchTextToggleListener implements View.OnClickListener {
    private final SearchWidgetConfigureActivity activity;
    private final SharedPreferences prefs;

    public SearchTextToggleListener(SearchWidgetConfigureActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public void onClick(View view) {
        boolean checked = activity.searchTextToggle.isChecked();
        // apply() saves in the background; checked maps to View.VISIBLE, unchecked to View.GONE
        // rather than INVISIBLE.
        prefs.edit().putBoolean("search_text_switch_state", checked)
                .putInt("search_text_visibility", checked ? View.VISIBLE : View.GONE).apply();
    }
}
