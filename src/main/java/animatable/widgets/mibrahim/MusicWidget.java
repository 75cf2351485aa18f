package animatable.widgets.mibrahim;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

import app.palette.PrefsHelper;

import app.widget.config.ColorPrefs;
import app.widget.config.WidgetColors;
import app.widget.config.MediaControllerCallback;

import androidx.core.content.ContextCompat;

/**
 * Track fields are static so every instance of this provider reads the same values. The controller
 * and metadata are per instance and stay null until something assigns them.
 */
public class MusicWidget extends AppWidgetProvider {
    public static String album = "";
    public static Bitmap albumArt = null;
    public static String artist = "";
    public static final String[] fontFaces = {"sans-serif-light", "normal", "sans-serif-thin", "sans-serif-condensed", "serif", "monospace"};
    public static boolean isPlaying = false;
    public static String title = "";
    public static String lastTitle = "";
    public static String lastArtist = "";
    public static String lastAlbum = "";
    public static Bitmap lastAlbumArt = null;
    public static Bitmap roundedAlbumArt = null;
    public PendingIntent pi = null;
    public MediaController mediaController = null;
    public MediaMetadata metadata = null;

    public MusicWidget() {
        new ComponentName("animatable.widgets.mibrahim", "animatable.widgets.mibrahim.NotificationListener");
        pi = null;
        new MediaControllerCallback(0, this);
    }

