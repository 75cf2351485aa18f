package app.widget.config;

import android.view.View;

import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Click handler for the G option in the icon sheet; it stores the G drawable's entry name, shows
 * it on the G toggle and closes the sheet.
 */
public final class GoogleIconSelectListener implements View.OnClickListener {
    private final SearchIconChooser owner;
    private final BottomSheetDialog dialog;

    public GoogleIconSelectListener(SearchIconChooser owner, BottomSheetDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The entry name is stored, not the int id. Generated R ids can change between builds,
        // while the name stays fixed.
        owner.prefs.edit().putString("google_icon_resource", owner.activity.getResources().getResourceEntryName(R.drawable.googleapp_super_g)).apply();
        owner.activity.gIconToggle.setIconResource(R.drawable.googleapp_super_g);
        dialog.dismiss();
    }
}
