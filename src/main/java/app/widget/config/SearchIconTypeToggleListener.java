/*
 * Keeps three search-icon choices in step with a toggle group. The checked button is mirrored onto
 * the activity's matching button, recorded as the chosen switch and marked on. The other buttons
 * are unchecked and their state flags cleared. Each choice has its own if/else, so all three
 * blocks run on every check event.
 */
package app.widget.config;

import android.view.View;

import animatable.widgets.mibrahim.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.palette.PrefsHelper;

public final class SearchIconTypeToggleListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final SearchButtonSettingsClickListener parent;

    public SearchIconTypeToggleListener(SearchButtonSettingsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int id, boolean isChecked) {
        // Uncheck events are ignored; a choice only changes when the group reports a newly checked
        // button.
        if (isChecked) {
            SearchButtonSettingsClickListener holder = this.parent;
            // Tracing type1: this block makes type1 visible and hides type2. The second block's
            // else hides type2 again and clears its state, and the third clears type3's state,
            // leaving only type1 visible.
            if (id == R.id.type1_search_icon) {
                holder.activity.searchIconButton.setChecked(true);
                holder.prefs.edit().putInt("search_icon_type_chosen_switch", R.id.type1_search_icon).apply();
                holder.prefs.edit().putBoolean("search_icon_type1_switch_state", true).apply();
                holder.prefs.edit().putInt("search_icon_type1_visibility", View.VISIBLE).apply();
                holder.prefs.edit().putInt("search_icon_type2_visibility", View.GONE).apply();
            } else {
                holder.activity.searchIconButton.setChecked(false);
                holder.prefs.edit().putBoolean("search_icon_type1_switch_state", false).apply();
                holder.prefs.edit().putInt("search_icon_type1_visibility", View.GONE).apply();
            }
            // If the id matches none of the three buttons, every button is unchecked and both
            // icons are hidden, but search_icon_type_chosen_switch is left unchanged.
            if (id == R.id.type2_app_icon) {
                holder.activity.appIconButton.setChecked(true);
                holder.prefs.edit().putInt("search_icon_type_chosen_switch", R.id.type2_app_icon).apply();
                holder.prefs.edit().putBoolean("search_icon_type2_switch_state", true).apply();
                holder.prefs.edit().putInt("search_icon_type2_visibility", View.VISIBLE).apply();
                holder.prefs.edit().putInt("search_icon_type1_visibility", View.GONE).apply();
            } else {
                holder.activity.appIconButton.setChecked(false);
                holder.prefs.edit().putBoolean("search_icon_type2_switch_state", false).apply();
                holder.prefs.edit().putInt("search_icon_type2_visibility", View.GONE).apply();
            }
            // Picking type3 hides both icons, because the first two else branches and this block
            // all write GONE.
            if (id == R.id.type3_no_icon) {
                holder.activity.noIconButton.setChecked(true);
                holder.prefs.edit().putInt("search_icon_type_chosen_switch", R.id.type3_no_icon).apply();
                holder.prefs.edit().putBoolean("search_icon_type3_switch_state", true).apply();
                holder.prefs.edit().putInt("search_icon_type2_visibility", View.GONE).apply();
                holder.prefs.edit().putInt("search_icon_type1_visibility", View.GONE).apply();
            } else {
                holder.activity.noIconButton.setChecked(false);
                PrefsHelper.saveBoolean(holder.prefs, "search_icon_type3_switch_state", false);
            }
        }
    }
}
