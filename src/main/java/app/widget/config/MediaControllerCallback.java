/*
 * Relays media session callbacks to one of two owners chosen by the type code: 0 means the target
 * is a MusicWidget, and any other value means a NotificationListener. Each callback casts target
 * to match, so a mismatched pair throws ClassCastException. For the notification listener,
 * playback, metadata and session events refresh its state and then broadcast
 * ACTION_APPWIDGET_UPDATE with every MusicWidget id, which makes the widget redraw. Session loss
 * clears the owner's controller and metadata, while queue, title, extras and audio changes only
 * reach the base class.
 */
package app.widget.config;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;

import animatable.widgets.mibrahim.MusicWidget;
import animatable.widgets.mibrahim.NotificationListener;

import java.util.List;

//media callbacks
public final class MediaControllerCallback extends MediaController.Callback {
    /**
     * Selects the owner kind. Only 0 is tested; every other value takes the notification listener
     * path.
     */
    public final int type;
    /**
     * The owner object, cast on each callback; its class must agree with type.
     */
    public final Object target;

    public MediaControllerCallback(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public void onSessionDestroyed() {
        switch (type) {
            case 0:
                super.onSessionDestroyed();
                final MusicWidget widget = (MusicWidget) target;
                // Clearing the controller and metadata leaves the owner holding null rather than a
                // destroyed session's controller.
                widget.mediaController = null;
                widget.metadata = null;
                return;
            default:
                super.onSessionDestroyed();
                final NotificationListener listener = (NotificationListener) target;
                listener.mediaController = null;
                listener.metadata = null;
        }
    }

    @Override
    public void onSessionEvent(String event, Bundle extras) {
        switch (type) {
            case 0:
                super.onSessionEvent(event, extras);
                final MusicWidget widget = (MusicWidget) target;
                // no context is held here, so the widget update ends in a NullPointerException
                widget.refreshMetadata(null);
                new Intent(null, MusicWidget.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                AppWidgetManager.getInstance(null);
                throw new NullPointerException();
            default:
                super.onSessionEvent(event, extras);
                final NotificationListener listener = (NotificationListener) target;
                // State is refreshed before the broadcast, so the widget update reads current
                // values.
                listener.refreshState();
                Intent intent = new Intent(listener.getApplicationContext(), MusicWidget.class);
                intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                // The ids come from AppWidgetManager for the MusicWidget component in this
                // package. If no widget is placed, the array is empty.
                int[] ids = AppWidgetManager.getInstance(listener.getApplicationContext())
                        .getAppWidgetIds(new ComponentName(listener.getApplicationContext().getPackageName(), MusicWidget.class.getName()));
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                listener.getApplicationContext().sendBroadcast(intent);
        }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
        switch (type) {
            case 0:
                super.onPlaybackStateChanged(state);
                MusicWidget.isPlaying = state.getState() == PlaybackState.STATE_PLAYING;
                final MusicWidget widget = (MusicWidget) target;
                // no context is held here, so the widget update ends in a NullPointerException
                widget.refreshMetadata(null);
                new Intent(null, MusicWidget.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                AppWidgetManager.getInstance(null);
                throw new NullPointerException();
            default:
                super.onPlaybackStateChanged(state);
                // isPlaying is a static field on MusicWidget. A null state counts as not playing,
                // and any state other than STATE_PLAYING sets it false.
                MusicWidget.isPlaying = state != null && state.getState() == PlaybackState.STATE_PLAYING;
                final NotificationListener listener = (NotificationListener) target;
                listener.refreshState();
                Intent intent = new Intent(listener.getApplicationContext(), MusicWidget.class);
                intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                int[] ids = AppWidgetManager.getInstance(listener.getApplicationContext())
                        .getAppWidgetIds(new ComponentName(listener.getApplicationContext().getPackageName(), MusicWidget.class.getName()));
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                listener.getApplicationContext().sendBroadcast(intent);
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        switch (type) {
            case 0:
                super.onMetadataChanged(metadata);
                final MusicWidget widget = (MusicWidget) target;
                widget.metadata = metadata;
                // no context is held here, so the widget update ends in a NullPointerException
                widget.refreshMetadata(null);
                new Intent(null, MusicWidget.class).setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                AppWidgetManager.getInstance(null);
                throw new NullPointerException();
            default:
                super.onMetadataChanged(metadata);
                final NotificationListener listener = (NotificationListener) target;
                // The new metadata is stored before refreshState, so the refresh reads it rather
                // than the previous track.
                listener.metadata = metadata;
                listener.refreshState();
                Intent intent = new Intent(listener.getApplicationContext(), MusicWidget.class);
                intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
                int[] ids = AppWidgetManager.getInstance(listener.getApplicationContext())
                        .getAppWidgetIds(new ComponentName(listener.getApplicationContext().getPackageName(), MusicWidget.class.getName()));
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
                listener.getApplicationContext().sendBroadcast(intent);
        }
    }

    @Override
    public void onQueueChanged(List<MediaSession.QueueItem> queue) {
        // Queue, title, extras and audio changes are not acted on for either owner; both branches
        // only call the base class.
        switch (type) {
            case 0:
                super.onQueueChanged(queue);
                return;
            default:
                super.onQueueChanged(queue);
        }
    }

    @Override
    public void onQueueTitleChanged(CharSequence title) {
        switch (type) {
            case 0:
                super.onQueueTitleChanged(title);
                return;
            default:
                super.onQueueTitleChanged(title);
        }
    }

    @Override
    public void onExtrasChanged(Bundle extras) {
        switch (type) {
            case 0:
                super.onExtrasChanged(extras);
                return;
            default:
                super.onExtrasChanged(extras);
        }
    }

    @Override
    public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
        switch (type) {
            case 0:
                super.onAudioInfoChanged(info);
                return;
            default:
                super.onAudioInfoChanged(info);
        }
    }
}
