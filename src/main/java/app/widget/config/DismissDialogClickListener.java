package app.widget.config;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Closes the given bottom sheet when the view is clicked.
 */
public final class DismissDialogClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public DismissDialogClickListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
