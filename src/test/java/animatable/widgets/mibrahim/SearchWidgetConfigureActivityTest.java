/*
 * Tests the widget configuration screen under Robolectric with native graphics. Each switch,
 * toggle, slider and bottom-sheet choice must be written to the "prefs" shared preferences, and
 * the update button must redraw a placed widget from them and hand its id back as the result. With
 * no widget id in the start intent, the same button instead asks the launcher to pin a new widget.
 * Other tests check that the screen starts the search screen and the app picker, that opening one
 * settings section closes the others, and that the icon-type choices move the icon between the two
 * search buttons. Helpers idle the main looper after each tap so posted work and dialogs settle
 * before assertions.
 */
package animatable.widgets.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchWidgetConfigureActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The file the screen's choices are read back from in the assertions below.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("prefs", 0);
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);

    /** Starts the screen directly, behind the licence check, as the launcher's configure step does. */
    private SearchWidgetConfigureActivity start(int widgetId) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, SearchWidgetConfigureActivity.class);
        // An id of 0 means no placed widget: the extra is left out entirely, as when the screen is
        // opened on its own.
        if (widgetId != 0) {
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        }
        SearchWidgetConfigureActivity screen = Robolectric.buildActivity(SearchWidgetConfigureActivity.class, intent).setup().get();
        // Idling here lets the dialog shown at start be up before a test asserts on it.
        idle();
        return screen;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static void tapAndAnimate(View view) {
        view.performClick();
        // Advances one second of looper time, not just pending tasks, so the expand and collapse
        // animations finish and views reach their final visibility.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a view of the sheet that the last tap opened. */
    private static void tapInSheet(int id) {
        // The sheet is the latest dialog, so its views are looked up there and not in the
        // activity.
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    @Test
    public void eachChoiceIsSavedAndUpdateShowsItOnThePlacedWidgetAndHandsTheIdBack() {
        // createWidget yields a real widget id, so the screen runs in update mode rather than pin
        // mode.
        int id = shadowOf(manager).createWidget(SearchWidget.class, R.layout.search_widget);
        SearchWidgetConfigureActivity screen = start(id);
        // An alert dialog is expected to be showing as soon as the screen opens.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        click(screen.findViewById(R.id.hide_volume_panel_switch));
        click(screen.findViewById(R.id.google_colors_switch));
        // Each of these toggles flips a stored value; the assertions below pin the resulting
        // states: search text visible, voice icon gone, assistant icon visible.
        click(screen.searchTextToggle);
        click(screen.voiceIconToggle);
        click(screen.assistantIconToggle);
        ((Slider) screen.findViewById(R.id.bar_thickness_slider)).setValue(25);
        ((Slider) screen.findViewById(R.id.analog_additional_background_transparency_slider)).setValue(128);

        // This opens a sheet in which the icon type, text size and label are set; its OK button
        // saves them.
        click(screen.searchTextSetting);
        tapInSheet(R.id.type1_search_icon);
        ((Slider) ShadowDialog.getLatestDialog().findViewById(R.id.days_numbers_text_size_slider)).setValue(20);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.search_text_edittext)).setText("Find");
        tapInSheet(R.id.ok);
        click(screen.gIconSetting);
        tapInSheet(R.id.g_icon_choose);
        click(screen.lensIconSetting);
        tapInSheet(R.id.new2_lens_choose);

        // The chosen switch is stored by its view id, and picking it also stores the search
        // screen's class as the search target.
        assertEquals(R.id.hide_volume_panel_switch, prefs.getInt("choose_search_chosen_switch", 0));
        assertEquals(SearchActivity.class.getName(), prefs.getString("search_widget_class", null));
        assertTrue(prefs.getBoolean("google_colors_switch_state", false));
        assertEquals(View.VISIBLE, prefs.getInt("search_text_visibility", -1));
        assertEquals(View.GONE, prefs.getInt("voice_icon_visibility", -1));
        assertEquals(View.VISIBLE, prefs.getInt("assistant_icon_visibility", -1));
        assertEquals(25f, prefs.getFloat("search_bar_padding", 0), 0);
        assertEquals(128f, prefs.getFloat("search_buttons_background_transparency", 0), 0);
        assertEquals(R.id.type1_search_icon, prefs.getInt("search_icon_type_chosen_switch", 0));
        assertEquals(View.VISIBLE, prefs.getInt("search_icon_type1_visibility", -1));
        // The slider's float 20 is stored as the string "20.0".
        assertEquals("20.0", prefs.getString("search_button_text_size", null));
        assertEquals("Find", prefs.getString("search_button_text_label", null));
        // Saving the sheet also relabels the toggle on the screen itself.
        assertEquals("Find", screen.searchTextToggle.getText().toString());
        assertEquals("googleapp_super_g", prefs.getString("google_icon_resource", null));
        assertEquals("new_lens", prefs.getString("lens_icon_resource", null));

        // Update applies the stored choices to the placed widget's views, sets RESULT_OK with the
        // widget id, and finishes the screen.
        click(screen.findViewById(R.id.updateWidget));
        View widget = shadowOf(manager).getViewFor(id);
        assertEquals(View.VISIBLE, widget.findViewById(R.id.search_space_layout).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.voice_icon_layout).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.google_assistant_layout).getVisibility());
        assertEquals("Find", ((TextView) widget.findViewById(R.id.search_text)).getText().toString());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(id, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withNoWidgetPlacedTheButtonAsksTheLauncherToPinOne() {
        // Pin requests are reported as supported, so the request made by the button can create a
        // widget.
        shadowOf(manager).setRequestPinAppWidgetSupported(true);
        SearchWidgetConfigureActivity screen = start(0);
        MaterialButton update = screen.findViewById(R.id.updateWidget);
        // Without an id the button carries the add-widget label instead of update.
        assertEquals(app.getString(R.string.add_widget), update.getText().toString());

        click(update);
        // The pin request created exactly one widget for the widget provider.
        assertEquals(1, manager.getAppWidgetIds(new ComponentName(app, SearchWidget.class)).length);
    }

    @Test
    public void itOpensTheSearchScreenAndTheAppPickerForAnotherApp() {
        SearchWidgetConfigureActivity screen = start(0);
        click(screen.findViewById(R.id.custom_serach_settings));
        assertEquals(SearchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Turning on the other-app switch opens the picker with origin "search" and stores the
        // switch as on.
        click(screen.anotherAppSwitch);
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsActivityList.class.getName(), picker.getComponent().getClassName());
        assertEquals("search", picker.getStringExtra("origin_apps_list"));
        assertTrue(prefs.getBoolean("another_app_switch_state", false));
    }

    @Test
    public void anOpenedSectionClosesTheOthersAndStaysOpen() {
        SearchWidgetConfigureActivity screen = start(0);
        View numeral = screen.findViewById(R.id.analog_numeral_group_layout);
        View hands = screen.findViewById(R.id.analog_hands_group_layout);

        // Sections open with an animation, so the tap is followed by a timed idle.
        tapAndAnimate(screen.findViewById(R.id.analog_numeral_expand));
        assertEquals(View.VISIBLE, numeral.getVisibility());
        tapAndAnimate(screen.findViewById(R.id.analog_hands_expand));
        assertEquals(View.VISIBLE, hands.getVisibility());
        // Opening the hands section closed the numeral section that was open.
        assertEquals(View.GONE, numeral.getVisibility());
    }

    @Test
    public void theIconTypeButtonsChangeTheSearchButtonsIcon() {
        SearchWidgetConfigureActivity screen = start(0);
        click(screen.searchTextSetting);
        tapInSheet(R.id.type1_search_icon);
        // Icon type 1 puts an icon on the text toggle.
        assertNotNull(screen.searchTextToggle.getIcon());

        tapInSheet(R.id.type3_no_icon);
        // Type 3 removes the toggle's icon while the separate icon button keeps one.
        assertNull(screen.searchTextToggle.getIcon());
        assertNotNull(screen.searchIconButton.getIcon());
    }
}
