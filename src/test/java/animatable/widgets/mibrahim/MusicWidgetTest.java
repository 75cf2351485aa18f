/*
 * Robolectric tests of the music widget, the NotificationListener service that follows media
 * sessions and system broadcasts, and the battery path through that service. play() registers a
 * controller with the shadow MediaSessionManager, which the connected listener then picks up. A
 * session in the playing state becomes the listener's mediaController, and its metadata and
 * playback state are drawn into placed MusicWidget views. Widget taps and explicit broadcasts to
 * MusicWidget are checked for the activities they start and, with KeyRecorder, for the media keys
 * they send. Connect the listener before adding sessions, since the tests depend on it seeing
 * them.
 */
package animatable.widgets.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaController;

@RunWith(RobolectricTestRunner.class)
public class MusicWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);

    /**
     * The artist is stored under the album-artist key, which the widget shows in R.id.artist.
     */
    private static MediaMetadata track(String title, String artist) {
        return new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST, artist).build();
    }

    private static PlaybackState state(int state) {
        // Position 0 and speed 1; only the state value matters to these tests.
        return new PlaybackState.Builder().setState(state, 0, 1f).build();
    }

    /** A player's session as the system lists it to the connected listener. */
    private MediaController play(String player, String title, int state) {
        // A controller on a new session's token, with its package name, state and track set
        // through the shadow.
        MediaController controller = new MediaController(app, new MediaSession(app, player).getSessionToken());
        shadowOf(controller).setPackageName(player);
        shadowOf(controller).setPlaybackState(state(state));
        shadowOf(controller).setMetadata(track(title, "Band"));
        // Adding the controller to the session manager notifies the connected listener, and the
        // idle lets it draw the widget.
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private NotificationListener connect() {
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        // onListenerConnected is called by hand, as the system would once the listener is bound;
        // the listener looks up sessions from then on.
        listener.onListenerConnected();
        return listener;
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private static int icon(View widget, int id) {
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void placedWidgetShowsThePlayingTrackAndFollowsIt() {
        int id = shadowOf(widgets).createWidget(MusicWidget.class, R.layout.music_widget_new);
        connect();
        MediaController player = play("com.example.player", "Song", PlaybackState.STATE_PLAYING);
        View widget = shadowOf(widgets).getViewFor(id);
        assertEquals("Song", text(widget, R.id.song));
        assertEquals("Band", text(widget, R.id.artist));
        assertEquals(R.drawable.ic_baseline_pause_circle_filled_24, icon(widget, R.id.play));

        // Metadata and state callbacks sent on the followed controller redraw the widget with the
        // new track and the play icon for paused.
        shadowOf(player).executeOnMetadataChanged(track("Next", "Other"));
        shadowOf(player).executeOnPlaybackStateChanged(state(PlaybackState.STATE_PAUSED));
        shadowOf(Looper.getMainLooper()).idle();
        widget = shadowOf(widgets).getViewFor(id);
        assertEquals("Next", text(widget, R.id.song));
        assertEquals("Other", text(widget, R.id.artist));
        assertEquals(R.drawable.ic_baseline_play_circle_24, icon(widget, R.id.play));
    }

    @Test
    public void aPlayingSessionIsFollowedAndThePreviousOneNoLongerWritesTheTrack() {
        NotificationListener listener = connect();
        MediaController paused = play("com.example.paused", "Old", PlaybackState.STATE_PAUSED);
        MediaController playing = play("com.example.player", "New", PlaybackState.STATE_PLAYING);
        // The playing session replaces the paused one added first, so the paused session's later
        // metadata is ignored and MusicWidget.title keeps "New".
        assertEquals(playing, listener.mediaController);
        shadowOf(paused).executeOnMetadataChanged(track("Stale", "Band"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New", MusicWidget.title);
    }

    /** Records the media keys a controller sends to its session, which Robolectric drops. */
    @Implements(MediaController.class)
    public static class KeyRecorder extends ShadowMediaController {
        /**
         * Static, so it keeps keys across tests; the test that reads it clears it first.
         */
        static final List<String> keys = new ArrayList<>();

        @Implementation
        protected boolean dispatchMediaButtonEvent(KeyEvent event) {
            // Stores "action/keyCode" and returns true, so the dispatch reads as handled.
            return keys.add(event.getAction() + "/" + event.getKeyCode());
        }
    }

    @Test
    @Config(shadows = KeyRecorder.class)
    public void buttonsReachThePlayingSessionAsMediaKeys() {
        KeyRecorder.keys.clear();
        View widget = shadowOf(widgets).getViewFor(shadowOf(widgets).createWidget(MusicWidget.class, R.layout.music_widget_new));
        connect();
        play("com.example.player", "Song", PlaybackState.STATE_PLAYING);
        // Robolectric keeps the Intent object of a PendingIntent and updates its extras in place,
        // so the play button, whose Intent the next button's code reuses, would carry type 1 here;
        // on a device each code keeps its own copy. The play broadcast is sent as the button sends it.
        app.sendBroadcast(new Intent("animatable.widgets.mibrahim.WIDGET_ACTION").putExtra("type", 0));
        for (int id : new int[] {R.id.next, R.id.prev}) {
            widget.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // ACTION_DOWN (0) then ACTION_UP (1) for each key, in the order sent: play/pause (85),
        // next (87), previous (88).
        assertEquals(Arrays.asList("0/85", "1/85", "0/87", "1/87", "0/88", "1/88"), KeyRecorder.keys);
    }

    @Test
    public void tapOpensThePlayerElseThePickedAppAndNothingForNone() {
        for (String player : new String[] {"com.example.player", "com.example.picked"}) {
            ResolveInfo launcher = new ResolveInfo();
            launcher.activityInfo = new ActivityInfo();
            launcher.activityInfo.packageName = player;
            launcher.activityInfo.name = player + ".Main";
            // Each package is given a launcher activity named package + ".Main", so a launch
            // intent can be resolved for it.
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(player), launcher);
        }
        View widget = shadowOf(widgets).getViewFor(shadowOf(widgets).createWidget(MusicWidget.class, R.layout.music_widget_new));
        connect();
        MediaController player = play("com.example.player", "Song", PlaybackState.STATE_PLAYING);
        widget.findViewById(R.id.albumArt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a session playing, a tap on the album art opens that player's launcher activity.
        assertEquals("com.example.player.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // After the session ends, a tap on the song title falls back to the app saved under
        // appLaunch.
        shadowOf(player).executeOnSessionDestroyed();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("appLaunch", "com.example.picked").commit();
        widget.findViewById(R.id.song).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.example.picked.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("appLaunch", "").commit();
        widget.findViewById(R.id.layoutwidget).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty appLaunch with no session leaves the started queue empty.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** The provider is exported, so a broadcast that names it reaches its own button and "OpenLens" handling. */
    @Test
    public void providerOpensNothingForNoneOrAnAppWithoutLauncher() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString("appLaunch", "").commit();
        // Type 0 with appLaunch empty, type 3 with a package that has no launcher, and OpenLens
        // with appLaunch removed must all start nothing; the assert at the end covers all three.
        app.sendBroadcast(new Intent(app, MusicWidget.class).putExtra("type", 0));
        shadowOf(Looper.getMainLooper()).idle();
        prefs.edit().putString("appLaunch", "com.example.gone").commit();
        app.sendBroadcast(new Intent(app, MusicWidget.class).putExtra("type", 3));
        shadowOf(Looper.getMainLooper()).idle();
        connect();
        prefs.edit().remove("appLaunch").commit();
        app.sendBroadcast(new Intent("OpenLens").setClass(app, MusicWidget.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void batteryStateReachesTheBatteryWidget() {
        int id = shadowOf(widgets).createWidget(BatteryWidgetProvider.class, R.layout.battery_widget);
        // The sticky intent is still there when the listener is created afterwards: 45 of a scale
        // of 50 shows as 90%, and plugged 1 counts as charging.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50).putExtra("plugged", 1));
        Robolectric.buildService(NotificationListener.class).create();
        shadowOf(Looper.getMainLooper()).idle();
        View widget = shadowOf(widgets).getViewFor(id);
        assertEquals("90%", text(widget, R.id.capacity_center));
        assertEquals(R.drawable.ic_baseline_flash_on_24, icon(widget, R.id.lightning));
    }

    @Test
    public void bootLocaleChangeAndOwnUpdateStartTheListener() {
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_LOCALE_CHANGED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            app.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
            // The action is passed as the failure message, so a failure names the broadcast that
            // started nothing.
            assertEquals(action, NotificationListener.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        }
    }

    @Test
    public void widgetStartsTheListenerThatIsNotRunning() {
        // The app is marked as exempt from battery optimizations before the widget is placed.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf(widgets).createWidget(MusicWidget.class, R.layout.music_widget_new);
        // Moves the main looper's clock on five seconds, so work the widget posted with a delay of
        // up to five seconds runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(NotificationListener.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
