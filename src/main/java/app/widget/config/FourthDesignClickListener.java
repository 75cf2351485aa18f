package app.widget.config;

import android.view.View;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import app.palette.PrefsHelper;

/**
 * Selects the fourth calendar design, but only while its switch is on, then fades in the preview.
 */
public final class FourthDesignClickListener implements View.OnClickListener {

    public final CalendarWidgetConfigureActivity activity;

    public FourthDesignClickListener(CalendarWidgetConfigureActivity activity) {
        this.activity = activity;
    }

    /**
     * An unchecked switch makes the click do nothing, so the saved design and the panel alpha stay
     * as they were.
     */
    @Override
    public void onClick(View v) {
        if (activity.fourthDesignChip.isChecked()) { // We show this preview if the switch is turned on
            // This key is shared by all design chips. Here it takes fourth_design_switch,
            // overwriting any earlier choice.
            PrefsHelper.putInt(activity.prefs, "calendar_design_chosen_switch", R.id.fourth_design_switch);
            // The chosen id and the layout name are both saved so the widget and this screen agree
            // on the design.
            PrefsHelper.saveDrawable(activity, R.layout.calendar_design4, activity.prefs.edit(), "calendar_layout_resource");
            // The fade runs for 700 ms; the listener shows the panel as it starts.
            activity.additionalTextsCustomizationLayout.animate().alpha(1f).setDuration(700)
                    .setListener(new CalendarFadeAnimatorListener(activity, 0));
        }
    }

}
