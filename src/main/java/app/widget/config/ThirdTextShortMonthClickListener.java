/*
 * Preset button that puts MMM in the field and saves it under text_3_format through
 * PrefsHelper.saveText, the same key the EE preset writes. The hint is left untouched, unlike the
 * first-text short-month preset.
 */
package app.widget.config;

public final class ThirdTextShortMonthClickListener implements android.view.View.OnClickListener {
    public final animatable.widgets.mibrahim.CalendarWidgetConfigureActivity activity;
    public final android.widget.EditText editText;
    
    public ThirdTextShortMonthClickListener(animatable.widgets.mibrahim.CalendarWidgetConfigureActivity activity, android.widget.EditText editText){
        super();
        this.activity = activity;
        this.editText = editText;
    }
    
    @Override
    public void onClick(android.view.View v) {
        editText.setText("MMM");
        app.palette.PrefsHelper.saveText(editText, activity.prefs.edit(), "text_3_format");
    }
}
