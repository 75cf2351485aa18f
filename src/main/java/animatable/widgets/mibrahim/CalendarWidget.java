/*
 * Builds and refreshes a home-screen month-calendar widget. updateWidget reads styling from the
 * private "prefs" file and the month being browsed from the default preferences. It fills one
 * RemoteViews with tints, alphas, date texts, a weekday header and a six-row day grid, then pushes
 * it through AppWidgetManager. The previous, next and month-label taps come back to this provider
 * as broadcasts: onReceive shifts or clears the stored month and year, and refreshAllWidgets
 * redraws every instance. onUpdate and onAppWidgetOptionsChanged also end in updateWidget, and
 * taps on the grid or date area open a calendar app through openCalendarIntent.
 */
package animatable.widgets.mibrahim;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

import androidx.core.graphics.ColorUtils;

import app.widget.config.ColorPrefs;
import app.widget.config.WidgetAccentTints;
import app.widget.config.WidgetColors;

/**
 * As an AppWidgetProvider this is a broadcast receiver, so the system's widget broadcasts and the
 * month-navigation actions it defines below both arrive through onReceive.
 */
public class CalendarWidget extends AppWidgetProvider {
    /**
     * Shared by all instances and reassigned on every updateWidget call before the header is
     * built. It is indexed by Calendar.DAY_OF_WEEK values 1 (Sunday) to 7 (Saturday), and slot 0
     * is never read.
     */
    public static String[] weekdayLabels;

    /**
     * Builds the complete view in a fixed order: layout, colours and alphas, date texts, month
     * bar, weekday header, 42 day cells, click intents. Nothing reaches the screen until the
     * single updateAppWidget call at the end. Stored colour strings must parse with
     * Color.parseColor and size strings with Float.parseFloat, otherwise those calls throw and the
     * widget is not updated.
     */
    public static void updateWidget(Context context, int appWidgetId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        Resources resources = context.getResources();
        // The options bundle is only read inside the null check further down.
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);

        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Styling keys live in this private "prefs" file, while the browsed month and year live in
        // the default preferences read above; onReceive writes to the default file only.
        SharedPreferences sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        RemoteViews views;

        // The preference holds a layout entry name, not a numeric id. getIdentifier resolves that
        // name inside the app package and returns 0 when no layout carries it. The default is the
        // entry name of calendar_widget_new.
        int layoutResource = context.getResources().getIdentifier(sharedPreferences.getString("calendar_layout_resource", context.getResources().getResourceEntryName(R.layout.calendar_widget_new)), "layout", "animatable.widgets.mibrahim") ;

        views = new RemoteViews(context.getPackageName(), layoutResource );
        // RemoteViews invokes setFlipInterval on flipper_back when the host applies the views; the
        // stored int is passed through unchanged, defaulting to 1000.
        views.setInt(R.id.flipper_back, "setFlipInterval", sharedPreferences.getInt("animation_speed", 1000));

        // The stored value is the view id of the colour-type button the user picked. The default 0
        // matches no generated id, so an unset preference takes the custom-colour else branch.
        int colorsTypeSwitchState = sharedPreferences.getInt("colors_type_selected_switch", 0);
        // On devices below API 31 this branch sets no tints at all, so the layout's own colours
        // remain.
        if (colorsTypeSwitchState == R.id.material_you_button) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                int basicOrColorfulSwitchState = sharedPreferences.getInt("basic_or_colorful_selected_switch", 0);

