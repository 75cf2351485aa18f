/*
 * Saves the label typed in the search button sheet, shows it on the activity's search text toggle
 * right away, and closes the sheet.
 */
package app.widget.config;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.palette.PrefsHelper;

public final class SearchTextSaveClickListener implements View.OnClickListener {

    public final SearchButtonSettingsClickListener searchOwner;
    public final EditText editText;
    public final BottomSheetDialog dialog;

    public SearchTextSaveClickListener(
            SearchButtonSettingsClickListener searchOwner,
            EditText editText,
            BottomSheetDialog dialog
    ) {
        this.searchOwner = searchOwner;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Given the field itself, so it stores the text exactly as it stands at the moment of the
        // click.
        PrefsHelper.saveText(
                editText,
                searchOwner.prefs.edit(),
                "search_button_text_label"
        );
        // The toggle is set directly, so it shows the new label without reading prefs again.
        searchOwner.activity.searchTextToggle.setText(editText.getText().toString());
        // The sheet is dismissed only after both the save and the toggle update.
        dialog.dismiss();
    }
}
