/*
 * Opens or closes the icons section of the search widget configure screen when its header is
 * tapped, and keeps the up or down arrow in step. Opening it also collapses the buttons-background
 * and analog_shape sections and turns their arrows down, as ButtonsBackgroundToggleListener does
 * for its own section.
 */
package app.widget.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

/**
 * Click handler for the icons section header (the analog_numeral_* ids). It opens the section, or
 * closes it if it is already open.
 */
public final class IconsSectionToggleListener implements View.OnClickListener {
    /**
     * Used only to look up the sibling sections by id when this section opens.
     */
    public final SearchWidgetConfigureActivity activity;
    public final LinearLayout groupLayout;
    public final ImageView expandIcon;

    public IconsSectionToggleListener(SearchWidgetConfigureActivity activity, LinearLayout groupLayout, ImageView expandIcon) {
        this.activity = activity;
        this.groupLayout = groupLayout;
        this.expandIcon = expandIcon;
    }

    @Override
    public void onClick(View view) {
        // Only a hidden group is expanded.
        if (groupLayout.getVisibility() == View.GONE) {
            SearchWidgetConfigureActivity.expand(groupLayout);
            expandIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);

            // Only one group stays open: collapse the other two
            LinearLayout buttonsBackgroundGroup = activity.findViewById(R.id.analog_hands_group_layout);
            ImageView buttonsBackgroundArrow = activity.findViewById(R.id.analog_hands_expand_collapse_image);
            // The sibling sections are collapsed without checking their visibility first.
            SearchWidgetConfigureActivity.collapse(buttonsBackgroundGroup);
            buttonsBackgroundArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);

            LinearLayout searchWithGroup = activity.findViewById(R.id.analog_shape_group_layout);
            ImageView searchWithArrow = activity.findViewById(R.id.analog_shape_expand_collapse_image);
            SearchWidgetConfigureActivity.collapse(searchWithGroup);
            searchWithArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            return;
        }
        // Any visibility other than GONE, including INVISIBLE, takes this path and closes the
        // section.
        SearchWidgetConfigureActivity.collapse(groupLayout);
        expandIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
    }
}
