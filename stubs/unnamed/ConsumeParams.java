// Stand-in for Play Billing (not available here): what to consume.
package unnamed;

public final class ConsumeParams {
    public String purchaseToken;
}
