package app.widget.config;

import android.view.View;
import android.widget.EditText;

import app.palette.PrefsHelper;
import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

/**
 * Click handler that resets the text_1_format field to a fixed pattern and saves it straight away.
 */
public final class FirstTextDayClickListener implements View.OnClickListener {

    public final CalendarWidgetConfigureActivity configActivity;
    public final EditText formatInput;

    public FirstTextDayClickListener(CalendarWidgetConfigureActivity activity, EditText formatInput) {
        this.configActivity = activity;
        this.formatInput = formatInput;
    }

    /**
     * Shares text_1_format with the other first-field presets, so the preset clicked last is the
     * saved pattern.
     */
    @Override
    public void onClick(View v) {
        // Setting the text first matters, because saveText is handed this EditText and the
        // new value has to be in it before the save.
        formatInput.setText("d");
        // The hint is a sample output of "d", for example day 2.
        formatInput.setHint("2");
        // Save new format to SharedPreferences
        PrefsHelper.saveText(formatInput, configActivity.prefs.edit(),"text_1_format");
    }
}
