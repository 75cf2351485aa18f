/*
 * Static helpers that each queue one tint on a RemoteViews. RemoteViews.setColor, available from
 * API level 31, records a call to setColorFilter on a single view with a colour resource that is
 * resolved when the views are applied. Views are tinted in a repeating cycle of six colours, back1
 * to back6, and nothing changes on screen until the RemoteViews is applied.
 */
package app.widget.config;

import android.widget.RemoteViews;

import animatable.widgets.mibrahim.R;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and serves as a
 * holder for the helpers.
 */
public abstract class RemoteViewsColorizer {
    /**
     * For view number n the colour is back((n - 1) mod 6 + 1). For hour_s58 that gives (57 mod 6)
     * + 1 = 4, so back4.
     */
    public static void tintHourS58(RemoteViews views) {
        views.setColor(R.id.hour_s58, "setColorFilter", R.color.back4);
    }

    /**
     * hour_s41 gives (40 mod 6) + 1 = 5, so back5.
     */
    public static void tintHourS41(RemoteViews views) {
        views.setColor(R.id.hour_s41, "setColorFilter", R.color.back5);
    }

    public static void tintHourS5(RemoteViews views) {
        views.setColor(R.id.hour_s5, "setColorFilter", R.color.back5);
    }

    public static void tintHourS6(RemoteViews views) {
        views.setColor(R.id.hour_s6, "setColorFilter", R.color.back6);
    }

    /**
     * The plain s views follow the same cycle as the hour_s views: s60 gives (59 mod 6) + 1 = 6,
     * so back6.
     */
    public static void tintS60(RemoteViews views) {
        views.setColor(R.id.s60, "setColorFilter", R.color.back6);
    }

    public static void tintS6(RemoteViews views) {
        views.setColor(R.id.s6, "setColorFilter", R.color.back6);
    }

    /**
     * hour_s7 wraps back to back1, since (6 mod 6) + 1 = 1.
     */
    public static void tintHourS7(RemoteViews views) {
        views.setColor(R.id.hour_s7, "setColorFilter", R.color.back1);
    }

    public static void tintHourS8(RemoteViews views) {
        views.setColor(R.id.hour_s8, "setColorFilter", R.color.back2);
    }

    public static void tintHourS9(RemoteViews views) {
        views.setColor(R.id.hour_s9, "setColorFilter", R.color.back3);
    }

    public static void tintHourS10(RemoteViews views) {
        views.setColor(R.id.hour_s10, "setColorFilter", R.color.back4);
    }

    public static void tintS7(RemoteViews views) {
        views.setColor(R.id.s7, "setColorFilter", R.color.back1);
    }

    public static void tintHourS11(RemoteViews views) {
        views.setColor(R.id.hour_s11, "setColorFilter", R.color.back5);
    }

    public static void tintHourS12(RemoteViews views) {
        views.setColor(R.id.hour_s12, "setColorFilter", R.color.back6);
    }

    /**
     * hour_s13 begins the third round of six, again at back1.
     */
    public static void tintHourS13(RemoteViews views) {
        views.setColor(R.id.hour_s13, "setColorFilter", R.color.back1);
    }

    public static void tintHourS59(RemoteViews views) {
        views.setColor(R.id.hour_s59, "setColorFilter", R.color.back5);
    }

    public static void tintHourS14(RemoteViews views) {
        views.setColor(R.id.hour_s14, "setColorFilter", R.color.back2);
    }

    /**
     * hour_s1 starts the cycle at back1, and hour_s2 to hour_s6 continue with back2 to back6.
     */
    public static void tintHourS1(RemoteViews views) {
        views.setColor(R.id.hour_s1, "setColorFilter", R.color.back1);
    }

    public static void tintHourS15(RemoteViews views) {
        views.setColor(R.id.hour_s15, "setColorFilter", R.color.back3);
    }

    public static void tintHourS16(RemoteViews views) {
        views.setColor(R.id.hour_s16, "setColorFilter", R.color.back4);
    }

    public static void tintHourS17(RemoteViews views) {
        views.setColor(R.id.hour_s17, "setColorFilter", R.color.back5);
    }

    public static void tintHourS18(RemoteViews views) {
        views.setColor(R.id.hour_s18, "setColorFilter", R.color.back6);
    }

    public static void tintHourS19(RemoteViews views) {
        views.setColor(R.id.hour_s19, "setColorFilter", R.color.back1);
    }

    public static void tintHourS20(RemoteViews views) {
        views.setColor(R.id.hour_s20, "setColorFilter", R.color.back2);
    }

    public static void tintS8(RemoteViews views) {
        views.setColor(R.id.s8, "setColorFilter", R.color.back2);
    }

    public static void tintHourS21(RemoteViews views) {
        views.setColor(R.id.hour_s21, "setColorFilter", R.color.back3);
    }

    public static void tintHourS22(RemoteViews views) {
        views.setColor(R.id.hour_s22, "setColorFilter", R.color.back4);
    }

    public static void tintHourS60(RemoteViews views) {
        views.setColor(R.id.hour_s60, "setColorFilter", R.color.back6);
    }

    public static void tintHourS2(RemoteViews views) {
        views.setColor(R.id.hour_s2, "setColorFilter", R.color.back2);
    }

    public static void tintHourS3(RemoteViews views) {
        views.setColor(R.id.hour_s3, "setColorFilter", R.color.back3);
    }

    public static void tintHourS4(RemoteViews views) {
        views.setColor(R.id.hour_s4, "setColorFilter", R.color.back4);
    }
}
