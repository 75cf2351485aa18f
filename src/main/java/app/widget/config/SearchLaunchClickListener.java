/*
 * Launches a caller-supplied intent from the search widget configure activity, tagged with
 * origin_apps_list set to "search". It does so only while the activity's another-app switch is
 * checked.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;

import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

public final class SearchLaunchClickListener implements View.OnClickListener {
    private final SearchWidgetConfigureActivity activity;
    private final Intent intent;

    public SearchLaunchClickListener(SearchWidgetConfigureActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View view) {
        if (activity.anotherAppSwitch.isChecked()) {
            // The extra is put on the held intent itself, so it remains set for later clicks.
            intent.putExtra("origin_apps_list", "search");
            activity.startActivity(intent);
        }
    }
}
