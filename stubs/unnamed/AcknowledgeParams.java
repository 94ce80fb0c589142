// Stand-in for Play Billing (not available here): what to acknowledge.
package unnamed;

public final class AcknowledgeParams {
    public String purchaseToken;
}
