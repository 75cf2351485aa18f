/*
 * Sets up the Wi-Fi widget's configure screen. The constructor hands the base class this screen's
 * layout, the widget class and the widget's default layout. onCreate then finds the two design
 * buttons and passes the toggle group to restoreChoice with a WifiDesignToggleListener.
 */
package animatable.widgets.mibrahim;

import android.os.Bundle;

import com.google.android.material.button.MaterialButton;

import app.widget.config.WifiDesignToggleListener;

/**
 * Configuration screen for the Wi-Fi widget: the stock or the second design.
 */
public class WifiWidgetConfigureActivity extends WidgetConfigureActivity {

    /**
     * Public fields set in onCreate; they are null before it runs.
     */
    public MaterialButton stockDesignSwitch, secondDesignSwitch;

    public WifiWidgetConfigureActivity() {
        super(R.layout.wifi_configure, WifiWidget.class, R.layout.wifi_widget, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stockDesignSwitch = findViewById(R.id.stock_design_switch);
        secondDesignSwitch = findViewById(R.id.second_design_switch);
        // This runs after both finds, so the button fields are already set when the listener,
        // which holds this activity, is built.
        restoreChoice(R.id.choose_wifi_design_toggleGroup, "wifi_design_chosen_switch", R.id.stock_design_switch,
                new WifiDesignToggleListener(this, pref));
    }
}
