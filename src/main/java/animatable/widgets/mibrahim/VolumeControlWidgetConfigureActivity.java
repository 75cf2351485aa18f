package animatable.widgets.mibrahim;

import android.os.Bundle;

import com.google.android.material.button.MaterialButton;

import app.widget.config.VolumeButtonToggleListener;

/**
 * Configuration screen for the volume widget: whether its buttons show the system volume panel.
 */
public class VolumeControlWidgetConfigureActivity extends WidgetConfigureActivity {

    /**
     * Filled in onCreate, so they are null until it has run.
     */
    public MaterialButton showVolumePanelSwitch, hideVolumePanelSwitch;

    public VolumeControlWidgetConfigureActivity() {
        // A null origin means this screen offers no app choice and wires no app link.
        super(R.layout.volume_control_configure, VolumeControlWidget.class, R.layout.volume_control_widget, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showVolumePanelSwitch = findViewById(R.id.show_volume_panel_switch);
        hideVolumePanelSwitch = findViewById(R.id.hide_volume_panel_switch);
        // The widget shows the panel until a choice is saved.
        restoreChoice(R.id.volume_buttons_toggleGroup, "volume_buttons_chosen_switch", R.id.show_volume_panel_switch,
                new VolumeButtonToggleListener(this, pref));
    }
}
