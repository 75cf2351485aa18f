/*
 * Builds the home-screen search bar widget from values in the "prefs" SharedPreferences file and
 * handles taps on its buttons. onUpdate builds one RemoteViews per widget ID. It wires each button
 * to a broadcast back to this provider, then applies colours, icons, padding, alpha, text and
 * visibility from stored keys before pushing the views. onReceive first lets the base class
 * dispatch the standard widget broadcasts, then maps each custom action string to an activity
 * launch and ignores the failure when no activity handles it. onAppWidgetOptionsChanged records
 * the widget's minimum size in the same preferences file.
 */
package animatable.widgets.mibrahim;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RemoteViews;

import app.widget.config.BackAndHandTints;

import app.widget.config.ColorPrefs;
import app.widget.config.WidgetAccentTints;
import app.widget.config.WidgetColors;

import androidx.core.graphics.ColorUtils;

public class SearchWidget extends AppWidgetProvider {

    /**
     * Every button uses request code 0, so the PendingIntents differ only by their action strings;
     * two buttons given the same action would share one intent. A mutability flag such as
     * FLAG_IMMUTABLE is required on API 31 and later. The explicit component sends the broadcast
     * to this provider class, whose onReceive reads the action.
     */
    public PendingIntent createActionIntent(Context context, String action) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }
    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        // Get the new widget options
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);

        if (options != null) {
            // Get the widget's dimensions (width and height)
            int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
            SharedPreferences sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            // Both keys are shared by every instance of this widget, so when there are several
            // instances the last one resized wins. The stored values are the dp sizes the launcher
            // reports.
            sharedPreferences.edit().putInt("search_widget_height", minHeight).apply();
            sharedPreferences.edit().putInt("search_widget_width", minWidth).apply();
        }
    }
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            Intent alarmIntent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
            alarmIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE);
            // The stored value is a raw layout resource ID, falling back to
            // R.layout.search_widget; all view IDs set below are looked up in whichever layout
            // this resolves to.
            int widgetLayout = sharedPreferences.getInt("search_widget_layout", R.layout.search_widget);
            // Initialize the RemoteViews object with the layout
            RemoteViews views = new RemoteViews(context.getPackageName(), widgetLayout);
            // Create PendingIntents for each button
            views.setOnClickPendingIntent(R.id.search_space_layout, createActionIntent(context, "OpenSearch"));
            views.setOnClickPendingIntent(R.id.lens_icon, createActionIntent(context, "OpenLens"));
            views.setOnClickPendingIntent(R.id.voice_icon, createActionIntent(context, "OpenVoice"));
            views.setOnClickPendingIntent(R.id.google_icon, createActionIntent(context, "OpenGoogle"));
            views.setOnClickPendingIntent(R.id.google_assistant, createActionIntent(context, "OpenAssistant"));
            views.setOnClickPendingIntent(R.id.music_search, createActionIntent(context, "OpenMusicSearch"));
            // Calls setFlipInterval on flipper_back by reflection, using the stored milliseconds,
            // 1000 by default.
            views.setInt(R.id.flipper_back, "setFlipInterval", sharedPreferences.getInt("animation_speed", 1000));
            Animation slideInLeft = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            // The stored choice is the view ID of the selected button, with 0 as fallback.
            // Generated R.id values are never 0, so an unset choice takes the else branch with
            // stored hex colours.
            int colorChoice = sharedPreferences.getInt("colors_type_selected_switch", 0);
            if (colorChoice == R.id.material_you_button) {

                // On this branch, devices below API 31 get no background or button tints at all.
                // If the second stored choice matches neither colorful nor basic, nothing is
                // tinted either.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    int colorChoiceMY = sharedPreferences.getInt("basic_or_colorful_selected_switch", 0);

                    // colorful colors
                    if (colorChoiceMY == R.id.colorful) {
                        BackAndHandTints.setBack1Filter(views);
                        BackAndHandTints.setBack2Filter(views);
                        BackAndHandTints.setBack3Filter(views);
                        BackAndHandTints.setBack4Filter(views);
                        WidgetColors.setBack5Filter(views);
                        WidgetColors.setBack6Filter(views);
                        WidgetAccentTints.tintGoogleIconBack1Additional(views);
                        WidgetAccentTints.tintSearchSpaceBack1Additional(views);
                        WidgetAccentTints.tintMusicSearchBack1Additional(views);
                        WidgetAccentTints.tintGoogleAssistantBack1Additional(views);
                        WidgetAccentTints.tintVoiceIconBack1Additional(views);
                        WidgetAccentTints.tintLensIconBack1Additional(views);
                    }

                    // basic colors
                    if (colorChoiceMY == R.id.basic) {
                        BackAndHandTints.setBack1BasicFilter(views);
                        BackAndHandTints.setBack2BasicFilter(views);
                        BackAndHandTints.setBack3BasicFilter(views);
                        BackAndHandTints.setBack4BasicFilter(views);
                        BackAndHandTints.setBack5BasicFilter(views);
                        BackAndHandTints.setBack6BasicFilter(views);
                        WidgetAccentTints.tintGoogleIconWidgetAdditional(views);
                        WidgetAccentTints.tintSearchSpaceWidgetAdditional(views);
                        WidgetAccentTints.tintMusicSearchWidgetAdditional(views);
                        WidgetAccentTints.tintGoogleAssistantWidgetAdditional(views);
                        WidgetAccentTints.tintVoiceIconWidgetAdditional(views);
                        WidgetAccentTints.tintLensIconWidgetAdditional(views);
                    }
                }
            } else {

                // Each background layer takes its own stored hex colour. Color.parseColor throws
                // IllegalArgumentException for a string it cannot parse, and that stops the whole
                // update.
                views.setInt(R.id.back1, "setColorFilter", Color.parseColor(sharedPreferences.getString("back1_color", "#288afc")));
                views.setInt(R.id.back2, "setColorFilter", Color.parseColor(sharedPreferences.getString("back2_color", "#32731c")));
                views.setInt(R.id.back3, "setColorFilter", Color.parseColor(sharedPreferences.getString("back3_color", "#ffb900")));
                views.setInt(R.id.back4, "setColorFilter", Color.parseColor(sharedPreferences.getString("back4_color", "#c62b6c")));
                views.setInt(R.id.back5, "setColorFilter", Color.parseColor(sharedPreferences.getString("back5_color", "#8439f1")));
                views.setInt(R.id.back6, "setColorFilter", Color.parseColor(sharedPreferences.getString("back6_color", "#FFD8CB")));

                // Blend the first background color with white for the button backgrounds
                int originalColor = Color.parseColor(sharedPreferences.getString("back1_color", "#288afc"));
                int whiteColor = Color.WHITE; // Color to blend with (white in this case)
                // A 20% mix toward white, for example with the default #288afc. The result depends
                // on ColorUtils.blendARGB's formula.
                float t = 0.20f; // 0.0 to 1.0 (0% to 100%)

                // blendARGB mixes each ARGB channel as (1 - t) * original + t * white. With
                // #288afc the red channel goes from 0x28 = 40 to 0.8 * 40 + 0.2 * 255 = 83.
                int transparencyColor = ColorUtils.blendARGB(originalColor, whiteColor, t);

                views.setInt(R.id.google_icon_back, "setColorFilter", transparencyColor);
                views.setInt(R.id.search_space_back, "setColorFilter", transparencyColor);
                views.setInt(R.id.music_search_back, "setColorFilter", transparencyColor);
                views.setInt(R.id.google_assistant_back, "setColorFilter", transparencyColor);
                views.setInt(R.id.voice_icon_back, "setColorFilter", transparencyColor);
                views.setInt(R.id.lens_icon_back, "setColorFilter", transparencyColor);
            }


            // With the switch on, the icon filters and text colour are set to fully transparent
            // #00000000; the applyTextColor call after the block sets the stored text colour anyway.
            if (sharedPreferences.getBoolean("google_colors_switch_state", false)) {
                views.setInt(R.id.google_icon, "setColorFilter", Color.parseColor("#00000000"));
                views.setInt(R.id.google_assistant, "setColorFilter", Color.parseColor("#00000000"));
                views.setInt(R.id.lens_icon, "setColorFilter", Color.parseColor("#00000000"));
                views.setInt(R.id.voice_icon, "setColorFilter", Color.parseColor("#00000000"));
                views.setInt(R.id.music_search, "setColorFilter", Color.parseColor("#00000000"));
                views.setInt(R.id.search_icon, "setColorFilter", Color.parseColor("#00000000"));

                views.setTextColor(R.id.search_text, Color.parseColor("#00000000"));

            } else {
                // With the switch off, all six icons take the single "icons_color" value, white by
                // default.
                views.setInt(R.id.google_icon, "setColorFilter", Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff")));
                views.setInt(R.id.google_assistant, "setColorFilter", Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff")));
                views.setInt(R.id.lens_icon, "setColorFilter", Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff")));
                views.setInt(R.id.voice_icon, "setColorFilter", Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff")));
                views.setInt(R.id.music_search, "setColorFilter", Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff")));
                views.setInt(R.id.search_icon, "setColorFilter", Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff")));
                ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", views, R.id.search_text);
            }

                ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", views, R.id.search_text);


            // getIdentifier turns a stored drawable entry name into a resource ID at run time. The
            // fallback is the entry name of the bundled drawable, so an unset key resolves back to
            // that drawable. A name with no matching drawable yields 0.
            int googleIconId = context.getResources().getIdentifier(sharedPreferences.getString("google_icon_resource", context.getResources().getResourceEntryName(R.drawable.googleapp_super_g)), "drawable", context.getPackageName());
            int lensIconId = context.getResources().getIdentifier(sharedPreferences.getString("lens_icon_resource", context.getResources().getResourceEntryName(R.drawable.product_logo_lens_camera_color_24)), "drawable", context.getPackageName());
            views.setImageViewResource(R.id.google_icon, googleIconId);
            views.setImageViewResource(R.id.lens_icon, lensIconId);


            // Padding is stored in dp, 15 by default. It is converted to pixels with 0.5 added
            // before the int cast, which rounds to the nearest pixel: at density 1.5, 15 dp gives
            // 22.5 + 0.5 = 23 px. Only top and bottom get it.
            float paddingDp = sharedPreferences.getFloat("search_bar_padding", 15f);
            Resources r = context.getResources();
            int paddingPixel = (int)(TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    paddingDp,
                    r.getDisplayMetrics()
            ) + 0.5f);
            views.setViewPadding(R.id.search_widget_layout, 0, paddingPixel, 0, paddingPixel);

            // Create a gradient drawable
            int[] colors = {0xFF757775, 0xFF151515};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
            // Set rounded corners
            gradientDrawable.setCornerRadius(190);
            // Create a bitmap and draw the rounded gradient on it
            int width = 310, height = 310;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            gradientDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            gradientDrawable.draw(canvas);

            // Stored as floats but applied as ints through setImageAlpha, which takes 0 (clear) to
            // 255 (opaque). The cast drops any fraction, so 127.9 becomes 127. The six background
            // layers default to fully opaque.
            int backgroundTransparency = (int) sharedPreferences.getFloat("backgroundTransparency",255);
            views.setInt(R.id.back1, "setImageAlpha", backgroundTransparency);
            views.setInt(R.id.back2, "setImageAlpha", backgroundTransparency);
            views.setInt(R.id.back3, "setImageAlpha", backgroundTransparency);
            views.setInt(R.id.back4, "setImageAlpha", backgroundTransparency);
            views.setInt(R.id.back5, "setImageAlpha", backgroundTransparency);
            views.setInt(R.id.back6, "setImageAlpha", backgroundTransparency);
            // Button backs default to alpha 1, almost fully see-through, until a value is stored.
            int widgetButtonsTransparency = (int) sharedPreferences.getFloat("search_buttons_background_transparency",1);
            views.setInt(R.id.google_icon_back, "setImageAlpha", widgetButtonsTransparency);
            views.setInt(R.id.search_space_back, "setImageAlpha", widgetButtonsTransparency);
            views.setInt(R.id.music_search_back, "setImageAlpha", widgetButtonsTransparency);
            views.setInt(R.id.google_assistant_back, "setImageAlpha", widgetButtonsTransparency);
            views.setInt(R.id.voice_icon_back, "setImageAlpha", widgetButtonsTransparency);
            views.setInt(R.id.lens_icon_back, "setImageAlpha", widgetButtonsTransparency);
            // Get the application icon for the specified package
            PackageManager packageManager = context.getPackageManager();
            Drawable appIcon;
            try {
                // Looks up the stored package's application icon and draws it at its intrinsic
                // size into a bitmap, because RemoteViews carries bitmaps rather than arbitrary
                // Drawables. If the package is not installed, the exception is printed and
                // search_icon_app keeps the image its layout gives it.
                appIcon = packageManager.getApplicationIcon(sharedPreferences.getString("search_widget_package", "com.google.android.googlequicksearchbox"));
                Bitmap appIconBitmap = Bitmap.createBitmap(appIcon.getIntrinsicWidth(), appIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                Canvas appIconCanvas = new Canvas(appIconBitmap);
                appIcon.setBounds(0, 0, appIconCanvas.getWidth(), appIconCanvas.getHeight());
                appIcon.draw(appIconCanvas);
                views.setImageViewBitmap(R.id.search_icon_app, appIconBitmap);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            //Text
            views.setTextViewText(R.id.search_text, sharedPreferences.getString("search_button_text_label", context.getResources().getString(R.string.search)));
            // The size string is parsed and applied in sp; a non-numeric value throws
            // NumberFormatException.
            views.setTextViewTextSize(R.id.search_text, TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(sharedPreferences.getString("search_button_text_size", "16")));
            //Visibility
            views.setViewVisibility(R.id.google_icon_layout, sharedPreferences.getInt("g_icon_visibility", View.VISIBLE));
            views.setViewVisibility(R.id.search_space_layout, sharedPreferences.getInt("search_text_visibility", View.GONE));
            views.setViewVisibility(R.id.voice_icon_layout, sharedPreferences.getInt("voice_icon_visibility", View.VISIBLE));
            views.setViewVisibility(R.id.lens_icon_layout, sharedPreferences.getInt("lens_icon_visibility", View.VISIBLE));
            views.setViewVisibility(R.id.google_assistant_layout, sharedPreferences.getInt("assistant_icon_visibility", View.GONE));
            views.setViewVisibility(R.id.search_icon, sharedPreferences.getInt("search_icon_type1_visibility", View.GONE));
            views.setViewVisibility(R.id.search_icon_app, sharedPreferences.getInt("search_icon_type2_visibility", View.VISIBLE));
            views.setInt(R.id.music_search_layout, "setVisibility", sharedPreferences.getInt("music_search_icon_visibility", View.GONE));

            // Nothing reaches the home screen until this call; the setters above only record
            // operations in the RemoteViews.
            appWidgetManager.updateAppWidget(widgetId, views);

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive dispatches standard widget broadcasts such as APPWIDGET_UPDATE to
        // onUpdate. The custom actions below pass through it and are matched by string, each in
        // its own independent if.
        super.onReceive(context, intent);
        SharedPreferences sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            if ("OpenSearch".equals(intent.getAction())) {
                try {
                    // The switch defaults to true, which sends a web search intent with an empty
                    // "select_query" extra. When it is false, the stored package and class are
                    // started explicitly with ACTION_MAIN, and for a few listed package names the
                    // action is replaced with that app's own search action.
                    if(!sharedPreferences.getBoolean("google_search_switch_state", true)) {
                        String packageName = sharedPreferences.getString("search_widget_package", "com.google.android.googlequicksearchbox");
                        String className = sharedPreferences.getString("search_widget_class", "com.google.android.googlequicksearchbox.LegacySearchActivity");
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        // These are exact string matches; any package not listed keeps
                        // ACTION_MAIN.
                        if (packageName.equals("app.revanced.android.youtube") || packageName.equals("com.google.android.youtube") || packageName.equals("app.rvx.android.youtube")) {
                            i.setAction("com.google.android.youtube.action.open.search");
                        }
                        if (packageName.equals("com.google.android.apps.docs.editors.docs")) {
                            i.setAction("com.google.android.apps.docs.actions.SEARCH_SHORTCUT_ACTION");
                        }

                        if (packageName.equals("com.google.android.apps.docs")) {
                            i.setAction("com.google.android.gms.actions.SEARCH_ACTION");
                        }
                        if (packageName.equals("com.spotify.music")) {
                            i.setAction(Intent.ACTION_SEARCH);
                        }
                        // NEW_TASK is needed because this is a receiver's context, not an
                        // Activity's, and starting an activity from it without the flag throws.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // setClassName pins the exact component, so the stored class has to exist
                        // in the stored package. A missing package or class raises
                        // ActivityNotFoundException, which the catch below ignores.
                        i.setClassName(packageName, className);
                        context.startActivity(i);
                    }
                    else {
                        Intent intent2 = new Intent(Intent.ACTION_WEB_SEARCH);
                        intent2.putExtra("select_query", "");
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                    }
                } catch (ActivityNotFoundException ignored) {
                }
            }

        if ("OpenLens".equals(intent.getAction())) {
            try {
                Intent s = new Intent(Intent.ACTION_MAIN);
                s.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                s.setClassName("com.google.ar.lens", "com.google.vr.apps.ornament.app.lens.LensLauncherActivity");
                context.startActivity(s);
            } catch (ActivityNotFoundException ignored) {
                Intent intentGoToPlayStore = new Intent(Intent.ACTION_VIEW);
                intentGoToPlayStore.setData(Uri.parse("market://details?id=com.google.ar.lens"));
                intentGoToPlayStore.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intentGoToPlayStore);
            }
        }
        if ("OpenVoice".equals(intent.getAction())) {
            try {
                // Uses the raw voice-assist action string; if no activity handles it, the tap does
                // nothing.
                Intent s = new Intent("android.intent.action.VOICE_ASSIST");
                s.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(s);
            } catch (ActivityNotFoundException ignored) {
            }
        }
        if ("OpenAssistant".equals(intent.getAction())) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VOICE_COMMAND).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
            }
        }
        if ("OpenGoogle".equals(intent.getAction())) {
            try {
                Intent s = new Intent(Intent.ACTION_MAIN);
                s.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Adds the INFO category and targets a fixed component in the search app package;
                // a missing component is ignored.
                s.addCategory("android.intent.category.INFO");
                s.setClassName("com.google.android.googlequicksearchbox", "com.google.android.googlequicksearchbox.GoogleAppImplicitMainInfoGatewayInternal");
                context.startActivity(s);
            } catch (ActivityNotFoundException ignored) {
            }
        }
        if ("OpenMusicSearch".equals(intent.getAction())) {
            try {
                // Starts by a custom action string from the search app package, with no fallback
                // if nothing handles it.
                Intent s = new Intent("com.google.android.googlequicksearchbox.MUSIC_SEARCH");
                s.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(s);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    @Override
    public void onEnabled(Context context) {
        // This method is called when the app widget is first placed on the home screen
        // You can perform any necessary setup here
    }

    @Override
    public void onDisabled(Context context) {
        // This method is called when the app widget is removed from the home screen
        // You can perform any necessary cleanup here
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        // This method is called when an instance of the app widget is deleted
        // You can perform any necessary cleanup for that specific instance here
        for (int appWidgetId : appWidgetIds) {
            // Cleanup for each deleted widget instance
        }
    }
}
