/*
 * Button handler for the delete dialog: type 0 does nothing, and any other type removes the
 * dialog's entry from the shared search history, saves the list and reloads the view.
 */
package app.widget.config;

import android.content.DialogInterface;

import settings.HistoryPrefs;

import java.util.Collections;

public final class DeleteEntryDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DeleteEntryDialogFragment owner;

    public DeleteEntryDialogListener(DeleteEntryDialogFragment owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                return;
            default:
                SearchHistoryView searchHistoryView = HistoryPrefs.searchHistory;
                String entry = this.owner.entryName;
                // Removes every equal copy, so an entry listed twice disappears both times.
                searchHistoryView.history.removeAll(Collections.singleton(entry));
                searchHistoryView.saveHistory();
                searchHistoryView.reloadHistory();
                return;
        }
    }
}
