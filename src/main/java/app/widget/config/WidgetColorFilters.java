/*
 * Static helpers that each queue a single tint on a RemoteViews. RemoteViews.setColor, available
 * from API 31, records a call to the view's setColorFilter whose color resource is resolved when
 * the RemoteViews is applied on the host. The class is abstract and has no instance members, so
 * the methods are called on the type. Most target an hour_s view with widget_back, while s11, s21,
 * s22 and hour_s51 use back5, back3, back4 and back3.
 */
package app.widget.config;

import animatable.widgets.mibrahim.R;

public abstract class WidgetColorFilters {
    /**
     * The third argument is a color resource id, not an ARGB value, and it is looked up only at
     * apply time.
     */
    public static void tintHourS27(android.widget.RemoteViews views){views.setColor(R.id.hour_s27, "setColorFilter", R.color.widget_back);}

public static void tintHourS28(android.widget.RemoteViews views){views.setColor(R.id.hour_s28, "setColorFilter", R.color.widget_back);}

/**
 * Uses back5, so this tint follows whatever that resource holds, the same color
 * Back5ColorCopyListener copies.
 */
public static void tintS11(android.widget.RemoteViews views){views.setColor(R.id.s11, "setColorFilter", R.color.back5);}

public static void tintHourS29(android.widget.RemoteViews views){views.setColor(R.id.hour_s29, "setColorFilter", R.color.widget_back);}

public static void tintHourS21(android.widget.RemoteViews views){views.setColor(R.id.hour_s21, "setColorFilter", R.color.widget_back);}

public static void tintHourS22(android.widget.RemoteViews views){views.setColor(R.id.hour_s22, "setColorFilter", R.color.widget_back);}

public static void tintHourS30(android.widget.RemoteViews views){views.setColor(R.id.hour_s30, "setColorFilter", R.color.widget_back);}

/**
 * back3 here, a color shared with hour_s51 further down.
 */
public static void tintS21(android.widget.RemoteViews views){views.setColor(R.id.s21, "setColorFilter", R.color.back3);}

public static void tintHourS31(android.widget.RemoteViews views){views.setColor(R.id.hour_s31, "setColorFilter", R.color.widget_back);}

public static void tintHourS32(android.widget.RemoteViews views){views.setColor(R.id.hour_s32, "setColorFilter", R.color.widget_back);}

public static void tintHourS33(android.widget.RemoteViews views){views.setColor(R.id.hour_s33, "setColorFilter", R.color.widget_back);}

public static void tintHourS34(android.widget.RemoteViews views){views.setColor(R.id.hour_s34, "setColorFilter", R.color.widget_back);}

public static void tintHourS35(android.widget.RemoteViews views){views.setColor(R.id.hour_s35, "setColorFilter", R.color.widget_back);}

public static void tintHourS36(android.widget.RemoteViews views){views.setColor(R.id.hour_s36, "setColorFilter", R.color.widget_back);}

public static void tintHourS37(android.widget.RemoteViews views){views.setColor(R.id.hour_s37, "setColorFilter", R.color.widget_back);}

/**
 * The only hour_s view not tinted with widget_back.
 */
public static void tintHourS51(android.widget.RemoteViews views){views.setColor(R.id.hour_s51, "setColorFilter", R.color.back3);}

/**
 * The hour_s21 to hour_s46 helpers are not declared in order, but every one of them uses
 * widget_back.
 */
public static void tintHourS23(android.widget.RemoteViews views){views.setColor(R.id.hour_s23, "setColorFilter", R.color.widget_back);}

public static void tintHourS38(android.widget.RemoteViews views){views.setColor(R.id.hour_s38, "setColorFilter", R.color.widget_back);}

public static void tintHourS39(android.widget.RemoteViews views){views.setColor(R.id.hour_s39, "setColorFilter", R.color.widget_back);}

public static void tintHourS40(android.widget.RemoteViews views){views.setColor(R.id.hour_s40, "setColorFilter", R.color.widget_back);}

/**
 * back4, used only by this method in the class.
 */
public static void tintS22(android.widget.RemoteViews views){views.setColor(R.id.s22, "setColorFilter", R.color.back4);}

public static void tintHourS41(android.widget.RemoteViews views){views.setColor(R.id.hour_s41, "setColorFilter", R.color.widget_back);}

public static void tintHourS42(android.widget.RemoteViews views){views.setColor(R.id.hour_s42, "setColorFilter", R.color.widget_back);}

public static void tintHourS43(android.widget.RemoteViews views){views.setColor(R.id.hour_s43, "setColorFilter", R.color.widget_back);}

public static void tintHourS44(android.widget.RemoteViews views){views.setColor(R.id.hour_s44, "setColorFilter", R.color.widget_back);}

public static void tintHourS45(android.widget.RemoteViews views){views.setColor(R.id.hour_s45, "setColorFilter", R.color.widget_back);}

public static void tintHourS46(android.widget.RemoteViews views){views.setColor(R.id.hour_s46, "setColorFilter", R.color.widget_back);}

public static void tintHourS24(android.widget.RemoteViews views){views.setColor(R.id.hour_s24, "setColorFilter", R.color.widget_back);}

public static void tintHourS25(android.widget.RemoteViews views){views.setColor(R.id.hour_s25, "setColorFilter", R.color.widget_back);}

/**
 * Each helper only records an action. The caller still has to hand the RemoteViews to the widget
 * host for the tint to show.
 */
public static void tintHourS26(android.widget.RemoteViews views){views.setColor(R.id.hour_s26, "setColorFilter", R.color.widget_back);}

}
