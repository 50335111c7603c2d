// Stand-in for the Play Billing client's purchases-updated listener.
package c.a.a.a;

import java.util.List;

public interface j {
    void a(g billingResult, List<i> purchases);
}
