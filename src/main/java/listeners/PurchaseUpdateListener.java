package listeners;

import billing.BillingResult;
import billing.Purchase;
import billing.PurchasesUpdatedListener;

import com.dalvirio.addons.minecraftpe.activity.WelcomeActivity;
import com.dalvirio.addons.minecraftpe.purchasing.PurchasingActivity;

import java.util.List;

/**
 * Takes purchase results: a purchased subscription turns premium on; the purchasing screen, when
 * it started the flow, is told whether it was bought.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final PurchasingActivity screen;

    public PurchaseUpdateListener() {
        this(null);
    }

    public PurchaseUpdateListener(PurchasingActivity screen) {
        this.screen = screen;
    }

    public static boolean anyPurchased(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.purchaseState == Purchase.PURCHASED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        boolean bought = billingResult.code == BillingResult.OK && anyPurchased(purchases);
        if (bought) {
            WelcomeActivity.preferencesStore.preferences.edit().putBoolean("isPurchasing", true).apply();
        }
        if (screen != null) {
            screen.showResult(bought);
        }
    }
}
