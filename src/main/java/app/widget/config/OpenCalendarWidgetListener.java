/*
 * Opens the calendar widget's configure activity with an explicit Intent from the main screen. The
 * Intent carries no extras.
 */
package app.widget.config;

import android.content.Intent;
import android.view.View;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.MainActivity;

/** The main screen's calendar card: opens the calendar widget's configure screen. */
public final class OpenCalendarWidgetListener implements View.OnClickListener {
    /**
     * Serves both as the Context for the Intent and as the activity that launches it.
     */
    private final MainActivity activity;

    public OpenCalendarWidgetListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, CalendarWidgetConfigureActivity.class));
    }
}
