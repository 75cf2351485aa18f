package app.widget.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import animatable.widgets.mibrahim.AnalogClockConfigureActivity;

/**
 * Accordion toggle, one for each of the three section headers: opening a section closes the other
 * two, and closing it touches nothing else.
 */
public final class AnalogSectionToggle implements android.view.View.OnClickListener {
    public final animatable.widgets.mibrahim.AnalogClockConfigureActivity activity;
    public final android.widget.LinearLayout section;
    public final android.widget.ImageView arrowIcon;
    
    public AnalogSectionToggle(animatable.widgets.mibrahim.AnalogClockConfigureActivity activity, android.widget.LinearLayout section, android.widget.ImageView arrowIcon){
        super();
        this.activity = activity;
        this.section = section;
        this.arrowIcon = arrowIcon;
    }
    
    @Override
    public void onClick(android.view.View v) {
        // GONE is treated as closed; any other visibility, including INVISIBLE, counts as open and
        // collapses.
        if (section.getVisibility() == View.GONE) {
            AnalogClockConfigureActivity.expand(section);
            arrowIcon.setImageResource(animatable.widgets.mibrahim.R.drawable.ic_baseline_keyboard_arrow_up_24);

            // Looked up on each click from the activity layout, so these ids must exist there or
            // the calls below get null.
            LinearLayout numerals = activity.findViewById(animatable.widgets.mibrahim.R.id.analog_numeral_group_layout);
            ImageView numeralsArrow = activity.findViewById(animatable.widgets.mibrahim.R.id.analog_numeral_expand_collapse_image);

            if (numerals != section) {
                AnalogClockConfigureActivity.collapse(numerals);
                numeralsArrow.setImageResource(animatable.widgets.mibrahim.R.drawable.ic_baseline_keyboard_arrow_down_24);
            }

            LinearLayout shape = activity.findViewById(animatable.widgets.mibrahim.R.id.analog_shape_group_layout);
            ImageView shapeArrow = activity.findViewById(animatable.widgets.mibrahim.R.id.analog_shape_expand_collapse_image);

            if (shape != section) {
                AnalogClockConfigureActivity.collapse(shape);
                shapeArrow.setImageResource(animatable.widgets.mibrahim.R.drawable.ic_baseline_keyboard_arrow_down_24);
            }

            LinearLayout hands = activity.findViewById(animatable.widgets.mibrahim.R.id.analog_hands_group_layout);
            if (hands != section) {
                AnalogClockConfigureActivity.collapse(hands);
                ((ImageView) activity.findViewById(animatable.widgets.mibrahim.R.id.analog_hands_expand_collapse_image))
                        .setImageResource(animatable.widgets.mibrahim.R.drawable.ic_baseline_keyboard_arrow_down_24);
            }
        } else {
            // Only this section closes; the other sections keep their current state.
            AnalogClockConfigureActivity.collapse(section);
            arrowIcon.setImageResource(animatable.widgets.mibrahim.R.drawable.ic_baseline_keyboard_arrow_down_24);
        }
    }
}
