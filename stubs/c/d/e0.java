// Stand-in for the obfuscated analytics SDK's user settings: kept in memory and logged to Logcat; no network.
package c.d;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class e0 {

    public static final AtomicBoolean a = new AtomicBoolean(false);
    public static final Setting d = new Setting("setting_d");
    public static final Setting e = new Setting("setting_e");

    public static void b(Setting setting) {
        Log.i("UserSettings", setting.a + " enabled=" + setting.b + " time=" + setting.d);
    }

    public static void d() {
        a.set(true);
        b(d);
        b(e);
    }

    public static class Setting {
        public final String a;
        public boolean b;
        public long d;

        public Setting(String a) {
            this.a = a;
        }
    }
}
