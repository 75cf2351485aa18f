/*
 * Animator listener for the calendar's additional-texts customization layout whose behaviour
 * depends on mode: mode 0 makes the layout visible when an animation starts so a fade-in can be
 * seen, mode 1 hides it with GONE when an animation ends, and any other mode only calls the
 * superclass.
 */
package app.widget.config;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import animatable.widgets.mibrahim.CalendarWidgetConfigureActivity;

public final class CalendarFadeAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Fixed at construction, so one listener instance serves a single fade direction.
     */
    public final int mode;
    public final CalendarWidgetConfigureActivity activity;

    public CalendarFadeAnimatorListener(CalendarWidgetConfigureActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 1:
                super.onAnimationEnd(animation);
                this.activity.additionalTextsCustomizationLayout.setVisibility(View.GONE);
                return;
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (mode) {
            case 0:
                super.onAnimationStart(animation);
                this.activity.additionalTextsCustomizationLayout.setVisibility(View.VISIBLE);
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
