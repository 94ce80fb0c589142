// Stand-in for Play Billing (not available here): the answer to a billing call.
package unnamed;

public final class BillingResult {
    /**
     * Play Billing's result also carries a debug message.
     */
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
