/*
 * Closes the premium dialog fragment when its close control is clicked.
 */
package app.widget.config;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CloseBottomSheetClickListener implements View.OnClickListener {
    public final PremiumDialogFragment fragment;
    public CloseBottomSheetClickListener(PremiumDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PremiumDialogFragment f = fragment;
        Dialog dialog = f.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

            boolean behaviorFlag = bottomSheetDialog.getBehavior().isHideable();
        }
        // Dismisses through the fragment rather than the dialog, so the fragment is removed
        // together with its window whatever type of dialog it holds.
        f.dismiss();
    }
}
