/*
 * Shows a new BottomDialogFragment over the main activity each time the view is clicked.
 */
package app.widget.config;

import android.view.View;

import animatable.widgets.mibrahim.MainActivity;

public final class OpenDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        BottomDialogFragment dialogFragment = new BottomDialogFragment();
        // The string is the tag under which the fragment manager records the dialog.
        dialogFragment.show(activity.getSupportFragmentManager(), "animatable.widgets.example");

    }
}
