/*
 * Selects the fifth calendar design when its chip is checked. It stores the chip's id as the
 * chosen design and saves the design's layout under "calendar_layout_resource" through
 * PrefsHelper. It then fades the additional texts customization layout to full opacity.
 */
package app.widget.config;

import android.view.View;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import app.palette.PrefsHelper;

public final class FifthDesignClickListener implements View.OnClickListener {
    private final CalendarWidgetConfigureActivity activity;

    public FifthDesignClickListener(CalendarWidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A click that leaves the chip unchecked changes nothing, and the previously stored design
        // stays in place.
        if (activity.fifthDesignChip.isChecked()) {
            PrefsHelper.putInt(activity.prefs, "calendar_design_chosen_switch", R.id.fifth_design_switch);
            PrefsHelper.saveDrawable(activity, R.layout.calendar_design5, activity.prefs.edit(), "calendar_layout_resource");
            // Fades the preview in over 700 ms; the listener shows it as the fade starts.
            activity.additionalTextsCustomizationLayout.animate().alpha(1.0f).setDuration(700).setListener(new CalendarFadeAnimatorListener(activity, 0));
        }
    }
}
