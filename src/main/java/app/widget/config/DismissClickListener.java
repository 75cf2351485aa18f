/*
 * Click listener that closes the given bottom sheet dialog. One instance can serve every view
 * meant to dismiss that sheet.
 */
package app.widget.config;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    private final BottomSheetDialog sheet;

    public DismissClickListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        sheet.dismiss();
    }
}
