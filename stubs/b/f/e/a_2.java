// Stand-in for an obfuscated androidx colour helper: a colour by its id.
package b.f.e;

import android.content.Context;

public class a_2 {

    public static int a(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
