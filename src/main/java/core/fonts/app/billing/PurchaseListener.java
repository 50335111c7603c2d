/*
 * Receives what BillingManager forwards from a(): an int result and the list of i entries.
 */
package core.fonts.app.billing;

import c.a.a.a.i;

import java.util.List;

public interface PurchaseListener {
    void onPurchasesUpdated(int result, List<i> purchases);
}
