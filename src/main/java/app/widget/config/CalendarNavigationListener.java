/*
 * Switches the calendar configure screen between its sizes, formats and background sections from
 * the bottom navigation bar. For the selected tab it hides the other two layouts at once and fades
 * the chosen layout to full opacity over 400 ms. It hands a SectionAnimatorListener the section
 * index and the layout for that animation.
 */
package app.widget.config;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class CalendarNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final CalendarWidgetConfigureActivity activity;
    public final LinearLayout formatsLayout;
    public final LinearLayout backgroundLayout;
    public final LinearLayout sizesLayout;

    public CalendarNavigationListener(CalendarWidgetConfigureActivity calendarWidgetConfigureActivity, LinearLayout formatsLayout, LinearLayout backgroundLayout, LinearLayout sizesLayout) {
        this.activity = calendarWidgetConfigureActivity;
        this.formatsLayout = formatsLayout;
        this.backgroundLayout = backgroundLayout;
        this.sizesLayout = sizesLayout;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // The selected tab is passed on through SectionAnimatorListener's index: 0 sizes,
        // 1 formats, 2 background.
        int itemId = menuItem.getItemId();
        // Hide the other sections and fade in the chosen one
        if (itemId == R.id.action_background) {
            this.sizesLayout.setVisibility(View.GONE);
            this.formatsLayout.setVisibility(View.GONE);
            // This method does not set the chosen layout's visibility; it only animates its alpha.
            this.backgroundLayout.animate().alpha(1.0f).setDuration(400).setListener(new SectionAnimatorListener(this.activity, 2, this.backgroundLayout));
        } else if (itemId != R.id.action_formats) {
            if (itemId == R.id.action_sizes) {
                this.formatsLayout.setVisibility(View.GONE);
                this.backgroundLayout.setVisibility(View.GONE);
                this.sizesLayout.animate().alpha(1.0f).setDuration(400).setListener(new SectionAnimatorListener(this.activity, 0, this.sizesLayout));
            }
        } else {
            this.sizesLayout.setVisibility(View.GONE);
            this.backgroundLayout.setVisibility(View.GONE);
            this.formatsLayout.animate().alpha(1.0f).setDuration(400).setListener(new SectionAnimatorListener(this.activity, 1, this.formatsLayout));
        }
        // Returning true, even for an unknown id, tells the bar to show the item as selected.
        return true;
    }
}
