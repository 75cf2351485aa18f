/*
 * Used as the listener of a section's fade-in animation, it makes the section visible when the
 * animation starts rather than when it ends, so the fade itself can be seen. It also records which
 * tab that section belongs to.
 */
package app.widget.config;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

/**
 * Shows a section of the additional-texts sheet as its fade-in starts, and records its tab
 * (0 sizes, 1 formats, 2 background).
 */
public final class SectionAnimatorListener extends AnimatorListenerAdapter {
    public final CalendarWidgetConfigureActivity activity;
    public final int tab;
    public final LinearLayout section;

    public SectionAnimatorListener(CalendarWidgetConfigureActivity activity, int tab, LinearLayout section) {
        this.activity = activity;
        this.tab = tab;
        this.section = section;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        section.setVisibility(View.VISIBLE);
        // selectedTab is static, so whichever section's fade started last sets it, across all
        // listener instances.
        CalendarWidgetConfigureActivity.selectedTab = tab;
    }
}
