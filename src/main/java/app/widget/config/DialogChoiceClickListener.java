/*
 * Handles the delete-all-records dialog buttons. Type 0 does nothing; any other type empties the
 * shared search history, saves it and reloads it.
 */
package app.widget.config;

import android.content.DialogInterface;

import settings.HistoryPrefs;

public final class DialogChoiceClickListener
        implements DialogInterface.OnClickListener {

    /**
     * Set per button by the constructor. The dialog's which argument is ignored, so type alone
     * decides.
     */
    public final int type;

    public DialogChoiceClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (type) {

            case 0:
                // Negative button – cancel
                break;

            default:
                // Positive button – clear history
                SearchHistoryView searchHistory = HistoryPrefs.searchHistory;
                // Clearing comes before saveHistory and reloadHistory are called, so both run
                // after the list is empty. This relies on HistoryPrefs.searchHistory being set.
                searchHistory.history.clear();
                searchHistory.saveHistory();
                searchHistory.reloadHistory();
                break;
        }
    }
}
