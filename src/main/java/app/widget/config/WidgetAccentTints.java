/*
 * Static helpers that each queue one color-filter change on a RemoteViews. RemoteViews.setColor
 * records a call to setColorFilter on the view with the given id, passing a color resource that is
 * resolved when the views are applied, not here. Nothing reaches a widget until the caller sends
 * the RemoteViews to the widget host. The colors used are widget_back, back1, back6 and the two
 * additional_analog colors. Several ids, such as lens_icon_back and analog_dial_image, have one
 * helper per color, so the caller chooses the color by choosing the helper. The class is abstract
 * and is used only through its static methods.
 */
package app.widget.config;

import android.widget.RemoteViews;

import animatable.widgets.mibrahim.R;

/**
 * RemoteViews color-filter tints.
 */
public abstract class WidgetAccentTints {
    public static void tintHourS3Widget(RemoteViews remoteViews) {
        // The color is passed as a resource id, not an ARGB value, so any configuration-specific
        // variant of widget_back is picked when the views are applied.
        remoteViews.setColor(R.id.hour_s3, "setColorFilter", R.color.widget_back);
    }

    public static void tintHourS4Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s4, "setColorFilter", R.color.widget_back);
    }

    public static void tintHourS5Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s5, "setColorFilter", R.color.widget_back);
    }

    public static void tintHourS6Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s6, "setColorFilter", R.color.widget_back);
    }

    public static void tintS59Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s59, "setColorFilter", R.color.widget_back);
    }

    public static void tintS60Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s60, "setColorFilter", R.color.widget_back);
    }

    public static void tintHourS7Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s7, "setColorFilter", R.color.widget_back);
    }

    public static void tintHourS8Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s8, "setColorFilter", R.color.widget_back);
    }

    public static void tintHourS9Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s9, "setColorFilter", R.color.widget_back);
    }

    public static void tintHourS10Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s10, "setColorFilter", R.color.widget_back);
    }

    /**
     * s19 and hour_s49 take back1 instead of widget_back.
     */
    public static void tintS19Back1(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s19, "setColorFilter", R.color.back1);
    }

    public static void tintHourS49Back1(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s49, "setColorFilter", R.color.back1);
    }

    /**
     * Both analog dial helpers target the same view. If both are called on one RemoteViews, two
     * actions are queued and the one added last sets the final color.
     */
    public static void tintAnalogDialWidgetAdditional(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.analog_dial_image, "setColorFilter", R.color.widget_back_additional_analog);
    }

    public static void tintAnalogDialBack1Additional(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.analog_dial_image, "setColorFilter", R.color.back1_additional_analog);
    }

    /**
     * The voice, music search, assistant, lens, Google icon and search space backgrounds each have
     * a back1_additional_analog helper here and a widget_back_additional_analog helper below. As
     * with the dial, calling both on one RemoteViews leaves the later color in effect.
     */
    public static void tintVoiceIconBack1Additional(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.voice_icon_back, "setColorFilter", R.color.back1_additional_analog);
    }

    public static void tintMusicSearchBack1Additional(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.music_search_back, "setColorFilter", R.color.back1_additional_analog);
    }

    /**
     * back6 is used only for s18 and, further down, hour_s48.
     */
    public static void tintS18Back6(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.s18, "setColorFilter", R.color.back6);
    }

    public static void tintGoogleAssistantBack1Additional(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.google_assistant_back, "setColorFilter", R.color.back1_additional_analog);
    }

    public static void tintLensIconBack1Additional(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.lens_icon_back, "setColorFilter", R.color.back1_additional_analog);
    }

    public static void tintGoogleIconBack1Additional(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.google_icon_back, "setColorFilter", R.color.back1_additional_analog);
    }

    public static void tintSearchSpaceBack1Additional(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.search_space_back, "setColorFilter", R.color.back1_additional_analog);
    }

    public static void tintLensIconWidgetAdditional(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.lens_icon_back, "setColorFilter", R.color.widget_back_additional_analog);
    }

    public static void tintGoogleIconWidgetAdditional(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.google_icon_back, "setColorFilter", R.color.widget_back_additional_analog);
    }

    public static void tintSearchSpaceWidgetAdditional(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.search_space_back, "setColorFilter", R.color.widget_back_additional_analog);
    }

    public static void tintMusicSearchWidgetAdditional(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.music_search_back, "setColorFilter", R.color.widget_back_additional_analog);
    }

    public static void tintGoogleAssistantWidgetAdditional(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.google_assistant_back, "setColorFilter", R.color.widget_back_additional_analog);
    }

    public static void tintVoiceIconWidgetAdditional(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.voice_icon_back, "setColorFilter", R.color.widget_back_additional_analog);
    }

    /**
     * hour_s1 and hour_s2 use widget_back like hour_s3 to hour_s10; the methods here follow
     * neither id order nor color order.
     */
    public static void tintHourS1Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s1, "setColorFilter", R.color.widget_back);
    }

    public static void tintHourS48Back6(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s48, "setColorFilter", R.color.back6);
    }

    public static void tintHourS2Widget(RemoteViews remoteViews) {
        remoteViews.setColor(R.id.hour_s2, "setColorFilter", R.color.widget_back);
    }
}
