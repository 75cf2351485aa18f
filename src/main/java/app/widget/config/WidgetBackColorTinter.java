/*
 * Static helpers that each queue one setColorFilter call with a color resource on a view of a
 * RemoteViews. Most of them give an sN view widget_back. The exceptions are hour_s43, hour_s44 and
 * the BackN-suffixed s13 to s15 helpers, which apply back1 to back3. Nothing reaches the screen
 * until the caller sends the RemoteViews to a widget.
 */
package app.widget.config;

import android.widget.RemoteViews;

import animatable.widgets.mibrahim.R;

/**
 * Abstract with only static members, so it acts as a namespace and cannot be instantiated
 * directly.
 */
public abstract class WidgetBackColorTinter {
    /**
     * hour_s43 takes back1 and hour_s44 takes back2, carrying on the back-color sequence of
     * HourColorTinter's hour views after hour_s42's back6.
     */
    public static void tintHour43(RemoteViews views) {
        views.setColor(R.id.hour_s43, "setColorFilter", R.color.back1);
    }

    /**
     * These s9 to s12 helpers apply widget_back. HourColorTinter's tintS9, tintS10 and tintS12
     * share their names but apply back colors, so which class is called decides the color.
     */
    public static void tintS9(RemoteViews views) {
        views.setColor(R.id.s9, "setColorFilter", R.color.widget_back);
    }

    public static void tintS10(RemoteViews views) {
        views.setColor(R.id.s10, "setColorFilter", R.color.widget_back);
    }

    /**
     * s11 has only this widget_back helper; neither tinter class here gives it a back color.
     */
    public static void tintS11(RemoteViews views) {
        views.setColor(R.id.s11, "setColorFilter", R.color.widget_back);
    }

    public static void tintS12(RemoteViews views) {
        views.setColor(R.id.s12, "setColorFilter", R.color.widget_back);
    }

    public static void tintS13(RemoteViews views) {
        views.setColor(R.id.s13, "setColorFilter", R.color.widget_back);
    }

    public static void tintS16(RemoteViews views) {
        views.setColor(R.id.s16, "setColorFilter", R.color.widget_back);
    }

    public static void tintS17(RemoteViews views) {
        views.setColor(R.id.s17, "setColorFilter", R.color.widget_back);
    }

    public static void tintS18(RemoteViews views) {
        views.setColor(R.id.s18, "setColorFilter", R.color.widget_back);
    }

    public static void tintS19(RemoteViews views) {
        views.setColor(R.id.s19, "setColorFilter", R.color.widget_back);
    }

    public static void tintS20(RemoteViews views) {
        views.setColor(R.id.s20, "setColorFilter", R.color.widget_back);
    }

    public static void tintS21(RemoteViews views) {
        views.setColor(R.id.s21, "setColorFilter", R.color.widget_back);
    }

    public static void tintS22(RemoteViews views) {
        views.setColor(R.id.s22, "setColorFilter", R.color.widget_back);
    }

    /**
     * This and tintS13 target the same view. RemoteViews applies queued actions in order, so if
     * both are called on one RemoteViews, the later call decides the color.
     */
    public static void tintS13Back1(RemoteViews views) {
        views.setColor(R.id.s13, "setColorFilter", R.color.back1);
    }

    /**
     * s14 is paired the same way: back2 here, and widget_back from tintS14.
     */
    public static void tintS14Back2(RemoteViews views) {
        views.setColor(R.id.s14, "setColorFilter", R.color.back2);
    }

    /**
     * s15 takes back3 here and is paired with tintS15, which targets the same view.
     */
    public static void tintS15Back3(RemoteViews views) {
        views.setColor(R.id.s15, "setColorFilter", R.color.back3);
    }

    /**
     * The plain tintSN variants reset the view to the plain widget_back color.
     */
    public static void tintS15(RemoteViews views) {
        views.setColor(R.id.s15, "setColorFilter", R.color.widget_back);
    }

    public static void tintS14(RemoteViews views) {
        views.setColor(R.id.s14, "setColorFilter", R.color.widget_back);
    }

    /**
     * s23 to s33 have only widget_back helpers in this class.
     */
    public static void tintS23(RemoteViews views) {
        views.setColor(R.id.s23, "setColorFilter", R.color.widget_back);
    }

    public static void tintS24(RemoteViews views) {
        views.setColor(R.id.s24, "setColorFilter", R.color.widget_back);
    }

    public static void tintS25(RemoteViews views) {
        views.setColor(R.id.s25, "setColorFilter", R.color.widget_back);
    }

    public static void tintS26(RemoteViews views) {
        views.setColor(R.id.s26, "setColorFilter", R.color.widget_back);
    }

    public static void tintS27(RemoteViews views) {
        views.setColor(R.id.s27, "setColorFilter", R.color.widget_back);
    }

    public static void tintS28(RemoteViews views) {
        views.setColor(R.id.s28, "setColorFilter", R.color.widget_back);
    }

    public static void tintS29(RemoteViews views) {
        views.setColor(R.id.s29, "setColorFilter", R.color.widget_back);
    }

    public static void tintS30(RemoteViews views) {
        views.setColor(R.id.s30, "setColorFilter", R.color.widget_back);
    }

    public static void tintS31(RemoteViews views) {
        views.setColor(R.id.s31, "setColorFilter", R.color.widget_back);
    }

    public static void tintS32(RemoteViews views) {
        views.setColor(R.id.s32, "setColorFilter", R.color.widget_back);
    }

    public static void tintS33(RemoteViews views) {
        views.setColor(R.id.s33, "setColorFilter", R.color.widget_back);
    }

    /**
     * Together with tintHour43, this is one of only two hour helpers in this class, and both apply
     * back colors rather than widget_back.
     */
    public static void tintHour44(RemoteViews views) {
        views.setColor(R.id.hour_s44, "setColorFilter", R.color.back2);
    }
}
