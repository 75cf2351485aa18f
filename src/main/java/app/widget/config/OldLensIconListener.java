/*
 * Handles picking the lens camera icon in a LensSettingsPanel sheet. It saves the entry name of
 * product_logo_lens_camera_color_24 under lens_icon_resource, puts the same drawable on the
 * activity's lensIconToggle, and dismisses the dialog. It reaches prefs and the activity through
 * the panel it was built with.
 */
package app.widget.config;

public final class OldLensIconListener implements android.view.View.OnClickListener {
    public final app.widget.config.LensSettingsPanel parent;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    
    public OldLensIconListener(app.widget.config.LensSettingsPanel parent, com.google.android.material.bottomsheet.BottomSheetDialog dialog){
        super();
        this.parent = parent;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(android.view.View view) {
        // Save the lens camera icon to SharedPreferences
        parent.prefs.edit().putString("lens_icon_resource", parent.activity.getResources().getResourceEntryName(animatable.widgets.mibrahim.R.drawable.product_logo_lens_camera_color_24)).apply();

        // Update the displayed icon in the lensIconToggle
        parent.activity.lensIconToggle.setIconResource(animatable.widgets.mibrahim.R.drawable.product_logo_lens_camera_color_24);
        dialog.dismiss();
    }
}
