/*
 * Tests how the search widget is drawn and how it behaves from stored settings. Each test seeds
 * the "prefs" preferences, places a widget through the shadow AppWidgetManager and inspects the
 * inflated view for tints, alpha, visibilities, text, drawables and padding. Taps on the widget
 * are checked by reading the next started activity, which shows the app or action each button
 * launches, including a custom search target. The last two tests drive the app picker for the
 * search and battery origins: they install fake packages in the shadow package manager, then check
 * that a chosen item is stored and later used, or that a row's button only launches it.
 */
package animatable.widgets.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import app.widget.config.AppListGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SearchWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("prefs", 0);

    private View place() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Each call places a new widget and returns its freshly drawn view, so a test that changes
        // preferences places again to see the new drawing.
        return shadowOf(manager).getViewFor(shadowOf(manager).createWidget(SearchWidget.class, R.layout.search_widget));
    }

    private static void assertTint(int color, View widget, int id) {
        // Tints are expected as a SRC_ATOP filter; the equality compares both the colour and the
        // mode.
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), ((ImageView) widget.findViewById(id)).getColorFilter());
    }

    private static int iconOf(View widget, int id) {
        // The resource id the drawable was created from tells which icon the widget set.
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Intent tap(View widget, int id) {
        widget.findViewById(id).performClick();
        // Idling lets the start caused by the click be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void customSettingsDrawTheBar() {
        prefs.edit().putString("back1_color", "#102030").putString("icons_color", "#ff0000")
                .putString("search_button_text_label", "Find").putString("search_button_text_size", "20")
                .putInt("search_text_visibility", View.VISIBLE).putInt("lens_icon_visibility", View.GONE)
                .putString("google_icon_resource", "ic_baseline_search_24").putFloat("search_bar_padding", 10f)
                .putFloat("search_buttons_background_transparency", 90f).commit();
        View widget = place();
        assertTint(Color.parseColor("#102030"), widget, R.id.back1);
        // The search field's back is the bar colour blended 20% toward white.
        assertTint(ColorUtils.blendARGB(Color.parseColor("#102030"), Color.WHITE, 0.2f), widget, R.id.search_space_back);
        // A transparency of 90 shows up as an image alpha of 90.
        assertEquals(90, ((ImageView) widget.findViewById(R.id.lens_icon_back)).getImageAlpha());
        // Icons take the icons colour, red here, as does the search text below.
        assertTint(Color.RED, widget, R.id.voice_icon);
        TextView text = widget.findViewById(R.id.search_text);
        assertEquals("Find", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.search_space_layout).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.lens_icon_layout).getVisibility());
        // The chosen G icon is found by name in this app's own drawables.
        assertEquals(R.drawable.ic_baseline_search_24, iconOf(widget, R.id.google_icon));
        // The padding is stored in dp; 10 dp times the density, rounded, gives the expected pixel
        // padding, e.g. 10 px at density 1.
        int padding = Math.round(10 * app.getResources().getDisplayMetrics().density);
        assertEquals(padding, widget.findViewById(R.id.search_widget_layout).getPaddingTop());
    }

    @Test
    public void materialYouTintsTheButtonBacks() {
        // The colour choices are stored as the ids of the chosen buttons.
        prefs.edit().putInt("colors_type_selected_switch", R.id.material_you_button).putInt("basic_or_colorful_selected_switch", R.id.colorful).commit();
        View widget = place();
        assertTint(app.getColor(R.color.back1), widget, R.id.back1);
        assertTint(app.getColor(R.color.back1_additional_analog), widget, R.id.google_icon_back);
        assertTint(app.getColor(R.color.back1_additional_analog), widget, R.id.search_space_back);
        // With no choice stored, the default icons show.
        assertEquals(R.drawable.googleapp_super_g, iconOf(widget, R.id.google_icon));
        assertEquals(R.drawable.product_logo_lens_camera_color_24, iconOf(widget, R.id.lens_icon));

        // Switching to basic draws with the widget_back colours; the widget is placed again
        // because the old view was drawn from the previous setting.
        prefs.edit().putInt("basic_or_colorful_selected_switch", R.id.basic).commit();
        widget = place();
        assertTint(app.getColor(R.color.widget_back), widget, R.id.back6);
        assertTint(app.getColor(R.color.widget_back_additional_analog), widget, R.id.lens_icon_back);
    }

    @Test
    public void eachTapStartsItsApp() {
        View widget = place();
        // With default settings each button starts its own action or package.
        assertEquals(Intent.ACTION_WEB_SEARCH, tap(widget, R.id.search_space_layout).getAction());
        assertEquals("com.google.ar.lens", tap(widget, R.id.lens_icon).getComponent().getPackageName());
        assertEquals("android.intent.action.VOICE_ASSIST", tap(widget, R.id.voice_icon).getAction());
        assertEquals(Intent.ACTION_VOICE_COMMAND, tap(widget, R.id.google_assistant).getAction());
        assertEquals("com.google.android.googlequicksearchbox", tap(widget, R.id.google_icon).getComponent().getPackageName());
        assertEquals("com.google.android.googlequicksearchbox.MUSIC_SEARCH", tap(widget, R.id.music_search).getAction());

        // Custom search: the widget opens the search screen.
        prefs.edit().putBoolean("google_search_switch_state", false).putString("search_widget_package", app.getPackageName())
                .putString("search_widget_class", SearchActivity.class.getName()).commit();
        // With the switch off and a package and class stored, the search field launches that
        // class.
        assertEquals(SearchActivity.class.getName(), tap(place(), R.id.search_space_layout).getComponent().getClassName());
    }

    private SettingsActivityList picker(String origin) {
        // Runs the picker's AsyncTask work inline, so the app list is built by the time setup
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SettingsActivityList picker = Robolectric.buildActivity(SettingsActivityList.class,
                new Intent(app, SettingsActivityList.class).putExtra("origin_apps_list", origin)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    private static ActivityInfo activity(String packageName, String name, boolean exported) {
        ActivityInfo info = new ActivityInfo();
        info.packageName = packageName;
        info.name = name;
        info.exported = exported;
        return info;
    }

    private void install(String packageName, ActivityInfo... activities) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.activities = activities;
        // Makes the package and its activities visible to the picker's package queries.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void appPickedForTheSearchOriginOpensFromTheWidget() {
        // One activity is exported and one is not; the featured group below holds only one item.
        install("com.spotify.music", activity("com.spotify.music", "com.spotify.music.MainActivity", true),
                activity("com.spotify.music", "com.spotify.music.Internal", false));
        SettingsActivityList picker = picker("search");
        // The featured group holds the exported activities of the featured apps that are installed.
        AppListGroup featured = (AppListGroup) picker.appAdapter.groups.get(0);
        assertEquals(R.string.featured_apps, featured.titleRes);
        assertEquals(1, featured.items.size());
        assertEquals(R.string.all_apps, ((AppListGroup) picker.appAdapter.groups.get(1)).titleRes);
        // Builds the view for group 0, child 0, the single featured activity.
        View row = picker.appAdapter.getChildView(0, 0, false, null, picker.getExpandableListView());
        row.findViewById(R.id.item).performClick();
        // Choosing an item for the search origin saves it and closes the picker.
        assertTrue(picker.isFinishing());

        prefs.edit().putBoolean("google_search_switch_state", false).commit();
        // With the search switch off, the widget's search field starts the picked activity with
        // ACTION_SEARCH.
        Intent started = tap(place(), R.id.search_space_layout);
        assertEquals("com.spotify.music.MainActivity", started.getComponent().getClassName());
        assertEquals(Intent.ACTION_SEARCH, started.getAction());
    }

    @Test
    public void batteryOriginSavesToCommonAndTheButtonOnlyOpens() {
        // With no featured app installed only one group is built.
        assertEquals(1, picker("battery").appAdapter.groups.size()); // no featured app installed

        install("com.android.settings", activity("com.android.settings", "com.android.settings.Settings", true));
        SettingsActivityList picker = picker("battery");
        View row = picker.appAdapter.getChildView(0, 0, false, null, picker.getExpandableListView());
        // The row's button launches the activity without choosing it, so the picker stays open.
        row.findViewById(R.id.button1).performClick();
        assertEquals("com.android.settings.Settings", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(picker.isFinishing());

        row.findViewById(R.id.item).performClick();
        // For the battery origin the choice goes to the "common" file under "class", and the
        // search target key stays unset.
        assertEquals("com.android.settings.Settings", app.getSharedPreferences("common", 0).getString("class", null));
        assertNull(prefs.getString("search_widget_class", null));
    }
}
