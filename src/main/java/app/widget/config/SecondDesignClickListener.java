/*
 * Click handler for the calendar's second-design chip. When the click leaves the chip checked, it
 * records the design's id and layout through PrefsHelper and fades the additional-texts layout in
 * over 700 ms; a click that unchecks the chip does nothing.
 */
package app.widget.config;

import android.view.View;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import app.palette.PrefsHelper;

public final class SecondDesignClickListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;

    public SecondDesignClickListener(CalendarWidgetConfigureActivity calendarWidgetConfigureActivity) {
        this.activity = calendarWidgetConfigureActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.secondDesignChip.isChecked()) {
            PrefsHelper.putInt(activity.prefs, "calendar_design_chosen_switch", R.id.second_design_switch);
            activity.secondDesignChip.setChecked(true);
            PrefsHelper.saveDrawable(activity, R.layout.calendar_design2, activity.prefs.edit(), "calendar_layout_resource");
            // Mode 0 makes the layout visible as the fade starts, so the alpha rise is seen.
            activity.additionalTextsCustomizationLayout.animate().alpha(1.0f).setDuration(700).setListener(new CalendarFadeAnimatorListener(activity, 0));
        }
    }
}
