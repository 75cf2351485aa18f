package app.widget.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

/**
 * Click handler for the buttons-background section header (the analog_hands_* ids) in the search
 * widget configure screen; a tap opens the section, or closes it if it is already open.
 */
public final class ButtonsBackgroundToggleListener implements View.OnClickListener {
    public final SearchWidgetConfigureActivity activity;
    public final LinearLayout groupLayout;
    public final ImageView expandIcon;

    public ButtonsBackgroundToggleListener(SearchWidgetConfigureActivity activity, LinearLayout groupLayout, ImageView expandIcon) {
        this.activity = activity;
        this.groupLayout = groupLayout;
        this.expandIcon = expandIcon;
    }

    @Override
    public void onClick(View view) {
        // A hidden group gets expanded and any other visible state gets collapsed.
        if (groupLayout.getVisibility() == View.GONE) {
            SearchWidgetConfigureActivity.expand(groupLayout);
            expandIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);

            // Only one group stays open: collapse the other two
            LinearLayout iconsGroup = activity.findViewById(R.id.analog_numeral_group_layout);
            // These ids are looked up in the activity. If its layout lacks them, findViewById
            // returns null and the calls below throw.
            ImageView iconsArrow = activity.findViewById(R.id.analog_numeral_expand_collapse_image);
            // Collapse is called whether or not the other group is open, so its arrow is always
            // reset to point down.
            SearchWidgetConfigureActivity.collapse(iconsGroup);
            iconsArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);

            LinearLayout searchWithGroup = activity.findViewById(R.id.analog_shape_group_layout);
            ImageView searchWithArrow = activity.findViewById(R.id.analog_shape_expand_collapse_image);
            SearchWidgetConfigureActivity.collapse(searchWithGroup);
            searchWithArrow.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            // Without this return the code would fall through to the collapse below and close the
            // group that was just expanded.
            return;
        }
        SearchWidgetConfigureActivity.collapse(groupLayout);
        expandIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
    }
}
