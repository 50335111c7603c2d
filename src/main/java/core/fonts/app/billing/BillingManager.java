/*
 * Routes the app's billing through one d instance and passes itself, a j, to d's constructor.
 * Screens call querySkuDetails and launchBillingFlow through it, and isSubscribed scans what
 * client.c() returns. Each update received in a() goes to purchaseListener with the int a of its g
 * argument. instance is static and assigned from outside; AppTest resets it to null between tests.
 */
package core.fonts.app.billing;

import android.app.Activity;

import c.a.a.a.d;
import c.a.a.a.g;
import c.a.a.a.i;
import c.a.a.a.j;
import c.a.a.a.k;
import c.a.a.a.l;

import java.util.List;

/**
 * The one billing client the screens share. Purchase updates go to purchaseListener.
 */
public class BillingManager implements j {

    public static BillingManager instance;

    public d client;
    public PurchaseListener purchaseListener;

    public BillingManager(Activity activity, String publicKey) {
        client = new d(activity, this);
    }

    public boolean isSubscribed(String sku) {
        for (i purchase : client.c()) {
            // Compares b() of each entry with sku, ignoring case; an empty result gives false.
            if (purchase.b().equalsIgnoreCase(sku)) {
                return true;
            }
        }
        return false;
    }

    public void querySkuDetails(String sku, l listener) {
        client.a(sku, listener);
    }

    public void launchBillingFlow(Activity activity, k skuDetails) {
        client.a(activity, skuDetails);
    }

    @Override
    public void a(g billingResult, List<i> purchases) {
        // purchaseListener is used without a check, so it must be set before the first update
        // arrives.
        purchaseListener.onPurchasesUpdated(billingResult.a, purchases);
    }
}
