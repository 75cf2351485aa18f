/*
 * Click handler that lets the user pick the music app for the music widget. It lists the launcher
 * activities the package manager returns, sorted by display name, in a dialog headed by a 'None'
 * row, and hands both lists to MusicAppSelectListener, which saves the choice and updates the
 * given button.
 */
package app.widget.config;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import animatable.widgets.mibrahim.MusicWidgetConfigureActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MusicAppPickerClickListener implements View.OnClickListener {
    public final MusicWidgetConfigureActivity activity;
    public final SharedPreferences preferences;
    public final Button appNameView;

    public MusicAppPickerClickListener(MusicWidgetConfigureActivity musicWidgetConfigureActivity, SharedPreferences sharedPreferences, Button button) {
        this.activity = musicWidgetConfigureActivity;
        this.preferences = sharedPreferences;
        this.appNameView = button;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Select your music app");
        Intent intent = new Intent("android.intent.action.MAIN", null);
        intent.addCategory("android.intent.category.LAUNCHER");
        List appList = activity.getPackageManager().queryIntentActivities(intent, 0);

        // Sorting happens before labels are built, so label i+1 names appList entry i.
        appList.sort(new ResolveInfo.DisplayNameComparator(activity.getPackageManager()));

        ArrayList labelList = new ArrayList();
        // 'None' at index 0 shifts every app one place; the select listener subtracts 1 to map
        // back.
        labelList.add("None");
        Iterator it = appList.iterator();
        while (it.hasNext()) {
            labelList.add(((ResolveInfo) it.next()).loadLabel(activity.getPackageManager()).toString());
        }

        // The adapter and the select listener share labelList, so row positions and label indexes
        // agree.
        builder.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, labelList), new MusicAppSelectListener(this, appList, labelList));
        builder.show();
    }
}
