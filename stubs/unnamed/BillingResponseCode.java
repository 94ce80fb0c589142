// Stand-in for Play Billing (not available here): the billing answers by response code.
package unnamed;

public final class BillingResponseCode {
    /**
     * Here codes are BillingResult objects, while in Play Billing they are ints.
     */
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3);
    public static final BillingResult SERVICE_DISCONNECTED = new BillingResult(-1);
    public static final BillingResult OK = new BillingResult(0);
    public static final BillingResult USER_CANCELED = new BillingResult(1);
    public static final BillingResult INTERNAL_ERROR = new BillingResult(6);
    public static final BillingResult ITEM_NOT_OWNED = new BillingResult(8);
}
