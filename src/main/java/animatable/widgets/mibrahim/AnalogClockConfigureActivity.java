package animatable.widgets.mibrahim;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import app.widget.config.AnalogClockToggleListener;
import app.widget.config.AnalogDialTransparencyListener;
import app.widget.config.AnalogNumeralTransparencyListener;
import app.widget.config.AnalogSectionToggle;
import app.widget.config.AnalogShapeToggleListener;
import app.widget.config.NumeralToggleListener;

/**
 * Configuration screen for the analog clock widget: which of the four clock faces it shows, the
 * dial shape, the numerals, the dial and numeral transparency, and the app a tap on the clock
 * opens. The three choices sit in sections of which one is open at a time.
 */
public class AnalogClockConfigureActivity extends WidgetConfigureActivity {

    /**
     * Filled in onCreate, so they are null until it has run.
     */
    public MaterialButton analog1Toggle, analog2Toggle, analog3Toggle, analog4Toggle;
    public MaterialButton circleShapeSwitch, scallopShapeSwitch, frameShapeSwitch, rectangleShapeSwitch;
    public MaterialButton numeral1Switch, numeral2Switch, numeral3Switch, numeral4Switch;

    public AnalogClockConfigureActivity() {
        // "analog" is the origin under which the app list saves this widget's app, read back as
        // "analog_widget_activity_name".
        super(R.layout.analog_clock_configure, AnalogClock.class, R.layout.analog_clock, "analog");
    }

    /** Closes a section as the calendar screen closes its own. */
    public static void collapse(View v) {
        CalendarWidgetConfigureActivity.collapse(v);
    }

    /** Opens a section as the calendar screen opens its own. */
    public static void expand(View v) {
        CalendarWidgetConfigureActivity.expand(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate sets the content view and pref, so every findViewById and pref read
        // below depends on it running first.
        super.onCreate(savedInstanceState);

        analog1Toggle = findViewById(R.id.analog1);
        analog2Toggle = findViewById(R.id.analog2);
        analog3Toggle = findViewById(R.id.analog3);
        analog4Toggle = findViewById(R.id.analog4);
        circleShapeSwitch = findViewById(R.id.circle_shape);
        scallopShapeSwitch = findViewById(R.id.scallop_shape);
        frameShapeSwitch = findViewById(R.id.frame_shape);
        rectangleShapeSwitch = findViewById(R.id.rectangle_shape);
        numeral1Switch = findViewById(R.id.numeral1);
        numeral2Switch = findViewById(R.id.numeral2);
        numeral3Switch = findViewById(R.id.numeral3);
        numeral4Switch = findViewById(R.id.numeral4);

        // The defaults are what the widget draws before any choice: the second face, the stock
        // (scallop) dial and the first numerals.
        restoreChoice(R.id.analog_clock_hands_toggleGroup, "analog_analog_chosen_switch", R.id.analog2,
                new AnalogClockToggleListener(this, pref));
        restoreChoice(R.id.analog_clock_customization_toggleGroup, "analog_shape_chosen_switch", R.id.scallop_shape,
                new AnalogShapeToggleListener(this, pref));
        restoreChoice(R.id.analog_clock_numeral_toggleGroup, "analog_numeral_chosen_switch", R.id.numeral1,
                new NumeralToggleListener(this, pref));

        Slider dialSlider = findViewById(R.id.analog_additional_background_transparency_slider);
        // The transparency is kept as a float alpha from 0 to 255, 155 when unsaved. The preview
        // icon takes the same value cast to int, so 155.7 shows as 155.
        dialSlider.setValue(pref.getFloat("analog_dial_image_transparency_standalone", 155f));
        ((ImageView) findViewById(R.id.analog_additional_background_transparency_preview_icon)).setImageAlpha((int) dialSlider.getValue());
        // The listener is added after setValue, so restoring the saved value is not written back
        // as a change.
        dialSlider.addOnChangeListener(new AnalogDialTransparencyListener(this, dialSlider, pref));

        Slider numeralSlider = findViewById(R.id.analog_numeral_background_transparency_slider);
        // Same scheme as the dial slider, with 185 when unsaved.
        numeralSlider.setValue(pref.getFloat("analog_numeral_image_transparency_standalone", 185f));
        ((ImageView) findViewById(R.id.analog_numeral_background_transparency_preview_icon)).setImageAlpha((int) numeralSlider.getValue());
        numeralSlider.addOnChangeListener(new AnalogNumeralTransparencyListener(this, numeralSlider, pref));

        // Each call ties a header to the layout it opens or closes and to the arrow that shows
        // which.
        section(R.id.analog_hands_expand, R.id.analog_hands_group_layout, R.id.analog_hands_expand_collapse_image);
        section(R.id.analog_shape_expand, R.id.analog_shape_group_layout, R.id.analog_shape_expand_collapse_image);
        section(R.id.analog_numeral_expand, R.id.analog_numeral_group_layout, R.id.analog_numeral_expand_collapse_image);
    }

    /** A tap on the header opens or closes its section. */
    private void section(int header, int group, int arrow) {
        findViewById(header).setOnClickListener(new AnalogSectionToggle(this, findViewById(group), findViewById(arrow)));
    }
}
