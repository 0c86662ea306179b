// Stand-in for the billing library (see README): which product type a purchases query asks for.
package billing;

public final class QueryParams {
    public final String productType;

    public QueryParams(String productType) {
        this.productType = productType;
    }

    public static final class QueryParamsBuilder {
        public String productType;

        public QueryParams build() {
            return new QueryParams(productType);
        }
    }
}
