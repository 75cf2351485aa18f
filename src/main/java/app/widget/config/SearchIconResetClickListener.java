/*
 * On click, sets the parent activity's text toggle back to the baseline search icon. It changes
 * only the button's icon and writes no preference.
 */
package app.widget.config;

import android.view.View;

import animatable.widgets.mibrahim.R;

public final class SearchIconResetClickListener implements View.OnClickListener {
    public final SearchButtonSettingsClickListener parent;

    public SearchIconResetClickListener(SearchButtonSettingsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.activity.searchTextToggle.setIconResource(R.drawable.ic_baseline_search_24);
    }
}
