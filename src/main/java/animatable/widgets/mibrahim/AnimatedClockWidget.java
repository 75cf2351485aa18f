/*
 * Draws a clock widget whose minute and hour rings are sixty image segments each, s1 to s60 and
 * hour_s1 to hour_s60, all set through RemoteViews. onUpdate reads every setting from the private
 * SharedPreferences file "prefs", builds one RemoteViews per widget id, tints the segments either
 * through helper classes (Material You colorful or basic) or from six stored color strings,
 * applies one alpha and pushes the result. getLaunchPendingIntent supplies the tap target,
 * onReceive opens a stored activity for the custom OpenClock action, and
 * isNotificationListenerRunning lets onUpdate start the listener service only when it is not found
 * running.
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
import android.graphics.Color;
import android.os.Build;
import android.os.PowerManager;
import android.widget.RemoteViews;

import app.widget.config.ColorPrefs;
import app.widget.config.HourColorTinter;
import app.widget.config.RemoteViewsColorizer;
import app.widget.config.WidgetAccentTints;
import app.widget.config.WidgetBackColorTinter;
import app.widget.config.WidgetBackTints;
import app.widget.config.WidgetColorFilterSet;
import app.widget.config.WidgetColorFilters;
import app.widget.config.WidgetColorFilters2;
import app.widget.config.WidgetColors;

/**
 * Receives the platform's widget broadcasts through AppWidgetProvider and keeps no fields of its
 * own. Every setting is read from the "prefs" file at the moment it is needed, so a changed
 * preference shows on the widget only after the next onUpdate. The lifecycle overrides are final,
 * so a subclass cannot change them.
 */
public class AnimatedClockWidget extends AppWidgetProvider {

    /**
     * Builds the activity PendingIntent that onUpdate attaches to R.id.digital_one. With no stored
     * class name it targets the implicit SHOW_ALARMS action, so intent resolution on the device
     * picks the activity when the user taps. Otherwise it names the stored package and class
     * explicitly. Both paths pass FLAG_IMMUTABLE, so whoever sends the PendingIntent cannot fill
     * in or change the wrapped intent. The method is static and only reads preferences, so it
     * works from any Context without an instance of the widget.
     */
    public static PendingIntent getLaunchPendingIntent(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // Only the class key is checked. The package is used as stored.
        if (prefs.getString("animated_widget_class", null) == null) {
            // No component is set on this intent, only the action, so the target is not fixed here
            // but resolved from the installed apps at tap time.
            Intent launcherIntent = new Intent("android.intent.action.SHOW_ALARMS");
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is launched from outside any
            // existing task.
            launcherIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Android 12 and later require either the mutable or the immutable flag. Request code
            // 0 means every call maps to the same PendingIntent slot.
            return PendingIntent.getActivity(context, 0, launcherIntent, PendingIntent.FLAG_IMMUTABLE);
        }
        // Reached only with a non-null class name. Together the two strings form the explicit
        // component, for example a stored package p and class p.Main launches exactly p/p.Main and
        // bypasses intent resolution. The class value must be fully qualified, because
        // setClassName uses it as given and does not prefix it with the package.
        String cls = prefs.getString("animated_widget_class", null);
        String pkg = prefs.getString("animated_widget_package", null);
        Intent launch = new Intent();
        launch.setClassName(pkg, cls);
        // Same request code 0 and FLAG_IMMUTABLE as the fallback branch. The two intents differ in
        // action and component, so the platform does not treat them as the same PendingIntent.
        // Because neither FLAG_UPDATE_CURRENT nor FLAG_CANCEL_CURRENT is passed, an existing
        // matching PendingIntent is reused as it is.
        return PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Reports whether any service returned by ActivityManager.getRunningServices has a class name
     * equal to the literal string for NotificationListener. The name is a hard-coded string, so
     * renaming or moving NotificationListener means updating it here too; otherwise the method
     * returns false and onUpdate starts the service again whenever its battery condition holds. At
     * most 50 entries are requested, so a listener that falls outside that list is not seen.
     */
    public static boolean isNotificationListenerRunning(Context context) {
        boolean isRunning = false;
        // The loop keeps going after a match, but the flag only ever moves from false to true, so
        // the result equals stopping at the first match. An empty list leaves it false.
        for (ActivityManager.RunningServiceInfo service : ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(50)) {
            if (service.service.getClassName().equals("animatable.widgets.mibrahim.NotificationListener")) {
                isRunning = true;
            }
        }
        return isRunning;
    }

    /**
     * Does nothing when widget instances are removed. This class stores nothing keyed by widget
     * id, so there is no per-instance state to clear, and final stops subclasses from adding any.
     */
    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
    }

    /**
     * Does nothing when the last instance is removed; the listener service started by onUpdate is
     * not stopped here and the "prefs" file is left as it was.
     */
    @Override
    public final void onDisabled(Context context) {
    }

    /**
     * Does nothing when the first instance is added; all drawing and service start-up happen in
     * onUpdate.
     */
    @Override
    public final void onEnabled(Context context) {
    }

