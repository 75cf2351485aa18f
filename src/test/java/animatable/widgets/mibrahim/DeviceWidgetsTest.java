/*
 * Robolectric tests that place the app's home-screen widgets through the shadow AppWidgetManager,
 * drive them with taps, broadcasts and system-service state, and read the drawn views back.
 * Widgets are placed with their initial layout, which runs the provider's drawing. Taps fire the
 * views' pending intents, and the main looper is idled so the resulting broadcasts arrive. The
 * views are then reread through getViewFor. The "prefs" and "common" SharedPreferences, the static
 * NotificationListener battery fields, and the lifetime of a created NotificationListener service
 * decide what each widget draws. Each test therefore sets these before it places or redraws a
 * widget.
 */
package animatable.widgets.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Each test gets a fresh Robolectric application, so the preferences and placed widgets start
 * empty in every test.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceWidgetsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file that the widgets read their colours, designs and flags from; tests
     * write to it before placing a widget so the first draw already uses the values.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("prefs", 0);
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);

    /**
     * Creates a widget of the provider with the given layout and returns its id; the provider's
     * update runs as part of the placement.
     */
    private int place(Class<? extends AppWidgetProvider> provider, int layout) {
        return shadowOf(manager).createWidget(provider, layout);
    }

    /** Taps a view of the placed widget and lets the broadcast arrive. */
    private void tap(int widget, int view) {
        // The click fires the PendingIntent the provider attached to that view, and idling the
        // main looper delivers the broadcast it sends.
        shadowOf(manager).getViewFor(widget).findViewById(view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int drawn(int widget, int view) {
        // Returns the drawable resource id the ImageView's drawable was created from, so icons can
        // be compared with R.drawable ids.
        return shadowOf(((ImageView) shadowOf(manager).getViewFor(widget).findViewById(view)).getDrawable()).getCreatedFromResId();
    }

    private String text(int widget, int view) {
        return ((TextView) shadowOf(manager).getViewFor(widget).findViewById(view)).getText().toString();
    }

    /**
     * Sends an implicit broadcast to any registered receiver for the action, then idles so
     * receivers run before the asserts.
     */
    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batteryWidgetShowsTheLevelAndChargingAndRedrawsOnTheUpdateBroadcast() {
        // The battery widget takes its numbers from these static fields rather than from a battery
        // broadcast.
        NotificationListener.batteryLevel = 45;
        NotificationListener.charging = true;
        int widget = place(BatteryWidgetProvider.class, R.layout.battery_widget);
        assertEquals("45%", text(widget, R.id.capacity_center));
        // Design 2 until one is chosen: its images take the levels 200 to 300.
        assertEquals(245, ((ImageView) shadowOf(manager).getViewFor(widget).findViewById(R.id.battery)).getDrawable().getLevel());
        assertEquals(R.drawable.ic_baseline_flash_on_24, drawn(widget, R.id.lightning));

        // As MediaAndBatteryReceiver does after a battery change, in the design the settings screen saved.
        NotificationListener.batteryLevel = 7;
        NotificationListener.charging = false;
        // Design type and layout name are saved first, because the update broadcast below redraws
        // from them.
        app.getSharedPreferences("common", 0).edit().putInt("design-type", 3).commit();
        prefs.edit().putString("battery_layout_resource", "battery_design2").commit();
        // The update is sent explicitly to BatteryWidgetProvider with only this widget's id; the
        // test application makes sure no other provider redraws it.
        app.sendBroadcast(new Intent(app, BatteryWidgetProvider.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] { widget }));
        shadowOf(Looper.getMainLooper()).idle();
        // The redrawn view's root is a LinearLayout, which the asserts expect of the layout the
        // saved design names.
        assertEquals(LinearLayout.class, shadowOf(manager).getViewFor(widget).getClass());
        // Level 7 is shown zero-padded to two digits, and the asserted image level is 400 + 7 =
        // 407 for design type 3.
        assertEquals("07%", text(widget, R.id.capacity_center));
        assertEquals(407, ((ImageView) shadowOf(manager).getViewFor(widget).findViewById(R.id.battery)).getDrawable().getLevel());
        assertEquals(R.drawable.ic_baseline_flash_off_24, drawn(widget, R.id.lightning));
    }

    @Test
    public void batteryTapOpensTheBatteryScreenElseTheChosenApp() {
        int widget = place(BatteryWidgetProvider.class, R.layout.battery_widget);
        // With no app chosen in "common", tapping the widget opens BatteryWidgetActivity.
        tap(widget, R.id.battery_widget_layout);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The started intent is resolved through the package manager, so the check holds whether
        // it names its class or only matches a filter.
        assertEquals(BatteryWidgetActivity.class.getName(), app.getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        app.getSharedPreferences("common", 0).edit().putString("name", "Clock").putString("package", "com.example.clock")
                .putString("class", "com.example.clock.Main").commit();
        // A new widget is placed so its views are drawn after the chosen app was saved.
        widget = place(BatteryWidgetProvider.class, R.layout.battery_widget);
        tap(widget, R.id.battery_widget_layout);
        assertEquals(new ComponentName("com.example.clock", "com.example.clock.Main"), shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void wifiWidgetFollowsTheConnectionInItsChosenDesignWhileTheListenerRuns() {
        ServiceController<NotificationListener> listener = Robolectric.buildService(NotificationListener.class).create();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The chosen design is saved before placing, and the widget is placed with the matching
        // wifi_design2 layout.
        prefs.edit().putString("wifi_layout_resource", "wifi_design2").commit();
        int widget = place(WifiWidget.class, R.layout.wifi_design2);
        assertEquals(app.getString(R.string.connected), text(widget, R.id.ssid));

        // A null active network stands for no connection: the widget switches to the disconnected
        // text and the wifi-off icon.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(LinearLayout.class, shadowOf(manager).getViewFor(widget).getClass());
        assertEquals(app.getString(R.string.disconnected), text(widget, R.id.ssid));
        assertEquals(R.drawable.ic_baseline_signal_wifi_off_24, drawn(widget, R.id.img_wifi));

        // A connected wifi network brings back the connected text and the full-bar icon.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(app.getString(R.string.connected), text(widget, R.id.ssid));
        assertEquals(R.drawable.ic_baseline_signal_wifi_statusbar_4_bar_24, drawn(widget, R.id.img_wifi));

        // Once the listener is destroyed, the same change no longer reaches the widget, so the
        // text stays connected.
        listener.destroy();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        broadcast(ConnectivityManager.CONNECTIVITY_ACTION);
        assertEquals(app.getString(R.string.connected), text(widget, R.id.ssid));
    }

    @Test
    public void timeChangesRefreshTheCalendarWidget() {
        Robolectric.buildService(NotificationListener.class).create();
        // A time tick reaches the running listener, which then sends an update to the calendar
        // widget.
        broadcast(Intent.ACTION_TIME_TICK);
        // Only the last broadcast sent is checked: it must be an explicit update aimed at
        // CalendarWidget.
        Intent last = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(CalendarWidget.class.getName(), last.getComponent().getClassName());
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, last.getAction());
    }

    @Test
    public void flashlightTapTurnsTheTorchOnThenOff() {
        // Registers camera "0" as having a flash unit, so the widget has a torch to switch.
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", flash);
        int widget = place(FlashlightWidget.class, R.layout.flash_light_widget);
        assertEquals(R.drawable.ic_baseline_flash_off_24, drawn(widget, R.id.img_flash));

        // The first tap turns the torch on and swaps in the flash-on icon; the second tap turns it
        // off again.
        tap(widget, R.id.flashlight_widget_layout);
        assertTrue(shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0"));
        assertEquals(R.drawable.ic_baseline_flash_on_24, drawn(widget, R.id.img_flash));

        tap(widget, R.id.flashlight_widget_layout);
        assertFalse(shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0"));
        assertEquals(R.drawable.ic_baseline_flash_off_24, drawn(widget, R.id.img_flash));
    }

    @Test
    public void flashlightWithoutAFlashKeepsItsIcon() {
        // No camera is registered here, so the tap leaves flashlight_on false and the off icon in
        // place.
        int widget = place(FlashlightWidget.class, R.layout.flash_light_widget);
        tap(widget, R.id.flashlight_widget_layout);
        assertFalse(prefs.getBoolean("flashlight_on", false));
        assertEquals(R.drawable.ic_baseline_flash_off_24, drawn(widget, R.id.img_flash));
    }

    @Test
    public void volumeButtonsRaiseAndLowerTheMusic() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Music volume starts at 5; one raise gives 6, and two lowers give 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // A flags value is saved under volume_panel_visibility_flag before placing, so the widget
        // is drawn with it set.
        prefs.edit().putInt("volume_panel_visibility_flag", AudioManager.FLAG_PLAY_SOUND).commit();
        int widget = place(VolumeControlWidget.class, R.layout.volume_control_widget);
        tap(widget, R.id.volume_up);
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        tap(widget, R.id.volume_down);
        tap(widget, R.id.volume_down);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void customColoursTintTheBacksAndIconsAndMaterialYouBasicUsesWidgetBack() {
        // backgroundTransparency 100 becomes image alpha 100 on back6, back1 takes back1_color,
        // and the icons take icons_color.
        prefs.edit().putString("back1_color", "#112233").putString("icons_color", "#ff0000").putFloat("backgroundTransparency", 100f).commit();
        View widget = shadowOf(manager).getViewFor(place(VolumeControlWidget.class, R.layout.volume_control_widget));
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#112233"), PorterDuff.Mode.SRC_ATOP), ((ImageView) widget.findViewById(R.id.back1)).getColorFilter());
        // back3 is tinted #ffb900 although no back3 colour was saved.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#ffb900"), PorterDuff.Mode.SRC_ATOP), ((ImageView) widget.findViewById(R.id.back3)).getColorFilter());
        assertEquals(100, ((ImageView) widget.findViewById(R.id.back6)).getImageAlpha());
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), ((ImageView) widget.findViewById(R.id.volume_up)).getColorFilter());

        // Material You with the basic switch makes the backs use the widget_back colour; a newly
        // placed flashlight widget shows it on back4.
        prefs.edit().putInt("colors_type_selected_switch", R.id.material_you_button).putInt("basic_or_colorful_selected_switch", R.id.basic).commit();
        widget = shadowOf(manager).getViewFor(place(FlashlightWidget.class, R.layout.flash_light_widget));
        assertEquals(new PorterDuffColorFilter(app.getColor(R.color.widget_back), PorterDuff.Mode.SRC_ATOP), ((ImageView) widget.findViewById(R.id.back4)).getColorFilter());
    }
}
