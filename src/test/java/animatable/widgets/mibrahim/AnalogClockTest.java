/*
 * Robolectric tests for the AnalogClock widget. Each test seeds the "prefs" file, places a widget
 * through the shadow AppWidgetManager and inspects the drawn views: drawables, image alpha, which
 * clock variants show, colour-filter tints for custom and Material You colours, hand tints and the
 * activities a tap or the OpenClock broadcast starts. The keys are committed synchronously before
 * place(), because the drawn view reflects the preferences at that moment. Robolectric gives each
 * test a fresh application, so keys seeded in one test never reach another.
 */
package animatable.widgets.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalogClockTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("prefs", 0);

    /**
     * Creates a widget of this provider and layout, lets the provider update it, and returns the
     * inflated result, so every call draws anew from the current preferences.
     */
    private View place() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        return shadowOf(manager).getViewFor(shadowOf(manager).createWidget(AnalogClock.class, R.layout.analog_clock));
    }

    private static ImageView image(View widget, int id) {
        return widget.findViewById(id);
    }

    /**
     * PorterDuffColorFilter equality checks both the colour and the SRC_ATOP mode.
     */
    private static void assertTint(int color, View widget, int id) {
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), image(widget, id).getColorFilter());
    }

    private static android.widget.AnalogClock clock(View widget, int id) {
        return widget.findViewById(id);
    }

    /**
     * Hand tints are checked through the default colour of the clock's tint list.
     */
    private static int hourTint(View widget, int id) {
        return clock(widget, id).getHourHandTintList().getDefaultColor();
    }

    @Test
    public void drawsTheChosenShapeNumeralAndFace() {
        // The transparencies are stored as floats but checked as int alphas: 90f becomes alpha 90
        // and 200f alpha 200.
        prefs.edit().putString("analog_dial_image", "minutes").putString("analog_numeral_image", "numeral3")
                .putFloat("analog_numeral_image_transparency_standalone", 90f).putFloat("backgroundTransparency", 200f)
                .putInt("analog2_visibility", View.GONE).putInt("analog4_visibility", View.VISIBLE).commit();
        View widget = place();
        // The dial image goes to both back1 and back6.
        assertEquals(R.drawable.minutes, shadowOf(image(widget, R.id.back1).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.minutes, shadowOf(image(widget, R.id.back6).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.numeral3, shadowOf(image(widget, R.id.analog_numeral_image).getDrawable()).getCreatedFromResId());
        assertEquals(90, image(widget, R.id.analog_numeral_image).getImageAlpha());
        assertEquals(200, image(widget, R.id.back3).getImageAlpha());
        assertEquals(View.GONE, widget.findViewById(R.id.calendar_analog2).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.calendar_analog4).getVisibility());
        // No analog1_visibility is seeded, yet analog1 is expected to be GONE.
        assertEquals(View.GONE, widget.findViewById(R.id.calendar_analog1).getVisibility());
    }

    @Test
    public void customColoursTintTheBacksDialAndHands() {
        prefs.edit().putString("back1_color", "#000000").putString("back4_color", "#123456").putString("icons_color", "#ff0000").commit();
        View widget = place();
        assertTint(Color.BLACK, widget, R.id.back1);
        assertTint(Color.parseColor("#123456"), widget, R.id.back4);
        // With these colours saved, the dial and the numeral still expect these fixed greys, not
        // any of the custom colours.
        assertTint(Color.rgb(51, 51, 51), widget, R.id.analog_dial_image);
        assertTint(Color.rgb(153, 153, 153), widget, R.id.analog_numeral_image);
        // The one icons_color tints the hour, minute and second hands of the different clock
        // variants alike.
        assertEquals(Color.RED, hourTint(widget, R.id.calendar_analog3));
        assertEquals(Color.RED, clock(widget, R.id.calendar_analog1).getMinuteHandTintList().getDefaultColor());
        assertEquals(Color.RED, clock(widget, R.id.calendar_analog4).getSecondHandTintList().getDefaultColor());
    }

    @Test
    public void materialYouColourfulTintsEachBackAndBasicTintsThemAlike() {
        // Both switches store view ids, so the saved values are the R.id constants of the chosen
        // buttons.
        prefs.edit().putInt("colors_type_selected_switch", R.id.material_you_button).putInt("basic_or_colorful_selected_switch", R.id.colorful).commit();
        View widget = place();
        assertTint(app.getColor(R.color.back1), widget, R.id.back1);
        assertTint(app.getColor(R.color.back4), widget, R.id.back4);
        assertTint(app.getColor(R.color.back6), widget, R.id.back6);
        assertTint(app.getColor(R.color.back1_additional_analog_numeral), widget, R.id.analog_numeral_image);
        assertEquals(app.getColor(R.color.hour), hourTint(widget, R.id.calendar_analog2));
        assertEquals(app.getColor(R.color.minute), clock(widget, R.id.calendar_analog1).getMinuteHandTintList().getDefaultColor());

        // Only the colour style changes; a new place() is needed to redraw with it.
        prefs.edit().putInt("basic_or_colorful_selected_switch", R.id.basic).commit();
        widget = place();
        assertTint(app.getColor(R.color.widget_back), widget, R.id.back1);
        assertTint(app.getColor(R.color.widget_back), widget, R.id.back6);
        assertTint(app.getColor(R.color.widget_back_additional_analog_numeral), widget, R.id.analog_numeral_image);
    }

    @Test
    public void tapOpensTheChosenAppElseTheAlarms() {
        // With no app chosen, the tap falls back to the alarms screen.
        place().findViewById(R.id.analog_main).performClick();
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(app).getNextStartedActivity().getAction());

        prefs.edit().putString("analog_widget_package", "com.example.clock").putString("analog_widget_class", "com.example.clock.Main").commit();
        place().findViewById(R.id.analog_main).performClick();
        assertEquals("com.example.clock.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOpenClockBroadcastStartsTheChosenAppItself() {
        // The broadcast reads the animated_widget_* keys, not the analog_widget_* keys that the
        // tap uses.
        prefs.edit().putString("animated_widget_package", "com.example.clock").putString("animated_widget_class", "com.example.clock.Main").commit();
        app.sendBroadcast(new Intent(app, AnalogClock.class).setAction("OpenClock"));
        // Idling the main looper delivers the broadcast before the started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, started.getAction());
        assertEquals("com.example.clock.Main", started.getComponent().getClassName());
    }
}
