/*
 * Handles a click on a collapsible analog clock group. A hidden (GONE) section is expanded with
 * its arrow flipped up, and then each of the numeral, shape and hands groups that is not this
 * section is collapsed with its arrow set down. A section already showing is simply collapsed. The
 * groups are looked up through the activity on every click, and the animation itself is left to
 * the activity's static expand and collapse helpers.
 */
package app.widget.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import animatable.widgets.mibrahim.AnalogClockConfigureActivity;
import animatable.widgets.mibrahim.R;

/**
 * Accordion toggle, one for each of the three section headers: opening a section closes the other
 * two, and closing it touches nothing else.
 */
public final class AnalogSectionToggle implements View.OnClickListener {
    /**
     * Source for the group lookups. Its layout must hold all three group ids and their arrow
     * images, or findViewById returns null and the arrow updates fail.
     */
    public final AnalogClockConfigureActivity activity;
    public final LinearLayout section;
    public final ImageView arrowIcon;
    
    public AnalogSectionToggle(AnalogClockConfigureActivity activity, LinearLayout section, ImageView arrowIcon){
        this.activity = activity;
        this.section = section;
        this.arrowIcon = arrowIcon;
    }
    
    @Override
    public void onClick(View v) {
        // Any other visibility, including INVISIBLE, takes the collapse branch below.
        if (section.getVisibility() == View.GONE) {
            AnalogClockConfigureActivity.expand(section);
            arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);

            LinearLayout numerals = activity.findViewById(R.id.analog_numeral_group_layout);
            ImageView numeralsArrow = activity.findViewById(R.id.analog_numeral_expand_collapse_image);

            // This is a reference comparison. If section is not the exact view the activity
            // returns for one of the ids, nothing is skipped and all three groups are collapsed.
            if (numerals != section) {
                AnalogClockConfigureActivity.collapse(numerals);
                numeralsArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            }

            LinearLayout shape = activity.findViewById(R.id.analog_shape_group_layout);
            ImageView shapeArrow = activity.findViewById(R.id.analog_shape_expand_collapse_image);

            if (shape != section) {
                AnalogClockConfigureActivity.collapse(shape);
                shapeArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            }

            LinearLayout hands = activity.findViewById(R.id.analog_hands_group_layout);
            if (hands != section) {
                AnalogClockConfigureActivity.collapse(hands);
                ((ImageView) activity.findViewById(R.id.analog_hands_expand_collapse_image))
                        .setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            }
        } else {
            AnalogClockConfigureActivity.collapse(section);
            arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        }
    }
}
