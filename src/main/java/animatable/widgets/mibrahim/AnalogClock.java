/*
 * Draws the analog clock home-screen widget and opens a chosen app from it. Every setting comes
 * from the shared "prefs" store, which has no per-widget keys, so every widget id gets the same
 * look. For each id, onUpdate first restarts NotificationListener if it is not running and the app
 * is exempt from battery optimization. It then builds RemoteViews from the analog_clock layout,
 * sets the tap target, colors, transparency, dial and numeral images and calendar visibility, and
 * pushes them to that widget. onReceive also handles an "OpenClock" broadcast by starting an
 * activity named in prefs.
 */
package animatable.widgets.mibrahim;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.graphics.ColorUtils;
import app.widget.config.WidgetColors;

import app.widget.config.BackAndHandTints;

/**
 * Implementation of App Widget functionality.
 */
public class AnalogClock extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // An empty id array leaves this loop and the whole update doing nothing.
        for (int appWidgetId : appWidgetIds) {
            SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Without the battery-optimization exemption the service is never started from here,
            // and the widget is still drawn.
            if (powerManager.isIgnoringBatteryOptimizations(context.getPackageName())) {
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                boolean isServiceRunning = false;
                // Service names are matched by class name, and only the first 50 entries are
                // checked. For a normal app this list holds only its own services, which is all
                // this check needs.
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(50)) {
                    if (NotificationListener.class.getName().equals(service.service.getClassName())) {
                        isServiceRunning = true;
                    }
                }
                // Skipping the start when the service is found avoids sending a second start
                // command to a running service.
                if (!isServiceRunning) {
                    context.startForegroundService(new Intent(context, NotificationListener.class));
                }
            }
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.analog_clock);
            PendingIntent pendingIntent;
            // With no saved class, a tap opens the system alarms screen. FLAG_ACTIVITY_NEW_TASK is
            // needed because the launch does not come from an activity.
            if (prefs.getString("analog_widget_class", null) == null) {
                Intent intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                // The saved class and package together name the exact activity to open. Request
                // code 0 with FLAG_IMMUTABLE means the system holds a fixed intent for that code.
                String cls = prefs.getString("analog_widget_class", null);
                String pkg = prefs.getString("analog_widget_package", null);
                Intent launch = new Intent();
                launch.setClassName(pkg, cls);
                pendingIntent = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE);
            }
            views.setOnClickPendingIntent(R.id.analog_main, pendingIntent);
            // The interval is in milliseconds, so the default of 1000 flips flipper_back once a
            // second.
            views.setInt(R.id.flipper_back, "setFlipInterval", prefs.getInt("animation_speed", 1000));
            // theme
            if (prefs.getInt("colors_type_selected_switch", 0) == R.id.material_you_button) {
                // Below Android 12 this branch sets no colors at all, so the layout's own colors
                // stay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    int colorfulOrBasic = prefs.getInt("basic_or_colorful_selected_switch", 0);
                    // Colorful and basic are told apart by the saved button id. If the value
                    // matches neither, no background or hand tints are set.
                    if (colorfulOrBasic == R.id.colorful) {
                        BackAndHandTints.setBack1Filter(views);
                        BackAndHandTints.setBack2Filter(views);
                        BackAndHandTints.setBack3Filter(views);
                        BackAndHandTints.setBack4Filter(views);
                        WidgetColors.setBack5Filter(views);
                        WidgetColors.setBack6Filter(views);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            BackAndHandTints.setAnalog1MinuteTintDefault(views);
                            BackAndHandTints.setAnalog1SecondTintDefault(views);
                            BackAndHandTints.setAnalog2SecondTintDefault(views);
                            BackAndHandTints.setAnalog3SecondTintDefault(views);
                            BackAndHandTints.setAnalog4SecondTintDefault(views);
                            WidgetColors.setAnalog2MinuteTintDefault(views);
                            WidgetColors.setAnalog3MinuteTintDefault(views);
                            WidgetColors.setAnalog4MinuteTintDefault(views);
                            WidgetColors.setAnalog1HourTintDefault(views);
                            WidgetColors.setAnalog2HourTintDefault(views);
                            WidgetColors.setAnalog3HourTintDefault(views);
                            WidgetColors.setAnalog4HourTintDefault(views);
                            WidgetColors.setAnalogNumeralFilter(views);
                        }

                    }

                    // Basic mode uses the Basic filters for the six backgrounds and the numeral,
                    // but the same default hand tints as colorful mode.
                    if (colorfulOrBasic == R.id.basic) {
                        BackAndHandTints.setBack1BasicFilter(views);
                        BackAndHandTints.setBack2BasicFilter(views);
                        BackAndHandTints.setBack3BasicFilter(views);
                        BackAndHandTints.setBack4BasicFilter(views);
                        BackAndHandTints.setBack5BasicFilter(views);
                        BackAndHandTints.setBack6BasicFilter(views);
                        BackAndHandTints.setAnalog1MinuteTintDefault(views);
                        BackAndHandTints.setAnalog1SecondTintDefault(views);
                        BackAndHandTints.setAnalog2SecondTintDefault(views);
                        BackAndHandTints.setAnalog3SecondTintDefault(views);
                        BackAndHandTints.setAnalog4SecondTintDefault(views);
                        WidgetColors.setAnalog2MinuteTintDefault(views);
                        WidgetColors.setAnalog3MinuteTintDefault(views);
                        WidgetColors.setAnalog4MinuteTintDefault(views);
                        WidgetColors.setAnalog1HourTintDefault(views);
                        WidgetColors.setAnalog2HourTintDefault(views);
                        WidgetColors.setAnalog3HourTintDefault(views);
                        WidgetColors.setAnalog4HourTintDefault(views);
                        BackAndHandTints.setAnalogNumeralBasicFilter(views);
                    }
                }
            } else {
                // background
                views.setInt(R.id.back1, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#288afc")));
                views.setInt(R.id.back2, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#32731c")));
                views.setInt(R.id.back3, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#ffb900")));
                views.setInt(R.id.back4, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#c62b6c")));
                views.setInt(R.id.back5, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#8439f1")));
                views.setInt(R.id.back6, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#FFD8CB")));
                // The dial and numeral colors come from back1: the dial is 20% of the way to white
                // and the numeral 60%. For example, a channel value of 100 becomes
                // 100*0.8+255*0.2=131 for the dial and 100*0.4+255*0.6=193 for the numeral.
                int analogWidgetDial = ColorUtils.blendARGB(Color.parseColor(prefs.getString("back1_color", "#288afc")), Color.WHITE, 0.2f);
                int analogWidgetNumeral = ColorUtils.blendARGB(Color.parseColor(prefs.getString("back1_color", "#288afc")), Color.WHITE, 0.6f);
                views.setInt(R.id.analog_dial_image, "setColorFilter", analogWidgetDial);
                views.setInt(R.id.analog_numeral_image, "setColorFilter", analogWidgetNumeral);

                // The hand tints take a ColorStateList, which these RemoteViews calls accept only
                // from Android 12 on. On older versions the hands keep the layout's tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // text or icons
                    BackAndHandTints.setAnalog1MinuteTint(views, ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", "#ffffff"))));
                    BackAndHandTints.setAnalog2MinuteTint(views, ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", "#ffffff"))));
                    BackAndHandTints.setAnalog1SecondTint(views, ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", "#ffffff"))));
                    BackAndHandTints.setAnalog2SecondTint(views, ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", "#ffffff"))));
                    BackAndHandTints.setAnalog3SecondTint(views, ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", "#ffffff"))));
                    BackAndHandTints.setAnalog4SecondTint(views, ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", "#ffffff"))));
                    WidgetColors.setAnalog3MinuteTint(views, ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", "#ffffff"))));
                    WidgetColors.setAnalog4MinuteTint(views, ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", "#ffffff"))));
                    WidgetColors.setAnalog1HourTint(views, ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", "#ffffff"))));
                    WidgetColors.setAnalog2HourTint(views, ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", "#ffffff"))));
                    WidgetColors.setAnalog3HourTint(views, ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", "#ffffff"))));
                    WidgetColors.setAnalog4HourTint(views, ColorStateList.valueOf(Color.parseColor(prefs.getString("icons_color", "#ffffff"))));
                }
            }
            // Alpha is stored as a float and cast to int, which drops the fraction: 127.9 becomes
            // 127. The range is 0 to 255, and the default of 255 is fully opaque.
            int animatedTransparency = (int) prefs.getFloat("backgroundTransparency", 255.0f);
            // transparency
            views.setInt(R.id.back1, "setImageAlpha", animatedTransparency);
            views.setInt(R.id.back2, "setImageAlpha", animatedTransparency);
            views.setInt(R.id.back3, "setImageAlpha", animatedTransparency);
            views.setInt(R.id.back4, "setImageAlpha", animatedTransparency);
            views.setInt(R.id.back5, "setImageAlpha", animatedTransparency);
            views.setInt(R.id.back6, "setImageAlpha", animatedTransparency);
            // The saved drawable name is looked up in the app's package. An unknown name yields 0.
            int dial = context.getResources().getIdentifier(prefs.getString("analog_dial_image", context.getResources().getResourceEntryName(R.drawable.stock_dial)), "drawable", "animatable.widgets.mibrahim");
            // dial
            views.setImageViewResource(R.id.back1, dial);
            views.setImageViewResource(R.id.back2, dial);
            views.setImageViewResource(R.id.back3, dial);
            views.setImageViewResource(R.id.back4, dial);
            views.setImageViewResource(R.id.back5, dial);
            views.setImageViewResource(R.id.back6, dial);
            // numeral
            views.setImageViewResource(R.id.analog_numeral_image, context.getResources().getIdentifier(prefs.getString("analog_numeral_image", context.getResources().getResourceEntryName(R.drawable.numeral1)), "drawable", "animatable.widgets.mibrahim"));
            // numeral and dial transparency for standalone
            views.setInt(R.id.analog_dial_image, "setImageAlpha", (int) prefs.getFloat("analog_dial_image_transparency_standalone", 155.0f));
            views.setInt(R.id.analog_numeral_image, "setImageAlpha", (int) prefs.getFloat("analog_numeral_image_transparency_standalone", 185.0f));
            // Each value is a stored View visibility constant. With nothing saved, only
            // calendar_analog2 is shown.
            views.setViewVisibility(R.id.calendar_analog1, prefs.getInt("analog1_visibility", View.GONE));
            views.setViewVisibility(R.id.calendar_analog2, prefs.getInt("analog2_visibility", View.VISIBLE));
            views.setViewVisibility(R.id.calendar_analog3, prefs.getInt("analog3_visibility", View.GONE));
            views.setViewVisibility(R.id.calendar_analog4, prefs.getInt("analog4_visibility", View.GONE));
            // The views are pushed only to this id, so each pass of the loop sends a full layout.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The superclass turns the standard widget broadcasts into onUpdate and the other
        // callbacks, so it must run before the custom action is checked.
        super.onReceive(context, intent);
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // This branch reads the animated_widget_* keys, not the analog_widget_* keys that set the
        // tap target in onUpdate. When nothing is saved, a built-in default class and package are
        // used.
        if ("OpenClock".equals(intent.getAction())) {
            // If no activity matches the class and package, the ActivityNotFoundException is
            // caught and the broadcast ends without opening anything.
            try {
                String cls = prefs.getString("animated_widget_class", "com.google.android.googlequicksearchbox.LegacySearchActivity");
                String pkg = prefs.getString("animated_widget_package", "com.google.android.googlequicksearchbox");
                Intent launch = new Intent(Intent.ACTION_MAIN);
                // Starting an activity from a receiver's context needs FLAG_ACTIVITY_NEW_TASK.
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launch.setClassName(pkg, cls);
                context.startActivity(launch);
            } catch (ActivityNotFoundException ign) {
            }
        }
    }

    @Override
    public final void onEnabled(Context context) {
    }

    @Override
    public final void onDisabled(Context context) {
    }

    /**
     * Nothing in prefs is keyed by widget id, so removing a widget leaves the store as it is.
     */
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
    }
}
