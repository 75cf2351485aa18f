package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the app's Play Billing wrapper (Play Billing is not served by Maven Central), with
 * the members the screens call. No store is here: nothing is owned and nothing can be bought. Only
 * a test's own call to setOwned records a purchase. Once connected, it tells its listener which of
 * its products are owned; as with a store, that answer comes after connect() has returned.
 */
public class PurchaseManager {

    public interface Listener {
        void onPurchasedProductsFetched(List<String> ownedIds);
    }

    /** The purchases that tests recorded; the app never adds to it. */
    private static final Set<String> owned = new HashSet<>();

    public List<String> productIds = new ArrayList<>();
    public List<String> subscriptionIds = new ArrayList<>();
    public boolean autoAcknowledge;
    public boolean autoConsume;
    public boolean loggingEnabled;
    public Listener listener;

    public PurchaseManager(Context context) {
    }

    /** For tests only: records (or drops) a purchase of the product. */
    public static void setOwned(String productId, boolean isOwned) {
        if (isOwned) {
            owned.add(productId);
        } else {
            owned.remove(productId);
        }
    }

    public void connect() {
        new Handler(Looper.getMainLooper()).post(this::reportOwned);
    }

    /** Opens the purchase flow: with no store nothing is bought, and the owned products stay as they were. */
    public void purchase(Activity activity) {
        Toast.makeText(activity, "No store is installed here: the purchase can't be made.", Toast.LENGTH_SHORT).show();
        reportOwned();
    }

    private void reportOwned() {
        if (listener == null) {
            return;
        }
        List<String> ownedIds = new ArrayList<>();
        List<String> ids = new ArrayList<>(productIds);
        ids.addAll(subscriptionIds);
        for (String id : ids) {
            if (owned.contains(id)) {
                ownedIds.add(id);
            }
        }
        listener.onPurchasedProductsFetched(ownedIds);
    }
}
