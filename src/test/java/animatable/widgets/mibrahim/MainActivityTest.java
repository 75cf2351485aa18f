/*
 * Robolectric tests of the main screen of the app. Each test saves colour or switch preferences,
 * starts MainActivity through start(), and idles the main looper. They then check the tints of the
 * widget previews, which screens and services the cards start, and what the info sheet and menu
 * open. Started activities are read one at a time from the shadow application's queue. Each click
 * is therefore followed by exactly one read, in order.
 */
package animatable.widgets.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomappbar.BottomAppBar;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// Native graphics, as in CustomizeTest: Material's rounded outlines are slow in the legacy graphics.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same "prefs" file the widgets read; the screen recolours its previews from it and writes
     * its premium flags back into it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("prefs", 0);

    private MainActivity start() {
        // setup() takes the activity through create, start and resume, and idling the main looper
        // runs work it posted meanwhile.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Compares the ImageView's colour filter to an SRC_ATOP filter of the colour, the form the
     * screen tints with.
     */
    private static void assertTint(int color, View screen, int id) {
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), ((ImageView) screen.findViewById(id)).getColorFilter());
    }

    private String started() {
        // Takes the next activity from the started queue; it throws if nothing was started since
        // the last read.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches text or content description, so icon-only menu items are found; get(0) throws if
        // nothing matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return found.get(0);
    }

    @Test
    public void startsBehindTheLicenceCheckAndRecoloursThePreviewsFromCustomColours() {
        prefs.edit().putString("back1_color", "#112233").putString("back2_color", "#445566").putString("icons_color", "#ff0000").commit();
        MainActivity activity = start();
        // A dialog is showing right after start, which the test name attributes to the licence
        // check.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        View screen = activity.getWindow().getDecorView();
        assertTint(Color.parseColor("#112233"), screen, R.id.back1_search);
        assertTint(Color.parseColor("#445566"), screen, R.id.back2_volume);
        // hour_s7 takes back1_color, like the back1 previews.
        assertTint(Color.parseColor("#112233"), screen, R.id.hour_s7);
        // back3_wifi gets #ffb900 though no back3 colour was saved.
        assertTint(Color.parseColor("#ffb900"), screen, R.id.back3_wifi);
        assertTint(Color.RED, screen, R.id.play);
        // The icons colour also sets the battery preview's text colour.
        assertEquals(Color.RED, ((TextView) screen.findViewById(R.id.battery_text)).getCurrentTextColor());
        // Not premium: the billing stand-in owns nothing, so the ad place stays.
        assertFalse(prefs.getBoolean("clickable_state", true));
        // The ad-place visibility is stored as View.VISIBLE.
        assertEquals(View.VISIBLE, prefs.getInt("p_visibility", -1));
    }

    @Test
    public void materialYouTintsThePreviewsWithTheSystemColours() {
        // Material You with the colorful switch tints the previews with the app's back1, back5 and
        // back2 colours; switching to basic gives widget_back instead.
        prefs.edit().putInt("colors_type_selected_switch", R.id.material_you_button).putInt("basic_or_colorful_selected_switch", R.id.colorful).commit();
        View screen = start().getWindow().getDecorView();
        assertTint(app.getColor(R.color.back1), screen, R.id.back1_music);
        assertTint(app.getColor(R.color.back5), screen, R.id.back5_calendar);
        assertTint(app.getColor(R.color.back2), screen, R.id.s8);

        prefs.edit().putInt("basic_or_colorful_selected_switch", R.id.basic).commit();
        // A new activity is started so the previews are tinted again with the switch saved as
        // basic.
        screen = start().getWindow().getDecorView();
        assertTint(app.getColor(R.color.widget_back), screen, R.id.back5_calendar);
        assertTint(app.getColor(R.color.widget_back), screen, R.id.hour_s60);
    }

    @Test
    public void eachCardAndTheButtonOpenTheirScreens() {
        MainActivity activity = start();
        // cards and screens are parallel arrays: a click on cards[i] must start the activity named
        // at screens[i].
        int[] cards = {R.id.search_widget_layout, R.id.battery_widget_layout, R.id.calendar_widget_layout, R.id.wifi_widget_layout,
                R.id.activity_analog_clock, R.id.animated_widget_layout, R.id.volume_widget_layout, R.id.fabBtn};
        String[] screens = {"SearchWidgetConfigureActivity", "BatteryWidgetActivity", "CalendarWidgetConfigureActivity",
                "WifiWidgetConfigureActivity", "AnalogClockConfigureActivity", "AnimatedClockWidgetConfigureActivity",
                "VolumeControlWidgetConfigureActivity", "Customize"};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            // The package prefix is cut off, so each expected name is a simple class name in the
            // app's package.
            assertEquals(screens[i], started().substring("animatable.widgets.mibrahim.".length()));
        }
        activity.findViewById(R.id.flashlight_widget_layout).performClick();
        assertEquals(FlashlightConfigureActivity.class.getName(), started());
        // The flashlight card also starts the NotificationListener service.
        assertEquals(NotificationListener.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The music card also closes the main screen when no store installed the app, as here.
        activity.findViewById(R.id.music_widget_layout).performClick();
        assertEquals(MusicWidgetConfigureActivity.class.getName(), started());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void infoSheetAndMenuOpenTheStoreCustomizeAndThePurchase() {
        MainActivity activity = start();
        BottomAppBar bar = activity.findViewById(R.id.bottomAppBar);
        withText(bar, "Info").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The info sheet is found as the fragment added under this tag.
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("animatable.widgets.example").requireView();
        withText(sheet, "Customize").performClick();
        assertEquals(Customize.class.getName(), started());
        withText(sheet, "Rate the app").performClick();
        // The rate entry opens the store page of this package through a market URI.
        assertEquals("market://details?id=animatable.widgets.mibrahim", shadowOf(app).getNextStartedActivity().getDataString());
        withText(sheet, "Unlock premium").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The purchase attempt shows a toast, and clickable_state stays false.
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("clickable_state", true));

        // The overflow rate item opens the same store URI as the sheet's entry.
        shadowOf(activity).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=animatable.widgets.mibrahim", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
