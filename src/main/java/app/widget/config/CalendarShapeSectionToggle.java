/*
 * Calendar sheet toggle that expands its section when hidden (GONE), flips the arrow up, and then
 * collapses the numeral and hands groups looked up in the dialog, setting their arrows down. When
 * the section is visible, it collapses just itself. Expand and collapse are delegated to
 * CalendarWidgetConfigureActivity's static helpers.
 */
package app.widget.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Accordion toggle for the shape section of the calendar sheet: opening it closes the numeral and
 * hands sections.
 */
public final class CalendarShapeSectionToggle implements android.view.View.OnClickListener {
    public final android.widget.LinearLayout section;
    public final android.widget.ImageView arrowIcon;
    /**
     * Lookups for the other groups go through this dialog, so the listener only works once the
     * sheet's content view has been set.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    
    public CalendarShapeSectionToggle(android.widget.LinearLayout section, android.widget.ImageView arrowIcon, com.google.android.material.bottomsheet.BottomSheetDialog sheet){
        super();
        this.section = section;
        this.arrowIcon = arrowIcon;
        this.sheet = sheet;
    }
    
    @Override
    public void onClick(android.view.View v) {
        // INVISIBLE counts as open here, so a section in that state is collapsed rather than
        // expanded.
        if (section.getVisibility() == View.GONE) {
            animatable.widgets.mibrahim.CalendarWidgetConfigureActivity.expand(section);
            arrowIcon.setImageResource(animatable.widgets.mibrahim.R.drawable.ic_baseline_keyboard_arrow_up_24);

            LinearLayout numerals = sheet.findViewById(animatable.widgets.mibrahim.R.id.analog_numeral_group_layout);
            ImageView numeralsArrow = sheet.findViewById(animatable.widgets.mibrahim.R.id.analog_numeral_expand_collapse_image);

            // No identity check precedes these collapses. The section handed in must be neither
            // the numeral group nor the hands group, or it would close again immediately.
            animatable.widgets.mibrahim.CalendarWidgetConfigureActivity.collapse(numerals);
            numeralsArrow.setImageResource(animatable.widgets.mibrahim.R.drawable.ic_baseline_keyboard_arrow_down_24);

            LinearLayout hands = sheet.findViewById(animatable.widgets.mibrahim.R.id.analog_hands_group_layout);
            ImageView handsArrow = sheet.findViewById(animatable.widgets.mibrahim.R.id.analog_hands_expand_collapse_image);

            animatable.widgets.mibrahim.CalendarWidgetConfigureActivity.collapse(hands);
            handsArrow.setImageResource(animatable.widgets.mibrahim.R.drawable.ic_baseline_keyboard_arrow_down_24);
        } else {
            animatable.widgets.mibrahim.CalendarWidgetConfigureActivity.collapse(section);
            arrowIcon.setImageResource(animatable.widgets.mibrahim.R.drawable.ic_baseline_keyboard_arrow_down_24);
        }
    }
}
