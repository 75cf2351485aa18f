package animatable.widgets.mibrahim;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import app.widget.config.SearchEngineDialogListener;

/**
 * The search engine list. Its first three entries are custom engines: picking one opens an editor
 * for its URL, and the entry is taken when the editor confirms. The others are taken at once.
 */
public class PreferenceDialogSearchEngine extends ListPreferenceWithSummary {
    public EditText urlEditText;
    /** The entry chosen while the dialog is open, or -1. */
    public int selectedEngine = -1;

    public PreferenceDialogSearchEngine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // Reset on every open, so a dialog closed without a pick leaves the value as it was.
        selectedEngine = -1;
        // findIndexOfValue gives -1 when the value has no entry, and then no item shows as
        // checked.
        builder.setSingleChoiceItems(getEntries(), findIndexOfValue(getValue()), new SearchEngineDialogListener(this, 1));
        builder.setPositiveButton(null, null);
    }

    /**
     * The choice is read from selectedEngine: the listeners close the dialog themselves, so no
     * positive button is ever clicked.
     */
    @Override
    protected void onDialogClosed(boolean positiveResult) {
        // -1 means nothing was picked or confirmed, so the value stays.
        if (selectedEngine < 0) return;
        String value = getEntryValues()[selectedEngine].toString();
        // A change listener that returns false vetoes the value.
        if (callChangeListener(value)) {
            setValue(value);
        }
    }
}
