/*
 * Drives a home-screen music widget from the current media session. refreshMetadata reads playback
 * state and metadata from the mediaController and metadata fields into static title, artist,
 * album, isPlaying and artwork fields, and clips the artwork into a rounded bitmap. onUpdate
 * builds a full RemoteViews for each widget id from those statics plus text and colour
 * preferences, and wires each tap target to a broadcast carrying a "type" extra. onReceive handles
 * those broadcasts: 0 toggles play/pause, 1 and 2 skip, 3 opens an app, and the "OpenLens" action
 * opens the app chosen in preferences. Because the track fields are static, a refresh on any
 * instance is what every later update draws.
 */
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
import android.media.session.PlaybackState;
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
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;

import app.palette.PrefsHelper;

import app.widget.config.ColorPrefs;
import app.widget.config.WidgetColors;
import app.widget.config.MediaControllerCallback;

import androidx.core.content.ContextCompat;

public class MusicWidget extends AppWidgetProvider {
    /**
     * These statics hold the values from the last refreshMetadata that found metadata and are
     * shared by every instance. A refresh leaves each text field as "" rather than null, so
     * onUpdate can call equals and toUpperCase on them without checks.
     */
    public static String album = "";
    public static Bitmap albumArt = null;
    public static String artist = "";
    /**
     * Indexed by the songFont, artistFont and albumFont preferences in onUpdate, where index 0 is
     * the default; a stored index outside 0 to 5 throws ArrayIndexOutOfBoundsException there.
     */
    public static final String[] fontFaces = {"sans-serif-light", "normal", "sans-serif-thin", "sans-serif-condensed", "serif", "monospace"};
    public static boolean isPlaying = false;
    public static String title = "";
    /**
     * Snapshot of the track shown at the previous onUpdate. onUpdate copies the current values in
     * while rounded artwork exists and resets them to null and "" otherwise.
     */
    public static String lastTitle = "";
    public static String lastArtist = "";
    public static String lastAlbum = "";
    public static Bitmap lastAlbumArt = null;
    /**
     * Replaced only when a refresh finds artwork, so it keeps older artwork after a track without
     * any, while albumArt becomes null in that case.
     */
    public static Bitmap roundedAlbumArt = null;
    /**
     * Created lazily in onUpdate for the first widget id and then reused.
     */
    public PendingIntent listenerPendingIntent = null;
    /**
     * Both start null. refreshMetadata reads them, and each media action in onReceive checks
     * mediaController for null first, falling back to opening the app stored under appLaunch.
     */
    public MediaController mediaController = null;
    public MediaMetadata metadata = null;

    public MusicWidget() {
        new ComponentName("animatable.widgets.mibrahim", "animatable.widgets.mibrahim.NotificationListener");
        listenerPendingIntent = null;
        new MediaControllerCallback(0, this);
    }

