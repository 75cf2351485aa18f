/*
 * Robolectric tests that launch CalendarWidgetConfigureActivity as a launcher's configure step.
 * They drive its chips, switches, bottom sheets and sliders, then check the saved preferences, the
 * result returned to the launcher and the widget that the update draws. Other tests cover backing
 * out, restoring an analog design, the permissions dialog with its two settings screens, and the
 * row that opens the app picker. After clicks and launches the main looper is idled, so posted
 * dialog, animation and broadcast work runs before the asserts.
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
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.slider.Slider;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetConfigureActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("prefs", 0);
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);

    /** The launcher's configure step for a placed widget; the licence check's dialog stays unanswered. */
    private CalendarWidgetConfigureActivity configure(int widget) {
        // The widget id travels as EXTRA_APPWIDGET_ID, as a launcher sends it; the result is later
        // expected to carry the same id.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(app, CalendarWidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget);
        // setup() takes the activity through create, start and resume, so its views and first
        // dialog exist.
        CalendarWidgetConfigureActivity activity = Robolectric.buildActivity(CalendarWidgetConfigureActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sheet views belong to a dialog window, not the activity's, so the lookup starts from the
     * root of a view already in that sheet.
     */
    private static void click(View anyInSheet, int id) {
        anyInSheet.getRootView().findViewById(id).performClick();
        idle();
    }

    private View widget(int id) {
        return shadowOf(manager).getViewFor(id);
    }

    /** The day cells of the shown month, from the 1st on. */
    private static TextView day(View widget, int dayOfMonth) {
        // Row 0 of the grid is the weekday header, so the search starts at row 1.
        ViewGroup grid = widget.findViewById(R.id.calendar);
        int seen = 0;
        for (int row = 1; row < grid.getChildCount(); row++) {
            ViewGroup week = (ViewGroup) grid.getChildAt(row);
            for (int i = 0; i < week.getChildCount(); i++) {
                TextView number = week.getChildAt(i).findViewById(android.R.id.text1);
                // Cells before the first "1" are last month's and are skipped. After it, every
                // cell counts: for dayOfMonth 3 the third counted cell is returned. A day past the
                // grid gives null.
                if (number.getText().toString().equals("1") || seen > 0) {
                    if (++seen == dayOfMonth) {
                        return number;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void everyChoiceIsSavedAndTheUpdatedWidgetDrawsIt() {
        // A real widget id is needed so the update can draw it and the result can carry it.
        int id = shadowOf(manager).createWidget(CalendarWidget.class, R.layout.calendar_widget_new);
        CalendarWidgetConfigureActivity activity = configure(id);

        activity.secondDesignChip.performClick();
        activity.mondaySwitch.performClick();

        // The customization handlers take a View but ignore it here, so null is passed.
        activity.daysNumbersCustomizationClick(null);
        activity.daysNumbersStrokedToggle.performClick();
        ((Slider) activity.daysNumbersStrokedToggle.getRootView().findViewById(R.id.days_numbers_text_size_slider)).setValue(16f);
        click(activity.daysNumbersStrokedToggle, R.id.ok);

        activity.todayNumberCustomizationClick(null);
        activity.todayNumberTransparentToggle.performClick();
        click(activity.todayNumberTransparentToggle, R.id.ok);

        activity.dayNameCustomizationClick(null);
        activity.sFormatToggle.performClick();
        click(activity.sFormatToggle, R.id.ok);

        activity.monthYearCustomizationClick(null);
        activity.addWeekNumberToggle.performClick();
        click(activity.addWeekNumberToggle, R.id.ok);

        activity.additionalTextsCustomizationClick(null);
        // This preset is expected to save "EE d" as text_1_format.
        click(activity.firstTextCustomFormatToggle, R.id.eed_1);
        ((Slider) activity.firstTextCustomFormatToggle.getRootView().findViewById(R.id.third_text_size_slider)).setValue(25f);
        click(activity.firstTextCustomFormatToggle, R.id.ok);

        assertEquals("calendar_design2", prefs.getString("calendar_layout_resource", null));
        assertEquals("monday", prefs.getString("calendar_first_day", null));
        assertEquals("cell_day_this_month_stroked", prefs.getString("days_cell_style_layout", null));
        assertEquals("cell_today", prefs.getString("today_cell_style_layout", null));
        assertEquals(R.id.s_format_toggle, prefs.getInt("day_bar_format_chosen_switch", 0));
        assertEquals("EE d", prefs.getString("text_1_format", null));

        // Updating must set RESULT_OK with the widget id and finish the activity.
        activity.findViewById(R.id.updateWidget).performClick();
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertTrue(activity.isFinishing());

        View drawn = widget(id);
        assertEquals("EE d", ((TextClock) drawn.findViewById(R.id.date_text1)).getFormat24Hour());
        // getTextSize returns pixels; at Robolectric's default density of 1, 25 sp is 25 px.
        assertEquals(25f, ((TextView) drawn.findViewById(R.id.date_text3)).getTextSize(), 0.01f);
        // The week-number switch makes the month label start with "WN ".
        assertTrue(((TextView) drawn.findViewById(R.id.month_label)).getText().toString().startsWith("WN "));
        ViewGroup header = (ViewGroup) ((ViewGroup) drawn.findViewById(R.id.calendar)).getChildAt(0);
        // Monday as the first day puts "M" in the first header cell.
        assertEquals("M", ((TextView) header.getChildAt(0)).getText().toString());
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Takes day 1, or day 2 when today is the 1st, so the cell checked is never today's.
        TextView other = day(drawn, today == 1 ? 2 : 1);
        // The stroked day style gives the cell a background; the transparent today style leaves
        // today's cell without one.
        assertNotNull(((View) other.getParent()).getBackground());
        assertEquals(16f, other.getTextSize(), 0.01f);
        assertNull(((View) day(drawn, today).getParent()).getBackground());
    }

    @Test
    public void backingOutOfTheConfigureStepDropsTheWidget() {
        CalendarWidgetConfigureActivity activity = configure(shadowOf(manager).createWidget(CalendarWidget.class, R.layout.calendar_widget_new));
        // Backing out must finish the activity with RESULT_CANCELED, so the launcher drops the
        // widget.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void analogChoicesAreRestoredAndTheirSectionsOpen() {
        // The design is saved twice: by layout name and by the id of its chip, and each is checked
        // after restoring.
        prefs.edit().putString("calendar_layout_resource", "calendar_design5").putInt("calendar_design_chosen_switch", R.id.fifth_design_switch).commit();
        CalendarWidgetConfigureActivity activity = configure(0);
        assertTrue(activity.fifthDesignChip.isChecked());
        // An analog design keeps the additional-texts row visible.
        assertEquals(View.VISIBLE, activity.additionalTextsCustomizationLayout.getVisibility());
        activity.additionalTextsCustomizationClick(null);
        View sheet = activity.analog1Button.getRootView();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.analog_customization_layout).getVisibility());
        // For the analog design the sheet opens its analog section, and the size section is
        // hidden.
        assertEquals(View.GONE, sheet.findViewById(R.id.size1_layout).getVisibility());
        assertTrue(activity.numeral1Button.isChecked());

        click(sheet, R.id.analog_numeral_expand);
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.analog_numeral_group_layout).getVisibility());
        // Picking analog3 is expected to save its id and visibility, show calendar_analog3, hide
        // calendar_analog2, and check analog3 when the sheet is reopened.
        activity.analog3Button.performClick();
        activity.additionalTextsCustomizationClick(null);
        assertTrue(activity.analog3Button.isChecked());
        assertEquals(R.id.analog3, prefs.getInt("calendar_analog_analog_chosen_switch", 0));
        assertEquals(View.VISIBLE, prefs.getInt("calendar_analog3_visibility", View.GONE));
        assertEquals(View.GONE, prefs.getInt("calendar_analog2_visibility", View.VISIBLE));
    }

    @Test
    public void thePermissionsDialogOpensBothSettingsAndOnceGrantedTheListenerStarts() {
        CalendarWidgetConfigureActivity activity = configure(0);
        // The permissions dialog is found by its fragment tag.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("animatable.widgets.mibrahim");
        dialog.requireView().findViewById(R.id.allow_notification_access).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        dialog.requireView().findViewById(R.id.allow_battery_optimization).performClick();
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Enabling the listener through the secure setting and granting the battery exemption
        // through the PowerManager shadow sets up both grants the dialog asks for.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationListener.class.getName());
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        activity = configure(0);
        // With both granted, no dialog is shown and the NotificationListener service is started.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("animatable.widgets.mibrahim"));
        assertEquals(NotificationListener.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theAppRowOpensThePickerForTheCalendar() {
        CalendarWidgetConfigureActivity activity = configure(0);
        activity.findViewById(R.id.link1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivityList.class.getName(), picker.getComponent().getClassName());
        // The picker is told, through origin_apps_list, which widget it chooses an app for.
        assertEquals("calendar", picker.getStringExtra("origin_apps_list"));
    }
}
