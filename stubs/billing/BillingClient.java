// Stand-in for the billing service (see README): it connects, and it answers unpaid. Nothing is
// bought through it: a purchases query returns what is owned (nothing, unless a test adds to
// owned), and a purchase flow ends USER_CANCELED with no purchase.
package billing;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    public static final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());

    public final Context context;
    public final PurchasesUpdatedListener listener;
    public boolean connected;

    public BillingClient(Context context, PurchasesUpdatedListener listener, boolean enablePendingPurchases) {
        this.context = context;
        this.listener = listener;
    }

    public void startConnection(BillingStateListener stateListener) {
        connected = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResult.OK, ""));
    }

    public void endConnection() {
        connected = false;
    }

    public void queryPurchases(QueryParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        synchronized (owned) {
            for (Purchase purchase : owned) {
                if (purchase.productType.equals(params.productType)) {
                    found.add(purchase);
                }
            }
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResult.OK, ""), found);
    }

    public BillingResult launchBillingFlow(Activity activity, String productId) {
        BillingResult result = new BillingResult(BillingResult.USER_CANCELED, "not purchased: " + productId);
        listener.onPurchasesUpdated(result, null);
        return result;
    }
}
