// Stand-in for the obfuscated analytics SDK's app activation: only logs; no network.
package c.d.f0.z;

import android.app.Application;
import android.util.Log;

public class a_2 {

    public static void a(Application application, String applicationId) {
        Log.i("AppEvents", "activateApp " + application + " " + applicationId);
    }
}
