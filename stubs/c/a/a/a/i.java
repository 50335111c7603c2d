// Stand-in for a Play Billing purchase, read from its JSON.
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class i {
    public final JSONObject a;

    public i(String json) throws JSONException {
        a = new JSONObject(json);
    }

    /** The purchased sku. */
    public String b() {
        return a.optString("productId");
    }
}
