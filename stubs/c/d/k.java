// Stand-in for the obfuscated analytics SDK's flags and app context; nothing sets k_2 or c_4.
package c.d;

import android.content.Context;

public final class k {

    public static boolean i;
    public static Context k_2;
    public static String c_4;
}
