/*
 * Saves the music app chosen from the picker dialog: the launch package and the label go into
 * preferences and the label onto the picker's button.
 */
package app.widget.config;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class MusicAppSelectListener implements DialogInterface.OnClickListener {
    public final List appList;
    public final List labelList;
    public final MusicAppPickerClickListener owner;

    public MusicAppSelectListener(MusicAppPickerClickListener owner, List appList, ArrayList labelList) {
        this.owner = owner;
        this.appList = appList;
        this.labelList = labelList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SharedPreferences.Editor edit = this.owner.preferences.edit();
        // Row 0 is 'None' and stores an empty package; row 3, for example, stores the package of
        // appList entry 2.
        if (which > 0) {
            edit.putString("appLaunch", ((ResolveInfo) this.appList.get(which - 1)).activityInfo.packageName);
        } else {
            edit.putString("appLaunch", "");
        }
        // The label is taken from labelList at the row index itself, including 'None' for row 0.
        edit.putString("appName", (String) this.labelList.get(which));
        edit.apply();
        this.owner.appNameView.setText((CharSequence) this.labelList.get(which));
    }
}