                // Colourful and basic are tested with two separate ifs on another stored button
                // id. The default 0 matches neither, so in that case neither set of filters is
                // applied.
                if (basicOrColorfulSwitchState == R.id.colorful) {
                    app.widget.config.BackAndHandTints.setBack1Filter(views);
                    app.widget.config.BackAndHandTints.setBack2Filter(views);
                    app.widget.config.BackAndHandTints.setBack3Filter(views);
                    app.widget.config.BackAndHandTints.setBack4Filter(views);
                    WidgetColors.setBack5Filter(views);
                    WidgetColors.setBack6Filter(views);
                    WidgetAccentTints.tintAnalogDialBack1Additional(views);
                    WidgetColors.setAnalogNumeralFilter(views);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        app.widget.config.BackAndHandTints.setAnalog1MinuteTintDefault(views);
                        app.widget.config.BackAndHandTints.setAnalog1SecondTintDefault(views);
                        app.widget.config.BackAndHandTints.setAnalog2SecondTintDefault(views);
                        app.widget.config.BackAndHandTints.setAnalog3SecondTintDefault(views);
                        app.widget.config.BackAndHandTints.setAnalog4SecondTintDefault(views);
                        WidgetColors.setAnalog2MinuteTintDefault(views);
                        WidgetColors.setAnalog3MinuteTintDefault(views);
                        WidgetColors.setAnalog4MinuteTintDefault(views);
                        WidgetColors.setAnalog1HourTintDefault(views);
                        WidgetColors.setAnalog2HourTintDefault(views);
                        WidgetColors.setAnalog3HourTintDefault(views);
                        WidgetColors.setAnalog4HourTintDefault(views);
                    }
                }
                // Same hand-tint defaults as the colourful case; only the back, dial and numeral
                // helpers called before them differ.
                if (basicOrColorfulSwitchState == R.id.basic) {
                    app.widget.config.BackAndHandTints.setBack1BasicFilter(views);
                    app.widget.config.BackAndHandTints.setBack2BasicFilter(views);
                    app.widget.config.BackAndHandTints.setBack3BasicFilter(views);
                    app.widget.config.BackAndHandTints.setBack4BasicFilter(views);
                    app.widget.config.BackAndHandTints.setBack5BasicFilter(views);
                    app.widget.config.BackAndHandTints.setBack6BasicFilter(views);
                    WidgetAccentTints.tintAnalogDialWidgetAdditional(views);
                    app.widget.config.BackAndHandTints.setAnalogNumeralBasicFilter(views);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        app.widget.config.BackAndHandTints.setAnalog1MinuteTintDefault(views);
                        app.widget.config.BackAndHandTints.setAnalog1SecondTintDefault(views);
                        app.widget.config.BackAndHandTints.setAnalog2SecondTintDefault(views);
                        app.widget.config.BackAndHandTints.setAnalog3SecondTintDefault(views);
                        app.widget.config.BackAndHandTints.setAnalog4SecondTintDefault(views);
                        WidgetColors.setAnalog2MinuteTintDefault(views);
                        WidgetColors.setAnalog3MinuteTintDefault(views);
                        WidgetColors.setAnalog4MinuteTintDefault(views);
                        WidgetColors.setAnalog1HourTintDefault(views);
                        WidgetColors.setAnalog2HourTintDefault(views);
                        WidgetColors.setAnalog3HourTintDefault(views);
                        WidgetColors.setAnalog4HourTintDefault(views);
                    }
                }
            }
        } else {
            /* Back colors : */
            views.setInt(R.id.back1, "setColorFilter", Color.parseColor(sharedPreferences.getString("back1_color", "#288afc")));
            // Each background image gets a colour filter from its own stored hex string.
            // Color.parseColor accepts #RRGGBB or #AARRGGBB, and the literal here is the fallback
            // when the key is unset.
            views.setInt(R.id.back2, "setColorFilter", Color.parseColor(sharedPreferences.getString("back2_color", "#32731c")));
            views.setInt(R.id.back3, "setColorFilter", Color.parseColor(sharedPreferences.getString("back3_color", "#ffb900")));
            views.setInt(R.id.back4, "setColorFilter", Color.parseColor(sharedPreferences.getString("back4_color", "#c62b6c")));
            views.setInt(R.id.back5, "setColorFilter", Color.parseColor(sharedPreferences.getString("back5_color", "#8439f1")));
            views.setInt(R.id.back6, "setColorFilter", Color.parseColor(sharedPreferences.getString("back6_color", "#FFD8CB")));

            // The dial and numeral tints are both derived from back1_color only, blended toward
            // white by 20% and 60%. Each channel becomes about c*(1-r)+255*r; for the default
            // #288afc at 0.2 the red channel goes from 40 to about 83 and the blue channel from
            // 252 to about 252.
            int backColorModified1 = ColorUtils.blendARGB(Color.parseColor(sharedPreferences.getString("back1_color", "#288afc")), Color.WHITE,0.2f);
            int backColorModified2 = ColorUtils.blendARGB(Color.parseColor(sharedPreferences.getString("back1_color", "#288afc")), Color.WHITE,0.6f);
            views.setInt(R.id.analog_dial_image, "setColorFilter", backColorModified1);
            views.setInt(R.id.analog_numeral_image, "setColorFilter", backColorModified2);

            /* Icons color : */

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Every hand tint is built from the same icons_color string and passed as a
                // ColorStateList; this block runs only on API 31 and above.
                app.widget.config.BackAndHandTints.setAnalog1MinuteTint(views, ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff"))));
                app.widget.config.BackAndHandTints.setAnalog2MinuteTint(views, ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff"))));
                app.widget.config.BackAndHandTints.setAnalog1SecondTint(views, ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff"))));
                app.widget.config.BackAndHandTints.setAnalog2SecondTint(views, ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff"))));
                app.widget.config.BackAndHandTints.setAnalog3SecondTint(views, ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff"))));
                app.widget.config.BackAndHandTints.setAnalog4SecondTint(views, ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff"))));

                WidgetColors.setAnalog3MinuteTint(views, ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff"))));
                WidgetColors.setAnalog4MinuteTint(views, ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff"))));
                WidgetColors.setAnalog1HourTint(views, ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff"))));
                WidgetColors.setAnalog2HourTint(views, ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff"))));
                WidgetColors.setAnalog3HourTint(views, ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff"))));
                WidgetColors.setAnalog4HourTint(views, ColorStateList.valueOf(Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff"))));
            }
        }

        // Stored as a float and truncated by the cast; setImageAlpha expects 0 to 255, and the
        // default 255 keeps the backgrounds fully opaque.
        int backgroundAlphaChosen = (int) sharedPreferences.getFloat("backgroundTransparency", 255);
        views.setInt(R.id.back1, "setImageAlpha", backgroundAlphaChosen);
        views.setInt(R.id.back2, "setImageAlpha", backgroundAlphaChosen);
        views.setInt(R.id.back3, "setImageAlpha", backgroundAlphaChosen);
        views.setInt(R.id.back4, "setImageAlpha", backgroundAlphaChosen);
        views.setInt(R.id.back5, "setImageAlpha", backgroundAlphaChosen);
        views.setInt(R.id.back6, "setImageAlpha", backgroundAlphaChosen);


        // The month arrows take the same icons_color as the texts, so one preference recolours the
        // whole foreground.
        views.setInt(R.id.next_month_button, "setColorFilter", Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff")));
        views.setInt(R.id.prev_month_button, "setColorFilter", Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff")));

        /* Icons & Texts color : */
        ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", views, R.id.date_text1);
        ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", views, R.id.date_text2);
        ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", views, R.id.date_text3);

        // Each date slot has two views, a clock-style one (date_textN) and a plain text one
        // (date_textN_textview). Both get the same colour and size because the toggles below
        // decide which of the pair is visible.
        ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", views, R.id.date_text1_textview);
        ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", views, R.id.date_text2_textview);
        ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", views, R.id.date_text3_textview);


        /* first text: */
        views.setTextViewTextSize(R.id.date_text1, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("first_text_size", "30")));
        /* second text: */
        views.setTextViewTextSize(R.id.date_text2, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("second_text_size", "30")));
        /* third text: */
        views.setTextViewTextSize(R.id.date_text3, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("third_text_size", "20")));



        /* first text: */
        views.setTextViewTextSize(R.id.date_text1_textview, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("first_text_size", "30")));
        /* second text: */
        views.setTextViewTextSize(R.id.date_text2_textview, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("second_text_size", "30")));
        /* third text: */
        views.setTextViewTextSize(R.id.date_text3_textview, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("third_text_size", "20")));

        // The same pattern goes into both the 12-hour and 24-hour formats, so the device's 24-hour
        // setting does not change the slot. The defaults are an abbreviated weekday, an
        // abbreviated month and the day of the month.
        views.setCharSequence(R.id.date_text1, "setFormat12Hour",sharedPreferences.getString("text_1_format", "EE"));
        views.setCharSequence(R.id.date_text1, "setFormat24Hour",sharedPreferences.getString("text_1_format", "EE"));

        views.setCharSequence(R.id.date_text2, "setFormat12Hour",sharedPreferences.getString("text_2_format", "MMM"));
        views.setCharSequence(R.id.date_text2, "setFormat24Hour",sharedPreferences.getString("text_2_format", "MMM"));

        views.setCharSequence(R.id.date_text3, "setFormat12Hour",sharedPreferences.getString("text_3_format", "d"));
        views.setCharSequence(R.id.date_text3, "setFormat24Hour",sharedPreferences.getString("text_3_format", "d"));

        /* Add Week Number + Next Alarm*/

        /* first text: */
        int firstTextFormatTypeSwitchState = sharedPreferences.getInt("first_text_format_type_chosen_switch", R.id.first_text_custom_format_toggle);

        // Week-number and next-alarm modes hide the clock-style view and show the plain text view.
        // For the custom-format toggle no visibility is set here, so the layout's own visibility
        // decides which view shows.
        if (firstTextFormatTypeSwitchState == R.id.first_text_week_number_toggle) {
            // ICU "ww" is the week of the year, zero-padded to two digits under the default
            // locale's week rules, giving text such as "WN 07". It uses the real current time, not
            // the browsed month.
            String weekOfTheYear = "WN "+ new SimpleDateFormat("ww").format(Calendar.getInstance().getTime());
            views.setTextViewText(R.id.date_text1_textview, weekOfTheYear);
            views.setViewVisibility(R.id.date_text1, View.GONE);
            views.setViewVisibility(R.id.date_text1_textview, View.VISIBLE);
        } else if (firstTextFormatTypeSwitchState == R.id.first_text_next_alarm_toggle) {
            views.setViewVisibility(R.id.date_text1, View.GONE);
            views.setViewVisibility(R.id.date_text1_textview, View.VISIBLE);

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Whether an alarm exists and when it rings are both taken from AlarmManager.
            if (am.getNextAlarmClock() == null)
            {
                views.setTextViewText(R.id.date_text1_textview,"No Alarm");
            }
            else
            {
                // nextAlarmText dereferences getNextAlarmClock() again, so it is only called after
                // the null check above.
                views.setTextViewText(R.id.date_text1_textview,nextAlarmText(context, am));
            }
        }

        /* second text: */
        int secondTextFormatTypeSwitchState = sharedPreferences.getInt("second_text_format_type_chosen_switch", R.id.second_text_custom_format_toggle);

        // Same three-way choice as the first slot, applied to the second slot's keys and views; a
        // change to one slot's handling has to be copied to the other two.
        if (secondTextFormatTypeSwitchState == R.id.second_text_week_number_toggle) {
            String weekOfTheYear = "WN "+ new SimpleDateFormat("ww").format(Calendar.getInstance().getTime());
            views.setTextViewText(R.id.date_text2_textview, weekOfTheYear);
            views.setViewVisibility(R.id.date_text2, View.GONE);
            views.setViewVisibility(R.id.date_text2_textview, View.VISIBLE);
        } else if (secondTextFormatTypeSwitchState == R.id.second_text_next_alarm_toggle) {
            views.setViewVisibility(R.id.date_text2, View.GONE);
            views.setViewVisibility(R.id.date_text2_textview, View.VISIBLE);

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (am.getNextAlarmClock() == null)
            {
                views.setTextViewText(R.id.date_text2_textview,"No Alarm");
            }
            else
            {
                views.setTextViewText(R.id.date_text2_textview,nextAlarmText(context, am));
            }
        }

        /* third text: */
        int thirdTextFormatTypeSwitchState = sharedPreferences.getInt("third_text_format_type_chosen_switch", R.id.third_text_custom_format_toggle);

        // Third slot, same logic again with its own preference key and toggle ids.
        if (thirdTextFormatTypeSwitchState == R.id.third_text_week_number_toggle) {
            String weekOfTheYear = "WN "+ new SimpleDateFormat("ww").format(Calendar.getInstance().getTime());
            views.setTextViewText(R.id.date_text3_textview, weekOfTheYear);
            views.setViewVisibility(R.id.date_text3, View.GONE);
            views.setViewVisibility(R.id.date_text3_textview, View.VISIBLE);
        } else if (thirdTextFormatTypeSwitchState == R.id.third_text_next_alarm_toggle) {
            views.setViewVisibility(R.id.date_text3, View.GONE);
            views.setViewVisibility(R.id.date_text3_textview, View.VISIBLE);

            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            if (am.getNextAlarmClock() == null)
            {
                views.setTextViewText(R.id.date_text3_textview,"No Alarm");
            }
            else
            {
                views.setTextViewText(R.id.date_text3_textview,nextAlarmText(context, am));
            }
        }
        /* Additional Layout Settings */
        views.setInt(R.id.additional_layout_back_image, "setColorFilter", Color.parseColor("#FF000000"));
        // The overlay is always filled with opaque black; only its alpha is configurable,
        // truncated from a stored float with a default of 55.
        views.setInt(R.id.additional_layout_back_image, "setImageAlpha", (int) sharedPreferences.getFloat("additional_imageTransparency", 55));

        // Dial and numeral drawables are stored as entry names and resolved like the layout above.
        // An unknown name resolves to 0.
        views.setImageViewResource(R.id.analog_dial_image, context.getResources().getIdentifier(sharedPreferences.getString("calendar_analog_dial_image", context.getResources().getResourceEntryName(R.drawable.stock_dial)), "drawable", "animatable.widgets.mibrahim"));
        views.setImageViewResource(R.id.analog_numeral_image, context.getResources().getIdentifier(sharedPreferences.getString("calendar_analog_numeral_image", context.getResources().getResourceEntryName(R.drawable.numeral1)), "drawable", "animatable.widgets.mibrahim"));

        // Default alphas are 155 for the dial and 185 for the numerals, both on the 0 to 255
        // scale.
        views.setInt(R.id.analog_dial_image, "setImageAlpha", (int)sharedPreferences.getFloat("analog_dial_image_transparency", 155));
        views.setInt(R.id.analog_numeral_image, "setImageAlpha", (int)sharedPreferences.getFloat("analog_numeral_image_transparency", 185));



        // Each stored int is passed straight to setViewVisibility, so it must be a View visibility
        // constant. When nothing is stored, only analog2 is shown.
        views.setViewVisibility(R.id.calendar_analog1, sharedPreferences.getInt("calendar_analog1_visibility", View.GONE));
        views.setViewVisibility(R.id.calendar_analog2, sharedPreferences.getInt("calendar_analog2_visibility", View.VISIBLE));
        views.setViewVisibility(R.id.calendar_analog3, sharedPreferences.getInt("calendar_analog3_visibility", View.GONE));
        views.setViewVisibility(R.id.calendar_analog4, sharedPreferences.getInt("calendar_analog4_visibility", View.GONE));
        
        if (options != null) {
            int minWidth = options.getInt("appWidgetMinWidth");
            int minHeight = options.getInt("appWidgetMinHeight");
            int wideWidth = resources.getInteger(R.integer.max_width_short_month_label_dp);
        }

        // Draw the calendar, starting today
        Calendar cal = Calendar.getInstance();
        // Today's day-of-year and year are captured now, because cal is moved to the browsed month
        // and then walked through the grid. These two values are what later marks the highlighted
        // cell.
        int todayDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        int todayYear = cal.get(Calendar.YEAR);
        // Get center month and year from pref
        int currentMonth = defaultSharedPreferences.getInt("month", cal.get(Calendar.MONTH));
        // Calendar.MONTH is zero-based (January is 0). Missing keys fall back to the current month
        // and year, which is also the state after the reset action removes them.
        int currentYear = defaultSharedPreferences.getInt("year", cal.get(Calendar.YEAR));
        // The 1st is set before month and year, so that today's 29th to 31st cannot roll a shorter
        // month over into the next one; today's day is then kept within the shown month.
        int todayDayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, currentMonth);
        cal.set(Calendar.YEAR, currentYear);
        // Worked case: when today is the 31st and the browsed month has 30 days, getActualMaximum
        // gives 30 and the day is set to 30.
        cal.set(Calendar.DAY_OF_MONTH, Math.min(todayDayOfMonth, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));

        // The pattern is user-supplied and applied with ICU SimpleDateFormat; the default gives
        // the full month name followed by a four-digit year.
        String monthBarFormat = sharedPreferences.getString("month_bar_format", "MMMM yyyy");
        DateFormat longMonthLabelFormat = new SimpleDateFormat(monthBarFormat);
        String monthLabelLong = longMonthLabelFormat.format(cal.getTime());
        // This week number comes from the browsed month at today's clamped day, unlike the slot
        // texts, which use the real current date.
        String week_number = "WN "+ new SimpleDateFormat("ww").format(cal.getTime()) + " | " + longMonthLabelFormat.format(cal.getTime());

        if (sharedPreferences.getBoolean("add_week_number_switch_state", false)) {
            views.setTextViewText(R.id.month_label, week_number);
        } else {
            views.setTextViewText(R.id.month_label, monthLabelLong);
        }

        // Sizes are stored as strings and parsed to floats in sp units; the default month bar size
        // is 20.
        views.setTextViewTextSize(R.id.month_label, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("month_bar_textSize", "20")));
        ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", views, R.id.month_label);

/*-----------------------------------------------------------------------*/

        // Move back from the first of the month to the configured first day of the week
        cal.set(Calendar.DAY_OF_MONTH, 1);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The switches below move cal back
        // to the first cell of the grid, which can fall in the previous month.
        int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

        // A Sunday 1st is handled separately because the general formulas would give +1 for a
        // Monday start. If calendar_first_day matches none of the three cases, cal stays on the
        // 1st.
        if(dayOfWeek == 1)
            switch (sharedPreferences.getString("calendar_first_day", "sunday")) {
                case "sunday":
                    cal.add(Calendar.DATE, 1 - dayOfWeek);
                    break;
                case "monday":
                    // -5 - 1 = -6 moves from the Sunday 1st back to the Monday six days earlier,
                    // so that Sunday fills the last column of the first row.
                    cal.add(Calendar.DATE, -5 - dayOfWeek); //there is a 7 difference
                    break;
                case "saturday":
                    // The 1st is a Sunday (1), so 0 - 1 = -1 lands on the Saturday before.
                    cal.add(Calendar.DATE, 0 - dayOfWeek);
                    break;
            }
        else switch (sharedPreferences.getString("calendar_first_day", "sunday")) {
                case "sunday":
                    // Example: the 1st is a Thursday (5), so 1 - 5 = -4 reaches the Sunday before.
                    // A Sunday 1st gives 0 and starts the grid on the 1st itself.
                    cal.add(Calendar.DATE, 1 - dayOfWeek);
                    break;
                case "monday":
                    // Example: the 1st is a Wednesday (4), so 2 - 4 = -2 reaches the Monday
                    // before. A Monday 1st gives 0.
                    cal.add(Calendar.DATE, 2 - dayOfWeek);
                    break;
                case "saturday":
                    // Example: the 1st is a Wednesday (4), so -4 lands on the previous Saturday;
                    // a 1st that is itself a Saturday (7) starts the first row.
                    cal.add(Calendar.DATE, -(dayOfWeek % 7));
                    break;
            }

        // Remove all rows from the widget, in case there are already some
        views.removeAllViews(R.id.calendar);

        // Add the day names header row
        RemoteViews headerRow = new RemoteViews(context.getPackageName(), R.layout.row_header);

        // Uses the default locale. getWeekdays and getShortWeekdays return arrays indexed by
        // Calendar.SUNDAY to SATURDAY with an empty slot 0, which is the same layout as the
        // literal arrays below.
        DateFormatSymbols dfs = DateFormatSymbols.getInstance();

        // The stored value is the view id of the chosen toggle button; an id that matches none of
        // these cases gets the default short names.
        switch (sharedPreferences.getInt("day_bar_format_chosen_switch", R.id.sun_format_toggle)) {
            case R.id.sunday_format_toggle :
                weekdayLabels = dfs.getWeekdays();
                break;
            case R.id.sun_format_toggle :
                weekdayLabels = dfs.getShortWeekdays();
                break;
            case R.id.su_format_toggle :
                // These labels are fixed English letters, unlike the two DateFormatSymbols
                // choices, which follow the device locale.
                weekdayLabels = new String[] { "", "Su", "Mo", "Tu", "We", "Th", "Fr", "Sa" };
                break;
            case R.id.s_format_toggle :
                weekdayLabels = new String[] { "", "S", "M", "T", "W", "T", "F", "S" };
                break;
            default:
                weekdayLabels = dfs.getShortWeekdays();
                break;
        }

        // The header order has to match the grid start chosen above: Sunday start uses indices 1
        // to 7, Monday start uses 2 to 7 then 1, and Saturday start uses 7 then 1 to 6. If the
        // value matches none of these, no header cells are added.
        switch (sharedPreferences.getString("calendar_first_day", "sunday")) {
            case "sunday":
                for (int i = 1; i <= 7; i++) {
                    RemoteViews dayHeaderCell = new RemoteViews(context.getPackageName(), R.layout.cell_header);

                    dayHeaderCell.setTextViewText(android.R.id.text1, weekdayLabels[i]);

                    headerRow.addView(R.id.row_container, dayHeaderCell);

                    ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", dayHeaderCell, android.R.id.text1);
                    // Header text size comes from day_bar_textSize in sp, default 12, and is
                    // parsed again for each cell.
                    dayHeaderCell.setTextViewTextSize(android.R.id.text1, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("day_bar_textSize", "12")));
                }
                break;
            case "monday":
                for (int i = 2; i <= 7; i++) {
                    RemoteViews dayHeaderCell = new RemoteViews(context.getPackageName(), R.layout.cell_header);
                    dayHeaderCell.setTextViewText(android.R.id.text1, weekdayLabels[i]);

                    headerRow.addView(R.id.row_container, dayHeaderCell);

                    ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", dayHeaderCell, android.R.id.text1);
                    dayHeaderCell.setTextViewTextSize(android.R.id.text1, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("day_bar_textSize", "12")));
                }
                // Sunday (index 1) is appended after the loop so it closes a Monday-first week.
                RemoteViews dayHeaderCell = new RemoteViews(context.getPackageName(), R.layout.cell_header);
                dayHeaderCell.setTextViewText(android.R.id.text1, weekdayLabels[1]);

                headerRow.addView(R.id.row_container, dayHeaderCell);

                ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", dayHeaderCell, android.R.id.text1);
                dayHeaderCell.setTextViewTextSize(android.R.id.text1, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("day_bar_textSize", "12")));
                break;
            case "saturday":
                // Saturday (index 7) is added before the loop so it opens a Saturday-first week.
                RemoteViews dayHeaderCellSat = new RemoteViews(context.getPackageName(), R.layout.cell_header);
                dayHeaderCellSat.setTextViewText(android.R.id.text1, weekdayLabels[7]);

                headerRow.addView(R.id.row_container, dayHeaderCellSat);

                ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", dayHeaderCellSat, android.R.id.text1);
                dayHeaderCellSat.setTextViewTextSize(android.R.id.text1, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("day_bar_textSize", "12")));

                for (int i = 1; i <= 6; i++) {
                    RemoteViews dayHeaderCellRest = new RemoteViews(context.getPackageName(), R.layout.cell_header);
                    dayHeaderCellRest.setTextViewText(android.R.id.text1, weekdayLabels[i]);
                    
                    headerRow.addView(R.id.row_container, dayHeaderCellRest);

                    ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", dayHeaderCellRest, android.R.id.text1);                    
                    dayHeaderCellRest.setTextViewTextSize(android.R.id.text1, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("day_bar_textSize", "12")));
                    
                }
                break;
        }



        //noinspection DataFlowIssue
        views.addView(R.id.calendar, headerRow);
/*-----------------------------------------------------------------------*/

        // Add all the day rows
        for (int week = 0; week < 6; week++) {
            // Six rows of seven always make 42 cells. The grid starts at most six days before the
            // 1st, and six plus 31 is 37, so any month fits, with the remaining cells taken from
            // the following month.
            RemoteViews weekRow = new RemoteViews(context.getPackageName(), R.layout.row_week);
            for (int day = 0; day < 7; day++) {
                // Only the month number is compared. The 42 consecutive days span at most three
                // months, so the same month number cannot come back from another year inside the
                // grid.
                boolean displayedMonth = (cal.get(Calendar.MONTH) == currentMonth);
                // If Month and year are current and a day matches, highlight that day
                boolean dateMatchesToday = (cal.get(Calendar.YEAR) == todayYear && displayedMonth)
                        && cal.get(Calendar.DAY_OF_YEAR) == todayDayOfYear;
                // Check whether the cell is on the first of the month
                boolean onFirstOfMonth = cal.get(Calendar.DAY_OF_MONTH) == 1;
                // Pick the cell layout
                // Add and fill the cell with the day number

                int dayLayoutResource;
                // Today is only highlighted when it falls inside the browsed month. If today's
                // date shows up as a leading or trailing cell while another month is browsed, it
                // gets the plain out-of-month layout.
                if (dateMatchesToday) {
                    // Today and in-month cells use layouts chosen by entry name from preferences.
                    // Cells outside the browsed month always use the fixed cell_day layout.
                    dayLayoutResource = context.getResources().getIdentifier(sharedPreferences.getString("today_cell_style_layout", context.getResources().getResourceEntryName(R.layout.cell_today_filled)), "layout", "animatable.widgets.mibrahim");
                } else if (displayedMonth){
                    dayLayoutResource = context.getResources().getIdentifier(sharedPreferences.getString("days_cell_style_layout", context.getResources().getResourceEntryName(R.layout.cell_day_this_month)), "layout", "animatable.widgets.mibrahim");
                } else {
                    dayLayoutResource = R.layout.cell_day;
                }

                RemoteViews dayCell = new RemoteViews(context.getPackageName(), dayLayoutResource);
                // The cell text is the bare day-of-month number.
                dayCell.setTextViewText(android.R.id.text1,
                        Integer.toString(cal.get(Calendar.DAY_OF_MONTH)));

                // Set text color according to current style
                if (dateMatchesToday){
                    // The stored name is resolved again and compared with the filled today layout.
                    // The filled style gets black text, and every other style gets icons_color.
                    if(context.getResources().getIdentifier(sharedPreferences.getString("today_cell_style_layout", context.getResources().getResourceEntryName(R.layout.cell_today_filled)), "layout", "animatable.widgets.mibrahim") == R.layout.cell_today_filled) {
                        dayCell.setTextColor(android.R.id.text1, Color.BLACK);
                    } else {
                        ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", dayCell, android.R.id.text1);
                    }
                    // Today's number has its own size key, default 12 sp, while other cells
                    // default to 10 sp.
                    dayCell.setTextViewTextSize(android.R.id.text1, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("today_number_textSize", "12")));
                } else {
                    // This else covers both in-month and out-of-month cells, so an out-of-month
                    // cell on cell_day still takes its text colour from the in-month style
                    // preference.
                    if(context.getResources().getIdentifier(sharedPreferences.getString("days_cell_style_layout", context.getResources().getResourceEntryName(R.layout.cell_day_this_month)), "layout", "animatable.widgets.mibrahim") == R.layout.cell_day_this_month_filled) {
                        dayCell.setTextColor(android.R.id.text1, Color.BLACK);
                    } else {
                        ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", dayCell, android.R.id.text1);
                    }
                    dayCell.setTextViewTextSize(android.R.id.text1, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("days_numbers_textSize", "10")));

                }
                // If on the first, set the month label on the cell and color the month label
                if (onFirstOfMonth) {
                    // Only the 1st of a month gets this label. Within the grid that can be the
                    // browsed month's 1st and the following month's 1st; the previous month's 1st
                    // never appears because the grid starts at most six days before the browsed
                    // 1st.
                    dayCell.setTextViewText(R.id.month_label,
                            android.text.format.DateFormat.format("MMM", cal));
                    ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", dayCell, R.id.month_label);
                }

                weekRow.addView(R.id.row_container, dayCell);
                // cal moves forward one day per cell, so after the loops it sits 42 days past the
                // grid's first cell; nothing later in this method reads it.
                cal.add(Calendar.DATE, 1);

            }
            views.addView(R.id.calendar, weekRow);
        }
