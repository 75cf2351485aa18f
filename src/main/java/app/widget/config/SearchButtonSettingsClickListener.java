/*
 * Opens a bottom sheet for the search widget's button: icon type, text size and label. Each click
 * builds a new sheet, points the activity's icon fields at its views and restores their states
 * from shared preferences. It then wires child listeners that take this object as owner to reach
 * the same prefs and activity. Size is saved as the slider moves; the label is saved only by OK.
 */
package app.widget.config;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

public final class SearchButtonSettingsClickListener implements View.OnClickListener {

    public final SharedPreferences prefs;
    public final SearchWidgetConfigureActivity activity;

    public SearchButtonSettingsClickListener(SearchWidgetConfigureActivity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }


    @Override
    public void onClick(View view) {
        // Handle click event for search button settings
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(R.layout.search_button_settings);
        // These activity fields are reassigned on every click, so after a second click they point
        // at the newest sheet's buttons.
        activity.searchIconTypeGroup = sheet.findViewById(R.id.search_icon_type_toggleGroup);
        activity.searchIconButton = sheet.findViewById(R.id.type1_search_icon);
        activity.appIconButton = sheet.findViewById(R.id.type2_app_icon);
        activity.noIconButton = sheet.findViewById(R.id.type3_no_icon);
        try {
            // The package comes from prefs, with a fixed package name as the default. If that
            // package is not installed, the stack trace is printed and the button keeps its layout
            // icon.
            Drawable icon = activity.getPackageManager().getApplicationIcon(prefs.getString("search_widget_package", "com.google.android.googlequicksearchbox"));
            activity.appIconButton.setIcon(icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The three booleans below are applied after this check, so they can override the state it
        // sets.
        activity.searchIconTypeGroup.check(prefs.getInt("search_icon_type_chosen_switch", R.id.type2_app_icon));
        activity.searchIconTypeGroup.setSingleSelection(true);
        activity.searchIconTypeGroup.setSelectionRequired(true);
        activity.searchIconButton.setChecked(prefs.getBoolean("search_icon_type1_switch_state", false));
        activity.appIconButton.setChecked(prefs.getBoolean("search_icon_type2_switch_state", true));
        activity.noIconButton.setChecked(prefs.getBoolean("search_icon_type3_switch_state", false));

        // Added after the states are restored, so restoring them does not fire it.
        activity.searchIconTypeGroup.addOnButtonCheckedListener(new SearchIconTypeToggleListener(this));

        activity.searchIconButton.setOnClickListener(new SearchIconResetClickListener(this));

        activity.appIconButton.setOnClickListener(new SearchIconRefreshListener(this));

        activity.noIconButton.setOnClickListener(new ClearIconClickListener(this));

        TextView textSizePreview = sheet.findViewById(R.id.text_size_preview3);
        // Stored as text, default "16". A value such as "18.0" written by the slider listener
        // parses back, while non-numeric text would throw NumberFormatException.
        String textSize = prefs.getString("search_button_text_size", "16");
        textSizePreview.setTextSize(Float.parseFloat(textSize));
        textSizePreview.setText(prefs.getString("search_button_text_label", activity.getResources().getString(R.string.search)));

        Slider slider = sheet.findViewById(R.id.days_numbers_text_size_slider);
        // The value must fit the range and step the layout gives the slider. The listener is added
        // afterwards, so this restore is not written back.
        slider.setValue(Float.parseFloat(textSize));
        slider.addOnChangeListener(new SearchTextSizeSliderListener(this, slider, sheet));

        EditText labelEdit = sheet.findViewById(R.id.search_text_edittext);
        labelEdit.setText(prefs.getString("search_button_text_label", activity.getResources().getString(R.string.search)));

        MaterialButton okButton = sheet.findViewById(R.id.ok);
        // Only OK saves the label; closing the sheet any other way keeps the old label in prefs.
        okButton.setOnClickListener(new SearchTextSaveClickListener(this, labelEdit, sheet));

        sheet.show();

    }
}
