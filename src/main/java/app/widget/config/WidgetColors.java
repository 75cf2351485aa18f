/*
 * Static helpers that record colour calls on a RemoteViews for widget layouts. One group calls
 * setColorFilter on a view with a colour resource id. The other calls hand tint setters on the
 * calendar_analog views with either a caller's ColorStateList or a fixed hour or minute colour
 * resource. RemoteViews only stores these calls; the methods run when the host applies the views.
 */
package app.widget.config;

import android.content.res.ColorStateList;
import android.widget.RemoteViews;

import animatable.widgets.mibrahim.R;

/**
 * Abstract and with only static members, it groups calls and holds no state.
 */
public abstract class WidgetColors {

    /**
     * Passing R.color ids rather than resolved ints lets the host resolve the colour in its own
     * context and theme at apply time; this setColor overload needs API 31 or later.
     */
    public static void setS1Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s1, "setColorFilter", R.color.back1);
    }

    public static void setS2Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s2, "setColorFilter", R.color.back2);
    }

    /**
     * s20 shares back2 with s2 and hour_s50, so changing that one resource recolours all three
     * views.
     */
    public static void setS20Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s20, "setColorFilter", R.color.back2);
    }

    /**
     * hour_s11 through hour_s20 all use widget_back and differ only in the view id.
     */
    public static void setHourS11Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s11, "setColorFilter", R.color.widget_back);
    }

    public static void setHourS12Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s12, "setColorFilter", R.color.widget_back);
    }

    public static void setHourS13Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s13, "setColorFilter", R.color.widget_back);
    }

    public static void setHourS14Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s14, "setColorFilter", R.color.widget_back);
    }

    public static void setHourS15Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s15, "setColorFilter", R.color.widget_back);
    }

    public static void setHourS16Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s16, "setColorFilter", R.color.widget_back);
    }

    public static void setHourS17Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s17, "setColorFilter", R.color.widget_back);
    }

    public static void setHourS18Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s18, "setColorFilter", R.color.widget_back);
    }

    public static void setHourS19Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s19, "setColorFilter", R.color.widget_back);
    }

    public static void setHourS20Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s20, "setColorFilter", R.color.widget_back);
    }

    public static void setHourS50Filter(RemoteViews remoteViews) {
        // Tints hour_s50 with the back2 colour.
        remoteViews.setColor(R.id.hour_s50, "setColorFilter", R.color.back2);
    }

    /**
     * back5 and back6 each take the colour resource of the same name.
     */
    public static void setBack5Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.back5, "setColorFilter", R.color.back5);
    }

    /**
     * The numeral image has its own colour resource, apart from the back colours.
     */
    public static void setAnalogNumeralFilter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.analog_numeral_image, "setColorFilter", R.color.back1_additional_analog_numeral);
    }

    /**
     * The ColorStateList variants apply a tint computed by the caller to the hour hand of one
     * calendar_analog view.
     */
    public static void setAnalog1HourTint(RemoteViews remoteViews, ColorStateList colorStateList) {
        remoteViews.setColorStateList(R.id.calendar_analog1,"setHourHandTintList",colorStateList);
    }

    public static void setAnalog2HourTint(RemoteViews remoteViews, ColorStateList colorStateList) {
        remoteViews.setColorStateList(R.id.calendar_analog2,"setHourHandTintList",colorStateList);
    }

    public static void setAnalog3HourTint(RemoteViews remoteViews, ColorStateList colorStateList) {
        remoteViews.setColorStateList(R.id.calendar_analog3,"setHourHandTintList",colorStateList);
    }

    public static void setAnalog4HourTint(RemoteViews remoteViews, ColorStateList colorStateList) {
        remoteViews.setColorStateList(R.id.calendar_analog4,"setHourHandTintList",colorStateList);
    }

    /**
     * Default variants pass R.color.hour instead, so the tint resolves on the host; hour defaults
     * exist for analog views 1 to 4.
     */
    public static void setAnalog1HourTintDefault(RemoteViews remoteViews) {
        remoteViews.setColorStateList(R.id.calendar_analog1,"setHourHandTintList",R.color.hour);
    }

    public static void setAnalog2HourTintDefault(RemoteViews remoteViews) {
        remoteViews.setColorStateList(R.id.calendar_analog2,"setHourHandTintList",R.color.hour);
    }

    public static void setAnalog3HourTintDefault(RemoteViews remoteViews) {
        remoteViews.setColorStateList(R.id.calendar_analog3,"setHourHandTintList",R.color.hour);
    }

    public static void setAnalog4HourTintDefault(RemoteViews remoteViews) {
        remoteViews.setColorStateList(R.id.calendar_analog4,"setHourHandTintList",R.color.hour);
    }

    /**
     * Minute defaults use R.color.minute and exist for analog views 2, 3 and 4.
     */
    public static void setAnalog2MinuteTintDefault(RemoteViews remoteViews) {
        remoteViews.setColorStateList(R.id.calendar_analog2,"setMinuteHandTintList",R.color.minute);
    }

    /**
     * Minute hand counterpart of setAnalog3HourTint, taking the caller's ColorStateList.
     */
    public static void setAnalog3MinuteTint(RemoteViews remoteViews, ColorStateList colorStateList) {
        remoteViews.setColorStateList(R.id.calendar_analog3,"setMinuteHandTintList",colorStateList);
    }

    public static void setAnalog4MinuteTint(RemoteViews remoteViews, ColorStateList colorStateList) {
        remoteViews.setColorStateList(R.id.calendar_analog4,"setMinuteHandTintList",colorStateList);
    }

    public static void setAnalog3MinuteTintDefault(RemoteViews remoteViews) {
        remoteViews.setColorStateList(R.id.calendar_analog3,"setMinuteHandTintList",R.color.minute);
    }

    public static void setAnalog4MinuteTintDefault(RemoteViews remoteViews) {
        remoteViews.setColorStateList(R.id.calendar_analog4,"setMinuteHandTintList",R.color.minute);
    }

    public static void setBack6Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.back6,"setColorFilter",R.color.back6);
    }
}
