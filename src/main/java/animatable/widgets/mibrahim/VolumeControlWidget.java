package animatable.widgets.mibrahim;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.widget.RemoteViews;

/**
 * The volume widget: two buttons raise and lower the music volume, with or without the system
 * volume panel as chosen on its settings screen.
 */
public class VolumeControlWidget extends DeviceWidget {

    static final String ACTION_UP = "animatable.widgets.mibrahim.VOLUME_UP";
    static final String ACTION_DOWN = "animatable.widgets.mibrahim.VOLUME_DOWN";

    public VolumeControlWidget() {
        // Both buttons take the icon colour.
        super(R.id.volume_up, R.id.volume_down);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Any other action, including the standard widget broadcasts, maps to ADJUST_SAME and
        // stops here after the base class has handled it.
        int direction = ACTION_UP.equals(intent.getAction()) ? AudioManager.ADJUST_RAISE
                : ACTION_DOWN.equals(intent.getAction()) ? AudioManager.ADJUST_LOWER : AudioManager.ADJUST_SAME;
        if (direction == AudioManager.ADJUST_SAME) {
            return;
        }
        // The settings screen stores FLAG_SHOW_UI (1), which shows the panel, or FLAG_PLAY_SOUND
        // (4), which only sounds; the panel shows until a choice is made.
        int flags = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).getInt("volume_panel_visibility_flag", AudioManager.FLAG_SHOW_UI);
        // Only the music stream is adjusted.
        context.getSystemService(AudioManager.class).adjustStreamVolume(AudioManager.STREAM_MUSIC, direction, flags);
    }

    @Override
    RemoteViews draw(Context context, SharedPreferences prefs) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.volume_control_widget);
        views.setOnClickPendingIntent(R.id.volume_up, tap(context, ACTION_UP));
        views.setOnClickPendingIntent(R.id.volume_down, tap(context, ACTION_DOWN));
        return views;
    }
}
