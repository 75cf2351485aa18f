/*
 * Static helpers in the same form as WidgetColorFilterSet, each recording one setColorFilter tint
 * on a view of a widget's RemoteViews. Every hour_sN id from 47 to 60 has a helper that sets
 * widget_back. hour_s52, hour_s53 and hour_s54 also have helpers with the N mod 6 back color; for
 * example, 53 gives back5. The remaining sN helpers follow the same N mod 6 rule, with 0 mapping
 * to back6.
 */
package app.widget.config;

import android.widget.RemoteViews;

import animatable.widgets.mibrahim.R;

/**
 * The class is abstract and has only static methods; nothing creates an instance.
 */
public abstract class WidgetColorFilters2 {

    /**
     * Each widget_back helper gives its hour view one flat color; called after a back-color helper
     * for the same id, it replaces that tint, because RemoteViews runs its actions in order.
     */
    public static void tintHourS51WidgetBack(RemoteViews views) {
        views.setColor(R.id.hour_s51,"setColorFilter", R.color.widget_back);
    }
    public static void tintHourS52WidgetBack(RemoteViews views) {
        views.setColor(R.id.hour_s52,"setColorFilter", R.color.widget_back);
    }
    public static void tintHourS53WidgetBack(RemoteViews views) {
        views.setColor(R.id.hour_s53,"setColorFilter", R.color.widget_back);
    }
    public static void tintHourS54WidgetBack(RemoteViews views) {
        views.setColor(R.id.hour_s54,"setColorFilter", R.color.widget_back);
    }

    /**
     * This tints the same view as tintHourS52WidgetBack with a different color; when both are
     * called on one RemoteViews, the later call wins, so callers choose the result by order.
     */
    public static void tintHourS52Back4(RemoteViews views) {
        views.setColor(R.id.hour_s52, "setColorFilter",R.color.back4);
    }
    public static void tintHourS47WidgetBack(RemoteViews views) {
        views.setColor(R.id.hour_s47,"setColorFilter", R.color.widget_back);
    }
    public static void tintHourS55WidgetBack(RemoteViews views) {
        views.setColor(R.id.hour_s55,"setColorFilter", R.color.widget_back);
    }
    /**
     * Same overlap as hour_s52: tintHourS53WidgetBack targets this id too.
     */
    public static void tintHourS53Back5(RemoteViews views) {
        views.setColor(R.id.hour_s53, "setColorFilter",R.color.back5);
    }
    public static void tintHourS56WidgetBack(RemoteViews views) {
        views.setColor(R.id.hour_s56,"setColorFilter", R.color.widget_back);
    }
    public static void tintHourS57WidgetBack(RemoteViews views) {
        views.setColor(R.id.hour_s57,"setColorFilter", R.color.widget_back);
    }
    public static void tintHourS58WidgetBack(RemoteViews views) {
        views.setColor(R.id.hour_s58,"setColorFilter", R.color.widget_back);
    }
    public static void tintHourS59WidgetBack(RemoteViews views) {
        views.setColor(R.id.hour_s59,"setColorFilter", R.color.widget_back);
    }
    public static void tintHourS60WidgetBack(RemoteViews views) {
        views.setColor(R.id.hour_s60,"setColorFilter", R.color.widget_back);
    }
    /**
     * 24 is divisible by 6, so s24 takes back6, as s30 does below.
     */
    public static void tintS24Back6(RemoteViews views) {
        views.setColor(R.id.s24, "setColorFilter",R.color.back6);
    }
    public static void tintS25Back1(RemoteViews views) {
        views.setColor(R.id.s25, "setColorFilter",R.color.back1);
    }
    public static void tintS26Back2(RemoteViews views) {
        views.setColor(R.id.s26, "setColorFilter",R.color.back2);
    }
    public static void tintHourS48WidgetBack(RemoteViews views) {
        views.setColor(R.id.hour_s48,"setColorFilter", R.color.widget_back);
    }
    public static void tintS27Back3(RemoteViews views) {
        views.setColor(R.id.s27, "setColorFilter",R.color.back3);
    }
    public static void tintS28Back4(RemoteViews views) {
        views.setColor(R.id.s28, "setColorFilter",R.color.back4);
    }
    /**
     * hour_s54 also has tintHourS54WidgetBack; the later of the two calls decides its color.
     */
    public static void tintHourS54Back6(RemoteViews views) {
        views.setColor(R.id.hour_s54,"setColorFilter", R.color.back6);
    }
    public static void tintS29Back5(RemoteViews views) {
        views.setColor(R.id.s29, "setColorFilter",R.color.back5);
    }
    public static void tintS30Back6(RemoteViews views) {
        views.setColor(R.id.s30, "setColorFilter",R.color.back6);
    }
    /**
     * s3 leaves remainder 3 and so gets back3, by the same rule that sends s23 to back5 (23 = 18 +
     * 5).
     */
    public static void tintS3Back3(RemoteViews views) {
        views.setColor(R.id.s3, "setColorFilter",R.color.back3);
    }
    public static void tintS31Back1(RemoteViews views) {
        views.setColor(R.id.s31, "setColorFilter",R.color.back1);
    }
    public static void tintS32Back2(RemoteViews views) {
        views.setColor(R.id.s32, "setColorFilter",R.color.back2);
    }
    public static void tintS33Back3(RemoteViews views) {
        views.setColor(R.id.s33, "setColorFilter",R.color.back3);
    }
    public static void tintS34Back4(RemoteViews views) {
        views.setColor(R.id.s34,"setColorFilter", R.color.back4);
    }
    public static void tintHourS49WidgetBack(RemoteViews views) {
        views.setColor(R.id.hour_s49,"setColorFilter", R.color.widget_back);
    }
    public static void tintHourS50WidgetBack(RemoteViews views) {
        views.setColor(R.id.hour_s50,"setColorFilter", R.color.widget_back);
    }
    public static void tintS23Back5(RemoteViews views) {
        views.setColor(R.id.s23, "setColorFilter",R.color.back5);
    }
}
