/*
 * Takes a typed query, opens it through the chosen engine's URL template and keeps it in the
 * records list under the field. onCreate reads HistoryPrefs for the dark theme before the layout
 * inflates, then builds the SearchHistoryView with an empty history. onResume publishes that view
 * as HistoryPrefs.searchHistory and reloads it. The keyboard's search action calls search, and the
 * menu opens the settings or the delete-records dialog.
 */
package animatable.widgets.mibrahim;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedList;

import app.widget.config.DeleteRecordsConfirmDialogFragment;
import app.widget.config.SearchHistoryView;
import settings.HistoryPrefs;

/**
 * Search screen: a typed query is opened with the chosen engine's URL template, and kept at the top
 * of the records shown under the field while records are enabled.
 */
public class SearchActivity extends AppCompatActivity implements TextView.OnEditorActionListener {
    public EditText searchInput;
    public SearchHistoryView records;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // HistoryPrefs.init comes first because the theme check and search both read
        // HistoryPrefs.prefs.
        HistoryPrefs.init(this);
        if (HistoryPrefs.prefs.getBoolean(HistoryPrefs.darkModeKey, false)) {
            // The theme is set before super.onCreate and setContentView so that the inflated views
            // take it.
            setTheme(R.style.AppTheme_Dark);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        searchInput = findViewById(R.id.search_input);
        searchInput.setOnEditorActionListener(this);
        records = new SearchHistoryView();
        records.activity = this;
        records.history = new LinkedList();
        records.container = findViewById(R.id.records_container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each return, as the settings may have turned records off.
        HistoryPrefs.searchHistory = records;
        records.reloadHistory();
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Other editor actions return false, so the field handles them as usual.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        search();
        return true;
    }

    public void search() {
        String query = searchInput.getText().toString().trim();
        if (query.isEmpty()) return;
        if (HistoryPrefs.prefs.getBoolean(getString(R.string.pref_key_enable_records), true)) {
            // Removing before adding first keeps a single copy of a repeated query, now at the
            // top.
            records.history.remove(query);
            records.history.addFirst(query);
            records.saveHistory();
            records.reloadHistory();
        }
        // The engine is a URL template, or the key of a custom engine slot that holds one.
        String engine = HistoryPrefs.prefs.getString(HistoryPrefs.engineKey, HistoryPrefs.defaultUrl);
        // When the engine is not a stored key, getString returns it unchanged. Uri.encode turns "a
        // b" into "a%20b" before it replaces %s.
        String url = HistoryPrefs.prefs.getString(engine, engine).replace("%s", Uri.encode(query));
        try {
            // If no app can open the URL, the exception is caught and nothing happens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SearchSettings.class));
            return true;
        }
        if (item.getItemId() == R.id.action_delete_records) {
            new DeleteRecordsConfirmDialogFragment().show(getSupportFragmentManager(), "dialog");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
