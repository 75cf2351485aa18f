/*
 * Generates a Palette from a prepared builder off the main thread, then on the main thread turns
 * its targets into ARGB color strings stored in SharedPreferences. TaskArgs.type decides what the
 * two arguments are: type 1 carries a Customize and a Bitmap, and any other type carries a Bitmap
 * and a SharedPreferences. Both paths sample fixed pixels of an 800 by 1800 rescale of the bitmap
 * as fallbacks for targets the palette lacks, and both store six wallpaper_* keys. Both can also
 * store a background color darkened to 60% of its HSV value.
 */
package app.palette;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Palette.Swatch;
import androidx.palette.graphics.Target;

import animatable.widgets.mibrahim.Customize;
import animatable.widgets.mibrahim.R;

import app.widget.config.ColorPrefs;
import tasks.TaskArgs;

public final class WallpaperPaletteTask extends AsyncTask<Bitmap, Void, Palette> {
public final Palette.Builder paletteBuilder;
/**
 * Carries the arguments read by onPostExecute; its type decides how first and second are cast.
 */
public final TaskArgs params;

public WallpaperPaletteTask(Palette.Builder paletteBuilder, TaskArgs taskArgs) {
    this.paletteBuilder = paletteBuilder;
    this.params = taskArgs;
}

/**
 * Ignores the bitmaps argument and generates from the builder given at construction; any exception
 * is logged and turned into a null result.
 */
@Override
public final Palette doInBackground(Bitmap[] bitmaps) {
    try {
        return this.paletteBuilder.generate();
    } catch (Exception e) {
        Log.e("Palette", "Exception thrown during async generate", e);
        return null;
    }
}

@Override
public final void onPostExecute(Palette palette) {
    // doInBackground returns null when generating the palette threw; then nothing is stored.
    if (palette == null) {
        return;
    }
    TaskArgs args = this.params;
    int type = args.type;
    Object second = args.second;
    Object first = args.first;
    switch (type) {

        case 1: {
            // These casts throw ClassCastException if the type and the argument classes do not
            // match.
            Customize customize = (Customize) first;
            Bitmap bitmap = (Bitmap) second;
            // Rescaling to a fixed size keeps every sample point (x below 800, y below 1800) in
            // bounds whatever the source dimensions; filter false means no bilinear filtering.
            Bitmap createdBitmap = Bitmap.createScaledBitmap(bitmap, 800, 1800, false);
            int selectedKeyColor1 = createdBitmap.getPixel(400, 300);
            int selectedKeyColor2 = createdBitmap.getPixel(400, 900);
            int selectedKeyColor3 = createdBitmap.getPixel(400, 1600);
            int selectedKeyColor4 = createdBitmap.getPixel(600, 600);
            int selectedKeyColor5 = createdBitmap.getPixel(600, 800);
            int selectedKeyColor6 = createdBitmap.getPixel(600, 1200);
            // Each sampled pixel is returned when the palette has no swatch for that target, e.g.
            // a missing VIBRANT swatch yields the pixel at (400, 900).
            int accentColor1 = palette.getColorForTarget(Target.VIBRANT, selectedKeyColor2);
            int accentColor2 = palette.getColorForTarget(Target.LIGHT_VIBRANT, selectedKeyColor1);
            int accentColor3 = palette.getColorForTarget(Target.DARK_VIBRANT, selectedKeyColor3);
            int accentColor4 = palette.getColorForTarget(Target.MUTED, selectedKeyColor5);
            int accentColor5 = palette.getColorForTarget(Target.LIGHT_MUTED, selectedKeyColor4);
            Swatch swatch = palette.getDominantSwatch();
            int selectedColor = swatch != null ? swatch.getRgb() : selectedKeyColor6;
            // %08X writes all eight ARGB hex digits and treats the int as unsigned, so opaque red
            // 0xFFFF0000 becomes #FFFF0000; only a fully zero color yields #00000000.
            String str1 = String.format("#%08X", accentColor1);
            String str2 = String.format("#%08X", accentColor2);
            String str3 = String.format("#%08X", accentColor3);
            String str4 = String.format("#%08X", accentColor4);
            String str5 = String.format("#%08X", accentColor5);
            String str6 = String.format("#%08X", selectedColor);
            ColorPrefs.putColor(customize.prefs, "wallpaper_vibrant", str1);
            ColorPrefs.putColor(customize.prefs, "wallpaper_vibrant_light", str2);
            ColorPrefs.putColor(customize.prefs, "wallpaper_vibrant_dark", str3);
            ColorPrefs.putColor(customize.prefs, "wallpaper_muted", str4);
            ColorPrefs.putColor(customize.prefs, "wallpaper_muted_light", str5);
            // The sixth key, holding the dominant color, is written directly instead of through
            // ColorPrefs.
            customize.prefs.edit().putString("wallpaper_muted_dark", str6).apply();

            // These substitutions run after the keys are stored, so they only affect the
            // background color. Later checks override earlier ones. str3 becomes str5 if str2 is
            // zero, else str2 if str4 is zero, else str4 if str6 is zero, else str6 if str1 is
            // zero, else str1.
            if (str3.equals("#00000000")) {
                if (str1.equals("#00000000")) {
                    str1 = str6;
                }
                if (str6.equals("#00000000")) {
                    str1 = str4;
                }
                if (str4.equals("#00000000")) {
                    str1 = str2;
                }
                if (str2.equals("#00000000")) {
                    str1 = str5;
                }
                str3 = str1;
            }

            // HSVToColor returns an opaque color, so a fully zero fallback becomes #FF000000
            // rather than staying transparent.
            int backgroundAccent = Color.parseColor(str3);
            float[] hsv = new float[3]; // Create an array to hold HSV components
            Color.colorToHSV(backgroundAccent, hsv); // Convert the color to HSV
            hsv[2] *= 0.6f; // Scale the Value (brightness) component down to 60%
            int darkerBackgroundAccent = Color.HSVToColor(hsv); // Convert HSV back to color
            SharedPreferences.Editor editor = customize.prefs.edit();
            editor.putString("wallpaper_basic_color", String.format("#%08X", darkerBackgroundAccent)).apply();

            break;

        }

        default:{
            Bitmap wallpaperBitmap = (Bitmap) first;
            SharedPreferences prefs = (SharedPreferences) second;
            // Unlike type 1, this rescale uses bilinear filtering, and the muted targets fall back
            // to the same samples as the plain and light vibrant ones.
            Bitmap createdBitmap1 = Bitmap.createScaledBitmap(wallpaperBitmap, 800, 1800, true);

            int selectedKeyColor1 = createdBitmap1.getPixel(400, 300);
            int selectedKeyColor2 = createdBitmap1.getPixel(400, 900);
            int selectedKeyColor3 = createdBitmap1.getPixel(400, 1600);
            int accentColor1 = palette.getColorForTarget(Target.VIBRANT, selectedKeyColor2);
            int accentColor2 = palette.getColorForTarget(Target.LIGHT_VIBRANT, selectedKeyColor1);
            int accentColor3 = palette.getColorForTarget(Target.DARK_VIBRANT, selectedKeyColor3);
            int accentColor4 = palette.getColorForTarget(Target.MUTED, selectedKeyColor2);
            int accentColor5 = palette.getColorForTarget(Target.LIGHT_MUTED, selectedKeyColor1);
            Swatch swatch = palette.getDominantSwatch();
            int selectedColor = swatch != null ? swatch.getRgb() : selectedKeyColor3;
            // Stores the light vibrant color as an int, separate from the string keys below.
            prefs.edit().putInt("last_wallpaper_color", accentColor2).apply();
            String str1 = String.format("#%08X", (accentColor1));
            String str2 = String.format("#%08X", (accentColor2));
            String str3 = String.format("#%08X", (accentColor3));
            String str4 = String.format("#%08X", (accentColor4));
            String str5 = String.format("#%08X", (accentColor5));
            String str6 = String.format("#%08X", (selectedColor));
            prefs.edit().putString("wallpaper_vibrant", str1).apply();
            prefs.edit().putString("wallpaper_vibrant_light", str2).apply();
            prefs.edit().putString("wallpaper_vibrant_dark", str3).apply();
            prefs.edit().putString("wallpaper_muted", str4).apply();
            prefs.edit().putString("wallpaper_muted_light", str5).apply();
            prefs.edit().putString("wallpaper_muted_dark", str6).apply();

            // Back colors change only when the stored selection equals the wallpaper colors button
            // ID; a missing key counts as the custom colors button.
            if (prefs.getInt("colors_type_selected_switch", R.id.custom_colors_button) == R.id.wallpaper_colors_button) {
                // With the default 0, or any ID other than colorful or basic, neither branch runs.
                int choice = prefs.getInt("basic_or_colorful_selected_switch",0);
                if (choice==R.id.colorful) {
                    // Reads back the values just stored; apply() has already updated memory, so
                    // these return str1 to str6.
                    prefs.edit().putString("back1_color", prefs.getString("wallpaper_vibrant", str1)).apply();
                    prefs.edit().putString("back2_color", prefs.getString("wallpaper_vibrant_light", str2)).apply();
                    prefs.edit().putString("back3_color", prefs.getString("wallpaper_vibrant_dark", str3)).apply();
                    prefs.edit().putString("back4_color", prefs.getString("wallpaper_muted", str4)).apply();
                    prefs.edit().putString("back5_color", prefs.getString("wallpaper_muted_light", str5)).apply();
                    PrefsHelper.saveColorSetting(prefs, "wallpaper_muted_dark", str6, prefs.edit(), "back6_color");
                }
                if (choice==R.id.basic) {
                    // If str3 is transparent, fall back to the other extracted colors in turn.
                    // If none of the other values are non-transparent, show transparent.
                    String finalStr = str3;
                    // This chain differs from type 1. str1 may become str6 and then str4, and
                    // finalStr takes str2 when str4 is zero, otherwise str1. str5 overrides when
                    // str2 is zero. E.g. with str3, str1 and str2 zero and the rest set, finalStr
                    // ends as str5.
                    if (finalStr.equals("#00000000")) {
                        if (str1.equals("#00000000")) {
                            str1 = str6;
                        }
                        if (str6.equals("#00000000")) {
                            str1 =  str4; // Use str4 if str6 is transparent
                        }
                        if (str4.equals("#00000000")) {
                            finalStr =  str2; // Use str2 if str4 is transparent
                        } else {
                            finalStr = str1;
                        }
                        if (str2.equals("#00000000")) {
                            finalStr =  str5; // Use str5 if str2 is transparent
                        }
                    }

                    int backgroundAccent = Color.parseColor(finalStr);
                    float[] hsv = new float[3]; // Create an array to hold HSV components
                    Color.colorToHSV(backgroundAccent, hsv); // Convert the color to HSV
                    hsv[2] *= 0.6f; // Scale the Value (brightness) component down to 60%
                    int darkerBackgroundAccent = Color.HSVToColor(hsv); // Convert HSV back to color
                    // All six back colors receive the same darkened value.
                    prefs.edit().putString("back1_color", String.format("#%08X", darkerBackgroundAccent)).apply();
                    prefs.edit().putString("back2_color", String.format("#%08X", darkerBackgroundAccent)).apply();
                    prefs.edit().putString("back3_color", String.format("#%08X", darkerBackgroundAccent)).apply();
                    prefs.edit().putString("back4_color", String.format("#%08X", darkerBackgroundAccent)).apply();
                    prefs.edit().putString("back5_color", String.format("#%08X", darkerBackgroundAccent)).apply();
                    prefs.edit().putString("back6_color", String.format("#%08X", darkerBackgroundAccent)).apply();

                }
            }

            break;
        }
    }

}
}
