/*
 * Static helpers, each of which records one tint on a widget's RemoteViews. RemoteViews.setColor
 * resolves the given color resource and, when the views are applied, calls setColorFilter with
 * that color on the view with the given id. In every sN and hour_sN helper here, the color follows
 * N mod 6, with a remainder of 0 mapping to back6; for example, 47 is 6 × 7 + 5, so s47 gets
 * back5. The calls only add actions to the RemoteViews and take effect when the host applies them.
 */
package app.widget.config;

import android.widget.RemoteViews;

import animatable.widgets.mibrahim.R;

/**
 * The class is abstract and has only static members, so it is used without any instance.
 */
public abstract class WidgetColorFilterSet {

    /**
     * RemoteViews.setColor exists from API level 31, so these helpers need a device at that level
     * or above.
     */
    public static void tintS40Back4(RemoteViews views) {
        // The target view must have a setColorFilter method that RemoteViews is allowed to call;
        // otherwise applying the views fails.
        views.setColor(R.id.s40, "setColorFilter",R.color.back4);
    }
    public static void tintS4Back4(RemoteViews views) {
        views.setColor(R.id.s4, "setColorFilter",R.color.back4);
    }

    public static void tintS41Back5(RemoteViews views) {
        views.setColor(R.id.s41, "setColorFilter",R.color.back5);
    }
    public static void tintS42Back6(RemoteViews views) {
        views.setColor(R.id.s42,"setColorFilter", R.color.back6);
    }

    public static void tintS35Back5(RemoteViews views) {
        views.setColor(R.id.s35, "setColorFilter",R.color.back5);
    }
    public static void tintS36Back6(RemoteViews views) {
        views.setColor(R.id.s36, "setColorFilter",R.color.back6);
    }

    public static void tintS43Back1(RemoteViews views) {
        views.setColor(R.id.s43, "setColorFilter",R.color.back1);
    }
    public static void tintS44Back2(RemoteViews views) {
        views.setColor(R.id.s44, "setColorFilter",R.color.back2);
    }
    public static void tintS45Back3(RemoteViews views) {
        views.setColor(R.id.s45, "setColorFilter",R.color.back3);
    }
    public static void tintS46Back4(RemoteViews views) {
        views.setColor(R.id.s46, "setColorFilter",R.color.back4);
    }
    public static void tintS5Back5(RemoteViews views) {
        views.setColor(R.id.s5,"setColorFilter", R.color.back5);
    }
    public static void tintS37Back1(RemoteViews views) {
        views.setColor(R.id.s37, "setColorFilter",R.color.back1);
    }
    public static void tintS38Back2(RemoteViews views) {
        views.setColor(R.id.s38, "setColorFilter",R.color.back2);
    }
    public static void tintS39Back3(RemoteViews views) {
        views.setColor(R.id.s39, "setColorFilter",R.color.back3);
    }
    /**
     * WidgetColorFilters2 also tints hour_s56 with widget_back; if both run on one RemoteViews,
     * the one recorded later decides the color.
     */
    public static void tintHourS56Back2(RemoteViews views) {
        views.setColor(R.id.hour_s56,"setColorFilter", R.color.back2);
    }

    public static void tintS47Back5(RemoteViews views) {
        views.setColor(R.id.s47, "setColorFilter",R.color.back5);
    }
    public static void tintS48Back6(RemoteViews views) {
        views.setColor(R.id.s48, "setColorFilter",R.color.back6);
    }
    public static void tintS49Back1(RemoteViews views) {
        views.setColor(R.id.s49, "setColorFilter",R.color.back1);
    }
    public static void tintS50Back2(RemoteViews views) {
        views.setColor(R.id.s50, "setColorFilter",R.color.back2);
    }

    public static void tintS51Back3(RemoteViews views) {
        views.setColor(R.id.s51, "setColorFilter",R.color.back3);
    }
    public static void tintS52Back4(RemoteViews views) {
        views.setColor(R.id.s52,"setColorFilter", R.color.back4);
    }
    public static void tintS53Back5(RemoteViews views) {
        views.setColor(R.id.s53, "setColorFilter",R.color.back5);
    }
    public static void tintS54Back6(RemoteViews views) {
        views.setColor(R.id.s54, "setColorFilter",R.color.back6);
    }

    public static void tintS55Back1(RemoteViews views) {
        views.setColor(R.id.s55, "setColorFilter",R.color.back1);
    }
    /**
     * hour_s57 likewise has a widget_back counterpart in WidgetColorFilters2.
     */
    public static void tintHourS57Back3(RemoteViews views) {
        views.setColor(R.id.hour_s57,"setColorFilter", R.color.back3);
    }
    public static void tintS56Back2(RemoteViews views) {
        views.setColor(R.id.s56, "setColorFilter",R.color.back2);
    }
    public static void tintS57Back3(RemoteViews views) {
        views.setColor(R.id.s57, "setColorFilter",R.color.back3);
    }
    public static void tintS58Back4(RemoteViews views) {
        views.setColor(R.id.s58, "setColorFilter",R.color.back4);
    }
    public static void tintS59Back5(RemoteViews views) {
        views.setColor(R.id.s59, "setColorFilter",R.color.back5);
    }
    /**
     * hour_s55 also has a widget_back counterpart, so the call order between the two classes
     * decides its color.
     */
    public static void tintHourS55Back1(RemoteViews views) {
        views.setColor(R.id.hour_s55,"setColorFilter", R.color.back1);
    }
}
