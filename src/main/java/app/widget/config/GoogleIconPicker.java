/*
 * Handles the search-icon choice in the sheet opened by SearchIconChooser. It stores the entry
 * name of g_search_icon under google_icon_resource, shows that drawable on the activity's
 * gIconToggle, and closes the sheet. The preference holds a resource name string, not the numeric
 * id.
 */
package app.widget.config;

public final class GoogleIconPicker implements android.view.View.OnClickListener {
    public final app.widget.config.SearchIconChooser owner;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    
    public GoogleIconPicker(app.widget.config.SearchIconChooser owner, com.google.android.material.bottomsheet.BottomSheetDialog dialog){
        super();
        this.owner = owner;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(android.view.View view) {
        // Save the G search icon to SharedPreferences
        owner.prefs.edit().putString("google_icon_resource", owner.activity.getResources().getResourceEntryName(animatable.widgets.mibrahim.R.drawable.g_search_icon)).apply();
        // Update the displayed icon in the gIconToggle
        owner.activity.gIconToggle.setIconResource(animatable.widgets.mibrahim.R.drawable.g_search_icon);
        dialog.dismiss();
    }
}
