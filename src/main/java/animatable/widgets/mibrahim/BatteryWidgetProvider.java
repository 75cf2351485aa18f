/*
 * Redraws each battery widget from the battery level and charging flag held in
 * NotificationListener's static fields, the design type and tap target in the "common"
 * preferences, and the layout, colour, speed and transparency settings in "prefs". For each id,
 * onUpdate may schedule a NotificationListener start, then builds RemoteViews from the stored
 * layout. It sets the tap action, the battery image level with the same per-design offset the
 * configuration preview uses, the lightning icon, tints and alpha, and pushes the result.
 * onEnabled and onDisabled only log.
 */
package animatable.widgets.mibrahim;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.widget.RemoteViews;

import app.widget.config.BackAndHandTints;

import app.widget.config.ColorPrefs;
import app.widget.config.WidgetColors;

public class BatteryWidgetProvider extends AppWidgetProvider {
    @Override
    public final void onDisabled(Context context) {
        Log.d("FadeMove","provider.disabled");
    }

    @Override
    public final void onEnabled(Context context) {
        Log.d("FadeMove","provider.enabled");
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager mgr, int[] ids) {
        Log.d("FadeMove","provider.update");
        // Each id gets its own RemoteViews, and the service check below is repeated for each one.
        for (int i : ids) {
            final String pkgName = context.getPackageName();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            boolean isServiceRunning = false;
            // The check runs only when battery optimisations are ignored for this package; it
            // scans up to 50 running services for NotificationListener by class name.
            if (pm.isIgnoringBatteryOptimizations(pkgName)) {
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(50)) {
                    if (service.service.getClassName().equals("animatable.widgets.mibrahim.NotificationListener")) {
                        isServiceRunning = true;
                    }
                }
                if (!isServiceRunning) {
                    // If the service is not found, its start is posted on the main looper ten
                    // seconds later rather than made at once.
                    Handler serviceRunningCheckHandler = new Handler(Looper.getMainLooper());
                    serviceRunningCheckHandler.postDelayed(() -> context.startForegroundService(new Intent(context, NotificationListener.class)), 10000);
                }

            }
            // Read straight from NotificationListener's static fields, so the widget is only as
            // current as that service's last write.
            int batteryLevel = NotificationListener.batteryLevel;
            boolean isCharging = NotificationListener.charging;

            SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            String levelStr;
            int widgetLayout;
            // The design type is read from "common", where the configuration screen writes it; both
            // default to 2.
            int designType = context.getSharedPreferences("common", Context.MODE_PRIVATE).getInt("design-type", 2);


            // The text is built before the level gets its design offset; 7 shows as "07%".
            levelStr = batteryLevel < 10 ? ("0" + batteryLevel) : String.valueOf(batteryLevel);

            widgetLayout = context.getResources().getIdentifier(prefs.getString("battery_layout_resource",
                    context.getResources().getResourceEntryName(R.layout.battery_widget)),
                    "layout", context.getPackageName());


            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                    widgetLayout);

            SharedPreferences commonPreferences = context.getSharedPreferences("common", Context.MODE_PRIVATE);
            String className = commonPreferences.getString("name", null);
            PendingIntent pendingIntent = null;

