// Stand-in for Play Billing (not available here): a product query.
package unnamed;

import java.util.List;

public final class SkuQuery {
    /** "inapp" or "subs". */
    public String skuType;
    public List<String> skus;
}
