/*
 * Preset button that writes EE into the given field and saves it under text_3_format through
 * PrefsHelper.saveText. Unlike the EE d preset, it leaves the hint unchanged, and it shares its
 * key with the third-text short-month preset.
 */
package app.widget.config;

public final class CalendarFormatWeekdayPreset implements android.view.View.OnClickListener {
    public final animatable.widgets.mibrahim.CalendarWidgetConfigureActivity activity;
    public final android.widget.EditText editText;
    
    public CalendarFormatWeekdayPreset(animatable.widgets.mibrahim.CalendarWidgetConfigureActivity activity, android.widget.EditText editText){
        super();
        this.activity = activity;
        this.editText = editText;
    }
    
    @Override
    public void onClick(android.view.View v) {
        editText.setText("EE");
        app.palette.PrefsHelper.saveText(editText, activity.prefs.edit(), "text_3_format");
    }
}
