package app.widget.config;

import android.view.View;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import app.palette.PrefsHelper;

/**
 * Applies the third calendar design when its chip is checked. It has no additional texts, so
 * their row fades out as with the stock design.
 */
public final class ThirdDesignClickListener implements View.OnClickListener {
    public final CalendarWidgetConfigureActivity activity;

    public ThirdDesignClickListener(CalendarWidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.thirdDesignChip.isChecked()) {
            // Unlike the second design, the chip is not set checked again, since it is already
            // checked when this runs.
            PrefsHelper.putInt(activity.prefs, "calendar_design_chosen_switch", R.id.third_design_switch);
            PrefsHelper.saveDrawable(activity, R.layout.calendar_design3, activity.prefs.edit(), "calendar_layout_resource");
            // This is the same 600 ms fade to 0 with argument 1 as the stock design. The second
            // design instead fades to 1 with argument 0.
            activity.additionalTextsCustomizationLayout.animate().alpha(0f).setDuration(600)
                    .setListener(new CalendarFadeAnimatorListener(activity, 1));
        }
    }
}
