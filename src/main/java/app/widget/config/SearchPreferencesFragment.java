/*
 * Preference screen built from the pref_search XML resource when it is created, with an options
 * menu enabled.
 */
package app.widget.config;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import animatable.widgets.mibrahim.R;

public final class SearchPreferencesFragment extends PreferenceFragment {
    /**
     * Fragments are recreated by the system through a public no-argument constructor, so this one
     * must stay.
     */
    public SearchPreferencesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_search);
        setHasOptionsMenu(true);
    }

    public SearchPreferencesFragment(int variant) {
    }
}
