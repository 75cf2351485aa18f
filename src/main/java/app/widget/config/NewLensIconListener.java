/*
 * Applies the new lens icon chosen in a bottom sheet. It stores the drawable's resource entry name
 * under lens_icon_resource, sets the icon on the activity's lens toggle and closes the sheet.
 */
package app.widget.config;

import android.view.View;

import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class NewLensIconListener implements View.OnClickListener {
    public final LensSettingsPanel panel;
    public final BottomSheetDialog dialog;

    public NewLensIconListener(LensSettingsPanel panel, BottomSheetDialog dialog) {
        this.panel = panel;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The entry name is stored rather than the numeric id, because numeric resource ids can
        // change between builds while names stay fixed.
        panel.prefs.edit().putString("lens_icon_resource", panel.activity.getResources().getResourceEntryName(R.drawable.new_lens)).apply();
        panel.activity.lensIconToggle.setIconResource(R.drawable.new_lens);
        dialog.dismiss();
    }
}
