/*
 * Static helpers that each queue one change on a RemoteViews: the named view's setColorFilter is
 * called with a color resource ID rather than an ARGB value. The hour_sN helpers spread back1 to
 * back6 across the hour views. Views s1 to s8 get widget_back, while s9, s10 and s12 get back
 * colors. A call only records an action; nothing changes on screen until the caller pushes the
 * RemoteViews to a widget.
 */
package app.widget.config;

import android.widget.RemoteViews;

import animatable.widgets.mibrahim.R;

/**
 * Abstract with only static members, so it acts as a namespace and cannot be instantiated
 * directly.
 */
public abstract class HourColorTinter {
    /**
     * hour_s42 shares back6 with hour_s24, hour_s30 and hour_s36. For example, calling tintHour42
     * and tintHour36 on one RemoteViews gives both views the same color.
     */
    public static void tintHour42(RemoteViews views) {
        views.setColor(R.id.hour_s42, "setColorFilter", R.color.back6);
    }

    public static void tintHour40(RemoteViews views) {
        views.setColor(R.id.hour_s40, "setColorFilter", R.color.back4);
    }

    public static void tintHour39(RemoteViews views) {
        views.setColor(R.id.hour_s39, "setColorFilter", R.color.back3);
    }

    public static void tintHour38(RemoteViews views) {
        views.setColor(R.id.hour_s38, "setColorFilter", R.color.back2);
    }

    public static void tintHour24(RemoteViews views) {
        views.setColor(R.id.hour_s24, "setColorFilter", R.color.back6);
    }

    public static void tintHour23(RemoteViews views) {
        views.setColor(R.id.hour_s23, "setColorFilter", R.color.back5);
    }

    public static void tintHour28(RemoteViews views) {
        views.setColor(R.id.hour_s28, "setColorFilter", R.color.back4);
    }

    public static void tintHour27(RemoteViews views) {
        views.setColor(R.id.hour_s27, "setColorFilter", R.color.back3);
    }

    public static void tintHour26(RemoteViews views) {
        views.setColor(R.id.hour_s26, "setColorFilter", R.color.back2);
    }

    public static void tintHour25(RemoteViews views) {
        views.setColor(R.id.hour_s25, "setColorFilter", R.color.back1);
    }

    public static void tintHour30(RemoteViews views) {
        views.setColor(R.id.hour_s30, "setColorFilter", R.color.back6);
    }

    public static void tintHour29(RemoteViews views) {
        views.setColor(R.id.hour_s29, "setColorFilter", R.color.back5);
    }

    public static void tintHour34(RemoteViews views) {
        views.setColor(R.id.hour_s34, "setColorFilter", R.color.back4);
    }

    public static void tintHour33(RemoteViews views) {
        views.setColor(R.id.hour_s33, "setColorFilter", R.color.back3);
    }

    /**
     * hour_s35 takes back5, the same color as hour_s23 and hour_s29.
     */
    public static void tintHour35(RemoteViews views) {
        views.setColor(R.id.hour_s35, "setColorFilter", R.color.back5);
    }


    public static void tintHour32(RemoteViews views) {
        views.setColor(R.id.hour_s32, "setColorFilter", R.color.back2);
    }

    public static void tintHour31(RemoteViews views) {
        views.setColor(R.id.hour_s31, "setColorFilter", R.color.back1);
    }

    public static void tintHour36(RemoteViews views) {
        views.setColor(R.id.hour_s36, "setColorFilter", R.color.back6);
    }

    /**
     * hour_s37 takes back1, like hour_s25 and hour_s31.
     */
    public static void tintHour37(RemoteViews views) {
        views.setColor(R.id.hour_s37, "setColorFilter", R.color.back1);
    }

    /**
     * s9, s10 and s12 get back3, back4 and back6 here. The same-named methods in
     * WidgetBackColorTinter give those views widget_back, so the caller's choice of class decides
     * the color.
     */
    public static void tintS9(RemoteViews views) {
        views.setColor(R.id.s9, "setColorFilter", R.color.back3);
    }

    /**
     * s1 to s8 all receive widget_back from this class, and none of them has a back-color helper
     * here.
     */
    public static void tintS7(RemoteViews views) {
        views.setColor(R.id.s7, "setColorFilter", R.color.widget_back);
    }

    public static void tintS6(RemoteViews views) {
        views.setColor(R.id.s6, "setColorFilter", R.color.widget_back);
    }

    public static void tintS5(RemoteViews views) {
        views.setColor(R.id.s5, "setColorFilter", R.color.widget_back);
    }

    public static void tintS4(RemoteViews views) {
        views.setColor(R.id.s4, "setColorFilter", R.color.widget_back);
    }

    public static void tintS3(RemoteViews views) {
        views.setColor(R.id.s3, "setColorFilter", R.color.widget_back);
    }

    public static void tintS2(RemoteViews views) {
        views.setColor(R.id.s2, "setColorFilter", R.color.widget_back);
    }

    public static void tintS1(RemoteViews views) {
        views.setColor(R.id.s1, "setColorFilter", R.color.widget_back);
    }

    public static void tintS10(RemoteViews views) {
        views.setColor(R.id.s10, "setColorFilter", R.color.back4);
    }

    public static void tintS12(RemoteViews views) {
        views.setColor(R.id.s12, "setColorFilter", R.color.back6);
    }

    public static void tintS8(RemoteViews views) {
        views.setColor(R.id.s8, "setColorFilter", R.color.widget_back);
    }

}