/*-----------------------------------------------------------------------*/
// Set up the previous month button
        views.setViewVisibility(R.id.prev_month_button, View.VISIBLE);
        // All three button intents use request code 0 but carry different actions. PendingIntent
        // matches intents by action among other fields, so the three stay separate, and
        // FLAG_UPDATE_CURRENT refreshes any existing match instead of creating a duplicate.
        views.setOnClickPendingIntent(R.id.prev_month_button, PendingIntent.getBroadcast(
                context,
                0,
                new Intent(context, CalendarWidget.class)
                        .setAction(INTENT_PREVIOUS_MONTH),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        ));

// Set up the next month button
        views.setViewVisibility(R.id.next_month_button, View.VISIBLE);
        views.setOnClickPendingIntent(R.id.next_month_button, PendingIntent.getBroadcast(
                context,
                0,
                new Intent(context, CalendarWidget.class)
                        .setAction(INTENT_NEXT_MONTH),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        ));

// Set up the month button to reset month
        views.setOnClickPendingIntent(R.id.month_label, PendingIntent.getBroadcast(
                context,
                0,
                new Intent(context, CalendarWidget.class)
                        .setAction(INTENT_RESET_MONTH),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        ));

// Show the month bar
        views.setViewVisibility(R.id.month_bar, View.VISIBLE);
        /* Setup open calendar intent */

        views.setOnClickPendingIntent(R.id.calendar, openCalendarIntent(context));
        // The grid and the date area share one tap target. openCalendarIntent is called once for
        // each, so each reads the stored calendar app at that moment.
        views.setOnClickPendingIntent(R.id.date_layout, openCalendarIntent(context));


        // This single call pushes every action queued on views and its nested rows to the widget
        // host for this id.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * The next alarm as the system used to write it into the NEXT_ALARM_FORMATTED setting, which
     * it no longer keeps: the weekday and time, e.g. "Mon 7:30 AM".
     */
    private static CharSequence nextAlarmText(Context context, AlarmManager am) {
        // A skeleton is used instead of a fixed pattern so the locale orders the weekday, hour and
        // minute fields itself. "EHm" is the 24-hour form and "Ehma" adds the AM/PM marker, chosen
        // by the device's 24-hour setting.
        String pattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(),
                android.text.format.DateFormat.is24HourFormat(context) ? "EHm" : "Ehma");
        // The trigger time is in epoch milliseconds. Callers must have checked that
        // getNextAlarmClock() is non-null, since it is dereferenced here.
        return android.text.format.DateFormat.format(pattern, am.getNextAlarmClock().getTriggerTime());
    }

    /**
     * Chooses between two activity targets. With no calendar_widget_class stored, it builds a VIEW
     * intent on the calendar provider URI with a "time" path, adding NEW_TASK because it is
     * launched from outside an activity. Otherwise it builds an explicit intent from the stored
     * package and class names. Both use request code 0 and FLAG_IMMUTABLE.
     */
    public static PendingIntent openCalendarIntent(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        if (sharedPreferences.getString("calendar_widget_class",null) == null) {

            Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");

            return PendingIntent.getActivity(
                    context,
                    0,
                    new Intent(Intent.ACTION_VIEW)
                            .setData(builder.build())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ,
                    PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            // The class and package keys are read as a pair, and the branch choice is based only
            // on the class key.
            String calendar_app_class = sharedPreferences.getString("calendar_widget_class",null);
            String calendar_app_package = sharedPreferences.getString("calendar_widget_package",null);

            Intent calendar_intent = new Intent();
            calendar_intent.setClassName(calendar_app_package, calendar_app_class);

            return PendingIntent.getActivity(
                    context,
                    0,
                    calendar_intent
                    ,
                    PendingIntent.FLAG_IMMUTABLE
            );
        }
    }


    /**
     * The actions go out in explicit intents addressed to this class from updateWidget and are
     * recognised again in onReceive, so each string has to stay identical in both places.
     */
    private static final String INTENT_PREVIOUS_MONTH =
            "animatable.widgets.mibrahim.action.PREVIOUS_MONTH";
    private static final String INTENT_NEXT_MONTH =
            "animatable.widgets.mibrahim.action.NEXT_MONTH";
    private static final String INTENT_RESET_MONTH =
            "animatable.widgets.mibrahim.action.RESET_MONTH";

    /**
     * Called for the ids being updated. For each id it first checks whether the companion service
     * needs starting, then redraws that widget.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        for (int appWidgetId : appWidgetIds) {
            /* Keep running service */

            String packageName = context.getPackageName();
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

            // The service check and start happen only while the app is exempt from battery
            // optimisation; without that exemption the widgets are still redrawn.
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) {

                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                boolean isServiceRunning = false;
                // Scans at most 50 running-service entries and sets the flag if any entry's class
                // name matches the listener.
                for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(50)) {
                    if (service.service.getClassName().equals("animatable.widgets.mibrahim.NotificationListener")) {
                        isServiceRunning = true;
                    }
                }

                if (!isServiceRunning) {

                    // The delay is in milliseconds, so the start is posted seven seconds later.
                    int timeinterval = 7000;

                    // The start runs later on the main looper, after onUpdate has returned. The
                    // check runs inside the loop over ids, so with several widgets and no running
                    // service, one delayed start is posted for each id.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> context.startForegroundService(new Intent(context, NotificationListener.class)),
                            timeinterval);

                }
            }

            // Redrawing happens for every id whether or not a service start was scheduled.
            updateWidget(context, appWidgetId);
        }
    }
    /**
     * Finds every placed instance of this provider and rebuilds each one. This is how a month
     * change from one widget also shows on the others.
     */
    public static void refreshAllWidgets(Context context) {
        ComponentName cn = new ComponentName(context, CalendarWidget.class);
        int[] mAppWidgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(cn);
        for (int appWidgetId : mAppWidgetIds) {
            updateWidget(context, appWidgetId);
        }
    }

    /**
     * Options changes such as a resize rebuild only the affected widget.
     */
    @Override
    public final void  onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
                                                 int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        updateWidget(context, appWidgetId);
    }

    /**
     * Runs when the first instance of this widget is placed. It builds an intent addressed to
     * IntentService and passes it to that class's enqueueIntent.
     */
    @Override
    public final void onEnabled(Context context){
        // Performs widget initialization after it has been added.

        Intent intent = new Intent(context, IntentService.class);
        IntentService.enqueueIntent(context, intent);
    }

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    @Override
    public final void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches the standard widget broadcasts to onUpdate, onEnabled and the
        // other callbacks. The month actions and OpenSearch are handled after it.
        super.onReceive(context, intent);
        String action = intent.getAction();
        // Handle the change month button
        // Get the month using the new Calendar object
        Calendar cal = Calendar.getInstance();
        // The previous- and next-month branches differ only in the sign of the month step.
        if (INTENT_PREVIOUS_MONTH.equals(action)) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            int month = sp.getInt("month", cal.get(Calendar.MONTH));
            int year = sp.getInt("year", cal.get( Calendar.YEAR ));
            // Day 1 is set before the month so that today's 29th to 31st cannot overflow into a
            // later month. After the step, cal.add rolls the year: month 0 (January) minus one
            // gives 11 (December) of the year before.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.YEAR, year);
            cal.add(Calendar.MONTH, -1);

            // apply writes asynchronously, but SharedPreferences updates its in-memory values
            // immediately, so refreshAllWidgets already reads the new month and year.
            sp.edit()
                    .putInt("month", cal.get(Calendar.MONTH))
                    .putInt("year", cal.get( Calendar.YEAR ))
                    .apply();

            refreshAllWidgets(context);
        } else
        if (INTENT_NEXT_MONTH.equals(action)) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            int month = sp.getInt("month", cal.get(Calendar.MONTH));
            int year = sp.getInt("year", cal.get( Calendar.YEAR ));
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.YEAR, year);
            // Forward step: month 11 (December) plus one gives 0 (January) of the following year.
            cal.add(Calendar.MONTH, 1);

            sp.edit()
                    .putInt("month", cal.get(Calendar.MONTH))
                    .putInt("year", cal.get( Calendar.YEAR ))
                    .apply();

            refreshAllWidgets(context);
        } else
        if (INTENT_RESET_MONTH.equals(action)) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            // With both keys removed, updateWidget falls back to the current month and year, which
            // returns the view to today.
            sp.edit()
                    .remove("month")
                    .remove("year")
                    .apply();
            refreshAllWidgets(context);
        } else {
            // Any other action not handled by super is ignored, except "OpenSearch", which opens
            // the calendar provider's time view. NEW_TASK is required because it is started from a
            // receiver context.
            if ("OpenSearch".equals(action)){
                Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon().appendPath("time");

                context.startActivity(
                        new Intent(Intent.ACTION_VIEW)
                                .setData(builder.build())
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
            }

        }


    }
}
