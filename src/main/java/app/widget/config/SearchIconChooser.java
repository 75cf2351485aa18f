/*
 * Opens a bottom sheet on each click, built fresh from g_button_settings. Its two image choices
 * get listeners that hold this chooser and the dialog, so they can reach prefs and the activity
 * and can dismiss the sheet.
 */
package app.widget.config;

import animatable.widgets.mibrahim.R;

public final class SearchIconChooser implements android.view.View.OnClickListener {
    public final animatable.widgets.mibrahim.SearchWidgetConfigureActivity activity;
    public final android.content.SharedPreferences prefs;
    
    public SearchIconChooser(animatable.widgets.mibrahim.SearchWidgetConfigureActivity activity, android.content.SharedPreferences prefs){
        super();
        this.activity = activity;
        this.prefs = prefs;
    }
    
    @Override
    public void onClick(android.view.View view) {
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(R.layout.g_button_settings);

        // Both views must exist in g_button_settings. Otherwise findViewById on the dialog returns
        // null and setting the listener fails.
        android.widget.ImageView gIconChoice = bottomSheetDialog.findViewById(R.id.g_icon_choose);
        android.widget.ImageView searchIconChoice = bottomSheetDialog.findViewById(R.id.search_icon_choose);

        gIconChoice.setOnClickListener(new app.widget.config.GoogleIconSelectListener(this, bottomSheetDialog));

        searchIconChoice.setOnClickListener(new app.widget.config.GoogleIconPicker(this, bottomSheetDialog));

        bottomSheetDialog.show();
    }
}
