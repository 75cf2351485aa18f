package tasks;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.SettingsActivityList;
import app.widget.config.AppListGroup;
import app.widget.config.TextPair;

/**
 * Fills the app picker in the background: first the activities of the featured apps that other
 * apps may start, then every launchable app by name.
 */
public final class AppListLoader extends AsyncTask<Void, Void, List<AppListGroup>> {
    public final SettingsActivityList activity;

    /** The mode is unused: the picker has only the one list. */
    public AppListLoader(SettingsActivityList activity, int mode) {
        // The mode is not stored.
        this.activity = activity;
    }

    @Override
    protected List<AppListGroup> doInBackground(Void... params) {
        PackageManager packageManager = activity.packageManager;
        AppListGroup featured = new AppListGroup(R.string.featured_apps);
        // Each entry is cast to TextPair. Its second value is used as the package name.
        for (Object app : activity.apps) {
            // A featured app that is not installed throws NameNotFoundException and is skipped.
            try {
                ActivityInfo[] activities = packageManager.getPackageInfo(((TextPair) app).second, PackageManager.GET_ACTIVITIES).activities;
                // activities is null for a package that declares none, which the loop condition
                // guards.
                for (int i = 0; activities != null && i < activities.length; i++) {
                    // A widget could not start an activity that is not exported.
                    if (!activities[i].exported) continue;
                    // A bare ResolveInfo with only activityInfo set, so featured rows share the
                    // item type of the launcher query below.
                    ResolveInfo resolveInfo = new ResolveInfo();
                    resolveInfo.activityInfo = activities[i];
                    featured.items.add(resolveInfo);
                }
            } catch (PackageManager.NameNotFoundException notInstalled) {
            }
        }
        AppListGroup all = new AppListGroup(R.string.all_apps);
        List<ResolveInfo> launchable = packageManager.queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        // Sorted by display label through the package manager, on the background thread.
        Collections.sort(launchable, new ResolveInfo.DisplayNameComparator(packageManager));
        all.items.addAll(launchable);
        // The featured group shows only when one of the featured apps is installed.
        return featured.items.isEmpty() ? Collections.singletonList(all) : Arrays.asList(featured, all);
    }

    @Override
    protected void onPostExecute(List<AppListGroup> groups) {
        // Runs on the main thread. The groups are added to whatever the adapter already holds.
        activity.appAdapter.groups.addAll(groups);
        activity.appAdapter.notifyDataSetChanged();
        activity.setProgressBarIndeterminateVisibility(false);
        // Group 0 is the featured group when it exists and the all-apps group otherwise, so the
        // first group shown is expanded.
        activity.getExpandableListView().expandGroup(0);
    }
}
