/*
 * Bottom sheet dialog fragment whose content is the bottom_dialog layout, inflated without
 * attaching to the parent so the sheet container adds it itself.
 */
package app.widget.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomDialogFragment extends BottomSheetDialogFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.bottom_dialog, viewGroup, false);
    }
}
