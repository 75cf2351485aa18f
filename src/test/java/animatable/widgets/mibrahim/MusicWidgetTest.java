package animatable.widgets.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MusicWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager widgets = AppWidgetManager.getInstance(app);

    private static MediaMetadata track(String title, String artist) {
        return new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST, artist).build();
    }

    private static PlaybackState state(int state) {
        return new PlaybackState.Builder().setState(state, 0, 1f).build();
    }

    /** A player's session as the system lists it to the connected listener. */
    private MediaController play(String player, String title, int state) {
        MediaController controller = new MediaController(app, new MediaSession(app, player).getSessionToken());
        shadowOf(controller).setPackageName(player);
        shadowOf(controller).setPlaybackState(state(state));
        shadowOf(controller).setMetadata(track(title, "Band"));
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private NotificationListener connect() {
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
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
        assertEquals(playing, listener.mediaController);
        shadowOf(paused).executeOnMetadataChanged(track("Stale", "Band"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("New", MusicWidget.title);
    }

    @Test
    public void bootLocaleChangeAndOwnUpdateStartTheListener() {
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_LOCALE_CHANGED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            app.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(action, NotificationListener.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        }
    }

    @Test
    public void widgetStartsTheListenerThatIsNotRunning() {
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        shadowOf(widgets).createWidget(MusicWidget.class, R.layout.music_widget_new);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(NotificationListener.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
