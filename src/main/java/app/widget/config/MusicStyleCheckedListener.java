package app.widget.config;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import animatable.widgets.mibrahim.MusicWidget;
import animatable.widgets.mibrahim.MusicWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

/**
 * Stores the chosen music widget style and asks the widgets to update.
 */
public final class MusicStyleCheckedListener implements RadioGroup.OnCheckedChangeListener {

    public final MusicWidgetConfigureActivity activity;
    public final SharedPreferences prefs;

    public MusicStyleCheckedListener(
            MusicWidgetConfigureActivity activity,
            SharedPreferences prefs
    ) {
        this.activity = activity;
        this.prefs = prefs;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        SharedPreferences pref = prefs;

        int stored = pref.getInt("style", R.id.albummatch);
        // Writes only on a real change; a missing value counts as the albummatch style.
        if (checkedId != stored) {
            SharedPreferences.Editor ed = pref.edit();
            ed.putInt("style", checkedId);
            ed.apply();
        }

        String title = MusicWidget.title;

        // Broadcast a widget update
        Intent updateIntent = new Intent("animatable.widgets.sample.APPWIDGET_UPDATE");
        activity.sendBroadcast(updateIntent);
    }
}
