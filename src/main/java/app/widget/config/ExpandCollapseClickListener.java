package app.widget.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

public final class ExpandCollapseClickListener implements View.OnClickListener {
    public final SearchWidgetConfigureActivity activity;
    public final LinearLayout group;
    public final ImageView arrow;
    public ExpandCollapseClickListener(SearchWidgetConfigureActivity activity, LinearLayout group, ImageView arrow) {
        this.activity = activity;
        this.group = group;
        this.arrow = arrow;
    }

    @Override
    public void onClick(View v) {
        LinearLayout textGroup = group;
        ImageView imageView = arrow;
        // GONE is treated as the collapsed state. Any other visibility collapses the group.
        if (textGroup.getVisibility() == View.GONE) {
            SearchWidgetConfigureActivity.expand(textGroup);
            imageView.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);

            // analog additional
            LinearLayout group1 = (LinearLayout) activity.findViewById(R.id.analog_numeral_group_layout);
            ImageView arrow1 = (ImageView) activity.findViewById(R.id.analog_numeral_expand_collapse_image);
            SearchWidgetConfigureActivity.collapse(group1);
            arrow1.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);

            LinearLayout group2 = (LinearLayout) activity.findViewById(R.id.analog_hands_group_layout);
            ImageView arrow2 = (ImageView) activity.findViewById(R.id.analog_hands_expand_collapse_image);
            SearchWidgetConfigureActivity.collapse(group2);
            arrow2.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        } else {
            SearchWidgetConfigureActivity.collapse(textGroup);
            imageView.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        }
    }
}
