// Stand-in for the obfuscated analytics SDK's event logger: events go to Logcat; no network.
package c.d.f0;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class l {

    public static l b(Context context) {
        return new l();
    }

    public void logEvent(String name) {
        Log.i("AppEvents", name);
    }

    public void logEvent(String name, double value, Bundle params) {
        Log.i("AppEvents", name + " " + value + " " + params);
    }
}