    /**
     * Copies playback state and metadata into the static fields. Each text field ends as a
     * non-null string, "" when no key has a value, because onUpdate calls equals and toUpperCase
     * on them without null checks.
     */
    public final void refreshMetadata(Context context) {
        MediaController mediaController = this.mediaController;
        if (mediaController != null && mediaController.getPlaybackState() != null) {
            try {
                // State 3 is PlaybackState.STATE_PLAYING, so every other state, including
                // buffering, counts as not playing.
                isPlaying = this.mediaController.getPlaybackState().getState() == 3;
            } catch (NullPointerException e2) {
                Toast.makeText(context, "Something went wrong while getting the current playback, please restart the app.", 0).show();
            }
        }
        // Without metadata the static text and art from the last call are kept unchanged.
        MediaMetadata mediaMetadata = this.metadata;
        if (mediaMetadata == null) {
            return;
        }
        // Artwork keys are tried from ART to ALBUM_ART to DISPLAY_ICON. The first non-null bitmap
        // wins.
        Bitmap bitmap = mediaMetadata.getBitmap("android.media.metadata.ART");
        albumArt = bitmap;
        if (bitmap == null) {
            albumArt = this.metadata.getBitmap("android.media.metadata.ALBUM_ART");
        }
        if (albumArt == null) {
            albumArt = this.metadata.getBitmap("android.media.metadata.DISPLAY_ICON");
        }
        Bitmap bitmap2 = albumArt;
        if (bitmap2 != null) {
            int height = bitmap2.getHeight();
            int width = albumArt.getWidth();
            // Clip the artwork to the rounded square shape
            Bitmap createBitmap = Bitmap.createBitmap(albumArt.getWidth(), albumArt.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, albumArt.getWidth(), albumArt.getHeight());
            paint.setAntiAlias(true);
            // Clears to fully transparent first so pixels outside the drawable's shape stay
            // see-through after SRC_IN.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(-12434878);
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.rounded_square);
            drawable.setBounds(0, 0, albumArt.getWidth(), albumArt.getHeight());
            drawable.draw(canvas);
            // SRC_IN keeps artwork pixels only where the rounded_square drawable already drew,
            // which gives the bitmap its corners.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(albumArt, rect, rect, paint);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG keeps the alpha channel. The quality value 100 has no effect on PNG output.
            createBitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Base64.encodeToString(byteArray, 0);
            // roundedAlbumArt changes only when artwork is found. Otherwise the previous image
            // stays in place.
            roundedAlbumArt = createBitmap;
        }
        artist = this.metadata.getString("android.media.metadata.ARTIST");
        String string = this.metadata.getString("android.media.metadata.TITLE");
        title = string;
        if (string == null) {
            title = this.metadata.getString("android.media.metadata.DISPLAY_TITLE");
        }
        album = this.metadata.getString("android.media.metadata.ALBUM");
        // Artist fallback order is ALBUM_ARTIST, AUTHOR, DISPLAY_SUBTITLE, WRITER, COMPOSER, then
        // "".
        if (artist == null) {
            artist = this.metadata.getString("android.media.metadata.ALBUM_ARTIST");
        }
        if (artist == null) {
            artist = this.metadata.getString("android.media.metadata.AUTHOR");
        }
        if (artist == null) {
            artist = this.metadata.getString("android.media.metadata.DISPLAY_SUBTITLE");
        }
        if (artist == null) {
            artist = this.metadata.getString("android.media.metadata.WRITER");
        }
        if (artist == null) {
            artist = this.metadata.getString("android.media.metadata.COMPOSER");
        }
        if (artist == null) {
            artist = "";
        }
        if (title == null) {
            title = "";
        }
        if (album == null) {
            album = "";
        }
    }

    /** Opens an app by its launch intent, which is null for a package with no launcher entry. */
    private static void open(Context context, Intent launchIntent) {
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        }
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onDeleted(Context context, int[] iArr) {
        super.onDeleted(context, iArr);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override // android.appwidget.AppWidgetProvider, android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.music_widget_new);
        // "OpenLens" opens a chosen app. The "appLaunch" preference holds a package name and
        // defaults to this app's own package.
        if ("OpenLens".equals(intent.getAction())) {
            Intent intent2 = new Intent(context, NotificationListener.class);
            // 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT. This call only creates or updates
            // a PendingIntent; it is never sent.
            PendingIntent.getService(context, 1, intent2, 201326592);
            Intent intent3 = new Intent(context, NotificationListener.class);
            PackageManager packageManager = context.getPackageManager();
            if (this.mediaController == null && !NotificationListener.listenerRunning) {
                String string = PreferenceManager.getDefaultSharedPreferences(context).getString("appLaunch", context.getPackageName());
                if (!string.equals("")) {
                    // getLaunchIntentForPackage returns null for a package with no launcher
                    // activity, and then nothing opens.
                    open(context, packageManager.getLaunchIntentForPackage(string));
                } else {
                    // "None" was picked: with no session there is nothing to open.
                }
            } else {
                open(context, packageManager.getLaunchIntentForPackage(PreferenceManager.getDefaultSharedPreferences(context).getString("appLaunch", "")));
            }
        }
        // "type" picks the button: 0 play/pause, 1 next, 2 previous, 3 open player. -1 means the
        // intent has no such extra.
        int intExtra = intent.getIntExtra("type", -1);
        if (intExtra == 0) {
            PackageManager packageManager = context.getPackageManager();
            if (this.mediaController == null) {
                String string2 = PreferenceManager.getDefaultSharedPreferences(context).getString("appLaunch", context.getPackageName());
                if (!string2.equals("")) {
                    open(context, packageManager.getLaunchIntentForPackage(string2));
                } else {
                    // "None" was picked: with no session there is nothing to open.
                }
            } else {
                // Press and release the play/pause media key
                this.mediaController.dispatchMediaButtonEvent(new KeyEvent(0, 85));
                this.mediaController.dispatchMediaButtonEvent(new KeyEvent(1, 85));
            }
            refreshMetadata(context);
            // The play icon is set from the state read right after the key events. The player may
            // not have changed state yet.
            if (this.mediaController != null && this.mediaController.getPlaybackState() != null) {
                // Playing (3) shows the pause icon, paused (2) shows the play icon. Other states
                // leave the icon as it was.
                boolean z2 = this.mediaController.getPlaybackState().getState() == 3;
                isPlaying = z2;
                if (z2) {
                    remoteViews.setImageViewResource(R.id.play, R.drawable.ic_baseline_pause_circle_filled_24);
                    ComponentName componentName = new ComponentName(context.getPackageName(), getClass().getName());
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    // Merges this RemoteViews into every instance of this provider, and carries
                    // only the icon change.
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), remoteViews);
                }
                boolean z3 = this.mediaController.getPlaybackState().getState() == 2;
                if (z3) {
                    remoteViews.setImageViewResource(R.id.play, R.drawable.ic_baseline_play_circle_24);
                    ComponentName componentName2 = new ComponentName(context.getPackageName(), getClass().getName());
                    AppWidgetManager appWidgetManager2 = AppWidgetManager.getInstance(context);
                    appWidgetManager2.partiallyUpdateAppWidget(appWidgetManager2.getAppWidgetIds(componentName2), remoteViews);
                }
            }
        } else {
            MediaController mediaController = this.mediaController;
            if (mediaController != null && intExtra == 1) {
                // Keycode 87 is KEYCODE_MEDIA_NEXT and 88 is KEYCODE_MEDIA_PREVIOUS, each sent as
                // a down then up pair.
                mediaController.dispatchMediaButtonEvent(new KeyEvent(0, 87));
                this.mediaController.dispatchMediaButtonEvent(new KeyEvent(1, 87));
            } else if (mediaController != null && intExtra == 2) {
                mediaController.dispatchMediaButtonEvent(new KeyEvent(0, 88));
                this.mediaController.dispatchMediaButtonEvent(new KeyEvent(1, 88));
            } else if (intExtra == 3) {
                PackageManager packageManager2 = context.getPackageManager();
                if (this.mediaController == null) {
                    String string3 = PreferenceManager.getDefaultSharedPreferences(context).getString("appLaunch", context.getPackageName());
                    if (!string3.equals("")) {
                        open(context, packageManager2.getLaunchIntentForPackage(string3));
                    } else {
                        // "None" was picked: with no session there is nothing to open.
                    }
                } else {
                    open(context, packageManager2.getLaunchIntentForPackage(this.mediaController.getPackageName()));
                }
            }
        }
        // This update intent is built with the widget ids but is not sent here.
        Intent intent4 = new Intent(context, (Class<?>) MusicWidget.class);
        intent4.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        intent4.putExtra("appWidgetIds", AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context.getPackageName(), MusicWidget.class.getName())));
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] iArr) {
        String str;
        for (int i2 : iArr) {
            Intent intent = new Intent(context, (Class<?>) NotificationListener.class);
            if (pi == null) {
                // 335544320 is FLAG_IMMUTABLE | FLAG_CANCEL_CURRENT. The field is set once per
                // instance and reused for the later ids.
                pi = PendingIntent.getService(context, 0, intent, 335544320);
            }
            String packageName = context.getPackageName();
            PowerManager powerManager = (PowerManager) context.getSystemService("power");
            // The service check runs only when the app is exempt from battery optimisation.
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                boolean z3 = false;
                // Only the first 50 running services are scanned. A NotificationListener beyond
                // that count is not seen.
                for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService("activity")).getRunningServices(50)) {
                    if (runningServiceInfo.service.getClassName().equals("animatable.widgets.mibrahim.NotificationListener")) {
                        z3 = true;
                    }
                }
                if (!z3) {
                    // When the listener is not found, it is started on the main thread after
                    // 5000 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> context.startForegroundService(new Intent(context, NotificationListener.class)), 5000L);
                }
            }
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            String str2 = title;
            String str3 = artist;
            String str4 = album;
            // Case is applied before HTML wrapping so the tags stay lowercase.
            if (defaultSharedPreferences.getBoolean("songCaps", false)) {
                str2 = str2.toUpperCase();
            }
            if (defaultSharedPreferences.getBoolean("artistCaps", false)) {
                str3 = str3.toUpperCase();
            }
            if (defaultSharedPreferences.getBoolean("albumCaps", false)) {
                str4 = str4.toUpperCase();
            }
            String str5 = str4;
            // The stored font index selects from fontFaces. Any value outside 0..5 throws
            // ArrayIndexOutOfBoundsException.
            String str6 = "<font face='" + fontFaces[defaultSharedPreferences.getInt("songFont", 0)] + "'>" + TextUtils.htmlEncode(str2) + "</font>";
            String str7 = "<font face='" + fontFaces[defaultSharedPreferences.getInt("artistFont", 0)] + "'>" + TextUtils.htmlEncode(str3) + "</font>";
            String str8 = "<font face='" + fontFaces[defaultSharedPreferences.getInt("albumFont", 0)] + "'>" + TextUtils.htmlEncode(str5) + "</font>";
            // Bold wraps the font tag, then italic wraps the result, giving <i><b><font
            // ...>text</font></b></i>.
            if (defaultSharedPreferences.getBoolean("songBold", false)) {
                str = PrefsHelper.concat3Strings("<b>", str6, "</b>");
            } else {
                str = str6;
            }
            if (defaultSharedPreferences.getBoolean("artistBold", false)) {
                str7 = PrefsHelper.concat3Strings("<b>", str7, "</b>");
            }
            if (defaultSharedPreferences.getBoolean("albumBold", false)) {
                str8 = PrefsHelper.concat3Strings("<b>", str8, "</b>");
            }
            if (defaultSharedPreferences.getBoolean("songItalic", false)) {
                str = PrefsHelper.concat3Strings("<i>", str, "</i>");
            }
            if (defaultSharedPreferences.getBoolean("artistItalic", false)) {
                str7 = PrefsHelper.concat3Strings("<i>", str7, "</i>");
            }
            if (defaultSharedPreferences.getBoolean("albumItalic", false)) {
                str8 = PrefsHelper.concat3Strings("<i>", str8, "</i>");
            }
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.music_widget_new);
            remoteViews.setInt(R.id.artist, "setTextColor", -1);
            remoteViews.setInt(R.id.album, "setTextColor", -1);
            remoteViews.setInt(R.id.song, "setTextColor", -1);
            // The icons are reset here, then the play icon is chosen again from isPlaying further
            // down.
            remoteViews.setImageViewResource(R.id.play, R.drawable.ic_baseline_play_circle_24);
            remoteViews.setImageViewResource(R.id.next, R.drawable.ic_baseline_skip_next_24);
            remoteViews.setImageViewResource(R.id.prev, R.drawable.ic_baseline_skip_previous_24);
            remoteViews.setViewVisibility(R.id.albumArt, 0);
            if (roundedAlbumArt != null) {
                Bitmap bitmap = lastAlbumArt;
                if ((bitmap == null || !roundedAlbumArt.equals(bitmap)) && title.equals(lastTitle) && artist.equals(lastArtist)) {
                    album.equals(lastAlbum);
                }
            }
            // Saves the current track as the last seen values. With no rounded art they reset to
            // null and "".
            Bitmap bitmap2 = roundedAlbumArt;
            if (bitmap2 != null) {
                lastAlbumArt = bitmap2;
                lastTitle = title;
                lastArtist = artist;
                lastAlbum = album;
            } else {
                lastAlbumArt = null;
                lastTitle = "";
                lastArtist = "";
                lastAlbum = "";
            }
            // Visibility 8 is GONE and 0 is VISIBLE, so an empty field takes no space in the
            // layout.
            if (title.equals("")) {
                remoteViews.setViewVisibility(R.id.song, 8);
            } else {
                remoteViews.setViewVisibility(R.id.song, 0);
            }
            if (artist.equals("")) {
                remoteViews.setViewVisibility(R.id.artist, 8);
            } else {
                remoteViews.setViewVisibility(R.id.artist, 0);
            }
            // The album row shows only when "showAlbum" is on and the album text is not empty.
            if (defaultSharedPreferences.getBoolean("showAlbum", false) && !album.equals("")) {
                remoteViews.setViewVisibility(R.id.album, 0);
            } else {
                remoteViews.setViewVisibility(R.id.album, 8);
            }
            remoteViews.setTextViewText(R.id.artist, new SpannableStringBuilder(Html.fromHtml(str7)));
            // Unit 2 is COMPLEX_UNIT_SP and size is level * 2 + 10. The default 2 gives 14 sp, and
            // songSize's default 4 gives 18 sp.
            remoteViews.setTextViewTextSize(R.id.artist, 2, defaultSharedPreferences.getInt("artistSize", 2) * 2 + 10);
            remoteViews.setTextViewText(R.id.album, new SpannableStringBuilder(Html.fromHtml(str8)));
            remoteViews.setTextViewTextSize(R.id.album, 2, defaultSharedPreferences.getInt("albumSize", 2) * 2 + 10);
            remoteViews.setTextViewTextSize(R.id.song, 2, defaultSharedPreferences.getInt("songSize", 4) * 2 + 10);
            remoteViews.setTextViewText(R.id.song, new SpannableStringBuilder(Html.fromHtml(str)));
            // The check is on albumArt while roundedAlbumArt is the one drawn. These are set
            // together in refreshMetadata.
            if (albumArt != null) {
                remoteViews.setImageViewBitmap(R.id.albumArt, roundedAlbumArt);
            } else {
                // The empty URI clears any bitmap set before, then the placeholder music icon is
                // shown.
                remoteViews.setImageViewUri(R.id.albumArt, Uri.parse(""));
                remoteViews.setImageViewResource(R.id.albumArt, R.drawable.ic_baseline_library_music_24);
            }
            Intent intent2 = new Intent("animatable.widgets.mibrahim.WIDGET_ACTION");
            intent2.putExtra("type", 0);
            // Each request code makes a separate PendingIntent. FLAG_UPDATE_CURRENT lets a later
            // call with the same code and action replace its extras.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 1, intent2, 201326592);
            if (isPlaying) {
                remoteViews.setImageViewResource(R.id.play, R.drawable.ic_baseline_pause_circle_filled_24);
            } else {
                remoteViews.setImageViewResource(R.id.play, R.drawable.ic_baseline_play_circle_24);
            }
            if (!NotificationListener.listenerRunning) {
                Intent intent3 = new Intent(context, NotificationListener.class);
                PendingIntent.getService(context, 1, intent3, 201326592);
            }
            new Intent(context, getClass());
            // Play uses request code 0 with the type 0 extra.
            remoteViews.setOnClickPendingIntent(R.id.play, PendingIntent.getBroadcast(context, 0, intent2, 201326592));
            Intent intent4 = new Intent("animatable.widgets.mibrahim.WIDGET_ACTION");
            intent4.putExtra("type", 1);
            PendingIntent broadcast2 = PendingIntent.getBroadcast(context, 2, intent4, 201326592);
            if (!NotificationListener.listenerRunning) {
                Intent intent5 = new Intent(context, NotificationListener.class);
                PendingIntent.getService(context, 2, intent5, 201326592);
            }
            Intent intent6 = new Intent("animatable.widgets.mibrahim.WIDGET_ACTION");
            intent6.putExtra("type", 2);
            PendingIntent broadcast3 = PendingIntent.getBroadcast(context, 3, intent6, 201326592);
            if (!NotificationListener.listenerRunning) {
                Intent intent7 = new Intent(context, NotificationListener.class);
                PendingIntent.getService(context, 3, intent7, 201326592);
            }
            // Request code 1 was given the type 0 extra above. This call updates its extras to
            // type 1 before it is bound to next.
            PendingIntent broadcast4 = PendingIntent.getBroadcast(context, 1, intent4, 201326592);
            PendingIntent broadcast5 = PendingIntent.getBroadcast(context, 2, intent6, 201326592);
            remoteViews.setOnClickPendingIntent(R.id.next, broadcast4);
            remoteViews.setOnClickPendingIntent(R.id.prev, broadcast5);
            Intent intent8 = new Intent("animatable.widgets.mibrahim.WIDGET_ACTION");
            intent8.putExtra("type", 3);
            // Codes 4 to 8 give each tappable area its own PendingIntent, all carrying type 3.
            PendingIntent broadcast6 = PendingIntent.getBroadcast(context, 4, intent8, 201326592);
            PendingIntent broadcast7 = PendingIntent.getBroadcast(context, 5, intent8, 201326592);
            PendingIntent broadcast8 = PendingIntent.getBroadcast(context, 6, intent8, 201326592);
            PendingIntent broadcast9 = PendingIntent.getBroadcast(context, 7, intent8, 201326592);
            PendingIntent broadcast10 = PendingIntent.getBroadcast(context, 8, intent8, 201326592);
            remoteViews.setOnClickPendingIntent(R.id.albumArt, broadcast6);
            remoteViews.setOnClickPendingIntent(R.id.layoutwidget, broadcast7);
            remoteViews.setOnClickPendingIntent(R.id.song, broadcast8);
            remoteViews.setOnClickPendingIntent(R.id.artist, broadcast9);
            remoteViews.setOnClickPendingIntent(R.id.album, broadcast10);
            SharedPreferences sharedPreferences = context.getSharedPreferences("prefs", 0);
            // The flip interval is in milliseconds, default 1000.
            remoteViews.setInt(R.id.flipper_back, "setFlipInterval", sharedPreferences.getInt("animation_speed", 1000));
            // The stored value is compared to a view id, so it only matches within the same
            // build's resource ids.
            if (sharedPreferences.getInt("colors_type_selected_switch", 0) == R.id.material_you_button) {
                int i3 = Build.VERSION.SDK_INT;
                // SDK 31 is Android 12. On lower versions this branch leaves the backgrounds
                // uncoloured.
                if (i3 >= 31) {
                    int i4 = sharedPreferences.getInt("basic_or_colorful_selected_switch", 0);
                    if (i4 == R.id.colorful) {
                        app.widget.config.BackAndHandTints.setBack1Filter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack2Filter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack3Filter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack4Filter(remoteViews);
                        WidgetColors.setBack5Filter(remoteViews);
                        WidgetColors.setBack6Filter(remoteViews);
                    }
                    if (i4 == R.id.basic) {
                        app.widget.config.BackAndHandTints.setBack1BasicFilter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack2BasicFilter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack3BasicFilter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack4BasicFilter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack5BasicFilter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack6BasicFilter(remoteViews);
                    }
                }
            } else {
                // Color.parseColor throws IllegalArgumentException on a malformed stored string,
                // so one bad colour stops the whole update.
                remoteViews.setInt(R.id.back1, "setColorFilter", Color.parseColor(sharedPreferences.getString("back1_color", "#288afc")));
                remoteViews.setInt(R.id.back2, "setColorFilter", Color.parseColor(sharedPreferences.getString("back2_color", "#32731c")));
                remoteViews.setInt(R.id.back3, "setColorFilter", Color.parseColor(sharedPreferences.getString("back3_color", "#ffb900")));
                remoteViews.setInt(R.id.back4, "setColorFilter", Color.parseColor(sharedPreferences.getString("back4_color", "#c62b6c")));
                remoteViews.setInt(R.id.back5, "setColorFilter", Color.parseColor(sharedPreferences.getString("back5_color", "#8439f1")));
                remoteViews.setInt(R.id.back6, "setColorFilter", Color.parseColor(sharedPreferences.getString("back6_color", "#FFD8CB")));
            }
            remoteViews.setInt(R.id.prev, "setColorFilter", Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff")));
            remoteViews.setInt(R.id.play, "setColorFilter", Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff")));
            remoteViews.setInt(R.id.next, "setColorFilter", Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff")));
            ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", remoteViews, R.id.artist);
            ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", remoteViews, R.id.album);
            ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", remoteViews, R.id.song);
            // Stored as a float, cast here to the 0..255 alpha that setImageAlpha takes. The
            // default 255 is fully opaque.
            int i5 = (int) sharedPreferences.getFloat("backgroundTransparency", 255.0f);
            remoteViews.setInt(R.id.back1, "setImageAlpha", i5);
            remoteViews.setInt(R.id.back2, "setImageAlpha", i5);
            remoteViews.setInt(R.id.back3, "setImageAlpha", i5);
            remoteViews.setInt(R.id.back4, "setImageAlpha", i5);
            remoteViews.setInt(R.id.back5, "setImageAlpha", i5);
            remoteViews.setInt(R.id.back6, "setImageAlpha", i5);
            // Called once per id inside the loop, so each widget gets its own freshly built views.
            appWidgetManager.updateAppWidget(i2, remoteViews);
        }
    }
}
