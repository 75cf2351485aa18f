package app.widget.config;

import android.view.View;

/** The premium sheet's "decided" button: starts the purchase of premium. */
public final class DecidedClickListener implements View.OnClickListener {
    public final PremiumDialogFragment fragment;

    public DecidedClickListener(PremiumDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // requireActivity throws IllegalStateException when the fragment is detached, so this
        // click needs the sheet attached.
        fragment.purchaseManager.purchase(fragment.requireActivity());
    }
}
