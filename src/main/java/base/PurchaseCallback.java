package base;

import android.content.Context;
import android.view.View;

import java.util.List;

import animatable.widgets.mibrahim.R;
import app.widget.config.PremiumDialogFragment;
import billing.PurchaseManager;

/**
 * The billing listener of the premium sheet (kind 26, owner PremiumDialogFragment), Customize (27)
 * and the main screen (28). It stores whether premium ("premium_animatable") is owned: that unlocks
 * the premium options (clickable_state) and hides the ads (p_visibility). Once premium is owned the
 * sheet also shows its refresh button, which restarts the main screen.
 */
public final class PurchaseCallback implements PurchaseManager.Listener {
    public final int kind;
    public final Object owner;

    public PurchaseCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onPurchasedProductsFetched(List<String> ownedIds) {
        // Only that one id matters. An empty list stores false and shows the ads again.
        boolean premium = ownedIds.contains("premium_animatable");
        // Kind 26 holds a fragment, whose requireContext throws once it is detached. Any other
        // kind must be a Context itself, or the cast fails.
        Context context = kind == 26 ? ((PremiumDialogFragment) owner).requireContext() : (Context) owner;
        // Both values go into one edit, so the premium flag and the ad visibility are written
        // together.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("clickable_state", premium)
                .putInt("p_visibility", premium ? View.GONE : View.VISIBLE)
                .apply();
        if (kind == 26 && premium) {
            ((PremiumDialogFragment) owner).requireView().findViewById(R.id.refresh).setVisibility(View.VISIBLE);
        }
    }
}
