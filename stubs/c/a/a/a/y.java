// Stand-in for the Play Billing client's broadcast manager.
package c.a.a.a;

import android.content.Context;

public class y {
    public final Context a;
    public final z b;
    public final j c;

    public y(Context context, j listener) {
        a = context;
        c = listener;
        b = new z(this);
    }
}
