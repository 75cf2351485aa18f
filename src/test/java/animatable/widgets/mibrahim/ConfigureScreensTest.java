/*
 * Robolectric tests for the widgets' configure screens. Each test places a widget, opens its
 * screen with the launcher's configure intent, changes options, taps update, and then checks the
 * redrawn widget, the stored preferences and the screen's result. configure() records the new
 * widget id in the widget field, and update() uses it to check the result extra and fetch the
 * view, so update() always refers to the latest configure() call. Options land in the "prefs"
 * file, except the music styles, which go to the default preferences, and the battery choices,
 * which go to the "common" file. Further tests cover pinning a flashlight widget when none is
 * placed, backing out with a cancelled result, and the battery screen's listener, permission
 * dialog and app list.
 */
package animatable.widgets.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.widget.config.PermissionsDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class ConfigureScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("prefs", 0);
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    /**
     * Id of the widget placed by the latest configure() call; update() checks the screen's result
     * against it.
     */
    private int widget;

    /** Places the widget, then opens its screen as the launcher's configure step does. */
    private <T extends Activity> T configure(Class<T> screen, Class<? extends AppWidgetProvider> provider, int layout) {
        // Each call places another widget and overwrites widget.
        widget = shadowOf(manager).createWidget(provider, layout);
        // The explicit class plus EXTRA_APPWIDGET_ID mirror what the launcher sends, so the screen
        // knows which widget it edits.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, screen)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget);
        // setup() takes the activity through create, start and resume, so its views and listeners
        // are ready for clicks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps update: the widget redraws, and the screen closes with the widget's id as its result. */
    private View update(Activity screen) {
        screen.findViewById(R.id.updateWidget).performClick();
        // Idling the main looper lets the posted redraw and finish run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // A configure screen must end with RESULT_OK and the same widget id, or the launcher
        // discards the widget.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(widget, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        return shadowOf(manager).getViewFor(widget);
    }

    private static int drawn(View widget, int id) {
        // The resource id the ImageView's drawable was created from, which identifies the image
        // the widget drew.
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void analogClockShowsTheChosenFaceShapeNumeralsAndTransparency() {
        AnalogClockConfigureActivity screen = configure(AnalogClockConfigureActivity.class, AnalogClock.class, R.layout.analog_clock);
        // Picks the third analog face, the rectangle shape and numeral style 4.
        screen.analog3Toggle.performClick();
        screen.rectangleShapeSwitch.performClick();
        screen.numeral4Switch.performClick();
        ((Slider) screen.findViewById(R.id.analog_additional_background_transparency_slider)).setValue(100);
        ((Slider) screen.findViewById(R.id.analog_numeral_background_transparency_slider)).setValue(50);
        // The preview icon follows the slider at once, before any update.
        assertEquals(100, ((ImageView) screen.findViewById(R.id.analog_additional_background_transparency_preview_icon)).getImageAlpha());

        View clock = update(screen);
        // Only the chosen face is visible; the second face is GONE.
        assertEquals(View.VISIBLE, clock.findViewById(R.id.calendar_analog3).getVisibility());
        assertEquals(View.GONE, clock.findViewById(R.id.calendar_analog2).getVisibility());
        // The rectangle shape draws back1 from the minutes drawable, and numeral 4 draws from
        // numeral4.
        assertEquals(R.drawable.minutes, drawn(clock, R.id.back1));
        assertEquals(R.drawable.numeral4, drawn(clock, R.id.analog_numeral_image));
        // The additional-background slider's 100 becomes the dial's alpha, and the numeral
        // slider's 50 becomes the numeral image's alpha.
        assertEquals(100, ((ImageView) clock.findViewById(R.id.analog_dial_image)).getImageAlpha());
        assertEquals(50, ((ImageView) clock.findViewById(R.id.analog_numeral_image)).getImageAlpha());
        // Choosing analog3 stores false for the analog2 switch state.
        assertFalse(prefs.getBoolean("analog2_analog_switch_state", true));

        // Reopened, the screen shows what was chosen.
        screen = configure(AnalogClockConfigureActivity.class, AnalogClock.class, R.layout.analog_clock);
        // The choices are read back from the shared "prefs" keys, which carry no widget id, so
        // this newly placed second widget's screen shows them.
        assertTrue(screen.analog3Toggle.isChecked() && screen.rectangleShapeSwitch.isChecked() && screen.numeral4Switch.isChecked());
        assertFalse(screen.analog2Toggle.isChecked() || screen.scallopShapeSwitch.isChecked());
    }

    @Test
    public void analogSectionsOpenOneAtATime() {
        AnalogClockConfigureActivity screen = configure(AnalogClockConfigureActivity.class, AnalogClock.class, R.layout.analog_clock);
        View hands = screen.findViewById(R.id.analog_hands_group_layout);
        View shape = screen.findViewById(R.id.analog_shape_group_layout);
        // Expanding the shape section opens it and closes the hands and numeral sections.
        screen.findViewById(R.id.analog_shape_expand).performClick();
        // Two seconds of looper time let any expand or collapse animation finish before visibility
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, shape.getVisibility());
        assertEquals(View.GONE, hands.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.analog_numeral_group_layout).getVisibility());

        // A second click on the same expander closes its section again.
        screen.findViewById(R.id.analog_shape_expand).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, shape.getVisibility());
    }

    @Test
    public void theAppChoiceOpensTheAppListAndShowsTheChosenApp() {
        // The stored app name appears in the screen's assigned-app description.
        prefs.edit().putString("analog_widget_activity_name", "Clock").commit();
        AnalogClockConfigureActivity screen = configure(AnalogClockConfigureActivity.class, AnalogClock.class, R.layout.analog_clock);
        assertEquals("Clock", ((TextView) screen.findViewById(R.id.assigned_activity_descr)).getText().toString());
        // link1 opens the app list, tagged with origin_apps_list "analog".
        screen.findViewById(R.id.link1).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // SettingsActivityList is compared by name, built from the app's own package.
        assertEquals(app.getPackageName() + ".SettingsActivityList", started.getComponent().getClassName());
        assertEquals("analog", started.getStringExtra("origin_apps_list"));
    }

    @Test
    public void animatedClockDrawsTheChosenDesign() {
        AnimatedClockWidgetConfigureActivity screen = configure(AnimatedClockWidgetConfigureActivity.class, AnimatedClockWidget.class, R.layout.animated_clock_widget);
        // The second design makes the redrawn widget's root a LinearLayout, checked by class name.
        screen.secondDesignSwitch.performClick();
        assertEquals("android.widget.LinearLayout", update(screen).getClass().getName());
        // The stock design's own state is cleared, not the chosen-design key.
        assertFalse(prefs.getBoolean("anadigital_stock_design_switch_state", true));
        // The chosen-design key holds the view id of the switch that was chosen.
        assertEquals(R.id.second_design_switch, prefs.getInt("anadigital_design_chosen_switch", 0));
    }

    @Test
    public void wifiDrawsTheChosenDesign() {
        WifiWidgetConfigureActivity screen = configure(WifiWidgetConfigureActivity.class, WifiWidget.class, R.layout.wifi_widget);
        screen.secondDesignSwitch.performClick();
        View wifi = update(screen);
        assertEquals("android.widget.LinearLayout", wifi.getClass().getName());
        // The second design shows the four-bar wifi icon in img_wifi.
        assertEquals(R.drawable.ic_baseline_signal_wifi_statusbar_4_bar_24, drawn(wifi, R.id.img_wifi));
        // Leaving the stock design stores false for its switch state.
        assertFalse(prefs.getBoolean("wifi_stock_design_switch_state", true));
    }

    @Test
    public void volumeButtonsShowThePanelOrNot() {
        VolumeControlWidgetConfigureActivity screen = configure(VolumeControlWidgetConfigureActivity.class, VolumeControlWidget.class, R.layout.volume_control_widget);
        // The show option starts checked on a fresh screen.
        assertTrue(screen.showVolumePanelSwitch.isChecked());
        screen.hideVolumePanelSwitch.performClick();
        // Hiding the panel stores flag 4; showing it again stores 1 and clears the hide switch's
        // state.
        assertEquals(4, prefs.getInt("volume_panel_visibility_flag", 0));
        screen.showVolumePanelSwitch.performClick();
        assertEquals(1, prefs.getInt("volume_panel_visibility_flag", 0));
        assertFalse(prefs.getBoolean("hide_volume_panel_switch_state", true));
        // Update still ends with the OK result and the widget id.
        update(screen);
    }

    @Test
    public void flashlightIsPinnedWhenNonePlacedThenUpdated() {
        // Pin requests are reported as supported, so the button can ask the manager for a widget.
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        // Built without a configure intent and with no FlashlightWidget placed, the button offers
        // to add one.
        Activity screen = Robolectric.buildActivity(FlashlightConfigureActivity.class).setup().get();
        MaterialButton button = screen.findViewById(R.id.updateWidget);
        assertEquals(app.getString(R.string.add_widget), button.getText().toString());
        // Tapping it requests a pinned widget; after idle, exactly one FlashlightWidget id exists.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(app, FlashlightWidget.class)).length);

        // A new screen now finds a placed widget and offers update instead.
        screen = Robolectric.buildActivity(FlashlightConfigureActivity.class).setup().get();
        button = screen.findViewById(R.id.updateWidget);
        assertEquals(app.getString(R.string.update), button.getText().toString());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // The last broadcast sent is the update for FlashlightWidget.
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, sent.getAction());
        assertEquals(FlashlightWidget.class.getName(), sent.getComponent().getClassName());
    }

    @Test
    public void backingOutOfTheLaunchersConfigureStepCancelsTheWidget() {
        // Each call overwrites widget, which this test does not use; each screen keeps the id from
        // its own intent.
        Activity flashlight = configure(FlashlightConfigureActivity.class, FlashlightWidget.class, R.layout.flash_light_widget);
        Activity battery = configure(BatteryWidgetActivity.class, BatteryWidgetProvider.class, R.layout.battery_widget);
        Activity search = configure(SearchWidgetConfigureActivity.class, SearchWidget.class, R.layout.search_widget);
        for (Activity screen : new Activity[] { flashlight, battery, search }) {
            // Pressing back before update leaves RESULT_CANCELED, which tells the launcher to
            // discard the placed widget.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        }
    }

    @Test
    public void musicStylesGoToTheDefaultPrefsThePreviewAndTheWidget() {
        // Static song and album give the preview and the widget text; the finally block resets
        // them so later tests see empty strings.
        MusicWidget.title = "Song";
        MusicWidget.album = "Record";
        try {
            MusicWidgetConfigureActivity screen = configure(MusicWidgetConfigureActivity.class, MusicWidget.class, R.layout.music_widget_new);
            ((Spinner) screen.findViewById(R.id.song_font)).setSelection(4);
            ((SeekBar) screen.findViewById(R.id.song_size)).setProgress(7);
            // Bold song, capitalised album and shown album; the idle call lets the posted preview
            // changes apply.
            screen.findViewById(R.id.song_bold).performClick();
            screen.findViewById(R.id.album_caps).performClick();
            screen.findViewById(R.id.show_album).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            // These style keys live in the default preferences, not in the "prefs" file.
            SharedPreferences music = PreferenceManager.getDefaultSharedPreferences(app);
            assertEquals(4, music.getInt("songFont", 0));
            TextView song = screen.findViewById(R.id.song);
            // Size progress 7 shows as 24 in both the preview text and the size label.
            assertEquals(24f, song.getTextSize(), 0.1f);
            assertTrue(music.getBoolean("songBold", false));
            assertEquals("24", ((TextView) screen.findViewById(R.id.song_size_label)).getText().toString());
            // The album caps option uppercases the preview's album text.
            assertEquals("ALBUM", ((TextView) screen.findViewById(R.id.album)).getText().toString());

            View player = update(screen);
            TextView playing = player.findViewById(R.id.song);
            assertEquals(24f, playing.getTextSize(), 0.1f);
            // In the widget, bold becomes a StyleSpan over the four characters of "Song".
            assertEquals(Typeface.BOLD, ((Spanned) playing.getText()).getSpans(0, 4, StyleSpan.class)[0].getStyle());
            assertEquals(View.VISIBLE, player.findViewById(R.id.album).getVisibility());
            // The widget shows the album, uppercased.
            assertEquals("RECORD", ((TextView) player.findViewById(R.id.album)).getText().toString());
        } finally {
            MusicWidget.title = "";
            MusicWidget.album = "";
        }
    }

    @Test
    public void batteryDesignsArePreviewedAndDrawnByTheUpdatedWidget() {
        // Static battery level set for the widget; with it the final check expects a drawable
        // level of 445.
        NotificationListener.batteryLevel = 45;
        BatteryWidgetActivity screen = configure(BatteryWidgetActivity.class, BatteryWidgetProvider.class, R.layout.battery_widget);
        screen.secondDesignButton.performClick();
        assertFalse(prefs.getBoolean("battery_stock_design_switch_state", true));
        // link0 opens a list dialog; picking item 1 stores design-type 3 in the "common" file.
        screen.findViewById(R.id.link0).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals(3, app.getSharedPreferences("common", 0).getInt("design-type", 0));
        // The live preview steps through sample levels in the chosen design's frames.
        shadowOf(Looper.getMainLooper()).idle();
        // The description shows the second entry of design_names.
        assertEquals(app.getResources().getStringArray(R.array.design_names)[1],
                ((TextView) screen.findViewById(R.id.design_descr)).getText().toString());
        // The preview drawable starts at level 410 and reaches 420 after 700 ms more of looper
        // time.
        assertEquals(410, ((ImageView) screen.findViewById(R.id.battery)).getDrawable().getLevel());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(420, ((ImageView) screen.findViewById(R.id.battery)).getDrawable().getLevel());

        View battery = update(screen);
        assertEquals("android.widget.LinearLayout", battery.getClass().getName());
        assertEquals(445, ((ImageView) battery.findViewById(R.id.battery)).getDrawable().getLevel());
    }

    @Test
    public void batteryScreenStartsTheListenerAsksForPermissionsAndOpensTheAppList() {
        // Name of the assigned app, stored in the "common" file before the screen starts.
        app.getSharedPreferences("common", 0).edit().putString("name", "Settings").commit();
        // Built without a configure intent; creating the screen starts NotificationListener and
        // shows the permissions dialog under its tag.
        BatteryWidgetActivity screen = Robolectric.buildActivity(BatteryWidgetActivity.class).setup().get();
        assertEquals(NotificationListener.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("animatable.widgets.sampleapp") instanceof PermissionsDialogFragment);
        assertEquals("Settings", ((TextView) screen.findViewById(R.id.assigned_activity_descr)).getText().toString());
        screen.findViewById(R.id.link1).performClick();
        // link1 opens the app list tagged with origin "battery".
        assertEquals("battery", shadowOf(app).getNextStartedActivity().getStringExtra("origin_apps_list"));
    }
}
