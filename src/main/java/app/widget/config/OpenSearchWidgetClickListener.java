/*
 * Click listener that opens the search widget configure activity from the main activity with an
 * explicit intent that carries no extras.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;

import animatable.widgets.mibrahim.MainActivity;
import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

public final class OpenSearchWidgetClickListener implements View.OnClickListener {
    private final MainActivity activity;

    public OpenSearchWidgetClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SearchWidgetConfigureActivity.class));
    }
}
