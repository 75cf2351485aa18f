package app.widget.config;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import animatable.widgets.mibrahim.MusicWidgetConfigureActivity;
import animatable.widgets.mibrahim.R;

/**
 * Stores the chosen music widget style and sends an update broadcast that no widget receives.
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
        int stored = prefs.getInt("style", R.id.albummatch);
        // Writes only on a real change; a missing value counts as the albummatch style.
        if (checkedId != stored) {
            SharedPreferences.Editor ed = prefs.edit();
            ed.putInt("style", checkedId);
            ed.apply();
        }

        // An implicit broadcast under an action that no receiver of this app declares, so no
        // widget is updated by it.
        Intent updateIntent = new Intent("animatable.widgets.sample.APPWIDGET_UPDATE");
        activity.sendBroadcast(updateIntent);
    }
}
