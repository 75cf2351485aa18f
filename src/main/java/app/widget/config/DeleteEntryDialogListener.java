package app.widget.config;

import android.content.DialogInterface;

import settings.HistoryPrefs;

import java.util.Collections;

/**
 * Handles both buttons of the delete-entry dialog; type 0 is cancel, and any other value deletes.
 */
public final class DeleteEntryDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final DeleteEntryDialogFragment owner;

    public DeleteEntryDialogListener(DeleteEntryDialogFragment deleteEntryDialogFragment, int i2) {
        this.type = i2;
        this.owner = deleteEntryDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        switch (this.type) {
            case 0:
                // Cancel does nothing; the dialog dismisses itself.
                return;
            default:
                SearchHistoryView searchHistoryView = HistoryPrefs.searchHistory;
                String str = this.owner.entryName;
                // removeAll with a singleton drops every copy of the entry, not just the first.
                searchHistoryView.history.removeAll(Collections.singleton(str));
                // Saved before reloading so the reload reads the list without the entry.
                searchHistoryView.saveHistory();
                searchHistoryView.reloadHistory();
                return;
        }
    }
}
