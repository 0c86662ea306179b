// Stand-in for the billing library (see README): one purchase of a product.
package billing;

public final class Purchase {
    public static final int PURCHASED = 1;

    public final String productId;
    public final String productType;
    public final int purchaseState;

    public Purchase(String productId, String productType, int purchaseState) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseState = purchaseState;
    }
}
