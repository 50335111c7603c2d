// Stand-in for the Play Billing client: no store is reached; it answers unpaid. Nothing is bought or
// priced until a test's own call adds to SKUS or PURCHASES.
package c.a.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class d {

    public static final List<k> SKUS = new ArrayList<>();
    public static final List<i> PURCHASES = new ArrayList<>();

    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a = 0;
    public String b = "3.0.3";
    public y d;
    public Context e;
    public ServiceConnection g_2;

    public d(Context context, j listener) {
        e = context.getApplicationContext();
        d = new y(e, listener);
    }

    public boolean a() {
        return a == 2;
    }

    /** The SkuDetails of sku, handed to the listener. */
    public void a(String sku, l listener) {
        if (!a()) {
            listener.a(w.m, new ArrayList<k>());
            return;
        }
        List<k> found = new ArrayList<>();
        for (k details : SKUS) {
            if (details.c().equals(sku)) {
                found.add(details);
            }
        }
        listener.a(w.l, found);
    }

    /** The purchases the store holds for this user. */
    public List<i> c() {
        return a() ? new ArrayList<>(PURCHASES) : new ArrayList<i>();
    }

    /** Starts the purchase flow; its outcome arrives as a PURCHASES_UPDATED broadcast. */
    public g a(Activity activity, k skuDetails) {
        if (!a()) {
            return w.m;
        }
        // Unlike Play Billing, no purchase dialog is shown: the broadcast goes out at once, and z,
        // on receiving it, matches the sku against PURCHASES.
        e.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED")
                .setPackage(e.getPackageName()).putExtra("sku", skuDetails.c()));
        return w.l;
    }

    public class a_2 implements ServiceConnection {
        public final e listener;

        public a_2(e listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            a = 2;
            listener.a(w.l);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            a = 0;
        }
    }
}
