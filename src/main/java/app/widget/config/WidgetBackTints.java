/*
 * Static helpers that each queue a setColorFilter call on one view of a RemoteViews through
 * RemoteViews.setColor, passing a color resource that is resolved when the views are applied.
 * Every id from s34 to s58 gets widget_back. s16 and hour_s46 use back4, s17 and hour_s47 use
 * back5, and hour_s45 uses back3. A helper only records the action, so the RemoteViews must still
 * be sent to the widget for the tint to show.
 */
package app.widget.config;

import android.widget.RemoteViews;

import animatable.widgets.mibrahim.R;

/**
 * RemoteViews background tints.
 */
public abstract class WidgetBackTints {

    /**
     * Passing a resource rather than a fixed ARGB value lets configuration-specific variants of
     * widget_back take effect when the views are applied.
     */
    public static void tintS39Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s39, "setColorFilter", R.color.widget_back);
    }

    public static void tintS40Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s40, "setColorFilter", R.color.widget_back);
    }

    /**
     * s16 gets back4, the same resource used for hour_s46 further down.
     */
    public static void tintS16Back4(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s16, "setColorFilter", R.color.back4);
    }

    public static void tintS41Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s41, "setColorFilter", R.color.widget_back);
    }

    public static void tintS34Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s34, "setColorFilter", R.color.widget_back);
    }

    /**
     * hour_s45 is the only view in this class tinted with back3.
     */
    public static void tintHourS45Back3(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s45, "setColorFilter", R.color.back3);
    }

    public static void tintS42Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s42, "setColorFilter", R.color.widget_back);
    }

    public static void tintS43Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s43, "setColorFilter", R.color.widget_back);
    }

    public static void tintHourS46Back4(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s46, "setColorFilter", R.color.back4);
    }

    public static void tintS44Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s44, "setColorFilter", R.color.widget_back);
    }

    public static void tintS45Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s45, "setColorFilter", R.color.widget_back);
    }

    public static void tintS46Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s46, "setColorFilter", R.color.widget_back);
    }

    public static void tintS47Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s47, "setColorFilter", R.color.widget_back);
    }

    public static void tintS48Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s48, "setColorFilter", R.color.widget_back);
    }

    public static void tintS49Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s49, "setColorFilter", R.color.widget_back);
    }

    public static void tintS50Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s50, "setColorFilter", R.color.widget_back);
    }

    public static void tintS35Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s35, "setColorFilter", R.color.widget_back);
    }

    /**
     * s17 gets back5, the same resource used for hour_s47 further down.
     */
    public static void tintS17Back5(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s17, "setColorFilter", R.color.back5);
    }

    public static void tintS51Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s51, "setColorFilter", R.color.widget_back);
    }

    public static void tintS52Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s52, "setColorFilter", R.color.widget_back);
    }

    /**
     * Calling two helpers that target the same id queues both actions, and the later one decides
     * the final color.
     */
    public static void tintHourS47Back5(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s47, "setColorFilter", R.color.back5);
    }

    public static void tintS53Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s53, "setColorFilter", R.color.widget_back);
    }

    public static void tintS54Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s54, "setColorFilter", R.color.widget_back);
    }

    public static void tintS55Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s55, "setColorFilter", R.color.widget_back);
    }

    public static void tintS56Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s56, "setColorFilter", R.color.widget_back);
    }

    public static void tintS57Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s57, "setColorFilter", R.color.widget_back);
    }

    public static void tintS58Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s58, "setColorFilter", R.color.widget_back);
    }

    /**
     * s36 to s38 complete the s34 to s58 range; the methods are ordered by neither id nor color.
     */
    public static void tintS36Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s36, "setColorFilter", R.color.widget_back);
    }

    public static void tintS37Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s37, "setColorFilter", R.color.widget_back);
    }

    public static void tintS38Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s38, "setColorFilter", R.color.widget_back);
    }
}
