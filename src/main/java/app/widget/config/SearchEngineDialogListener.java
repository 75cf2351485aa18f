/*
 * Handles taps in the search-engine list and on the custom-URL editor's cancel button, with mode
 * choosing which. In the default mode, positions 0 to 2 open an editor pre-filled with the saved
 * URL for that entry, and its confirm button goes to SearchEngineConfirmListener. Higher positions
 * become the selected engine at once. CANCEL mode does nothing.
 */
package app.widget.config;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import animatable.widgets.mibrahim.PreferenceDialogSearchEngine;
import animatable.widgets.mibrahim.R;

import settings.HistoryPrefs;

public final class SearchEngineDialogListener implements DialogInterface.OnClickListener {
    public final PreferenceDialogSearchEngine engine;
    public final int mode;
    /**
     * This is the mode passed for the editor's cancel button. Any other mode value takes the
     * default branch.
     */
    static final int CANCEL = 0;

    public SearchEngineDialogListener(PreferenceDialogSearchEngine engine, int mode) {
        this.mode = mode;
        this.engine = engine;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        // default is written first, but it still only catches modes other than CANCEL.
        switch (mode) {
            default:
                // Entries below 3 open the editor for a custom search URL
                if (position < 3) {
                    // Position 0 uses the bare prefix, while 1 and 2 append their number. For
                    // example, position 2 gives urlKeyPrefix + "2".
                    String prefKey = HistoryPrefs.urlKeyPrefix + ((position > 0) ? String.valueOf(position) : "");
                    AlertDialog.Builder builder = new AlertDialog.Builder(engine.getContext());
                    LayoutInflater inflater = (LayoutInflater) engine.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    View customSearchLayout = inflater.inflate(R.layout.custom_search_engine_dialog, null);
                    // The field is stored on the engine so that the confirm listener can read the
                    // typed URL later.
                    engine.urlEditText = customSearchLayout.findViewById(R.id.custom_search_url);
                    // The field is filled from the entry's own URL if one is saved, otherwise from
                    // the value under urlKey, otherwise from HistoryPrefs.defaultUrl.
                    String defaultUrl = HistoryPrefs.prefs.getString(HistoryPrefs.urlKey, HistoryPrefs.defaultUrl);
                    engine.urlEditText.setText(HistoryPrefs.prefs.getString(prefKey, defaultUrl));
                    builder.setView(customSearchLayout);

                    builder
                            .setTitle(R.string.dialog_custom_search_engine_title)
                            .setPositiveButton(R.string.confirm, new SearchEngineConfirmListener(engine, prefKey, position))
                            .setNegativeButton(R.string.cancel, new SearchEngineDialogListener(engine, CANCEL))
                            .show();
                } else {
                    // Positions 3 and up are taken without an editor. For positions 0 to 2, the
                    // selection is recorded only when the confirm button is pressed.
                    engine.selectedEngine = position;
                    dialog.dismiss();
                }
                break;

            case CANCEL:
                break;
        }
    }
}
