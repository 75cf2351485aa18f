package app.widget.config;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;

import animatable.widgets.mibrahim.MusicWidget;
import animatable.widgets.mibrahim.NotificationListener;

import java.util.List;

/**
 * Follows changes in the active media sessions, points the notification listener at the chosen
 * controller, and refreshes the music widgets.
 */
public final class MediaSessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {

    /**
     * Kept as Object and cast on each call, so passing anything other than a NotificationListener
     * throws a ClassCastException at the first change.
     */
    public final Object listener;


    public MediaSessionsChangedListener(Object l) {
        listener = l;
    }

    @Override
    public final void onActiveSessionsChanged(List list) {
        NotificationListener l = (NotificationListener) listener;

        MediaController controller = NotificationListener.getController(list);
        // The previous controller stops reporting, so another session's track cannot overwrite
        // the widget.
        if (l.mediaController != null) {
            l.mediaController.unregisterCallback(l.callback);
        }
        // The controller is assigned even when it is null, which clears a stale controller once no
        // session qualifies.
        l.mediaController = controller;


        if (controller != null) {
            // The callback is registered before the first metadata read, so later track changes
            // also reach the listener.
            controller.registerCallback(l.callback);
            l.metadata = l.mediaController.getMetadata();

            l.refreshState();

            Intent intent = new Intent(l.getApplicationContext(), MusicWidget.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager mgr = AppWidgetManager.getInstance(l.getApplicationContext());
            // Collects every placed MusicWidget id, so the broadcast updates all of its instances.
            // With no instances the array is empty.
            int[] widgetIds = mgr.getAppWidgetIds(new ComponentName(l.getApplicationContext().getPackageName(), MusicWidget.class.getName()));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);

            l.getApplicationContext().sendBroadcast(intent);
        }
    }
}
