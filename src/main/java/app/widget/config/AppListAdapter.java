/*
 * Feeds an expandable list in SettingsActivityList. Each group is an AppListGroup whose items are
 * ResolveInfo objects, shown as rows with an icon, a label and a button. The constructor also
 * reads the launching intent's "origin_apps_list" extra. For a recognized source it appends
 * featured apps from a string-array resource to the activity's apps list and replaces its entries
 * with their sorted labels. Each child row sends clicks from its button and its item view to the
 * activity, with the row's ActivityInfo as the view tag.
 */
package app.widget.config;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.SettingsActivityList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The {@code AppListAdapter} is responsible for adapting a list of apps
 * to be displayed in the {@link SettingsActivityList}.
 */
public final class AppListAdapter extends BaseExpandableListAdapter {
    /**
     * Reference of the {@link SettingsActivityList}.
     */
    public final SettingsActivityList activity;
    /**
     * Collection of {@link AppListGroup} objects.
     */
    public final ArrayList groups = new ArrayList();
    /**
     * Reference to the {@link LayoutInflater} service.
     */
    public final LayoutInflater inflater;

    /**
     * The {@code AppListAdapter} constructor.
     * @param activity An {@code Activity} parameter.
     * @param inflater A {@code LayoutInflater} instance.
     */
    public AppListAdapter(SettingsActivityList activity, LayoutInflater inflater) {
        this.activity = activity;
        this.inflater = inflater;

        // With no extras, or with a source other than the five handled below, activity.apps and
        // activity.entries are left as they are.
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null){
            String source = extras.getString("origin_apps_list");
            // This is the activity's own list, so featured apps are appended to whatever it
            // already holds; nothing clears it first.
            List<TextPair> apps = activity.apps;

            // Only one of these five branches can match a given source. Each splits every array
            // entry on "/", taking part 1 as the label and part 0 as the second TextPair value;
            // for example "a/b" adds TextPair("b", "a") and the label "b".
            if (source != null && source.equals("battery")) {
                List<String> appLabels = new ArrayList<>();
                String[] appsLowBattery = activity.getResources().getStringArray(R.array.featured_activities);

                // Labels are collected in array order, but the sort below reorders only entries,
                // not the pairs in apps, so an index into one does not match the other.
                for (int i = 0; i < appsLowBattery.length; i++) {
                    // Every entry must contain "/": an entry without it, or an empty one, gives
                    // fewer than two parts, so featuredApp[1] throws
                    // ArrayIndexOutOfBoundsException; text after a second "/" is ignored.
                    String[] featuredApp = TextUtils.split(appsLowBattery[i], "/");
                    apps.add(new TextPair(featuredApp[1], featuredApp[0]));
                    appLabels.add(featuredApp[1]);
                }
                // String[] objects to hold value entries.
                activity.entries = appLabels.toArray(new String[appLabels.size()]);

                // Sort the appLabels.
                Arrays.sort(activity.entries);
            }

            if (source != null && source.equals("search")) {
                List<String> appLabels = new ArrayList<>();
                String[] appsSearch = activity.getResources().getStringArray(R.array.featured_activities_search);

                for (int i = 0; i < appsSearch.length; i++) {
                    String[] featuredApp = TextUtils.split(appsSearch[i], "/");
                    apps.add(new TextPair(featuredApp[1], featuredApp[0]));
                    appLabels.add(featuredApp[1]);
                }
                // String[] objects to hold value entries.
                activity.entries = appLabels.toArray(new String[appLabels.size()]);

                // Sort the appLabels.
                Arrays.sort(activity.entries);
            }

            if (source != null && source.equals("animated")) {
                List<String> appLabels = new ArrayList<>();
                String[] appsAnimated =
                        activity.getResources().getStringArray(R.array.featured_activities_animated);

                for (int i = 0; i < appsAnimated.length; i++) {
                    String[] featuredApp = TextUtils.split(appsAnimated[i], "/");
                    apps.add(new TextPair(featuredApp[1], featuredApp[0]));
                    appLabels.add(featuredApp[1]);
                }
                // String[] objects to hold value entries.
                activity.entries = appLabels.toArray(new String[appLabels.size()]);

                // Sort the appLabels.
                Arrays.sort(activity.entries);
            }

            // "analog" reads the same featured_activities_animated array as "animated", so both
            // sources produce the same apps and labels.
            if (source != null && source.equals("analog")) {
                List<String> appLabels = new ArrayList<String>();
                String[] appsAnimated =
                        activity.getResources().getStringArray(R.array.featured_activities_animated);

                for (int i = 0; i < appsAnimated.length; i++) {
                    String[] featuredApp = TextUtils.split(appsAnimated[i], "/");
                    apps.add(new TextPair(featuredApp[1], featuredApp[0]));
                    appLabels.add(featuredApp[1]);
                }
                // String[] objects to hold value entries.
                activity.entries = appLabels.toArray(new String[appLabels.size()]);

                // Sort the appLabels.
                Arrays.sort(activity.entries);
            }

            if (source != null && source.equals("calendar")) {
                List<String> appLabels = new ArrayList<String>();
                String[] appsCalendar =
                        activity.getResources().getStringArray(R.array.featured_activities_calendar);

                for (int i = 0; i < appsCalendar.length; i++) {
                    String[] featuredApp = TextUtils.split(appsCalendar[i], "/");
                    apps.add(new TextPair(featuredApp[1], featuredApp[0]));
                    appLabels.add(featuredApp[1]);
                }
                // String[] objects to hold value entries.
                activity.entries = appLabels.toArray(new String[appLabels.size()]);

                // Sort the appLabels.
                Arrays.sort(activity.entries);
            }
        }
    }

    /**
     * groups is a raw list, so each access casts to AppListGroup; a position outside the list
     * throws IndexOutOfBoundsException.
     */
    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        AppListGroup group = (AppListGroup) groups.get(groupPosition);
        return group.items.get(childPosition);
    }

    /**
     * Ids are plain positions, so a child id is unique only within its group.
     */
    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list passes one; otherwise it inflates activity_item
        // without attaching it, since the list adds the row itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.activity_item, parent, false);
        }
        AppListGroup group = (AppListGroup) groups.get(groupPosition);
        // Items must be ResolveInfo objects with a non-null activityInfo, because the cast and the
        // field read below assume both.
        ResolveInfo resolveInfo = (ResolveInfo) group.items.get(childPosition);
        ActivityInfo activityInfo = resolveInfo.activityInfo;
        ImageView iconView = convertView.findViewById(R.id.icon);
        TextView textView = convertView.findViewById(R.id.text1);

        Button button = convertView.findViewById(R.id.button1);
        // A recycled row may arrive with its button in any state, so it is re-enabled and
        // re-tagged on every bind.
        button.setEnabled(true);
        // The button and the whole item both carry the ActivityInfo as their tag and send clicks
        // to the activity, which can read the tag to tell which app was picked.
        button.setTag(activityInfo);
        button.setOnClickListener(activity);

        View item = convertView.findViewById(R.id.item);
        item.setTag(activityInfo);
        item.setOnClickListener(activity);

        // Icon and label are loaded through PackageManager on every bind with no caching here, so
        // scrolling repeats these lookups.
        PackageManager packageManager = activity.packageManager;
        iconView.setImageDrawable(activityInfo.loadIcon(packageManager));
        textView.setText(activityInfo.loadLabel(packageManager));
        return convertView;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        AppListGroup group = (AppListGroup) groups.get(groupPosition);
        return group.items.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return groups.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * The header uses the platform layout simple_expandable_list_item_1, whose text view has the
     * id android.R.id.text1.
     */
    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_expandable_list_item_1,
                    parent, false);
        }
        AppListGroup group = (AppListGroup) groups.get(groupPosition);
        TextView textView = convertView.findViewById(android.R.id.text1);

        // setText(int) treats this value as a string resource id, so group.titleRes has to be a valid
        // string resource.
        textView.setText(group.titleRes);
        return convertView;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
       return true;
    }
}
