// Stand-in for Play Billing SkuDetails, read from its JSON.
package c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class k {
    public final JSONObject b;

    public k(String json) throws JSONException {
        b = new JSONObject(json);
    }

    /** The sku. */
    public String c() {
        return b.optString("productId");
    }
}
