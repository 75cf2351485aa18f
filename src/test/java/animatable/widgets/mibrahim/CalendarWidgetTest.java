/*
 * Robolectric tests that place the calendar widget through the shadow AppWidgetManager and check
 * the view it draws: the month label, a grid of one header row and six week rows, today's mark,
 * design faces, the next-alarm text, the month buttons, the tap target and the scheduled redraw.
 * Widget options go into the "prefs" file, and the shown month and year go into the default
 * preferences. Most tests commit both before place(), so the first drawing already reflects them;
 * the last test changes the month afterwards and reruns the service's work to redraw. Cells are
 * reached by row and column through row() and text(), each reading the android.R.id.text1 view
 * inside a grid cell.
 */
package animatable.widgets.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CalendarWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Named preferences in private mode (0) holding the widget's options, such as the first
     * weekday, header format, colours and design keys.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("prefs", 0);
    /**
     * Default preferences holding the month and year the widget shows; with no "month" key the
     * label shows the current month, as the month-button test checks.
     */
    private final SharedPreferences shown = PreferenceManager.getDefaultSharedPreferences(app);
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);

    /**
     * Adds a new CalendarWidget instance with the calendar_widget_new layout and returns its id;
     * each call adds another widget, drawn from whatever options are stored at that moment.
     */
    private int place() {
        return shadowOf(manager).createWidget(CalendarWidget.class, R.layout.calendar_widget_new);
    }

    /**
     * Returns the view the shadow manager inflated for that id; tests call it again after a click
     * to read the redrawn widget.
     */
    private View view(int id) {
        return shadowOf(manager).getViewFor(id);
    }

    private static String label(View widget) {
        return ((TextView) widget.findViewById(R.id.month_label)).getText().toString();
    }

    /** The texts of the header row (row 0) or of a week row (1 to 6), left to right. */
    private static List<TextView> row(View widget, int row) {
        // The calendar ViewGroup's children are rows, index 0 holding the weekday names and 1 to 6
        // the weeks, and each row's children are the day cells.
        ViewGroup cells = (ViewGroup) ((ViewGroup) widget.findViewById(R.id.calendar)).getChildAt(row);
        List<TextView> texts = new ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            texts.add(cells.getChildAt(i).findViewById(android.R.id.text1));
        }
        return texts;
    }

    /**
     * Reads one cell as a string; for example text(widget, 1, 0) is the first cell of the first
     * week row.
     */
    private static String text(View widget, int row, int column) {
        return row(widget, row).get(column).getText().toString();
    }

    private void show(int month, int year) {
        // commit() writes synchronously, so the values exist before the widget reads them; month
        // takes Calendar's zero-based constants.
        shown.edit().putInt("month", month).putInt("year", year).commit();
    }

    @Test
    public void aSaturdayFirstMonthStartsItsGridOnTheFirst() {
        // February 2025 begins on a Saturday and, shown on any day of a month, stays February.
        show(Calendar.FEBRUARY, 2025);
        // With Saturday first and the 1st on a Saturday, day 1 falls in row 1 column 0, the 28
        // days fill rows 1 to 4 exactly (28 in row 4 column 6), and rows 5 and 6 carry March 1 to
        // 14, so 14 ends the grid.
        prefs.edit().putString("calendar_first_day", "saturday").commit();
        View widget = view(place());
        assertEquals("February 2025", label(widget));
        // Seven children: the header row and six week rows.
        assertEquals(7, ((ViewGroup) widget.findViewById(R.id.calendar)).getChildCount());
        assertEquals("Sat", text(widget, 0, 0));
        assertEquals("Fri", text(widget, 0, 6));
        assertEquals("1", text(widget, 1, 0));
        assertEquals("28", text(widget, 4, 6));
        assertEquals("14", text(widget, 6, 6));
    }

    @Test
    public void aMondayFirstGridPutsASunday1stLastAndEndsOnThe31st() {
        // March 2026 begins on a Sunday and has 31 days.
        show(Calendar.MARCH, 2026);
        // The s_format_toggle header choice gives one-letter weekday names, as the "M" and "S"
        // checks show.
        prefs.edit().putString("calendar_first_day", "monday").putInt("day_bar_format_chosen_switch", R.id.s_format_toggle).commit();
        View widget = view(place());
        assertEquals("March 2026", label(widget));
        assertEquals("M", text(widget, 0, 0));
        assertEquals("S", text(widget, 0, 6));
        // Monday first puts Sunday the 1st in column 6, so the first week row runs from February
        // 23 to March 1 (February 2026 has 28 days).
        assertEquals("23", text(widget, 1, 0));
        assertEquals("1", text(widget, 1, 6));
        // Worked: the weeks start on Mondays 2, 9, 16, 23 and 30, so Monday the 30th opens row 6
        // and the 31st sits in column 1.
        assertEquals("31", text(widget, 6, 1));
    }

    @Test
    public void todayIsMarkedFilledAndAnUnknownHeaderChoiceGetsShortNames() {
        // weekdayLabels is static and can hold names an earlier test built; nulling it makes the
        // widget build them again from the stored choice.
        CalendarWidget.weekdayLabels = null; // as in a fresh process
        // 12345 matches no toggle id, so the header falls back to three-letter names starting on
        // Sunday; #00ff00 equals Color.GREEN, the colour every cell but today's is expected to
        // have.
        prefs.edit().putInt("day_bar_format_chosen_switch", 12345).putString("icons_color", "#00ff00").commit();
        View widget = view(place());
        Calendar today = Calendar.getInstance();
        // %tB prints the full month name and %<tY reuses the same Calendar for the four-digit
        // year, matching the label's format.
        assertEquals(String.format("%tB %<tY", today), label(widget));
        assertEquals("Sun", text(widget, 0, 0));
        List<String> black = new ArrayList<>();
        // Scans all six week rows: each cell must be either black or green, and the black ones are
        // collected.
        for (int week = 1; week <= 6; week++) {
            for (TextView cell : row(widget, week)) {
                if (cell.getCurrentTextColor() == Color.BLACK) {
                    black.add(cell.getText().toString());
                } else {
                    assertEquals(Color.GREEN, cell.getCurrentTextColor());
                }
            }
        }
        // Exactly one cell is black, the one holding today's day number, so today's filled mark is
        // shown with black text.
        assertEquals(List.of(String.valueOf(today.get(Calendar.DAY_OF_MONTH))), black);
    }

    @Test
    public void aChosenDesignDrawsItsAnalogFaceAndTexts() {
        // Design 5 with the analog_frame dial, the third analog face visible, a black back1 and
        // the third text set to the next alarm; no alarm is set in this test.
        prefs.edit().putString("calendar_layout_resource", "calendar_design5").putString("calendar_analog_dial_image", "analog_frame")
                .putInt("calendar_analog3_visibility", View.VISIBLE).putString("back1_color", "#000000")
                .putInt("third_text_format_type_chosen_switch", R.id.third_text_next_alarm_toggle).commit();
        View widget = view(place());
        ImageView dial = widget.findViewById(R.id.analog_dial_image);
        assertEquals(R.drawable.analog_frame, shadowOf(dial.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.calendar_analog3).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.date_text3).getVisibility());
        // With no alarm set, the text view inside the hidden date_text3 still holds "No Alarm".
        assertEquals("No Alarm", ((TextView) widget.findViewById(R.id.date_text3_textview)).getText().toString());
        // Colours are applied as SRC_ATOP tints: back1 takes the stored back1_color, and the dial
        // gets rgb(51, 51, 51).
        assertEquals(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP), ((ImageView) widget.findViewById(R.id.back1)).getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.rgb(51, 51, 51), PorterDuff.Mode.SRC_ATOP), dial.getColorFilter());
    }

    @Test
    public void theNextAlarmTextShowsTheSetAlarmsDayAndTime() {
        Calendar monday = Calendar.getInstance();
        // January 7, 2030 is a Monday; Calendar.set keeps the current seconds and milliseconds,
        // but only hour and minute reach the text.
        monday.set(2030, Calendar.JANUARY, 7, 7, 30);
        app.getSystemService(AlarmManager.class).setAlarmClock(new AlarmManager.AlarmClockInfo(monday.getTimeInMillis(), null),
                PendingIntent.getBroadcast(app, 0, new Intent("alarm"), PendingIntent.FLAG_IMMUTABLE));
        // The system 24-hour setting makes the time print as 07:30 rather than in 12-hour form.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        prefs.edit().putString("calendar_layout_resource", "calendar_design2")
                .putInt("first_text_format_type_chosen_switch", R.id.first_text_next_alarm_toggle).commit();
        // Design 2's first text shows the alarm's short weekday and time.
        assertEquals("Mon 07:30", ((TextView) view(place()).findViewById(R.id.date_text1_textview)).getText().toString());
    }

    @Test
    public void monthButtonsMoveTheShownMonthAcrossTheYearAndBack() {
        show(Calendar.DECEMBER, 2025);
        int id = place();
        // From December 2025 the next button wraps to January and raises the stored year to 2026.
        view(id).findViewById(R.id.next_month_button).performClick();
        // Idling the main looper runs the work the click posted, so the redraw is done before the
        // view is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("January 2026", label(view(id)));
        assertEquals(2026, shown.getInt("year", 0));

        view(id).findViewById(R.id.prev_month_button).performClick();
        // Two steps back from January 2026 cross the year boundary again, to November 2025.
        view(id).findViewById(R.id.prev_month_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("November 2025", label(view(id)));

        // Tapping the month label returns to the current month by removing the stored month.
        view(id).findViewById(R.id.month_label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(String.format("%tB %<tY", Calendar.getInstance()), label(view(id)));
        assertFalse(shown.contains("month"));
    }

    @Test
    public void tapOpensTheChosenAppElseTheCalendar() {
        // With no app stored, a tap on the grid opens the calendar content URI.
        view(place()).findViewById(R.id.calendar).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("content://com.android.calendar/time", started.getDataString());

        prefs.edit().putString("calendar_widget_package", "com.example.cal").putString("calendar_widget_class", "com.example.cal.Main").commit();
        // A new widget is placed after storing the package and class, so its tap reflects them and
        // starts that component.
        view(place()).findViewById(R.id.calendar).performClick();
        assertEquals("com.example.cal.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void placingQueuesTheRedrawJobAndStartsTheListenerLater() throws Exception {
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // JobIntentService keeps each service's queue, and with it an earlier test's JobScheduler, in a static map.
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        int id = place();
        // Placing the widget enqueues work for IntentService, which JobIntentService schedules as
        // a JobScheduler job under IntentService.JOB_ID.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(IntentService.JOB_ID);
        assertEquals(IntentService.class.getName(), job.getService().getClassName());

        show(Calendar.JULY, 2024);
        // Running the service's work directly redraws the placed widget from the July 2024 stored
        // after placing.
        Robolectric.buildService(IntentService.class).create().get().onHandleWork(new Intent(app, IntentService.class));
        assertEquals("July 2024", label(view(id)));

        // After seven seconds of main looper time the notification listener service has been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(NotificationListener.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
