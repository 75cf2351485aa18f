package app.widget.config;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import animatable.widgets.mibrahim.R;
import animatable.widgets.mibrahim.SearchWidgetConfigureActivity;

/**
 * Click handler for the analog-hands group header in the configure screen; a tap opens the group
 * it is given, or closes it if it is already open.
 */
public final class AnalogHandsToggleListener implements View.OnClickListener {
    public final SearchWidgetConfigureActivity activity;
    public final LinearLayout groupLayout;
    public final ImageView expandIcon;

    public AnalogHandsToggleListener(SearchWidgetConfigureActivity searchWidgetConfigureActivity, LinearLayout linearLayout, ImageView imageView) {
        this.activity = searchWidgetConfigureActivity;
        this.groupLayout = linearLayout;
        this.expandIcon = imageView;
    }

    @Override
    public void onClick(View view) {
        int visibility = this.groupLayout.getVisibility();
        LinearLayout linearLayout = this.groupLayout;
        ImageView imageView = this.expandIcon;
        // 8 is View.GONE, so a hidden group gets expanded and any other visible state gets
        // collapsed.
        if (visibility == 8) {
            SearchWidgetConfigureActivity.expand(linearLayout);
            imageView.setImageResource(R.drawable.ic_baseline_keyboard_arrow_up_24);

            // Only one group stays open: collapse the other two
            SearchWidgetConfigureActivity base = this.activity;
            LinearLayout linearLayout2 = (LinearLayout) base.findViewById(R.id.analog_numeral_group_layout);
            ImageView imageView2 = (ImageView) base.findViewById(R.id.analog_numeral_expand_collapse_image);
            SearchWidgetConfigureActivity.collapse(linearLayout2);
            imageView2.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);

            LinearLayout linearLayout3 = (LinearLayout) base.findViewById(R.id.analog_shape_group_layout);
            ImageView imageView3 = (ImageView) base.findViewById(R.id.analog_shape_expand_collapse_image);
            SearchWidgetConfigureActivity.collapse(linearLayout3);
            imageView3.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
            return;
        }
        SearchWidgetConfigureActivity.collapse(linearLayout);
        imageView.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
    }
}
