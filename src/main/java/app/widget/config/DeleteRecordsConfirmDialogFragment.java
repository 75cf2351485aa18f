/*
 * Asks the user to confirm deleting all records. Confirm hands type 1 to
 * DialogChoiceClickListener, which clears the stored search history, and Cancel hands type 0,
 * which does nothing.
 */
package app.widget.config;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import animatable.widgets.mibrahim.R;

public class DeleteRecordsConfirmDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // Any type other than 0 clears, so 1 is simply the value chosen for the positive button.
        builder.setMessage(R.string.dialog_delete_all_records_text)
                .setPositiveButton(R.string.confirm, new DialogChoiceClickListener(1))
                .setNegativeButton(R.string.cancel, new DialogChoiceClickListener(0));
        return builder.create();
    }
}
