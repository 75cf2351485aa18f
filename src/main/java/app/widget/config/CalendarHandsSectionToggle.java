/*
 * Click handler for one collapsible section of a bottom-sheet menu used by
 * CalendarWidgetConfigureActivity. A click on a hidden (GONE) section expands it through the
 * activity's static expand helper and turns its arrow up. It also collapses the numeral-style and
 * shape sections of the same sheet and sets their arrows down. A click on a shown section
 * collapses it and turns the arrow down.
 */
package app.widget.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class CalendarHandsSectionToggle implements View.OnClickListener {
    public final LinearLayout expandableGroup;
    public final ImageView arrowIcon;

    public final BottomSheetDialog bottomSheet;

    public CalendarHandsSectionToggle(LinearLayout expandableGroup,
                                 ImageView arrowIcon,
                                 BottomSheetDialog bottomSheet) {
        this.expandableGroup = expandableGroup;
        this.arrowIcon = arrowIcon;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as closed; VISIBLE and INVISIBLE both take the collapse branch.
        if (expandableGroup.getVisibility() == View.GONE) {
            // Expand
            CalendarWidgetConfigureActivity.expand(expandableGroup);
            arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);

            // Let "Numeral Style" menu be collapsed in case it is opened
            LinearLayout numeralGroupLayout = bottomSheet.findViewById(R.id.analog_numeral_group_layout);
            // These ids, and the shape ids below, must exist in the sheet's content; otherwise
            // findViewById returns null and the calls on those views fail.
            ImageView numeralExpandCollapseImage = bottomSheet.findViewById(R.id.analog_numeral_expand_collapse_image);
            CalendarWidgetConfigureActivity.collapse(numeralGroupLayout);
            numeralExpandCollapseImage.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);

            // Let "Shape" menu be collapsed in case it is opened
            LinearLayout shapeGroupLayout = bottomSheet.findViewById(R.id.analog_shape_group_layout);
            ImageView shapeExpandCollapseImage = bottomSheet.findViewById(R.id.analog_shape_expand_collapse_image);
            CalendarWidgetConfigureActivity.collapse(shapeGroupLayout);
            shapeExpandCollapseImage.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        } else {
            // Collapse
            CalendarWidgetConfigureActivity.collapse(expandableGroup);
            arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        }
    }
}
