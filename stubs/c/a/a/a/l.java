// Stand-in for the Play Billing SkuDetails listener.
package c.a.a.a;

import java.util.List;

public interface l {
    void a(g billingResult, List<k> skuDetailsList);
}