    /**
     * Lets AppWidgetProvider dispatch its own broadcasts first, then handles the custom
     * "OpenClock" action by starting the activity stored under the same two keys
     * getLaunchPendingIntent uses. Unlike that method, missing keys here fall back to a hard-coded
     * package and class instead of the SHOW_ALARMS action, and the package key gets its own
     * fallback too. Any other action is handled by the superclass alone.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Must stay first: the superclass turns the standard widget update, delete, enable and
        // disable broadcasts into calls to onUpdate and the other overrides in this class. Without
        // it onUpdate would never run from those broadcasts and the widget would not be drawn.
        super.onReceive(context, intent);
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // The constant is on the left, so an intent with a null action simply compares unequal
        // instead of throwing.
        if ("OpenClock".equals(intent.getAction())) {
            try {
                // Each key has its own fallback, so the pair can be mixed: a stored package with
                // no stored class is combined with the fallback class name, and a stored class
                // with no stored package with the fallback package.
                String pkg = prefs.getString("animated_widget_package", "com.google.android.googlequicksearchbox");
                String cls = prefs.getString("animated_widget_class", "com.google.android.googlequicksearchbox.LegacySearchActivity");
                // MAIN action plus FLAG_ACTIVITY_NEW_TASK, which startActivity requires when it is
                // called from a receiver Context that is not an Activity.
                Intent launch = new Intent("android.intent.action.MAIN");
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launch.setClassName(pkg, cls);
                // If no activity matches the component, ActivityNotFoundException is caught below
                // and ignored, so the broadcast ends with nothing opened and no error shown.
                context.startActivity(launch);
            } catch (ActivityNotFoundException e) {
            }
        }
    }

    /**
     * Rebuilds the full RemoteViews for each id in appWidgetIds and pushes it with
     * updateAppWidget. Per id it may start the listener service, resolves the layout, wires the
     * tap target, sets both flip intervals, tints the 120 segments by one of three routes or
     * leaves them untinted, sets their shared alpha and colors the two digital views. Settings
     * come from the single "prefs" file and are not keyed by appWidgetId, so every instance gets
     * the same look. An empty array does nothing.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Declared outside the loop, but on every pass that reaches the Material You branch it is
        // assigned before it is read, so no value carries from one widget id to the next.
        int colorfulOrBasic;
        for (int appWidgetId : appWidgetIds) {
            int colorsType;
            String packageName = context.getPackageName();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // Checked once per widget id: the service is started only when the app is exempt from
            // battery optimizations and no matching running service was found. A service started
            // with startForegroundService must call startForeground within a short time, as the
            // platform requires for that call.
            if (powerManager.isIgnoringBatteryOptimizations(packageName) && !isNotificationListenerRunning(context)) {
                context.startForegroundService(new Intent(context, NotificationListener.class));
            }
            // Fetched inside the loop, but getSharedPreferences returns the same cached instance
            // for one file name within a process, so all ids in one call read identical values.
            SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            // The stored value is a layout entry name, not an id; getIdentifier turns it into an
            // id within the package animatable.widgets.mibrahim and returns 0 when no layout has
            // that name. With the key missing, the fallback name comes from
            // R.layout.animated_clock_widget itself, so the lookup resolves back to that same
            // layout. Any layout named here needs the view ids set below for the calls to reach
            // their targets.
            int layoutId = context.getResources().getIdentifier(prefs.getString("anadigital_layout_resource", context.getResources().getResourceEntryName(R.layout.animated_clock_widget)), "layout", "animatable.widgets.mibrahim");
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), layoutId);
            // Taps on R.id.digital_one start the activity chosen by getLaunchPendingIntent, which
            // is rebuilt on every update, so a newly stored class name takes effect at the next
            // update.
            remoteViews.setOnClickPendingIntent(R.id.digital_one, getLaunchPendingIntent(context));
            // The value goes to setFlipInterval, which takes milliseconds between flips: with the
            // fallback 1000 the flipper advances once per second, and a larger stored value slows
            // it. Both flippers read the same key, so they always share one interval.
            remoteViews.setInt(R.id.back_flipper_minute, "setFlipInterval", prefs.getInt("animation_speed", 1000));
            remoteViews.setInt(R.id.back_flipper_hour, "setFlipInterval", prefs.getInt("animation_speed", 1000));
            // The stored int is compared against view ids, R.id.material_you_button here, so the
            // setting holds the id of the selected control itself. A missing key reads as 0, which
            // no generated resource id equals, so a fresh install takes the else branch with
            // stored color strings.
            colorsType = prefs.getInt("colors_type_selected_switch", 0);
            // When the Material You choice is stored but the device is below Android 12, neither
            // this block's body nor the else branch runs, so the segments keep only what the
            // layout gives them before the alpha step.
            if (colorsType == R.id.material_you_button) {
                // Material You colors are only applied on Android 12 and later
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Same id-as-stored-value rule as above. A value equal to neither
                    // R.id.colorful nor R.id.basic leaves the segments without any tint.
                    colorfulOrBasic = prefs.getInt("basic_or_colorful_selected_switch", 0);
                    // Colorful route. Each segment gets its own helper call, and every helper
                    // receives only the RemoteViews, with no prefs or Context. The calls run in
                    // the order of the numbers in their names, minute names s1 to s60 first, then
                    // hour names 1 to 60, while the helpers themselves are spread across several
                    // classes.
                    if (colorfulOrBasic == R.id.colorful) {
                        // Neighboring segments use different classes, e.g. s1 and s2 in
                        // WidgetColors, s3 in WidgetColorFilters2, s4 and s5 in
                        // WidgetColorFilterSet and s6 to s8 in RemoteViewsColorizer, so the class
                        // for a given segment has to be looked up call by call rather than
                        // inferred.
                        WidgetColors.setS1Filter(remoteViews);
                        WidgetColors.setS2Filter(remoteViews);
                        WidgetColorFilters2.tintS3Back3(remoteViews);
                        WidgetColorFilterSet.tintS4Back4(remoteViews);
                        WidgetColorFilterSet.tintS5Back5(remoteViews);
                        RemoteViewsColorizer.tintS6(remoteViews);
                        RemoteViewsColorizer.tintS7(remoteViews);
                        RemoteViewsColorizer.tintS8(remoteViews);
                        // s9, s10 and s12 go through HourColorTinter while s11 uses
                        // WidgetColorFilters, so the class with the hour-like name also serves
                        // minute segments here.
                        HourColorTinter.tintS9(remoteViews);
                        HourColorTinter.tintS10(remoteViews);
                        WidgetColorFilters.tintS11(remoteViews);
                        HourColorTinter.tintS12(remoteViews);
                        // s13 to s19 run through WidgetBackColorTinter, WidgetBackTints and
                        // WidgetAccentTints in turn; the Back suffixes in these names follow their
                        // own count and do not match the segment number.
                        WidgetBackColorTinter.tintS13Back1(remoteViews);
                        WidgetBackColorTinter.tintS14Back2(remoteViews);
                        WidgetBackColorTinter.tintS15Back3(remoteViews);
                        WidgetBackTints.tintS16Back4(remoteViews);
                        WidgetBackTints.tintS17Back5(remoteViews);
                        WidgetAccentTints.tintS18Back6(remoteViews);
                        WidgetAccentTints.tintS19Back1(remoteViews);
                        WidgetColors.setS20Filter(remoteViews);
                        WidgetColorFilters.tintS21(remoteViews);
                        WidgetColorFilters.tintS22(remoteViews);
                        WidgetColorFilters2.tintS23Back5(remoteViews);
                        WidgetColorFilters2.tintS24Back6(remoteViews);
                        WidgetColorFilters2.tintS25Back1(remoteViews);
                        WidgetColorFilters2.tintS26Back2(remoteViews);
                        WidgetColorFilters2.tintS27Back3(remoteViews);
                        WidgetColorFilters2.tintS28Back4(remoteViews);
                        WidgetColorFilters2.tintS29Back5(remoteViews);
                        WidgetColorFilters2.tintS30Back6(remoteViews);
                        WidgetColorFilters2.tintS31Back1(remoteViews);
                        WidgetColorFilters2.tintS32Back2(remoteViews);
                        WidgetColorFilters2.tintS33Back3(remoteViews);
                        WidgetColorFilters2.tintS34Back4(remoteViews);
                        // From s35 to s59 every call is in WidgetColorFilterSet; s60 then closes
                        // the minute ring in RemoteViewsColorizer.
                        WidgetColorFilterSet.tintS35Back5(remoteViews);
                        WidgetColorFilterSet.tintS36Back6(remoteViews);
                        WidgetColorFilterSet.tintS37Back1(remoteViews);
                        WidgetColorFilterSet.tintS38Back2(remoteViews);
                        WidgetColorFilterSet.tintS39Back3(remoteViews);
                        WidgetColorFilterSet.tintS40Back4(remoteViews);
                        WidgetColorFilterSet.tintS41Back5(remoteViews);
                        WidgetColorFilterSet.tintS42Back6(remoteViews);
                        WidgetColorFilterSet.tintS43Back1(remoteViews);
                        WidgetColorFilterSet.tintS44Back2(remoteViews);
                        WidgetColorFilterSet.tintS45Back3(remoteViews);
                        WidgetColorFilterSet.tintS46Back4(remoteViews);
                        WidgetColorFilterSet.tintS47Back5(remoteViews);
                        WidgetColorFilterSet.tintS48Back6(remoteViews);
                        WidgetColorFilterSet.tintS49Back1(remoteViews);
                        WidgetColorFilterSet.tintS50Back2(remoteViews);
                        WidgetColorFilterSet.tintS51Back3(remoteViews);
                        WidgetColorFilterSet.tintS52Back4(remoteViews);
                        WidgetColorFilterSet.tintS53Back5(remoteViews);
                        WidgetColorFilterSet.tintS54Back6(remoteViews);
                        WidgetColorFilterSet.tintS55Back1(remoteViews);
                        WidgetColorFilterSet.tintS56Back2(remoteViews);
                        WidgetColorFilterSet.tintS57Back3(remoteViews);
                        WidgetColorFilterSet.tintS58Back4(remoteViews);
                        WidgetColorFilterSet.tintS59Back5(remoteViews);
                        RemoteViewsColorizer.tintS60(remoteViews);

                        // Hour segments 1 to 22 are all in RemoteViewsColorizer and carry an S in
                        // their names; from 23 onward the HourColorTinter methods drop the S, so a
                        // search for tintHourS finds only part of this list.
                        RemoteViewsColorizer.tintHourS1(remoteViews);
                        RemoteViewsColorizer.tintHourS2(remoteViews);
                        RemoteViewsColorizer.tintHourS3(remoteViews);
                        RemoteViewsColorizer.tintHourS4(remoteViews);
                        RemoteViewsColorizer.tintHourS5(remoteViews);
                        RemoteViewsColorizer.tintHourS6(remoteViews);
                        RemoteViewsColorizer.tintHourS7(remoteViews);
                        RemoteViewsColorizer.tintHourS8(remoteViews);
                        RemoteViewsColorizer.tintHourS9(remoteViews);
                        RemoteViewsColorizer.tintHourS10(remoteViews);
                        RemoteViewsColorizer.tintHourS11(remoteViews);
                        RemoteViewsColorizer.tintHourS12(remoteViews);
                        RemoteViewsColorizer.tintHourS13(remoteViews);
                        RemoteViewsColorizer.tintHourS14(remoteViews);
                        RemoteViewsColorizer.tintHourS15(remoteViews);
                        RemoteViewsColorizer.tintHourS16(remoteViews);
                        RemoteViewsColorizer.tintHourS17(remoteViews);
                        RemoteViewsColorizer.tintHourS18(remoteViews);
                        RemoteViewsColorizer.tintHourS19(remoteViews);
                        RemoteViewsColorizer.tintHourS20(remoteViews);
                        RemoteViewsColorizer.tintHourS21(remoteViews);
                        RemoteViewsColorizer.tintHourS22(remoteViews);

                        HourColorTinter.tintHour23(remoteViews);
                        HourColorTinter.tintHour24(remoteViews);
                        HourColorTinter.tintHour25(remoteViews);
                        HourColorTinter.tintHour26(remoteViews);
                        HourColorTinter.tintHour27(remoteViews);
                        HourColorTinter.tintHour28(remoteViews);
                        HourColorTinter.tintHour29(remoteViews);
                        HourColorTinter.tintHour30(remoteViews);
                        HourColorTinter.tintHour31(remoteViews);
                        HourColorTinter.tintHour32(remoteViews);
                        HourColorTinter.tintHour33(remoteViews);
                        HourColorTinter.tintHour34(remoteViews);
                        HourColorTinter.tintHour35(remoteViews);
                        HourColorTinter.tintHour36(remoteViews);
                        HourColorTinter.tintHour37(remoteViews);
                        HourColorTinter.tintHour38(remoteViews);
                        HourColorTinter.tintHour39(remoteViews);
                        HourColorTinter.tintHour40(remoteViews);
                        // Hour 41 is the one call inside the HourColorTinter run that goes to
                        // RemoteViewsColorizer.tintHourS41.
                        RemoteViewsColorizer.tintHourS41(remoteViews);
                        HourColorTinter.tintHour42(remoteViews);

                        // The last eighteen hour segments, 43 to 60, are again spread across six
                        // helper classes, ending with three calls in RemoteViewsColorizer.
                        WidgetBackColorTinter.tintHour43(remoteViews);
                        WidgetBackColorTinter.tintHour44(remoteViews);
                        WidgetBackTints.tintHourS45Back3(remoteViews);
                        WidgetBackTints.tintHourS46Back4(remoteViews);
                        WidgetBackTints.tintHourS47Back5(remoteViews);
                        WidgetAccentTints.tintHourS48Back6(remoteViews);
                        WidgetAccentTints.tintHourS49Back1(remoteViews);
                        WidgetColors.setHourS50Filter(remoteViews);
                        WidgetColorFilters.tintHourS51(remoteViews);
                        WidgetColorFilters2.tintHourS52Back4(remoteViews);
                        WidgetColorFilters2.tintHourS53Back5(remoteViews);
                        WidgetColorFilters2.tintHourS54Back6(remoteViews);
                        WidgetColorFilterSet.tintHourS55Back1(remoteViews);
                        WidgetColorFilterSet.tintHourS56Back2(remoteViews);
                        WidgetColorFilterSet.tintHourS57Back3(remoteViews);
                        RemoteViewsColorizer.tintHourS58(remoteViews);
                        RemoteViewsColorizer.tintHourS59(remoteViews);
                        RemoteViewsColorizer.tintHourS60(remoteViews);
                    }
                    // Basic route, taken only when the stored value equals R.id.basic. The two
                    // checks are separate ifs on the same value and the ids differ, so at most one
                    // of them runs. Like the colorful helpers, these receive only the RemoteViews.
                    if (colorfulOrBasic == R.id.basic) {
                        // Minute segments s1 to s8 use HourColorTinter, s9 to s33
                        // WidgetBackColorTinter, s34 to s58 WidgetBackTints, and s59 and s60
                        // WidgetAccentTints. Names such as tintS9 and tintS11 exist in both routes
                        // under different classes, so the class prefix decides which helper runs.
                        HourColorTinter.tintS1(remoteViews);
                        HourColorTinter.tintS2(remoteViews);
                        HourColorTinter.tintS3(remoteViews);
                        HourColorTinter.tintS4(remoteViews);
                        HourColorTinter.tintS5(remoteViews);
                        HourColorTinter.tintS6(remoteViews);
                        HourColorTinter.tintS7(remoteViews);
                        HourColorTinter.tintS8(remoteViews);
                        WidgetBackColorTinter.tintS9(remoteViews);
                        WidgetBackColorTinter.tintS10(remoteViews);
                        WidgetBackColorTinter.tintS11(remoteViews);
                        WidgetBackColorTinter.tintS12(remoteViews);
                        WidgetBackColorTinter.tintS13(remoteViews);
                        WidgetBackColorTinter.tintS14(remoteViews);
                        WidgetBackColorTinter.tintS15(remoteViews);
                        WidgetBackColorTinter.tintS16(remoteViews);
                        WidgetBackColorTinter.tintS17(remoteViews);
                        WidgetBackColorTinter.tintS18(remoteViews);
                        WidgetBackColorTinter.tintS19(remoteViews);
                        WidgetBackColorTinter.tintS20(remoteViews);
                        WidgetBackColorTinter.tintS21(remoteViews);
                        WidgetBackColorTinter.tintS22(remoteViews);
                        WidgetBackColorTinter.tintS23(remoteViews);
                        WidgetBackColorTinter.tintS24(remoteViews);
                        WidgetBackColorTinter.tintS25(remoteViews);
                        WidgetBackColorTinter.tintS26(remoteViews);
                        WidgetBackColorTinter.tintS27(remoteViews);
                        WidgetBackColorTinter.tintS28(remoteViews);
                        WidgetBackColorTinter.tintS29(remoteViews);
                        WidgetBackColorTinter.tintS30(remoteViews);
                        WidgetBackColorTinter.tintS31(remoteViews);
                        WidgetBackColorTinter.tintS32(remoteViews);
                        WidgetBackColorTinter.tintS33(remoteViews);
                        WidgetBackTints.tintS34Widget(remoteViews);
                        WidgetBackTints.tintS35Widget(remoteViews);
                        WidgetBackTints.tintS36Widget(remoteViews);
                        WidgetBackTints.tintS37Widget(remoteViews);
                        WidgetBackTints.tintS38Widget(remoteViews);
                        WidgetBackTints.tintS39Widget(remoteViews);
                        WidgetBackTints.tintS40Widget(remoteViews);
                        WidgetBackTints.tintS41Widget(remoteViews);
                        WidgetBackTints.tintS42Widget(remoteViews);
                        WidgetBackTints.tintS43Widget(remoteViews);
                        WidgetBackTints.tintS44Widget(remoteViews);
                        WidgetBackTints.tintS45Widget(remoteViews);
                        WidgetBackTints.tintS46Widget(remoteViews);
                        WidgetBackTints.tintS47Widget(remoteViews);
                        WidgetBackTints.tintS48Widget(remoteViews);
                        WidgetBackTints.tintS49Widget(remoteViews);
                        WidgetBackTints.tintS50Widget(remoteViews);
                        WidgetBackTints.tintS51Widget(remoteViews);
                        WidgetBackTints.tintS52Widget(remoteViews);
                        WidgetBackTints.tintS53Widget(remoteViews);
                        WidgetBackTints.tintS54Widget(remoteViews);
                        WidgetBackTints.tintS55Widget(remoteViews);
                        WidgetBackTints.tintS56Widget(remoteViews);
                        WidgetBackTints.tintS57Widget(remoteViews);
                        WidgetBackTints.tintS58Widget(remoteViews);
                        WidgetAccentTints.tintS59Widget(remoteViews);
                        WidgetAccentTints.tintS60Widget(remoteViews);

                        // Hour segments 1 to 10 use WidgetAccentTints, 11 to 20 WidgetColors, 21
                        // to 46 WidgetColorFilters and 47 to 60 WidgetColorFilters2, each class
                        // with its own name ending.
                        WidgetAccentTints.tintHourS1Widget(remoteViews);
                        WidgetAccentTints.tintHourS2Widget(remoteViews);
                        WidgetAccentTints.tintHourS3Widget(remoteViews);
                        WidgetAccentTints.tintHourS4Widget(remoteViews);
                        WidgetAccentTints.tintHourS5Widget(remoteViews);
                        WidgetAccentTints.tintHourS6Widget(remoteViews);
                        WidgetAccentTints.tintHourS7Widget(remoteViews);
                        WidgetAccentTints.tintHourS8Widget(remoteViews);
                        WidgetAccentTints.tintHourS9Widget(remoteViews);
                        WidgetAccentTints.tintHourS10Widget(remoteViews);

                        WidgetColors.setHourS11Filter(remoteViews);
                        WidgetColors.setHourS12Filter(remoteViews);
                        WidgetColors.setHourS13Filter(remoteViews);
                        WidgetColors.setHourS14Filter(remoteViews);
                        WidgetColors.setHourS15Filter(remoteViews);
                        WidgetColors.setHourS16Filter(remoteViews);
                        WidgetColors.setHourS17Filter(remoteViews);
                        WidgetColors.setHourS18Filter(remoteViews);
                        WidgetColors.setHourS19Filter(remoteViews);
                        WidgetColors.setHourS20Filter(remoteViews);

                        WidgetColorFilters.tintHourS21(remoteViews);
                        WidgetColorFilters.tintHourS22(remoteViews);
                        WidgetColorFilters.tintHourS23(remoteViews);
                        WidgetColorFilters.tintHourS24(remoteViews);
                        WidgetColorFilters.tintHourS25(remoteViews);
                        WidgetColorFilters.tintHourS26(remoteViews);
                        WidgetColorFilters.tintHourS27(remoteViews);
                        WidgetColorFilters.tintHourS28(remoteViews);
                        WidgetColorFilters.tintHourS29(remoteViews);
                        WidgetColorFilters.tintHourS30(remoteViews);
                        WidgetColorFilters.tintHourS31(remoteViews);
                        WidgetColorFilters.tintHourS32(remoteViews);
                        WidgetColorFilters.tintHourS33(remoteViews);
                        WidgetColorFilters.tintHourS34(remoteViews);
                        WidgetColorFilters.tintHourS35(remoteViews);
                        WidgetColorFilters.tintHourS36(remoteViews);
                        WidgetColorFilters.tintHourS37(remoteViews);
                        WidgetColorFilters.tintHourS38(remoteViews);
                        WidgetColorFilters.tintHourS39(remoteViews);
                        WidgetColorFilters.tintHourS40(remoteViews);
                        WidgetColorFilters.tintHourS41(remoteViews);
                        WidgetColorFilters.tintHourS42(remoteViews);
                        WidgetColorFilters.tintHourS43(remoteViews);
                        WidgetColorFilters.tintHourS44(remoteViews);
                        WidgetColorFilters.tintHourS45(remoteViews);
                        WidgetColorFilters.tintHourS46(remoteViews);

                        WidgetColorFilters2.tintHourS47WidgetBack(remoteViews);
                        WidgetColorFilters2.tintHourS48WidgetBack(remoteViews);
                        WidgetColorFilters2.tintHourS49WidgetBack(remoteViews);
                        WidgetColorFilters2.tintHourS50WidgetBack(remoteViews);
                        WidgetColorFilters2.tintHourS51WidgetBack(remoteViews);
                        WidgetColorFilters2.tintHourS52WidgetBack(remoteViews);
                        WidgetColorFilters2.tintHourS53WidgetBack(remoteViews);
                        WidgetColorFilters2.tintHourS54WidgetBack(remoteViews);
                        WidgetColorFilters2.tintHourS55WidgetBack(remoteViews);
                        WidgetColorFilters2.tintHourS56WidgetBack(remoteViews);
                        WidgetColorFilters2.tintHourS57WidgetBack(remoteViews);
                        WidgetColorFilters2.tintHourS58WidgetBack(remoteViews);
                        WidgetColorFilters2.tintHourS59WidgetBack(remoteViews);
                        WidgetColorFilters2.tintHourS60WidgetBack(remoteViews);
                    }
                }

            } else {
                //S1 to S60
                remoteViews.setInt(R.id.s1, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#288afc")));
                // Custom route for any stored value other than R.id.material_you_button. Six
                // stored strings, back1_color to back6_color, cycle over the ring: segment n reads
                // back((n - 1) mod 6 + 1), so s7 wraps to back1 and s14 gives (13 mod 6) + 1 = 2,
                // back2_color. Every stored value must be a string Color.parseColor accepts, such
                // as #RRGGBB or #AARRGGBB; anything else throws IllegalArgumentException, which
                // onUpdate does not catch, and updateAppWidget is then not reached.
                remoteViews.setInt(R.id.s2, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#288afc")));
                remoteViews.setInt(R.id.s3, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#288afc")));
                remoteViews.setInt(R.id.s4, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#288afc")));
                remoteViews.setInt(R.id.s5, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#288afc")));
                remoteViews.setInt(R.id.s6, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#288afc")));
                remoteViews.setInt(R.id.s7, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#288afc")));
                remoteViews.setInt(R.id.s8, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#288afc")));
                remoteViews.setInt(R.id.s9, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#288afc")));
                remoteViews.setInt(R.id.s10, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#288afc")));

                // Segments 11 to 20 keep the six-key cycle, which here starts at back5_color
                // because 10 is not a multiple of 6; only the fallback string changes per block of
                // ten. A fallback is used only while its key is absent, so once back1_color is
                // stored, s1, s13, s25 and every other back1 segment share it and the per-block
                // fallbacks no longer show.
                remoteViews.setInt(R.id.s11, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#32731c")));
                remoteViews.setInt(R.id.s12, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#32731c")));
                remoteViews.setInt(R.id.s13, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#32731c")));
                remoteViews.setInt(R.id.s14, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#32731c")));
                remoteViews.setInt(R.id.s15, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#32731c")));
                remoteViews.setInt(R.id.s16, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#32731c")));
                remoteViews.setInt(R.id.s17, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#32731c")));
                remoteViews.setInt(R.id.s18, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#32731c")));
                remoteViews.setInt(R.id.s19, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#32731c")));
                remoteViews.setInt(R.id.s20, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#32731c")));

                // Third block of ten: s21 gives (20 mod 6) + 1 = 3, so it reads back3_color and
                // falls back to this block's own string.
                remoteViews.setInt(R.id.s21, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#ffb900")));
                remoteViews.setInt(R.id.s22, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#ffb900")));
                remoteViews.setInt(R.id.s23, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#ffb900")));
                remoteViews.setInt(R.id.s24, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#ffb900")));
                remoteViews.setInt(R.id.s25, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#ffb900")));
                remoteViews.setInt(R.id.s26, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#ffb900")));
                remoteViews.setInt(R.id.s27, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#ffb900")));
                remoteViews.setInt(R.id.s28, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#ffb900")));
                remoteViews.setInt(R.id.s29, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#ffb900")));
                remoteViews.setInt(R.id.s30, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#ffb900")));

                // s31 gives (30 mod 6) + 1 = 1, so this block starts the cycle again at
                // back1_color.
                remoteViews.setInt(R.id.s31, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#c62b6c")));
                remoteViews.setInt(R.id.s32, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#c62b6c")));
                remoteViews.setInt(R.id.s33, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#c62b6c")));
                remoteViews.setInt(R.id.s34, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#c62b6c")));
                remoteViews.setInt(R.id.s35, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#c62b6c")));
                remoteViews.setInt(R.id.s36, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#c62b6c")));
                remoteViews.setInt(R.id.s37, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#c62b6c")));
                remoteViews.setInt(R.id.s38, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#c62b6c")));
                remoteViews.setInt(R.id.s39, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#c62b6c")));
                remoteViews.setInt(R.id.s40, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#c62b6c")));

                // From s41 to s60 the fallback string is the same for twenty segments, so with no
                // keys stored this range shows one tint while the first forty come in four blocks
                // of their own.
                remoteViews.setInt(R.id.s41, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#8439f1")));
                remoteViews.setInt(R.id.s42, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#8439f1")));
                remoteViews.setInt(R.id.s43, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#8439f1")));
                remoteViews.setInt(R.id.s44, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#8439f1")));
                remoteViews.setInt(R.id.s45, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#8439f1")));
                remoteViews.setInt(R.id.s46, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#8439f1")));
                remoteViews.setInt(R.id.s47, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#8439f1")));
                remoteViews.setInt(R.id.s48, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#8439f1")));
                remoteViews.setInt(R.id.s49, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#8439f1")));
                remoteViews.setInt(R.id.s50, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#8439f1")));

                // s60 ends on back6_color because (59 mod 6) + 1 = 6, so the ring holds exactly
                // ten full passes through the six keys.
                remoteViews.setInt(R.id.s51, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#8439f1")));
                remoteViews.setInt(R.id.s52, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#8439f1")));
                remoteViews.setInt(R.id.s53, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#8439f1")));
                remoteViews.setInt(R.id.s54, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#8439f1")));
                remoteViews.setInt(R.id.s55, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#8439f1")));
                remoteViews.setInt(R.id.s56, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#8439f1")));
                remoteViews.setInt(R.id.s57, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#8439f1")));
                remoteViews.setInt(R.id.s58, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#8439f1")));
                remoteViews.setInt(R.id.s59, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#8439f1")));
                remoteViews.setInt(R.id.s60, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#8439f1")));


                // Hour segments

                remoteViews.setInt(R.id.hour_s1, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#288afc")));
                // The hour ring uses the same key cycle and the same fallback strings as s1 to
                // s60, so hour_sN and sN always get the same color; changing one mapping without
                // the other makes the two rings differ.
                remoteViews.setInt(R.id.hour_s2, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#288afc")));
                remoteViews.setInt(R.id.hour_s3, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#288afc")));
                remoteViews.setInt(R.id.hour_s4, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#288afc")));
                remoteViews.setInt(R.id.hour_s5, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#288afc")));
                remoteViews.setInt(R.id.hour_s6, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#288afc")));
                remoteViews.setInt(R.id.hour_s7, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#288afc")));
                remoteViews.setInt(R.id.hour_s8, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#288afc")));
                remoteViews.setInt(R.id.hour_s9, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#288afc")));
                remoteViews.setInt(R.id.hour_s10, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#288afc")));

                // hour_s11 reads back5_color, matching s11, because the cycle continues across the
                // block boundary instead of restarting at back1.
                remoteViews.setInt(R.id.hour_s11, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#32731c")));
                remoteViews.setInt(R.id.hour_s12, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#32731c")));
                remoteViews.setInt(R.id.hour_s13, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#32731c")));
                remoteViews.setInt(R.id.hour_s14, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#32731c")));
                remoteViews.setInt(R.id.hour_s15, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#32731c")));
                remoteViews.setInt(R.id.hour_s16, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#32731c")));
                remoteViews.setInt(R.id.hour_s17, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#32731c")));
                remoteViews.setInt(R.id.hour_s18, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#32731c")));
                remoteViews.setInt(R.id.hour_s19, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#32731c")));
                remoteViews.setInt(R.id.hour_s20, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#32731c")));

                remoteViews.setInt(R.id.hour_s21, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#ffb900")));
                remoteViews.setInt(R.id.hour_s22, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#ffb900")));
                remoteViews.setInt(R.id.hour_s23, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#ffb900")));
                remoteViews.setInt(R.id.hour_s24, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#ffb900")));
                remoteViews.setInt(R.id.hour_s25, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#ffb900")));
                remoteViews.setInt(R.id.hour_s26, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#ffb900")));
                remoteViews.setInt(R.id.hour_s27, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#ffb900")));
                remoteViews.setInt(R.id.hour_s28, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#ffb900")));
                remoteViews.setInt(R.id.hour_s29, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#ffb900")));
                remoteViews.setInt(R.id.hour_s30, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#ffb900")));

                // hour_s31 gives (30 mod 6) + 1 = 1, so it reads back1_color just as s31 does.
                remoteViews.setInt(R.id.hour_s31, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#c62b6c")));
                remoteViews.setInt(R.id.hour_s32, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#c62b6c")));
                remoteViews.setInt(R.id.hour_s33, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#c62b6c")));
                remoteViews.setInt(R.id.hour_s34, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#c62b6c")));
                remoteViews.setInt(R.id.hour_s35, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#c62b6c")));
                remoteViews.setInt(R.id.hour_s36, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#c62b6c")));
                remoteViews.setInt(R.id.hour_s37, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#c62b6c")));
                remoteViews.setInt(R.id.hour_s38, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#c62b6c")));
                remoteViews.setInt(R.id.hour_s39, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#c62b6c")));
                remoteViews.setInt(R.id.hour_s40, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#c62b6c")));

                // As on the minute ring, hour segments 41 to 60 share one fallback string.
                remoteViews.setInt(R.id.hour_s41, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s42, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s43, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s44, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s45, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s46, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s47, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s48, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s49, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s50, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#8439f1")));

                remoteViews.setInt(R.id.hour_s51, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s52, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s53, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s54, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s55, "setColorFilter", Color.parseColor(prefs.getString("back1_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s56, "setColorFilter", Color.parseColor(prefs.getString("back2_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s57, "setColorFilter", Color.parseColor(prefs.getString("back3_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s58, "setColorFilter", Color.parseColor(prefs.getString("back4_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s59, "setColorFilter", Color.parseColor(prefs.getString("back5_color", "#8439f1")));
                remoteViews.setInt(R.id.hour_s60, "setColorFilter", Color.parseColor(prefs.getString("back6_color", "#8439f1")));
            }
            // The stored float is truncated toward zero by the cast, e.g. 127.9 becomes 127; the
            // fallback 255.0F gives 255, fully opaque for setImageAlpha, whose range is 0 to 255.
            // The key must hold a float, since getFloat throws ClassCastException when the value
            // was stored as another type.
            int alpha = (int) prefs.getFloat("backgroundTransparency", 255.0F);

            // Alpha is applied after the tint on every route, including the Material You case
            // below Android 12, so transparency takes effect even when no tint was set.
            remoteViews.setInt(R.id.s1, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s2, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s3, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s4, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s5, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s6, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s7, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s8, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s9, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s10, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s11, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s12, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s13, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s14, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s15, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s16, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s17, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s18, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s19, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s20, "setImageAlpha", alpha);

            // Same single value for s21 to s60; there is no per-segment alpha setting.
            remoteViews.setInt(R.id.s21, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s22, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s23, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s24, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s25, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s26, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s27, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s28, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s29, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s30, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s31, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s32, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s33, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s34, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s35, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s36, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s37, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s38, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s39, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s40, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s41, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s42, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s43, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s44, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s45, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s46, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s47, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s48, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s49, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s50, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s51, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s52, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s53, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s54, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s55, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s56, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s57, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s58, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s59, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.s60, "setImageAlpha", alpha);

            // The hour ring reuses the same alpha, so both rings always share one transparency.
            remoteViews.setInt(R.id.hour_s1, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s2, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s3, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s4, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s5, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s6, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s7, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s8, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s9, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s10, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s11, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s12, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s13, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s14, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s15, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s16, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s17, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s18, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s19, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s20, "setImageAlpha", alpha);

            remoteViews.setInt(R.id.hour_s21, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s22, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s23, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s24, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s25, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s26, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s27, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s28, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s29, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s30, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s31, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s32, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s33, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s34, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s35, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s36, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s37, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s38, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s39, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s40, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s41, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s42, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s43, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s44, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s45, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s46, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s47, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s48, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s49, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s50, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s51, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s52, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s53, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s54, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s55, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s56, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s57, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s58, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s59, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.hour_s60, "setImageAlpha", alpha);

            // Both digital views use the same key and fallback, so they cannot be colored
            // separately. ColorPrefs.applyTextColor receives the prefs, key, fallback string,
            // RemoteViews and target id, and does the lookup itself.
            ColorPrefs.applyTextColor(prefs, "icons_color", "#ffffff", remoteViews, R.id.digital1);
            ColorPrefs.applyTextColor(prefs, "icons_color", "#ffffff", remoteViews, R.id.digital2);
            // Pushes the finished RemoteViews for this one id. Each updateAppWidget call replaces
            // the whole previous set of views for that instance, which is why every setting above
            // is applied again on every update rather than only those that changed.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
