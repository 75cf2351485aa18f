/*
 * Tests the search screen and its settings screen under Robolectric. Submitting a query from the
 * input must start a view intent whose data is the engine URL, and each search is kept as a row
 * that can be searched again, extended or deleted. Helpers open a fresh screen, submit a query and
 * return the started intent's data, flatten the rows to a comma-joined string, and accept the
 * confirmation dialog. The settings tests open one preference fragment, pick list entries, and
 * then check that later searches, stored preferences and the orientation follow the choice. Every
 * test shares the app's default shared preferences with the screens.
 */
package animatable.widgets.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import settings.HistoryPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default preferences the screens read, so a test can seed a setting before opening a
     * screen and inspect the stored values afterwards.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    private SearchActivity open() {
        // setup() takes the activity through create, start and resume, so the returned screen
        // already shows the rows loaded from storage.
        return Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    private String search(SearchActivity activity, String query) {
        activity.searchInput.setText(query);
        // Firing the search editor action is what submits the query, as the keyboard's search key
        // would.
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Reads the single intent the submission started; if none was started the next line fails
        // with a null pointer.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    private static String rows(SearchActivity activity) {
        LinearLayout records = activity.findViewById(R.id.records_container);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < records.getChildCount(); i++) {
            // Each row is a linear layout whose child 0 holds the query text; rows "owl" then "red
            // fox" give "owl,red fox".
            texts.append(i == 0 ? "" : ",").append(((TextView) ((LinearLayout) records.getChildAt(i)).getChildAt(0)).getText());
        }
        return texts.toString();
    }

    private static TextView row(SearchActivity activity, int index) {
        return (TextView) ((LinearLayout) ((LinearLayout) activity.findViewById(R.id.records_container)).getChildAt(index)).getChildAt(0);
    }

    private static void confirm(SearchActivity activity) {
        // The first idle attaches the dialog fragment the long press or menu item committed, so it
        // can be found by its "dialog" tag; the second lets the deletion run before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void queriesAreSearchedKeptAndSearchedAgainFromTheirRows() {
        SearchActivity activity = open();
        // The surrounding spaces are trimmed and the inner space is percent-encoded as %20 in the
        // query parameter.
        assertEquals("https://www.google.com/search?q=red%20fox", search(activity, " red fox "));
        search(activity, "owl");
        // Rows are newest first: "owl" was searched last.
        assertEquals("owl,red fox", rows(activity));
        // The records are kept: a new screen shows them.
        assertEquals("owl,red fox", rows(open()));

        // Row 1 is "red fox"; tapping it runs that search again and moves it to the top.
        row(activity, 1).performClick();
        assertEquals("https://www.google.com/search?q=red%20fox", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals("red fox,owl", rows(activity));

        // The icon of a row appends its text to the query.
        activity.searchInput.setText("big ");
        ((LinearLayout) row(activity, 1).getParent()).getChildAt(1).performClick();
        // After the reorder row 1 is "owl", so its icon turns "big " into "big owl".
        assertEquals("big owl", activity.searchInput.getText().toString());
    }

    @Test
    public void recordsAreNotKeptWhenTurnedOff() {
        // commit() writes synchronously, so the switch is off before the screen reads it.
        prefs.edit().putBoolean(app.getString(R.string.pref_key_enable_records), false).commit();
        SearchActivity activity = open();
        search(activity, "owl");
        assertEquals("", rows(activity));
        // The stored record count stays at its default of zero, so nothing reached storage either.
        assertEquals(0, prefs.getInt(HistoryPrefs.countKey, 0));
    }

    @Test
    public void longPressDeletesOneRowAndTheMenuDeletesAll() {
        SearchActivity activity = open();
        search(activity, "owl");
        search(activity, "fox");
        search(activity, "cat");
        // The rows are cat,fox,owl, so the long press targets "fox"; confirming deletes only that
        // row.
        row(activity, 1).performLongClick();
        confirm(activity);
        assertEquals("cat,owl", rows(activity));

        shadowOf(activity).clickMenuItem(R.id.action_delete_records);
        confirm(activity);
        assertEquals("", rows(activity));
        // A newly opened screen is empty too, so deleting all cleared storage, not just the list.
        assertEquals("", rows(open()));

        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals(SearchSettings.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static SearchSettings settings(Class<?> fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchSettings.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, fragment.getName());
        SearchSettings settings = Robolectric.buildActivity(SearchSettings.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    private static void choose(SearchSettings settings, int preference, int entry) {
        // The preference list of the fragment, not the hidden header list.
        ListView list = settings.findViewById(android.R.id.list_container).findViewById(android.R.id.list);
        // Clicking the preference row opens its list dialog; the entry is then picked by index,
        // and idling runs the work that choice posted.
        shadowOf(list).performItemClick(preference);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void engineChosenInTheSettingsIsUsed() {
        SearchActivity activity = open();
        search(activity, "owl");
        search(activity, "fox");
        search(activity, "cat");

        // The settings screen may be the first to read the preferences in its process.
        HistoryPrefs.prefs = null;
        SearchSettings settings = settings(SearchSettings.SearchPreferenceFragment.class);

        // Picks the fifth entry of the second preference; the next search URL shows that engine is
        // now used.
        choose(settings, 1, 4);
        assertEquals("https://www.bing.com/search?q=owl", search(activity, "owl"));

        // The second custom engine opens an editor for its URL, then is taken.
        choose(settings, 1, 1);
        // The custom entry opens its own alert dialog, which is now the latest one.
        AlertDialog editor = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) editor.findViewById(R.id.custom_search_url)).setText("https://example.org/find?s=%s");
        editor.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The query replaces the %s placeholder of the entered URL.
        assertEquals("https://example.org/find?s=cat", search(activity, "cat"));
        // The engine's URL did not overwrite a record.
        assertEquals("cat,owl,fox", rows(open()));
    }

    @Test
    public void generalSettingsTurnTheScreen() {
        SearchSettings settings = settings(SearchSettings.GeneralPreferenceFragment.class);
        // Picks the third entry of the first general preference.
        choose(settings, 0, 2);
        // A list preference closes its dialog from a post on the dialog's window, which Robolectric
        // leaves unattached; close it as that post would.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, settings.getRequestedOrientation());
        // The chosen entry's value is stored as a string under the orientation key.
        assertEquals("3", prefs.getString(HistoryPrefs.orientationKey, null));
    }
}
