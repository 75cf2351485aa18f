/*
 * Robolectric tests of the Customize screen: colour modes and premium gating, the animation speed
 * sliders and time unit spinner, the update-all broadcast, the premium sheet, the colour picker's
 * round trip and the wallpaper palette task. start() sets premium ownership through
 * PurchaseManager.setOwned before each screen is built, and noPurchase clears it after every test.
 * Results are read back from the "prefs" file, and some sliders, buttons and images are reached
 * through Customize's static fields. click() and start() idle the main looper so that posted work
 * has run before any check.
 */
package animatable.widgets.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperInfo;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;

import com.github.danielnilsson9.colorpickerview.view.ColorPanelView;
import com.github.danielnilsson9.colorpickerview.view.ColorPickerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.palette.WallpaperPaletteTask;
import billing.PurchaseManager;
import tasks.TaskArgs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

// Native graphics: Material's rounded button outlines take minutes in the legacy graphics.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomizeTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Named preferences where Customize stores modes, speeds and colours.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("prefs", 0);

    @After
    public void noPurchase() {
        PurchaseManager.setOwned("premium_animatable", false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<Customize> start(boolean premium) {
        // Ownership is set before setup, so the screen sees it while being created.
        PurchaseManager.setOwned("premium_animatable", premium);
        ActivityController<Customize> controller = Robolectric.buildActivity(Customize.class).setup();
        // Runs the work posted during setup before the controller is returned.
        idle();
        return controller;
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitively by substring, so "Unlock" finds a longer
        // label; get(0) throws if nothing matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static View sheet(Customize customize) {
        // Opens the premium sheet from the title's Unlock button and returns its view; requireView
        // throws if the fragment has none.
        click(withText(customize.findViewById(R.id.premium_title), "Unlock"));
        Fragment sheet = customize.getSupportFragmentManager().findFragmentByTag("animatable.widgets.example");
        return sheet.requireView();
    }

    @Test
    public void premiumSwitchesModeTypeAndSpeedAndUpdatesEveryWidget() {
        Customize customize = start(true).get();
        // With premium owned, the options start clickable.
        assertTrue(prefs.getBoolean("clickable_state", false));
        click(customize.findViewById(R.id.material_you_button));
        // Material You also selects the colorful variant.
        assertEquals(R.id.material_you_button, prefs.getInt("colors_type_selected_switch", 0));
        assertEquals(R.id.colorful, prefs.getInt("basic_or_colorful_selected_switch", 0));
        click(customize.findViewById(R.id.basic));
        assertEquals(R.id.basic, prefs.getInt("basic_or_colorful_selected_switch", 0));
        // The custom-colours button goes back to custom mode and opens no picker.
        click(customize.findViewById(R.id.custom_colors_button));
        assertEquals(R.id.custom_colors_button, prefs.getInt("colors_type_selected_switch", 0));
        // No picker activity was started.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The seconds slider stores its value as animation_speed.
        Customize.secondsSlider.setValue(5000);
        assertEquals(5000, prefs.getInt("animation_speed", 0));
        // The hours slider stores both its own value and animation_speed; 7200000 ms is 2 hours,
        // shown as "2".
        Customize.hoursSlider.setValue(7200000);
        assertEquals(7200000, prefs.getInt("hours_slider_value", 0));
        assertEquals(7200000, prefs.getInt("animation_speed", 0));
        assertEquals("2", ((TextView) customize.findViewById(R.id.animation_speed_value_hours)).getText().toString());
        // Choosing hours, at another speed than the screen started with, restarts the screen.
        ((Spinner) customize.findViewById(R.id.speed_time_spinner)).setSelection(2);
        idle();
        assertEquals(2, prefs.getInt("selected_spinner_time", 0));
        assertTrue(customize.isFinishing());
        assertEquals(Customize.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // The button is found by its text and broadcasts ACTION_APPWIDGET_UPDATE to each provider;
        // names are gathered into a set, so order and repeats don't matter.
        click(withText(customize.getWindow().getDecorView(), "Update widgets"));
        Set<String> updated = new HashSet<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(intent.getAction())) {
                updated.add(intent.getComponent().getShortClassName());
            }
        }
        // All nine provider classes are expected, by short class name.
        assertEquals(Set.of(".CalendarWidget", ".AnalogClock", ".WifiWidget", ".BatteryWidgetProvider", ".AnimatedClockWidget",
                ".MusicWidget", ".SearchWidget", ".FlashlightWidget", ".VolumeControlWidget"), updated);
        // The same tap starts the notification listener.
        assertEquals(NotificationListener.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Custom, chosen after Material You, is still the mode when Customize starts again.
        Customize again = start(true).get();
        assertTrue(again.customColorsButton.isChecked());
        assertFalse(again.materialYouButton.isChecked());
        // Custom mode keeps material_you_switch false.
        assertFalse(prefs.getBoolean("material_you_switch", true));
        assertEquals(R.id.custom_colors_button, prefs.getInt("colors_type_selected_switch", 0));
    }

    @Test
    public void withoutPremiumTheOptionsStayLockedAndThePurchaseReachesTheStore() {
        ActivityController<Customize> controller = start(false);
        Customize customize = controller.get();
        // Without premium, Material You is refused and custom stays the stored mode.
        click(customize.findViewById(R.id.material_you_button));
        assertEquals(R.id.custom_colors_button, prefs.getInt("colors_type_selected_switch", 0));
        assertFalse(customize.materialYouButton.isChecked());
        // A locked colour button starts no picker and shows the premium toast instead.
        click(customize.findViewById(R.id.back1_button));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("This is a Premium Option. Unlock premium to access it.", ShadowToast.getTextOfLatestToast());

        View sheet = sheet(customize);
        assertEquals(View.GONE, sheet.findViewById(R.id.refresh).getVisibility());
        // decided starts the purchase; Robolectric has no store, so a toast beginning "No store"
        // appears and the options stay unclickable.
        click(sheet.findViewById(R.id.decided));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No store"));
        assertFalse(prefs.getBoolean("clickable_state", true));
        // not_now dismisses the sheet, removing its fragment.
        click(sheet.findViewById(R.id.not_now));
        assertNull(customize.getSupportFragmentManager().findFragmentByTag("animatable.widgets.example"));

        // Closing the screen closes the licence check that it started.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Destroying the screen dismisses the dialog it left showing.
        controller.pause().stop().destroy();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aPurchaseUnlocksThePremiumSheetsRefreshWhichRestartsTheMainScreen() {
        View sheet = sheet(start(true).get());
        // With premium owned, the sheet shows the refresh button.
        View refresh = sheet.findViewById(R.id.refresh);
        assertEquals(View.VISIBLE, refresh.getVisibility());
        // Refresh starts MainActivity with CLEAR_TOP and stores p_visibility as GONE.
        click(refresh);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(View.GONE, prefs.getInt("p_visibility", -1));
    }

    @Test
    public void aColourPickedAndTypedInThePickerReachesCustomize() {
        ActivityController<Customize> customize = start(true);
        // back2Button starts the picker; its intent is used to build ColorPickerActivity.
        click(Customize.back2Button);
        Intent open = shadowOf(app).getNextStartedActivity();
        ColorPickerActivity picker = Robolectric.buildActivity(ColorPickerActivity.class, open).setup().get();
        ColorPickerView view = picker.findViewById(R.id.colorpickerview__color_picker_view);
        ColorPanelView newPanel = picker.findViewById(R.id.colorpickerview__color_panel_new);
        int before = view.getColor();
        long now = SystemClock.uptimeMillis();
        // A touch at a quarter of the width and half the height moves the picker's colour, and the
        // new panel and hex field follow it.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 4f, view.getHeight() / 2f, 0));
        assertTrue(view.getColor() != before);
        assertEquals(view.getColor(), newPanel.getColor());
        EditText hex = picker.findViewById(R.id.digital1_hex_edittext);
        assertEquals(ColorPickerActivity.formatHex(view.getColor()), hex.getText().toString());

        // Typing a hex value sets the new panel to 0xFF112233.
        hex.setText("#FF112233");
        assertEquals(0xFF112233, newPanel.getColor());
        // OK finishes the picker and stores the colour as custom_back2.
        click(picker.findViewById(R.id.okButton));
        assertTrue(picker.isFinishing());
        assertEquals("#FF112233", prefs.getString("custom_back2", null));
        // Pausing and resuming Customize copies custom_back2 into back2_color and tints back2Image
        // with SRC_ATOP.
        customize.pause().resume();
        assertEquals("#FF112233", prefs.getString("back2_color", null));
        assertEquals(new PorterDuffColorFilter(0xFF112233, PorterDuff.Mode.SRC_ATOP), Customize.back2Image.getColorFilter());
    }

    @Test
    public void theWallpapersPaletteIsStoredForTheWallpaperMode() throws Exception {
        Customize customize = start(false).get();
        // A single-colour 80 by 160 bitmap, so vibrant and muted dark both come out as that
        // colour.
        Bitmap wall = Bitmap.createBitmap(80, 160, Bitmap.Config.ARGB_8888);
        wall.eraseColor(0xFFC82020);
        // The task that Customize.loadWallpaperColors starts on the wallpaper (Robolectric's WallpaperManager has none to give).
        new WallpaperPaletteTask(new Palette.Builder(wall), new TaskArgs(customize, 1, wall)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, wall).get();
        idle();
        assertEquals("#FFC82020", prefs.getString("wallpaper_vibrant", null));
        assertEquals("#FFC82020", prefs.getString("wallpaper_muted_dark", null));
        // The basic colour is stored as a darker shade, #FF781313.
        assertEquals("#FF781313", prefs.getString("wallpaper_basic_color", null));

        // A bitmap that the palette cannot read (recycled here) keeps the stored colours.
        Bitmap gone = Bitmap.createBitmap(80, 160, Bitmap.Config.ARGB_8888);
        Palette.Builder unreadable = new Palette.Builder(gone);
        gone.recycle();
        new WallpaperPaletteTask(unreadable, new TaskArgs(customize, 1, gone)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, gone).get();
        idle();
        // The colours from the readable bitmap remain.
        assertEquals("#FFC82020", prefs.getString("wallpaper_vibrant", null));
    }

    @Test
    public void aLiveWallpaperWithNoThumbnailStillOpensTheScreen() {
        // The live wallpaper's service declares no thumbnail, so loadThumbnail gives null
        // (Robolectric's WallpaperManager can't hold a live wallpaper without its XML).
        WallpaperInfo live = Shadow.newInstanceOf(WallpaperInfo.class);
        // The thumbnail resource field is set by reflection, since no XML is parsed for this info.
        ReflectionHelpers.setField(live, "mThumbnailResource", -1);
        // Installs the info as the wallpaper that Robolectric's WallpaperManager reports.
        ReflectionHelpers.setStaticField(ShadowWallpaperManager.class, "wallpaperInfo", live);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Customize customize = start(true).get();
        // Material You still switches the mode, and no wallpaper colours are stored.
        click(customize.findViewById(R.id.material_you_button));
        assertEquals(R.id.material_you_button, prefs.getInt("colors_type_selected_switch", 0));
        assertNull(prefs.getString("wallpaper_vibrant", null));
    }
}