            // With no chosen app ("name" unset), a tap sends an ACTION_VIEW intent with this app's
            // widget MIME type; otherwise it opens the stored package and class.
            if (className == null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("animatable.widgets.sampleapp/widget");
                pendingIntent = PendingIntent.getActivity(context,
                        0, intent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                String clzName = commonPreferences.getString("class", null);
                String packageName = commonPreferences.getString("package", null);
                Intent intent = new Intent();
                intent.setClassName(packageName, clzName);
                pendingIntent = PendingIntent.getActivity(context, 0,
                        intent, PendingIntent.FLAG_IMMUTABLE);
            }
            remoteViews.setOnClickPendingIntent(R.id.battery_widget_layout, pendingIntent);



            // Same offset as the configuration preview: level 55 becomes 455 for design 3 and 255
            // for designs 1 and 2.
            if (designType == 2 || designType == 1) {
                batteryLevel = batteryLevel + 200;
            } else if (designType == 3) {
                batteryLevel = batteryLevel + 400;
            }
            remoteViews.setInt(R.id.battery, "setImageLevel", batteryLevel);
            remoteViews.setTextViewText(R.id.capacity_center, levelStr + '%');
            if (isCharging) {
                remoteViews.setImageViewResource(R.id.lightning,R.drawable.ic_baseline_flash_on_24);
            } else {
                remoteViews.setImageViewResource(R.id.lightning,R.drawable.ic_baseline_flash_off_24);
            }


            // The background flipper interval is in milliseconds and defaults to 1000.
            remoteViews.setInt(R.id.flipper_back,"setFlipInterval", prefs.getInt("animation_speed",1000));
            // Material You tints apply only on Android 12 (S) and above, and only when "basic" or
            // "colorful" was chosen; otherwise the backgrounds get no tint in this branch.
            if (prefs.getInt("colors_type_selected_switch", 0) == R.id.material_you_button) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (prefs.getInt("basic_or_colorful_selected_switch", 0) == R.id.basic) {
                        BackAndHandTints.setBack1BasicFilter(remoteViews);
                        BackAndHandTints.setBack2BasicFilter(remoteViews);
                        BackAndHandTints.setBack3BasicFilter(remoteViews);
                        BackAndHandTints.setBack4BasicFilter(remoteViews);
                        BackAndHandTints.setBack5BasicFilter(remoteViews);
                        BackAndHandTints.setBack6BasicFilter(remoteViews);
                    }
                    else if (prefs.getInt("basic_or_colorful_selected_switch", 0) == R.id.colorful) {
                        BackAndHandTints.setBack1Filter(remoteViews);
                        BackAndHandTints.setBack2Filter(remoteViews);
                        BackAndHandTints.setBack3Filter(remoteViews);
                        BackAndHandTints.setBack4Filter(remoteViews);
                        WidgetColors.setBack5Filter(remoteViews);
                        WidgetColors.setBack6Filter(remoteViews);
                    }
                }
            }
            else {
                // Each of the six backgrounds uses its stored colour string or the default shown;
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                remoteViews.setInt(R.id.back1, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#288afc")));
                remoteViews.setInt(R.id.back2, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#32731c")));
                remoteViews.setInt(R.id.back3, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#ffb900")));
                remoteViews.setInt(R.id.back4, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#c62b6c")));
                remoteViews.setInt(R.id.back5, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#8439f1")));
                remoteViews.setInt(R.id.back6, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#FFD8CB")));
            }
            // The battery, the lightning and the percentage text all share the single
            // "icons_color" value.
            remoteViews.setInt(R.id.battery, "setColorFilter", Color.parseColor(prefs.getString("icons_color", "#ffffff")));
            remoteViews.setInt(R.id.lightning, "setColorFilter", Color.parseColor(prefs.getString("icons_color", "#ffffff")));
            ColorPrefs.applyTextColor(prefs, "icons_color", "#ffffff", remoteViews, R.id.capacity_center);
            // Stored as a float and truncated to an int alpha for all six backgrounds; the default
            // 255 is fully opaque.
            int backgroundTransparency = (int) prefs.getFloat("backgroundTransparency", 255);
            remoteViews.setInt(R.id.back1,"setImageAlpha", backgroundTransparency);
            remoteViews.setInt(R.id.back2,"setImageAlpha", backgroundTransparency);
            remoteViews.setInt(R.id.back3,"setImageAlpha", backgroundTransparency);
            remoteViews.setInt(R.id.back4,"setImageAlpha", backgroundTransparency);
            remoteViews.setInt(R.id.back5,"setImageAlpha", backgroundTransparency);
            remoteViews.setInt(R.id.back6,"setImageAlpha", backgroundTransparency);


            //Update the AppWidget
            mgr.updateAppWidget(i, remoteViews);
        }
    }
}
