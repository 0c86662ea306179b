// Stand-in for the billing library (see README): a result code and message; 0 is OK.
package billing;

public final class BillingResult {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;

    public final int code;
    public final String debugMessage;

    public BillingResult(int code, String debugMessage) {
        this.code = code;
        this.debugMessage = debugMessage;
    }
}
