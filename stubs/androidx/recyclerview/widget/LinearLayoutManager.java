// Stand-in for androidx LinearLayoutManager: holds the list's orientation.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    public void k(int orientation) {
        this.orientation = orientation;
    }
}
