/*
 * Confirms a custom search URL typed into the engine editor. It saves the text under both
 * HistoryPrefs.urlKey and the per-entry key, records the entry's position as the selected engine
 * and dismisses the preference dialog.
 */
package app.widget.config;

import android.content.DialogInterface;

import animatable.widgets.mibrahim.PreferenceDialogSearchEngine;

import settings.HistoryPrefs;

public final class SearchEngineConfirmListener implements DialogInterface.OnClickListener {

    public final String prefKey;
    public final int position;
    public final PreferenceDialogSearchEngine engine;

    public SearchEngineConfirmListener(PreferenceDialogSearchEngine engine, String prefKey, int position) {
        this.engine = engine;
        this.prefKey = prefKey;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // urlEditText is assigned by SearchEngineDialogListener when it builds the editor, so this
        // read depends on that dialog having been built first.
        String newUrl = engine.urlEditText.getText().toString();
        ColorPrefs.putColor(HistoryPrefs.prefs, HistoryPrefs.urlKey, newUrl);
        HistoryPrefs.prefs.edit().putString(prefKey, newUrl).apply();
        engine.selectedEngine = position;
        engine.getDialog().dismiss();
    }
}
