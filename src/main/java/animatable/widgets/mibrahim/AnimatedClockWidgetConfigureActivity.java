package animatable.widgets.mibrahim;

import android.os.Bundle;

import com.google.android.material.button.MaterialButton;

import app.widget.config.AnimatedClockDesignSwitchListener;

/**
 * Configuration screen for the animated clock widget: the stock or the second design, and the app
 * a tap on the clock opens.
 */
public class AnimatedClockWidgetConfigureActivity extends WidgetConfigureActivity {

    public MaterialButton stockDesignSwitch, secondDesignSwitch;

    public AnimatedClockWidgetConfigureActivity() {
        // "animated" is the origin under which the app list saves this widget's app, read back as
        // "animated_widget_activity_name".
        super(R.layout.animated_clock_widget_configure, AnimatedClockWidget.class, R.layout.animated_clock_widget, "animated");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stockDesignSwitch = findViewById(R.id.stock_design_switch);
        secondDesignSwitch = findViewById(R.id.second_design_switch);
        // The group is checked before the listener is added, so the restored choice is not saved
        // again.
        restoreChoice(R.id.animated_design_toggleGroup, "anadigital_design_chosen_switch", R.id.stock_design_switch,
                new AnimatedClockDesignSwitchListener(this, pref));
    }
}
