// Stand-in for the billing library (see README): connection callbacks.
package billing;

public interface BillingStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
