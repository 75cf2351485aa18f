/*
 * Toggles one collapsible section of the search widget settings. When it opens that section it
 * also collapses two other sections and points their arrows down, so of the three only the opened
 * one stays open.
 */
package app.widget.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

public final class SearchWithToggleListener implements View.OnClickListener {
    public final SearchWidgetConfigureActivity activity;
    public final LinearLayout group;
    public final ImageView arrow;
    public SearchWithToggleListener(SearchWidgetConfigureActivity activity, LinearLayout group, ImageView arrow) {
        this.activity = activity;
        this.group = group;
        this.arrow = arrow;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as closed; a section that is INVISIBLE is treated as open and gets
        // collapsed.
        if (group.getVisibility() == View.GONE) {
            SearchWidgetConfigureActivity.expand(group);
            arrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);

            // The other sections are looked up on each click, and each is collapsed and its arrow
            // pointed down even if it was already closed.
            LinearLayout iconsGroup = activity.findViewById(R.id.analog_numeral_group_layout);
            ImageView iconsArrow = activity.findViewById(R.id.analog_numeral_expand_collapse_image);
            SearchWidgetConfigureActivity.collapse(iconsGroup);
            iconsArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);

            LinearLayout buttonsBackgroundGroup = activity.findViewById(R.id.analog_hands_group_layout);
            ImageView buttonsBackgroundArrow = activity.findViewById(R.id.analog_hands_expand_collapse_image);
            SearchWidgetConfigureActivity.collapse(buttonsBackgroundGroup);
            buttonsBackgroundArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        } else {
            SearchWidgetConfigureActivity.collapse(group);
            arrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        }
    }
}
