/*
 * Toggles one section of a calendar bottom sheet. When the section is GONE, it expands it with an
 * up arrow and then collapses the hands and shape groups found in the sheet, setting their arrows
 * down. When the section is showing, it only collapses itself. The other groups are looked up in
 * the dialog on every click rather than cached.
 */
package app.widget.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Accordion toggle for the numeral section; on opening it collapses the hands group and the shape
 * group.
 */
public final class CalendarNumeralSectionToggle implements android.view.View.OnClickListener {
    public final android.widget.LinearLayout section;
    public final android.widget.ImageView arrowIcon;
    /**
     * The dialog's content must hold the hands and shape group ids and their arrow images.
     * findViewById returns null for any that are missing, and the arrow updates then fail.
     */
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    
    public CalendarNumeralSectionToggle(android.widget.LinearLayout section, android.widget.ImageView arrowIcon, com.google.android.material.bottomsheet.BottomSheetDialog sheet){
        super();
        this.section = section;
        this.arrowIcon = arrowIcon;
        this.sheet = sheet;
    }
    
    @Override
    public void onClick(android.view.View v) {
        if (section.getVisibility() == View.GONE) {
            animatable.widgets.mibrahim.CalendarWidgetConfigureActivity.expand(section);
            arrowIcon.setImageResource(animatable.widgets.mibrahim.R.drawable.ic_baseline_keyboard_arrow_up_24);

            // Opening also collapses the hands group found in the sheet.
            LinearLayout hands = sheet.findViewById(animatable.widgets.mibrahim.R.id.analog_hands_group_layout);
            ImageView handsArrow = sheet.findViewById(animatable.widgets.mibrahim.R.id.analog_hands_expand_collapse_image);

            // Both collapses run without comparing against section. If section were the hands or
            // shape group, it would be collapsed right after being expanded.
            animatable.widgets.mibrahim.CalendarWidgetConfigureActivity.collapse(hands);
            handsArrow.setImageResource(animatable.widgets.mibrahim.R.drawable.ic_baseline_keyboard_arrow_down_24);

            LinearLayout shape = sheet.findViewById(animatable.widgets.mibrahim.R.id.analog_shape_group_layout);
            ImageView shapeArrow = sheet.findViewById(animatable.widgets.mibrahim.R.id.analog_shape_expand_collapse_image);

            animatable.widgets.mibrahim.CalendarWidgetConfigureActivity.collapse(shape);
            shapeArrow.setImageResource(animatable.widgets.mibrahim.R.drawable.ic_baseline_keyboard_arrow_down_24);
        } else {
            animatable.widgets.mibrahim.CalendarWidgetConfigureActivity.collapse(section);
            arrowIcon.setImageResource(animatable.widgets.mibrahim.R.drawable.ic_baseline_keyboard_arrow_down_24);
        }
    }
}
