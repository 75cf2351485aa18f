/*
 * Configures the flashlight widget by handing its layouts and widget class to
 * WidgetConfigureActivity.
 */
package animatable.widgets.mibrahim;

public class FlashlightConfigureActivity extends WidgetConfigureActivity {

    public FlashlightConfigureActivity() {
        super(R.layout.flash_light_configure, FlashlightWidget.class, R.layout.flash_light_widget, null);
    }
}
