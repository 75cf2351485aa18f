/*
 * Shows a bottom sheet that sets up and connects a PurchaseManager for the single product id
 * "premium_animatable". onViewCreated loads the "prefs" preferences, wires the decided, refresh
 * and not-now buttons to their listeners and attaches a PurchaseCallback to the manager. onResume
 * then shows the refresh button when clickable_state is true.
 */
package app.widget.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import animatable.widgets.mibrahim.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import billing.PurchaseManager;
import base.PurchaseCallback;

public class PremiumDialogFragment extends BottomSheetDialogFragment {

    public final ArrayList productIds = new ArrayList<>();
    public final ArrayList purchaseHistory = new ArrayList<>();
    public PurchaseManager purchaseManager;
    public TextView priceView;
    public SharedPreferences prefs;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.bottom_dialog_decide, viewGroup, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // prefs is assigned in onViewCreated, which runs before onResume, so it is set by the time
        // it is read here.
        if (prefs.getBoolean("clickable_state", false)) {
            requireView().findViewById(R.id.refresh).setVisibility(View.VISIBLE);
        }

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the same "prefs" file that the premium checks read elsewhere.
        prefs = requireContext().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        priceView = view.findViewById(R.id.price);
        ArrayList list = new ArrayList<>();
        list.add("premium_animatable");
        PurchaseManager purchaseManager = new PurchaseManager(requireActivity());
        // The product list and the auto-acknowledge, auto-consume and logging flags are all set
        // before connect() is called.
        purchaseManager.productIds = list;
        purchaseManager.autoAcknowledge = true;
        purchaseManager.autoConsume = true;
        purchaseManager.loggingEnabled = true;
        purchaseManager.connect();
        // Kept in a field so the manager stays reachable after this method returns.
        this.purchaseManager = purchaseManager;
        purchaseManager.listener = new PurchaseCallback(26, this);
        view.findViewById(R.id.decided).setOnClickListener(new DecidedClickListener(this));
        view.findViewById(R.id.refresh).setOnClickListener(new OpenMainClickListener(this));
        view.findViewById(R.id.not_now).setOnClickListener(new CloseBottomSheetClickListener(this));

    }
}
