/*
 * Confirmation dialog for deleting a search-history entry, showing the entry as its message and
 * wiring its buttons to DeleteEntryDialogListener.
 */
package app.widget.config;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import animatable.widgets.mibrahim.R;

public class DeleteEntryDialogFragment extends DialogFragment {
    /**
     * Set by the caller before the dialog is shown; the confirm listener reads it back from this
     * fragment.
     */
    public String entryName;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fragment the system recreates, e.g. on rotation, gets its entry back from the saved
        // state.
        if (savedInstanceState != null) {
            this.entryName = savedInstanceState.getString("entry_name");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // Listener type 1 on confirm removes the entry; type 0 on cancel does nothing.
        builder.setTitle(R.string.dialog_delete_entry_title).setMessage(this.entryName).setPositiveButton(R.string.confirm, new DeleteEntryDialogListener(this, 1)).setNegativeButton(R.string.cancel, new DeleteEntryDialogListener(this, 0));
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("entry_name", this.entryName);
    }
}
