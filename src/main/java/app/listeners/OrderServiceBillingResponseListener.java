/*
 * Handles the reply to OrderServiceBillingListener's SKU query. When the result's field a is 0, it
 * walks the list and starts launchBillingFlow for each item whose c() matches the SKU, ignoring
 * case. Any other value is dropped without notice.
 */
package app.listeners;

import com.zennorex.fonts.screen.OrederServiceActivity;
import core.fonts.app.billing.BillingManager;

import c.a.a.a.g;
import c.a.a.a.k;
import c.a.a.a.l;

import java.util.List;

public class OrderServiceBillingResponseListener implements l {

  public final OrederServiceActivity activity;

  public OrderServiceBillingResponseListener(OrederServiceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(g billingResult, List<k> list) {
    if (billingResult.a == 0) {
      for (k purchase : list) {
        if (purchase.c().equalsIgnoreCase("fontasy.carry.cn")) {
          BillingManager billingHelper = this.activity.billingClient;
          // The activity's purchaseListener is attached before the flow starts, so the purchase
          // outcome is routed back to the activity.
          billingHelper.purchaseListener = this.activity.purchaseListener;
          billingHelper.launchBillingFlow(this.activity, purchase);
        }
      }
    }
  }

}
