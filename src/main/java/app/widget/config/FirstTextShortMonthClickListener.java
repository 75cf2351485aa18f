/*
 * Preset button that sets the field to MMM with Jun as its hint and saves it under text_1_format
 * through PrefsHelper.saveText, overwriting whatever the EE d preset stored there.
 */
package app.widget.config;

public final class FirstTextShortMonthClickListener implements android.view.View.OnClickListener {
    public final animatable.widgets.mibrahim.CalendarWidgetConfigureActivity activity;
    public final android.widget.EditText editText;
    
    public FirstTextShortMonthClickListener(animatable.widgets.mibrahim.CalendarWidgetConfigureActivity activity, android.widget.EditText editText){
        super();
        this.activity = activity;
        this.editText = editText;
    }
    
    @Override
    public void onClick(android.view.View v) {
        editText.setText("MMM");
        editText.setHint("Jun");
        app.palette.PrefsHelper.saveText(editText, activity.prefs.edit(), "text_1_format");
    }
}
