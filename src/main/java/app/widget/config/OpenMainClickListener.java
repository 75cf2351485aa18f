/*
 * Closes the premium dialog and returns to MainActivity, handing over the fragment's saved state
 * and fading between screens.
 */
package app.widget.config;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import animatable.widgets.mibrahim.MainActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class OpenMainClickListener implements View.OnClickListener {
    public final PremiumDialogFragment fragment;
    public OpenMainClickListener(PremiumDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PremiumDialogFragment f = fragment;
        Dialog dialog = f.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

            boolean behaviorFlag = bottomSheetDialog.getBehavior().isHideable();
        }
        f.dismiss();

        // The fragment's state is written into a fresh Bundle and sent as the saved_state extra
        // for the receiving activity.
        Bundle state = new Bundle();
        f.onSaveInstanceState(state);
        Intent intent = new Intent(f.requireActivity(), MainActivity.class);
        intent.putExtra("saved_state", state);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task rather than
        // placing another copy above them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        f.startActivity(intent);
        // Called right after startActivity so the fade applies to that transition.
        f.requireActivity().overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out);
    }
}
