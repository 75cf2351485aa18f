package app.widget.config;

import android.content.res.ColorStateList;
import android.widget.RemoteViews;

import animatable.widgets.mibrahim.R;

/**
 * The widgets' own tint helpers for the shared flipping backs (back1 to back6), the analog dial
 * numeral and the clock hands, beside those in app.widget.config.WidgetColors. Colours given as
 * resources are resolved by the host when it applies the views; hand tints need API 31.
 */
public abstract class BackAndHandTints {

    /**
     * Colourful backs: back1 to back4 take their own colours.
     */
    public static void setBack1Filter(RemoteViews remoteViews) {
        // The RemoteViews setColor overload that takes a colour resource needs API 31. Each back
        // id must name a view that has setColorFilter(int), because the method is called by name
        // when the views are applied. Only back1 to back4 have a colourful filter here.
        remoteViews.setColor(R.id.back1, "setColorFilter", R.color.back1);
    }

    public static void setBack2Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.back2, "setColorFilter", R.color.back2);
    }

    public static void setBack3Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.back3, "setColorFilter", R.color.back3);
    }

    public static void setBack4Filter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.back4, "setColorFilter", R.color.back4);
    }

    /**
     * Basic backs: all six take widget_back.
     */
    public static void setBack1BasicFilter(RemoteViews remoteViews) {
        // Actions run in the order they were added. If a colourful and a basic filter are both
        // added for the same view, the later one decides the colour.
        remoteViews.setColor(R.id.back1, "setColorFilter", R.color.widget_back);
    }

    public static void setBack2BasicFilter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.back2, "setColorFilter", R.color.widget_back);
    }

    public static void setBack3BasicFilter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.back3, "setColorFilter", R.color.widget_back);
    }

    public static void setBack4BasicFilter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.back4, "setColorFilter", R.color.widget_back);
    }

    public static void setBack5BasicFilter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.back5, "setColorFilter", R.color.widget_back);
    }

    public static void setBack6BasicFilter(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.back6, "setColorFilter", R.color.widget_back);
    }

    /**
     * The basic colour of the analog dial numerals.
     */
    public static void setAnalogNumeralBasicFilter(RemoteViews remoteViews) {
        // The numeral image has its own resource colour, separate from widget_back, so it can
        // differ from the backs.
        remoteViews.setColor(R.id.analog_numeral_image, "setColorFilter", R.color.widget_back_additional_analog_numeral);
    }

    /**
     * The default hand colours that WidgetColors leaves: the first clock's minute hand and
     * the second hands of all four clocks.
     */
    public static void setAnalog1MinuteTintDefault(RemoteViews remoteViews) {
        // setMinuteHandTintList and setSecondHandTintList are AnalogClock methods from API 31.
        // Each calendar_analog id must be an AnalogClock in the layout, or applying the views
        // fails.
        remoteViews.setColorStateList(R.id.calendar_analog1, "setMinuteHandTintList", R.color.minute);
    }

    public static void setAnalog1SecondTintDefault(RemoteViews remoteViews) {
        remoteViews.setColorStateList(R.id.calendar_analog1, "setSecondHandTintList", R.color.second);
    }

    public static void setAnalog2SecondTintDefault(RemoteViews remoteViews) {
        remoteViews.setColorStateList(R.id.calendar_analog2, "setSecondHandTintList", R.color.second);
    }

    public static void setAnalog3SecondTintDefault(RemoteViews remoteViews) {
        remoteViews.setColorStateList(R.id.calendar_analog3, "setSecondHandTintList", R.color.second);
    }

    public static void setAnalog4SecondTintDefault(RemoteViews remoteViews) {
        remoteViews.setColorStateList(R.id.calendar_analog4, "setSecondHandTintList", R.color.second);
    }

    /**
     * The chosen icon colour on the hands that WidgetColors leaves: the minute hands of the first
     * two clocks and the second hands of all four.
     */
    public static void setAnalog1MinuteTint(RemoteViews remoteViews, ColorStateList colorStateList) {
        // Unlike the resource overloads above, a ColorStateList object is fixed when the views are
        // built. It does not follow later configuration changes on the host.
        remoteViews.setColorStateList(R.id.calendar_analog1, "setMinuteHandTintList", colorStateList);
    }

    public static void setAnalog2MinuteTint(RemoteViews remoteViews, ColorStateList colorStateList) {
        remoteViews.setColorStateList(R.id.calendar_analog2, "setMinuteHandTintList", colorStateList);
    }

    public static void setAnalog1SecondTint(RemoteViews remoteViews, ColorStateList colorStateList) {
        remoteViews.setColorStateList(R.id.calendar_analog1, "setSecondHandTintList", colorStateList);
    }

    public static void setAnalog2SecondTint(RemoteViews remoteViews, ColorStateList colorStateList) {
        remoteViews.setColorStateList(R.id.calendar_analog2, "setSecondHandTintList", colorStateList);
    }

    public static void setAnalog3SecondTint(RemoteViews remoteViews, ColorStateList colorStateList) {
        remoteViews.setColorStateList(R.id.calendar_analog3, "setSecondHandTintList", colorStateList);
    }

    public static void setAnalog4SecondTint(RemoteViews remoteViews, ColorStateList colorStateList) {
        remoteViews.setColorStateList(R.id.calendar_analog4, "setSecondHandTintList", colorStateList);
    }
}