    /**
     * isPlaying is updated before the metadata check, so the play state refreshes even when
     * metadata is null and the text and art fields are left as they were.
     */
    public final void refreshMetadata(Context context) {
        // getPlaybackState is called again inside the try; a NullPointerException there becomes a
        // toast and leaves isPlaying unchanged.
        if (this.mediaController != null && this.mediaController.getPlaybackState() != null) {
            try {
                // Every state but playing, including buffering, counts as not playing.
                isPlaying = this.mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING;
            } catch (NullPointerException e) {
                Toast.makeText(context, "Something went wrong while getting the current playback, please restart the app.", Toast.LENGTH_SHORT).show();
            }
        }
        if (this.metadata == null) {
            return;
        }
        // Artwork falls back from ART to ALBUM_ART to DISPLAY_ICON; albumArt ends null when none
        // of the three keys holds a bitmap.
        albumArt = this.metadata.getBitmap("android.media.metadata.ART");
        if (albumArt == null) {
            albumArt = this.metadata.getBitmap("android.media.metadata.ALBUM_ART");
        }
        if (albumArt == null) {
            albumArt = this.metadata.getBitmap("android.media.metadata.DISPLAY_ICON");
        }
        if (albumArt != null) {
            // Clip the artwork to the rounded square shape
            Bitmap rounded = Bitmap.createBitmap(albumArt.getWidth(), albumArt.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(rounded);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, albumArt.getWidth(), albumArt.getHeight());
            paint.setAntiAlias(true);
            // Starts fully transparent so pixels outside the drawable's shape stay transparent in
            // the result.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(-12434878);
            // The rounded_square drawable, stretched to the artwork's bounds, is drawn first and
            // acts as the mask.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.rounded_square);
            drawable.setBounds(0, 0, albumArt.getWidth(), albumArt.getHeight());
            drawable.draw(canvas);
            // SRC_IN keeps the artwork only where the mask already has alpha, so the order
            // matters: mask first, then artwork. Drawing the artwork first would leave it
            // unclipped.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            // Source and destination use the same rect, so the artwork is copied without scaling.
            canvas.drawBitmap(albumArt, rect, rect, paint);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            rounded.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            Base64.encodeToString(byteArray, Base64.DEFAULT);
            // Only a successful clip replaces roundedAlbumArt.
            roundedAlbumArt = rounded;
        }
        // Artist falls back through ALBUM_ARTIST, AUTHOR, DISPLAY_SUBTITLE, WRITER and COMPOSER in
        // that order, and title falls back to DISPLAY_TITLE; album has no fallback.
        artist = this.metadata.getString("android.media.metadata.ARTIST");
        title = this.metadata.getString("android.media.metadata.TITLE");
        if (title == null) {
            title = this.metadata.getString("android.media.metadata.DISPLAY_TITLE");
        }
        album = this.metadata.getString("android.media.metadata.ALBUM");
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
        // Any field still missing becomes "", which onUpdate treats as empty and hides.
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
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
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
        // Used only by the type 0 branch, where it carries nothing but the play icon change.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.music_widget_new);
        // Unlike the type 0 and type 3 paths, this one reads appLaunch even when a controller or
        // listener exists, with "" instead of this package as the default.
        if ("OpenLens".equals(intent.getAction())) {
            Intent listenerIntent = new Intent(context, NotificationListener.class);
            // This call only creates or updates a PendingIntent; it is never sent.
            PendingIntent.getService(context, 1, listenerIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            PackageManager packageManager = context.getPackageManager();
            if (this.mediaController == null && !NotificationListener.listenerRunning) {
                String appLaunch = PreferenceManager.getDefaultSharedPreferences(context).getString("appLaunch", context.getPackageName());
                // An empty appLaunch means "None" was picked: with no session there is nothing to open.
                if (!appLaunch.equals("")) {
                    // getLaunchIntentForPackage returns null for a package with no launcher
                    // activity, and then nothing opens.
                    open(context, packageManager.getLaunchIntentForPackage(appLaunch));
                }
            } else {
                open(context, packageManager.getLaunchIntentForPackage(PreferenceManager.getDefaultSharedPreferences(context).getString("appLaunch", "")));
            }
        }
        // type is -1 when the extra is absent, as for OpenLens and system widget broadcasts, and
        // then none of the branches below do anything.
        int type = intent.getIntExtra("type", -1);
        // With a session the tap toggles playback; without one it opens the app stored under
        // appLaunch.
        if (type == 0) {
            PackageManager packageManager = context.getPackageManager();
            if (this.mediaController == null) {
                String appLaunch = PreferenceManager.getDefaultSharedPreferences(context).getString("appLaunch", context.getPackageName());
                // An empty appLaunch means "None" was picked: with no session there is nothing to open.
                if (!appLaunch.equals("")) {
                    open(context, packageManager.getLaunchIntentForPackage(appLaunch));
                }
            } else {
                // Press and release the play/pause media key
                this.mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
                this.mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
            }
            // State is re-read after the key events so isPlaying and the icon follow what the
            // session reports at this moment.
            refreshMetadata(context);
            if (this.mediaController != null && this.mediaController.getPlaybackState() != null) {
                // Playing shows the pause icon, paused shows the play icon. Other states leave
                // the icon as it was.
                boolean playing = this.mediaController.getPlaybackState().getState() == PlaybackState.STATE_PLAYING;
                isPlaying = playing;
                if (playing) {
                    remoteViews.setImageViewResource(R.id.play, R.drawable.ic_baseline_pause_circle_filled_24);
                    ComponentName componentName = new ComponentName(context.getPackageName(), getClass().getName());
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    // Merges this RemoteViews into every instance of this provider, and carries
                    // only the icon change.
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), remoteViews);
                }
                if (this.mediaController.getPlaybackState().getState() == PlaybackState.STATE_PAUSED) {
                    remoteViews.setImageViewResource(R.id.play, R.drawable.ic_baseline_play_circle_24);
                    ComponentName componentName = new ComponentName(context.getPackageName(), getClass().getName());
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(componentName), remoteViews);
                }
            }
        } else {
            // Next and previous need a live session; without one, types 1 and 2 fall through and
            // do nothing.
            if (this.mediaController != null && type == 1) {
                // Next and previous are each sent as a down then up pair.
                this.mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT));
                this.mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT));
            } else if (this.mediaController != null && type == 2) {
                this.mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
                this.mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS));
            } else if (type == 3) {
                PackageManager packageManager = context.getPackageManager();
                if (this.mediaController == null) {
                    String appLaunch = PreferenceManager.getDefaultSharedPreferences(context).getString("appLaunch", context.getPackageName());
                    // An empty appLaunch means "None" was picked: with no session there is nothing to open.
                    if (!appLaunch.equals("")) {
                        open(context, packageManager.getLaunchIntentForPackage(appLaunch));
                    }
                } else {
                    open(context, packageManager.getLaunchIntentForPackage(this.mediaController.getPackageName()));
                }
            }
        }
        Intent update = new Intent(context, MusicWidget.class);
        update.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        update.putExtra("appWidgetIds", AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context.getPackageName(), MusicWidget.class.getName())));
    }

    @Override // android.appwidget.AppWidgetProvider
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        String songHtml;
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent(context, NotificationListener.class);
            if (listenerPendingIntent == null) {
                // The field is set once per instance and reused for the later ids.
                listenerPendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
            }
            String packageName = context.getPackageName();
            // The listener check runs only when the app is exempt from battery optimisations.
            PowerManager powerManager = (PowerManager) context.getSystemService("power");
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                boolean listenerFound = false;
                // getRunningServices is capped at 50 entries and matched by the listener's class
                // name.
                for (ActivityManager.RunningServiceInfo runningServiceInfo : ((ActivityManager) context.getSystemService("activity")).getRunningServices(50)) {
                    if (runningServiceInfo.service.getClassName().equals("animatable.widgets.mibrahim.NotificationListener")) {
                        listenerFound = true;
                    }
                }
                if (!listenerFound) {
                    // When the listener is not found, it is started on the main thread after
                    // 5000 ms.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> context.startForegroundService(new Intent(context, NotificationListener.class)), 5000L);
                }
            }
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Local copies let the caps settings change only the displayed text, not the shared
            // fields that are compared and stored later.
            String songText = title;
            String artistText = artist;
            String albumText = album;
            if (defaultSharedPreferences.getBoolean("songCaps", false)) {
                songText = songText.toUpperCase();
            }
            if (defaultSharedPreferences.getBoolean("artistCaps", false)) {
                artistText = artistText.toUpperCase();
            }
            if (defaultSharedPreferences.getBoolean("albumCaps", false)) {
                albumText = albumText.toUpperCase();
            }
            // Text is HTML-escaped before it is wrapped in tags, so characters such as < or & stay
            // literal after Html.fromHtml. For example, songFont 2 with title A&B gives <font
            // face='sans-serif-thin'>A&amp;B</font>.
            String songFontHtml = "<font face='" + fontFaces[defaultSharedPreferences.getInt("songFont", 0)] + "'>" + TextUtils.htmlEncode(songText) + "</font>";
            String artistHtml = "<font face='" + fontFaces[defaultSharedPreferences.getInt("artistFont", 0)] + "'>" + TextUtils.htmlEncode(artistText) + "</font>";
            String albumHtml = "<font face='" + fontFaces[defaultSharedPreferences.getInt("albumFont", 0)] + "'>" + TextUtils.htmlEncode(albumText) + "</font>";
            // Tags nest in a fixed order: font innermost, then bold, then italic, e.g. <i><b><font
            // ...>text</font></b></i>.
            if (defaultSharedPreferences.getBoolean("songBold", false)) {
                songHtml = PrefsHelper.concat3Strings("<b>", songFontHtml, "</b>");
            } else {
                songHtml = songFontHtml;
            }
            if (defaultSharedPreferences.getBoolean("artistBold", false)) {
                artistHtml = PrefsHelper.concat3Strings("<b>", artistHtml, "</b>");
            }
            if (defaultSharedPreferences.getBoolean("albumBold", false)) {
                albumHtml = PrefsHelper.concat3Strings("<b>", albumHtml, "</b>");
            }
            if (defaultSharedPreferences.getBoolean("songItalic", false)) {
                songHtml = PrefsHelper.concat3Strings("<i>", songHtml, "</i>");
            }
            if (defaultSharedPreferences.getBoolean("artistItalic", false)) {
                artistHtml = PrefsHelper.concat3Strings("<i>", artistHtml, "</i>");
            }
            if (defaultSharedPreferences.getBoolean("albumItalic", false)) {
                albumHtml = PrefsHelper.concat3Strings("<i>", albumHtml, "</i>");
            }
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.music_widget_new);
            // Only a starting colour; the applyTextColor calls further down run on the same views
            // afterwards.
            remoteViews.setInt(R.id.artist, "setTextColor", -1);
            remoteViews.setInt(R.id.album, "setTextColor", -1);
            remoteViews.setInt(R.id.song, "setTextColor", -1);
            // The play icon set here is replaced further down according to isPlaying.
            remoteViews.setImageViewResource(R.id.play, R.drawable.ic_baseline_play_circle_24);
            remoteViews.setImageViewResource(R.id.next, R.drawable.ic_baseline_skip_next_24);
            remoteViews.setImageViewResource(R.id.prev, R.drawable.ic_baseline_skip_previous_24);
            remoteViews.setViewVisibility(R.id.albumArt, View.VISIBLE);
            if (roundedAlbumArt != null) {
                if ((lastAlbumArt == null || !roundedAlbumArt.equals(lastAlbumArt)) && title.equals(lastTitle) && artist.equals(lastArtist)) {
                    album.equals(lastAlbum);
                }
            }
            // The snapshot follows the current fields only while rounded artwork exists.
            if (roundedAlbumArt != null) {
                lastAlbumArt = roundedAlbumArt;
                lastTitle = title;
                lastArtist = artist;
                lastAlbum = album;
            } else {
                lastAlbumArt = null;
                lastTitle = "";
                lastArtist = "";
                lastAlbum = "";
            }
            // An empty field is GONE, so it takes no space in the layout.
            if (title.equals("")) {
                remoteViews.setViewVisibility(R.id.song, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.song, View.VISIBLE);
            }
            if (artist.equals("")) {
                remoteViews.setViewVisibility(R.id.artist, View.GONE);
            } else {
                remoteViews.setViewVisibility(R.id.artist, View.VISIBLE);
            }
            // The album line needs both showAlbum, which defaults to false, and a non-empty album.
            if (defaultSharedPreferences.getBoolean("showAlbum", false) && !album.equals("")) {
                remoteViews.setViewVisibility(R.id.album, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.album, View.GONE);
            }
            remoteViews.setTextViewText(R.id.artist, new SpannableStringBuilder(Html.fromHtml(artistHtml)));
            // The size is level * 2 + 10 sp. The default 2 gives 14 sp, and songSize's default 4
            // gives 18 sp.
            remoteViews.setTextViewTextSize(R.id.artist, TypedValue.COMPLEX_UNIT_SP, defaultSharedPreferences.getInt("artistSize", 2) * 2 + 10);
            remoteViews.setTextViewText(R.id.album, new SpannableStringBuilder(Html.fromHtml(albumHtml)));
            remoteViews.setTextViewTextSize(R.id.album, TypedValue.COMPLEX_UNIT_SP, defaultSharedPreferences.getInt("albumSize", 2) * 2 + 10);
            remoteViews.setTextViewTextSize(R.id.song, TypedValue.COMPLEX_UNIT_SP, defaultSharedPreferences.getInt("songSize", 4) * 2 + 10);
            remoteViews.setTextViewText(R.id.song, new SpannableStringBuilder(Html.fromHtml(songHtml)));
            // Tests albumArt, not roundedAlbumArt: after a track without artwork roundedAlbumArt
            // still holds older art but albumArt is null, so the placeholder icon is shown
            // instead.
            if (albumArt != null) {
                remoteViews.setImageViewBitmap(R.id.albumArt, roundedAlbumArt);
            } else {
                remoteViews.setImageViewUri(R.id.albumArt, Uri.parse(""));
                remoteViews.setImageViewResource(R.id.albumArt, R.drawable.ic_baseline_library_music_24);
            }
            // Each tap target gets a broadcast whose type extra onReceive reads: 0 play/pause, 1
            // next, 2 previous, 3 open.
            Intent playIntent = new Intent("animatable.widgets.mibrahim.WIDGET_ACTION");
            playIntent.putExtra("type", 0);
            PendingIntent.getBroadcast(context, 1, playIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            if (isPlaying) {
                remoteViews.setImageViewResource(R.id.play, R.drawable.ic_baseline_pause_circle_filled_24);
            } else {
                remoteViews.setImageViewResource(R.id.play, R.drawable.ic_baseline_play_circle_24);
            }
            if (!NotificationListener.listenerRunning) {
                Intent listenerIntent = new Intent(context, NotificationListener.class);
                PendingIntent.getService(context, 1, listenerIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            new Intent(context, getClass());
            // Play's click target uses request code 0, which no other broadcast here uses.
            remoteViews.setOnClickPendingIntent(R.id.play, PendingIntent.getBroadcast(context, 0, playIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
            Intent nextIntent = new Intent("animatable.widgets.mibrahim.WIDGET_ACTION");
            nextIntent.putExtra("type", 1);
            PendingIntent.getBroadcast(context, 2, nextIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            if (!NotificationListener.listenerRunning) {
                Intent listenerIntent = new Intent(context, NotificationListener.class);
                PendingIntent.getService(context, 2, listenerIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            Intent prevIntent = new Intent("animatable.widgets.mibrahim.WIDGET_ACTION");
            prevIntent.putExtra("type", 2);
            PendingIntent.getBroadcast(context, 3, prevIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            if (!NotificationListener.listenerRunning) {
                Intent listenerIntent = new Intent(context, NotificationListener.class);
                PendingIntent.getService(context, 3, listenerIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            }
            // Extras are not part of a PendingIntent's identity, so only the request code
            // separates these, and with FLAG_UPDATE_CURRENT the last call per code sets the
            // extras. Code 1 first held type 0 and code 2 type 1, but these calls leave code 1
            // with type 1 and code 2 with type 2.
            PendingIntent next = PendingIntent.getBroadcast(context, 1, nextIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent prev = PendingIntent.getBroadcast(context, 2, prevIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.next, next);
            remoteViews.setOnClickPendingIntent(R.id.prev, prev);
            Intent openIntent = new Intent("animatable.widgets.mibrahim.WIDGET_ACTION");
            openIntent.putExtra("type", 3);
            // Request codes 4 to 8 give each open target its own PendingIntent, all carrying type
            // 3.
            PendingIntent openFromArt = PendingIntent.getBroadcast(context, 4, openIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent openFromWidget = PendingIntent.getBroadcast(context, 5, openIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent openFromSong = PendingIntent.getBroadcast(context, 6, openIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent openFromArtist = PendingIntent.getBroadcast(context, 7, openIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent openFromAlbum = PendingIntent.getBroadcast(context, 8, openIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.albumArt, openFromArt);
            remoteViews.setOnClickPendingIntent(R.id.layoutwidget, openFromWidget);
            remoteViews.setOnClickPendingIntent(R.id.song, openFromSong);
            remoteViews.setOnClickPendingIntent(R.id.artist, openFromArtist);
            remoteViews.setOnClickPendingIntent(R.id.album, openFromAlbum);
            // Styling comes from the private "prefs" file, not from the default preferences used
            // for the text above.
            SharedPreferences sharedPreferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            // The flip interval defaults to 1000.
            remoteViews.setInt(R.id.flipper_back, "setFlipInterval", sharedPreferences.getInt("animation_speed", 1000));
            // The stored switch value is compared with view ids, so it holds the id of the
            // selected button.
            if (sharedPreferences.getInt("colors_type_selected_switch", 0) == R.id.material_you_button) {
                // S is Android 12. On lower versions this branch leaves the backgrounds
                // uncoloured.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // A value matching neither colorful nor basic leaves the backgrounds
                    // unfiltered.
                    int basicOrColorful = sharedPreferences.getInt("basic_or_colorful_selected_switch", 0);
                    if (basicOrColorful == R.id.colorful) {
                        app.widget.config.BackAndHandTints.setBack1Filter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack2Filter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack3Filter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack4Filter(remoteViews);
                        WidgetColors.setBack5Filter(remoteViews);
                        WidgetColors.setBack6Filter(remoteViews);
                    }
                    if (basicOrColorful == R.id.basic) {
                        app.widget.config.BackAndHandTints.setBack1BasicFilter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack2BasicFilter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack3BasicFilter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack4BasicFilter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack5BasicFilter(remoteViews);
                        app.widget.config.BackAndHandTints.setBack6BasicFilter(remoteViews);
                    }
                }
            } else {
                // Color.parseColor throws IllegalArgumentException if a stored colour string
                // cannot be parsed.
                remoteViews.setInt(R.id.back1, "setColorFilter", Color.parseColor(sharedPreferences.getString("back1_color", "#288afc")));
                remoteViews.setInt(R.id.back2, "setColorFilter", Color.parseColor(sharedPreferences.getString("back2_color", "#32731c")));
                remoteViews.setInt(R.id.back3, "setColorFilter", Color.parseColor(sharedPreferences.getString("back3_color", "#ffb900")));
                remoteViews.setInt(R.id.back4, "setColorFilter", Color.parseColor(sharedPreferences.getString("back4_color", "#c62b6c")));
                remoteViews.setInt(R.id.back5, "setColorFilter", Color.parseColor(sharedPreferences.getString("back5_color", "#8439f1")));
                remoteViews.setInt(R.id.back6, "setColorFilter", Color.parseColor(sharedPreferences.getString("back6_color", "#FFD8CB")));
            }
            // All three control icons share the single icons_color setting, which also feeds the
            // text colour below.
            remoteViews.setInt(R.id.prev, "setColorFilter", Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff")));
            remoteViews.setInt(R.id.play, "setColorFilter", Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff")));
            remoteViews.setInt(R.id.next, "setColorFilter", Color.parseColor(sharedPreferences.getString("icons_color", "#ffffff")));
            ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", remoteViews, R.id.artist);
            ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", remoteViews, R.id.album);
            ColorPrefs.applyTextColor(sharedPreferences, "icons_color", "#ffffff", remoteViews, R.id.song);
            // Stored as a float and truncated to an int alpha from 0, invisible, to 255, opaque;
            // for example, 127.9 becomes 127.
            int alpha = (int) sharedPreferences.getFloat("backgroundTransparency", 255.0f);
            remoteViews.setInt(R.id.back1, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.back2, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.back3, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.back4, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.back5, "setImageAlpha", alpha);
            remoteViews.setInt(R.id.back6, "setImageAlpha", alpha);
            // Replaces the whole layout for this id, unlike the partial icon update in onReceive.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }
}
