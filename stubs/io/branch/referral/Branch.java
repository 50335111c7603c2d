// Stand-in for the Branch deep-link SDK: no server; a session's referring params are the link's query parameters.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Branch {

    public static Branch instance;

    public static Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static Branch getInstance() {
        return instance;
    }

    /**
     * Unlike Branch, the callback runs before initSession returns and its error is always null.
     */
    public void initSession(BranchReferralInitListener listener, Uri data, Activity activity) {
        Map<String, String> params = new HashMap<>();
        if (data != null) {
            for (String name : data.getQueryParameterNames()) {
                params.put(name, data.getQueryParameter(name));
            }
        }
        listener.onInitFinished(new JSONObject(params), null);
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
