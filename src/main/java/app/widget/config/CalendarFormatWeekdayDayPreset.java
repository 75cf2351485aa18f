/*
 * Preset button that fills the given field with EE d, shows Fri 2 as its hint, and persists it
 * through PrefsHelper.saveText under text_1_format, the same key the first-text short-month preset
 * writes.
 */
package app.widget.config;

public final class CalendarFormatWeekdayDayPreset implements android.view.View.OnClickListener {
    public final animatable.widgets.mibrahim.CalendarWidgetConfigureActivity activity;
    public final android.widget.EditText editText;
    
    public CalendarFormatWeekdayDayPreset(animatable.widgets.mibrahim.CalendarWidgetConfigureActivity activity, android.widget.EditText editText){
        super();
        this.activity = activity;
        this.editText = editText;
    }
    
    @Override
    public void onClick(android.view.View v) {
        editText.setText("EE d");
        editText.setHint("Fri 2");
        app.palette.PrefsHelper.saveText(editText, activity.prefs.edit(), "text_1_format");
    }
}
