/*
 * Click handler that dismisses the BottomSheetDialog passed to its constructor, so any view given
 * this listener closes that sheet.
 */
package app.widget.config;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dismisses a BottomSheetDialog.
 */
public final class BottomSheetDismissListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public BottomSheetDismissListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
