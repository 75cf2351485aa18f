/*
 * Shows an expandable list of rows tagged with activities and either records or opens the one
 * tapped. onCreate shows an indeterminate progress spinner, installs an AppListAdapter and starts
 * AppListLoader. packageManager is assigned before the loader starts and before any click can
 * arrive. onClick expects each clicked view to carry an ActivityInfo tag. A tapped item row saves
 * that activity's class, package and label under keys chosen by the "origin_apps_list" intent
 * extra and closes the screen. Any other view opens the activity instead.
 */
package animatable.widgets.mibrahim;

import android.app.ExpandableListActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import tasks.AppListLoader;

import java.util.ArrayList;

import app.widget.config.AppListAdapter;

public class SettingsActivityList extends ExpandableListActivity implements View.OnClickListener {

    /**
     * Set in onCreate and used in onClick to load the chosen activity's label.
     */
    public PackageManager packageManager;
    public AppListAdapter appAdapter;
    public final ArrayList apps = new ArrayList();
    public String[] entries;
    @Override
    public void onClick(View v) {
        // Item rows store their choice. Without extras, or with an origin none of the branches
        // matches, nothing is saved, but the screen still closes.
        if (v.getId() == R.id.item) {
            ActivityInfo tag = (ActivityInfo) v.getTag();
            Bundle extras = this.getIntent().getExtras();

            if (extras != null) {
                String origin = extras.getString("origin_apps_list");
                if (origin != null && origin.equals("battery")) {
                    // The "battery" origin writes unprefixed keys to the "common" file. The other
                    // four origins write prefixed keys to "prefs", where
                    // SearchWidgetConfigureActivity.onResume reads the "search" ones back.
                    SharedPreferences general = this.getApplication().getSharedPreferences("common", Context.MODE_PRIVATE);
                    // apply updates the in-memory values at once and writes to disk later, so the
                    // screen returned to sees the change in its onResume.
                    general.edit().putString("class", tag.name).putString("package", tag.packageName).putString("name", tag.loadLabel(packageManager).toString()).apply();
                }
                if (origin != null && origin.equals("search")) {
                    SharedPreferences sharedPref = this.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    sharedPref.edit().putString("search_widget_class", tag.name).putString("search_widget_package", tag.packageName).putString("search_widget_activity_name", tag.loadLabel(packageManager).toString()).apply();
                }
                if (origin != null && origin.equals("animated")) {
                    SharedPreferences sharedPref = this.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    sharedPref.edit().putString("animated_widget_class", tag.name).putString("animated_widget_package", tag.packageName).putString("animated_widget_activity_name", tag.loadLabel(packageManager).toString()).apply();
                }
                if (origin != null && origin.equals("analog")) {
                    SharedPreferences sharedPref = this.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    sharedPref.edit().putString("analog_widget_class", tag.name).putString("analog_widget_package", tag.packageName).putString("analog_widget_activity_name", tag.loadLabel(packageManager).toString()).apply();
                }
                if (origin != null && origin.equals("calendar")) {
                    SharedPreferences sharedPref = this.getSharedPreferences("prefs", Context.MODE_PRIVATE);
                    sharedPref.edit().putString("calendar_widget_class", tag.name).putString("calendar_widget_package", tag.packageName).putString("calendar_widget_activity_name", tag.loadLabel(packageManager).toString()).apply();

                }
            }
            finish();
        } else {
            // The view's tag must be an ActivityInfo here as well. An explicit intent built from
            // its package and class name opens that activity directly.
            ActivityInfo tag = (ActivityInfo) v.getTag();
            String packageName = tag.packageName;
            String activityName = tag.name;

            Intent i = new Intent();
            i.setClassName(packageName, activityName);
            startActivity(i);
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content exists, so this call comes before
        // setListAdapter. The spinner appears while the list is being built.
        this.requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        this.setProgressBarIndeterminateVisibility(true);
        appAdapter = new AppListAdapter(this,getLayoutInflater());

        setListAdapter(appAdapter);
        // Set up the PackageManager
        packageManager = getPackageManager();
        // Start building the app list
        new AppListLoader(this, 1).execute();
        // Lets focusable views inside rows take focus, so clicks on them reach their own listeners
        // instead of only the row.
        getExpandableListView().setItemsCanFocus(true);
    }
}
