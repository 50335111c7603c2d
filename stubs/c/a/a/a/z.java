// Stand-in for the Play Billing purchases receiver: hands the store's purchases of the flow's sku to the
// listener, or user-cancelled when there is none.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class z extends BroadcastReceiver {
    public boolean b;
    public final y c;

    public z(y manager) {
        c = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<i> bought = new ArrayList<>();
        for (i purchase : d.PURCHASES) {
            if (purchase.b().equals(intent.getStringExtra("sku"))) {
                bought.add(purchase);
            }
        }
        c.c.a(bought.isEmpty() ? w.b : w.l, bought.isEmpty() ? null : bought);
    }
}
