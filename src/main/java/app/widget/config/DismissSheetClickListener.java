package app.widget.config;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Closes the given bottom sheet when clicked, without saving anything.
 */
public final class DismissSheetClickListener implements View.OnClickListener {

    public final BottomSheetDialog dialog;

    public DismissSheetClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
