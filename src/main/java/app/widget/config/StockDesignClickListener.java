/*
 * Handles clicks on the stock-design chip the same way SixthDesignClickListener does, but saves
 * stock_design_switch and calendar_widget_new. It fades additionalTextsCustomizationLayout out to
 * alpha 0 over 600 ms with a CalendarFadeAnimatorListener given 1.
 */
package app.widget.config;

import android.view.View;

import app.palette.PrefsHelper;
import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

public final class StockDesignClickListener implements View.OnClickListener {

    public final CalendarWidgetConfigureActivity activity;

    public StockDesignClickListener(CalendarWidgetConfigureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // animate() returns the view's single shared animator, so setListener here replaces any
        // listener an earlier fade left on it; an unchecked chip changes nothing.
        if (activity.stockDesignChip.isChecked()) {
            activity.stockDesignChip.setChecked(true);
            // Save the state of the switch to SharedPreferences for calendar_design_chosen_switch
            PrefsHelper.putInt(activity.prefs, "calendar_design_chosen_switch",
                    R.id.stock_design_switch);

            // Apply the layout and save theme to SharedPreferences
            PrefsHelper.saveDrawable(activity, R.layout.calendar_widget_new,
                    activity.prefs.edit(), "calendar_layout_resource");
            // Fade out animation
            activity.additionalTextsCustomizationLayout.animate().alpha(0f).setDuration(600).setListener(
                    new CalendarFadeAnimatorListener(activity, 1));
        }
    }
}
