// Stand-in for an obfuscated dp-to-px helper: dp times the system display density, rounded.
package a.a.b.a;

import android.content.res.Resources;

public class a_2 {

    public static int a(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
