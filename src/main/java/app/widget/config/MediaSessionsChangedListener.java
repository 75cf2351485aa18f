/*
 * Reacts to changes in the set of active media sessions. It moves the notification listener's
 * callback onto the controller chosen from the new list, loads that controller's metadata and
 * refreshes the listener's state. It then broadcasts a widget update to every placed MusicWidget.
 * The listener's mediaController, metadata and callback fields are the shared state read and
 * written here.
 */
package app.widget.config;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;

import animatable.widgets.mibrahim.MusicWidget;
import animatable.widgets.mibrahim.NotificationListener;

import java.util.List;

public final class MediaSessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {

    public final NotificationListener listener;


    public MediaSessionsChangedListener(NotificationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onActiveSessionsChanged(List list) {
        MediaController controller = NotificationListener.getController(list);
        // The previous controller stops reporting, so another session's track cannot overwrite
        // the widget.
        if (listener.mediaController != null) {
            listener.mediaController.unregisterCallback(listener.callback);
        }
        // When no controller is chosen, the field becomes null and the method ends with no refresh
        // or broadcast.
        listener.mediaController = controller;


        if (controller != null) {
            controller.registerCallback(listener.callback);
            // Metadata is read straight after registering, so the widget gets the current track
            // immediately rather than only on the next callback.
            listener.metadata = listener.mediaController.getMetadata();

            listener.refreshState();

            Intent intent = new Intent(listener.getApplicationContext(), MusicWidget.class);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            AppWidgetManager mgr = AppWidgetManager.getInstance(listener.getApplicationContext());
            // The IDs of all MusicWidget instances are looked up and attached to the update
            // broadcast. If no instance is placed, the array is empty.
            int[] widgetIds = mgr.getAppWidgetIds(new ComponentName(listener.getApplicationContext().getPackageName(), MusicWidget.class.getName()));
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);

            listener.getApplicationContext().sendBroadcast(intent);
        }
    }
}
