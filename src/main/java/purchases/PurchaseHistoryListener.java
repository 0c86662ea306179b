package purchases;

import billing.BillingResult;
import billing.Purchase;
import billing.PurchasesResponseListener;

import com.dalvirio.addons.minecraftpe.activity.WelcomeActivity;

import java.util.List;

import listeners.PurchaseUpdateListener;

/**
 * Keeps the premium state from the subscriptions query: a purchased one sets it, none clears it.
 */
public final class PurchaseHistoryListener implements PurchasesResponseListener {

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.code == BillingResult.OK) {
            WelcomeActivity.preferencesStore.preferences.edit()
                    .putBoolean("isPurchasing", PurchaseUpdateListener.anyPurchased(purchases)).apply();
        }
    }
}
