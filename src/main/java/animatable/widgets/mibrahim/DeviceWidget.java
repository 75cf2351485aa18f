package animatable.widgets.mibrahim;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.widget.RemoteViews;

import app.widget.config.BackAndHandTints;

import app.widget.config.WidgetColors;

/**
 * What the Wi-Fi, flashlight and volume widgets share. Each update draws every placed widget with
 * its own state, then with the flipping backs, flip speed, transparency and icon colour chosen in
 * Customize, as the battery and music widgets style theirs.
 */
public abstract class DeviceWidget extends AppWidgetProvider {

    /**
     * BACKS[i] pairs with BACK_COLORS[i] and the key "back" + (i + 1) + "_color". Keep both arrays
     * the same length and order.
     */
    private static final int[] BACKS = { R.id.back1, R.id.back2, R.id.back3, R.id.back4, R.id.back5, R.id.back6 };
    private static final String[] BACK_COLORS = { "#288afc", "#32731c", "#ffb900", "#c62b6c", "#8439f1", "#FFD8CB" };

    /** The views that take the icon colour. */
    private final int[] icons;

    /**
     * The ids of the views that take the icon colour, given by each subclass.
     */
    DeviceWidget(int... icons) {
        this.icons = icons;
    }

    /** The widget's layout, showing its current state, with its taps set. */
    abstract RemoteViews draw(Context context, SharedPreferences prefs);

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] ids) {
        // The same "prefs" file the configuration screens write.
        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        for (int id : ids) {
            // Each id gets a fresh layout, and all widgets of one provider draw the same state.
            RemoteViews views = draw(context, prefs);
            // The flip interval is in milliseconds, 1000 when unsaved.
            views.setInt(R.id.flipper_back, "setFlipInterval", prefs.getInt("animation_speed", 1000));
            // Material You colours exist from Android 12 on; before it the layout's colours stay.
            if (prefs.getInt("colors_type_selected_switch", 0) == R.id.material_you_button) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // A value that is neither colorful nor basic, including the unset 0, leaves
                    // the layout's colours.
                    int type = prefs.getInt("basic_or_colorful_selected_switch", 0);
                    if (type == R.id.colorful) {
                        BackAndHandTints.setBack1Filter(views);
                        BackAndHandTints.setBack2Filter(views);
                        BackAndHandTints.setBack3Filter(views);
                        BackAndHandTints.setBack4Filter(views);
                        WidgetColors.setBack5Filter(views);
                        WidgetColors.setBack6Filter(views);
                    } else if (type == R.id.basic) {
                        BackAndHandTints.setBack1BasicFilter(views);
                        BackAndHandTints.setBack2BasicFilter(views);
                        BackAndHandTints.setBack3BasicFilter(views);
                        BackAndHandTints.setBack4BasicFilter(views);
                        BackAndHandTints.setBack5BasicFilter(views);
                        BackAndHandTints.setBack6BasicFilter(views);
                    }
                }
            } else {
                for (int i = 0; i < BACKS.length; i++) {
                    // Color.parseColor throws IllegalArgumentException on a malformed colour
                    // string, which ends the whole update.
                    views.setInt(BACKS[i], "setColorFilter", Color.parseColor(prefs.getString("back" + (i + 1) + "_color", BACK_COLORS[i])));
                }
            }
            for (int back : BACKS) {
                // Transparency is stored as a float alpha from 0 to 255, cast to int, and is fully
                // opaque (255) when unsaved.
                views.setInt(back, "setImageAlpha", (int) prefs.getFloat("backgroundTransparency", 255));
            }
            for (int icon : icons) {
                views.setInt(icon, "setColorFilter", Color.parseColor(prefs.getString("icons_color", "#ffffff")));
            }
            manager.updateAppWidget(id, views);
        }
    }

    /** Redraws every placed widget of this provider after its state changed. */
    void redraw(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Goes through onUpdate with every placed id, so a state change reaches all copies with
        // their styling.
        onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, getClass())));
    }

    /** A tap that sends the action to this provider. */
    PendingIntent tap(Context context, String action) {
        // Request code 0 is shared by every tap. The intents differ only by action, which is
        // enough to keep their PendingIntents apart.
        return PendingIntent.getBroadcast(context, 0, new Intent(context, getClass()).setAction(action), PendingIntent.FLAG_IMMUTABLE);
    }
}
