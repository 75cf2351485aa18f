/*
 * Handles clicks on the sixth-design chip. Only when the chip is checked, it stores
 * sixth_design_switch's id under "calendar_design_chosen_switch" and saves calendar_design6 under
 * "calendar_layout_resource" through PrefsHelper. It then fades additionalTextsCustomizationLayout
 * to full opacity over 700 ms with a CalendarFadeAnimatorListener given 0.
 */
package app.widget.config;

import android.view.View;

import app.palette.PrefsHelper;
import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

public final class SixthDesignClickListener implements View.OnClickListener {

    public final CalendarWidgetConfigureActivity activity;

    public SixthDesignClickListener(CalendarWidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // An unchecked chip leaves the preferences and the layout's alpha untouched.
        if (activity.sixthDesignChip.isChecked()) {
            // Save the state of the switch to SharedPreferences for calendar_design_chosen_switch
            PrefsHelper.putInt(activity.prefs, "calendar_design_chosen_switch",
                    R.id.sixth_design_switch);

            // Apply the layout and save theme to SharedPreferences
            PrefsHelper.saveDrawable(activity, R.layout.calendar_design6,
                    activity.prefs.edit(), "calendar_layout_resource");

            // Fade in animation
            activity.additionalTextsCustomizationLayout.animate().alpha(1f).setDuration(700).setListener(
                    new CalendarFadeAnimatorListener(activity, 0));
        }
    }
}
