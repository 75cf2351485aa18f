/*
 * Shows and edits the search activity's history. Records live in HistoryPrefs.prefs as a count
 * under countKey plus one string per index under keyPrefix followed by that index. reloadHistory
 * rebuilds the in-memory list and one inflated row per record, and saveHistory writes the list
 * back in the same form. Tapping a record's text searches with it, tapping the row's image appends
 * it to the input, and a long press opens a delete dialog. history, container and activity must be
 * set before any method runs.
 */
package app.widget.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.SearchActivity;

import settings.HistoryPrefs;

import java.util.Iterator;
import java.util.LinkedList;

public final class SearchHistoryView implements View.OnClickListener, View.OnLongClickListener {
    public int count;
    /**
     * Record strings, kept in the same order as the rows in container and the indexed preference
     * keys.
     */
    public LinkedList history;
    public LinearLayout container;
    public SearchActivity activity;

    /**
     * Clears both the list and the rows first, so a call with records disabled leaves both empty.
     */
    public final void reloadHistory() {
        history.clear();
        container.removeAllViews();

        // only show the records if records are enabled
        String enableKey = activity.getString(R.string.pref_key_enable_records);
        // Records count as enabled when this preference is absent.
        if (!HistoryPrefs.prefs.getBoolean(enableKey, true)) return;

        // Example: a count of 3 reads keyPrefix+"0" through keyPrefix+"2", and a missing key gives
        // an empty record. A count of 0 or less adds no rows.
        int count = HistoryPrefs.prefs.getInt(HistoryPrefs.countKey, 0);
        for (int i = 0; i < count; i++) {
            // The row's first child is the record text and gets both click and long-click
            // handling. The second child gets click handling only.
            LinearLayout entry = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.record_list_entry, null);
            TextView textView = (TextView) entry.getChildAt(0);
            textView.setOnClickListener(this);
            textView.setOnLongClickListener(this);
            entry.getChildAt(1).setOnClickListener(this);

            String record = HistoryPrefs.prefs.getString(HistoryPrefs.keyPrefix + i, "");
            history.add(record);
            textView.setText(record);
            container.addView(entry);
        }
    }

    /**
     * Writes records at indexes 0 to n-1 and the new count through one editor. Keys above the new
     * count are not removed, but the stored count keeps reloadHistory from reading them.
     */
    public final void saveHistory() {
        SharedPreferences.Editor edit = HistoryPrefs.prefs.edit();
        Iterator records = history.iterator();
        int index = 0;
        while (records.hasNext()) {
            String record = (String) records.next();
            edit.putString(HistoryPrefs.keyPrefix + index, record);
            index += 1;
        }
        edit.putInt(HistoryPrefs.countKey, index);
        edit.apply();
    }

    @Override
    public void onClick(View view) {
        String text;
        // A tap on the text replaces the input with the record, moves the cursor to the end and
        // searches at once.
        if (view instanceof TextView) {
            text = ((TextView) view).getText().toString();
            activity.searchInput.setText(text);
            activity.searchInput.setSelection(activity.searchInput.length());
            activity.search();
        } else if (view instanceof ImageView) {
            // The record text is read from the first child of the image's parent row. It is
            // appended to the current input rather than replacing it, and the input is focused.
            text = ((TextView) ((LinearLayout) view.getParent()).getChildAt(0)).getText().toString();
            activity.searchInput.append(text);
            activity.searchInput.setSelection(activity.searchInput.length());
            activity.searchInput.requestFocus();
            InputMethodManager imm = (InputMethodManager)
                    activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService may return null, so the keyboard is only requested when a manager
            // is returned.
            if (imm != null)
                imm.showSoftInput(activity.searchInput, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Only the text views get this listener, so the cast holds. Returning true consumes the
        // long press so no click follows it.
        String text = ((TextView) v).getText().toString();
        // The dialog receives only the record text; nothing is removed from history or prefs here.
        DeleteEntryDialogFragment entryDialog = new DeleteEntryDialogFragment();
        entryDialog.entryName = text;
        entryDialog.show(activity.getSupportFragmentManager(), "dialog");
        return true;
    }
}
