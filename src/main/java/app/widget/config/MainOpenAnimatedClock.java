/*
 * Click handler on the main screen that launches AnimatedClockWidgetConfigureActivity through an
 * explicit intent built from MainActivity.
 */
package app.widget.config;

import android.content.Intent;

import animatable.widgets.mibrahim.AnimatedClockWidgetConfigureActivity;
import animatable.widgets.mibrahim.NotificationListener;

public final class MainOpenAnimatedClock implements android.view.View.OnClickListener {
    public final animatable.widgets.mibrahim.MainActivity mainActivity;
    
    public MainOpenAnimatedClock(animatable.widgets.mibrahim.MainActivity mainActivity){
        super();
        this.mainActivity = mainActivity;
    }
    
    @Override
    public void onClick(android.view.View v) {
        // Start the widget configuration activity
        Intent configIntent = new Intent(mainActivity, AnimatedClockWidgetConfigureActivity.class);
        // No extras are attached, so the configure activity receives no app widget id when opened
        // from here.
        mainActivity.startActivity(configIntent);

        Intent intent = new Intent(mainActivity, NotificationListener.class);
    }
}
