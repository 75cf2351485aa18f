package app.widget.config;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves the music app chosen from the picker list, whose first row is "None".
 */
public final class MusicAppSelectListener implements DialogInterface.OnClickListener {
    public final List appList;
    public final List labelList;
    public final MusicAppPickerClickListener owner;

    public MusicAppSelectListener(MusicAppPickerClickListener musicAppPickerClickListener, List list, ArrayList arrayList) {
        this.owner = musicAppPickerClickListener;
        this.appList = list;
        this.labelList = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        MusicAppPickerClickListener musicAppPickerClickListener = this.owner;
        SharedPreferences.Editor edit = musicAppPickerClickListener.preferences.edit();
        // Labels are shifted by one against the app list because of the leading "None" row, so
        // label index 3 maps to app index 2.
        if (i2 > 0) {
            edit.putString("appLaunch", ((ResolveInfo) this.appList.get(i2 - 1)).activityInfo.packageName);
        } else {
            // Choosing "None" stores an empty package name rather than removing the key.
            edit.putString("appLaunch", "");
        }
        List list = this.labelList;
        edit.putString("appName", (String) list.get(i2));
        // Both keys are committed in one apply so the package and name are written together.
        edit.apply();
        musicAppPickerClickListener.appNameView.setText((CharSequence) list.get(i2));
    }
}
