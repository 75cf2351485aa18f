/*
 * Robolectric tests for AnimatedClockWidget. Each test seeds the "prefs" file, places a widget and
 * checks the segment tints, the image alpha, the time text colour, the layout chosen for the
 * second design and what a tap starts. The segments take the back colours in turn: s1 back1, s2
 * back2, and s7 starts again at back1.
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimatedClockWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("prefs", 0);

    /**
     * createWidget makes the provider draw with the current preferences; getViewFor returns that
     * drawing.
     */
    private View place() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        int id = shadowOf(manager).createWidget(AnimatedClockWidget.class, R.layout.animated_clock_widget);
        return shadowOf(manager).getViewFor(id);
    }

    private static void assertTint(int color, View widget, int id) {
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), ((ImageView) widget.findViewById(id)).getColorFilter());
    }

    @Test
    public void customColoursTintTheSegmentsInTurnAndTheTime() {
        // Only back1 and back2 are set, so the other segments show what the widget uses when their
        // key is missing.
        prefs.edit().putString("back1_color", "#112233").putString("back2_color", "#445566")
                .putString("icons_color", "#ff0000").putFloat("backgroundTransparency", 100f).commit();
        View widget = place();
        assertTint(Color.parseColor("#112233"), widget, R.id.s1);
        assertTint(Color.parseColor("#445566"), widget, R.id.s2);
        // Seven segments wrap past six backs: 7 mod 6 = 1, so s7 matches s1.
        assertTint(Color.parseColor("#112233"), widget, R.id.s7);
        // back3_color is unset, so s3 expects this fixed colour.
        assertTint(Color.parseColor("#288afc"), widget, R.id.s3);
        // The transparency is saved as a float; 100f turns into alpha 100.
        assertEquals(100, ((ImageView) widget.findViewById(R.id.hour_s60)).getImageAlpha());
        assertEquals(Color.RED, ((TextView) widget.findViewById(R.id.digital1)).getCurrentTextColor());
    }

    @Test
    public void materialYouColourfulCyclesTheSixBacksAndBasicUsesWidgetBack() {
        prefs.edit().putInt("colors_type_selected_switch", R.id.material_you_button).putInt("basic_or_colorful_selected_switch", R.id.colorful).commit();
        View widget = place();
        assertTint(app.getColor(R.color.back1), widget, R.id.s1);
        // The hour segments follow the same cycle: 50 mod 6 = 2 gives back2, and s24 (24 mod 6 =
        // 0) gives back6.
        assertTint(app.getColor(R.color.back2), widget, R.id.hour_s50);
        assertTint(app.getColor(R.color.back6), widget, R.id.s24);

        // With basic chosen, each segment, s1, s14 or s33, takes the same widget_back colour.
        prefs.edit().putInt("basic_or_colorful_selected_switch", R.id.basic).commit();
        widget = place();
        assertTint(app.getColor(R.color.widget_back), widget, R.id.s1);
        assertTint(app.getColor(R.color.widget_back), widget, R.id.s14);
        assertTint(app.getColor(R.color.widget_back), widget, R.id.s33);
    }

    @Test
    public void secondDesignIsDrawnWhenChosen() {
        prefs.edit().putString("anadigital_layout_resource", "animated_clock_design2").commit();
        // The second design is recognised only by its root view being a LinearLayout.
        assertEquals(LinearLayout.class, place().getClass());
    }

    @Test
    public void tapOpensTheChosenAppElseTheAlarms() {
        // With no app chosen, tapping the time opens the alarms screen.
        place().findViewById(R.id.digital_one).performClick();
        assertEquals("android.intent.action.SHOW_ALARMS", shadowOf(app).getNextStartedActivity().getAction());

        // The chosen app is read from two keys, a package and a class, and started by component.
        prefs.edit().putString("animated_widget_package", "com.example.clock").putString("animated_widget_class", "com.example.clock.Main").commit();
        place().findViewById(R.id.digital_one).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.example.clock.Main", started.getComponent().getClassName());
    }
}
