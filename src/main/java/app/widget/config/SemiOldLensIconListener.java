/*
 * On click, stores the lens_new drawable's resource entry name under "lens_icon_resource", shows
 * that icon on the activity's lensIconToggle and dismisses the bottom sheet.
 */
package app.widget.config;

import android.view.View;

import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SemiOldLensIconListener implements View.OnClickListener {

    public final LensSettingsPanel configOwner;
    public final BottomSheetDialog dialog;

    public SemiOldLensIconListener(LensSettingsPanel configOwner, BottomSheetDialog dialog) {
        this.configOwner = configOwner;
        this.dialog = dialog;
    }

    /**
     * Unlike the numeric resource id, the entry name stays the same between builds; apply writes
     * the preference asynchronously.
     */
    @Override
    public void onClick(View v) {
        // Save the icon's resource name to SharedPreferences
        configOwner.prefs.edit()
                .putString("lens_icon_resource", configOwner.activity.getResources().getResourceEntryName(R.drawable.lens_new))
                .apply();

        // Update the UI to reflect the change
        configOwner.activity.lensIconToggle.setIconResource(R.drawable.lens_new);
        dialog.dismiss();
    }
}
