/*
 * Click handler on the main screen that starts AnalogClockConfigureActivity with an explicit
 * intent from MainActivity.
 */
package app.widget.config;

import android.content.Intent;

import animatable.widgets.mibrahim.AnalogClockConfigureActivity;
import animatable.widgets.mibrahim.NotificationListener;

public final class MainOpenAnalogClock implements android.view.View.OnClickListener {
    public final animatable.widgets.mibrahim.MainActivity mainActivity;
    
    public MainOpenAnalogClock(animatable.widgets.mibrahim.MainActivity mainActivity){
        super();
        this.mainActivity = mainActivity;
    }
    
    @Override
    public void onClick(android.view.View v) {
        // Start the widget configuration activity
        Intent configIntent = new Intent(mainActivity, AnalogClockConfigureActivity.class);
        // The intent carries no extras, so the configure activity opens without an app widget id
        // from this path.
        mainActivity.startActivity(configIntent);

        Intent intent = new Intent(mainActivity, NotificationListener.class);
    }
}
