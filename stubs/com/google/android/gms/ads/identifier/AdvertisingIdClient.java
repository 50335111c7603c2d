// Stand-in for the Google Mobile Ads advertising id client: the id is a random UUID; no Play services.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.util.UUID;

public class AdvertisingIdClient {

    public static AdvertisingIdInfo getAdvertisingIdInfo(Context context) {
        // Each call gives a new id, unlike the SDK.
        return new AdvertisingIdInfo(UUID.randomUUID().toString());
    }

    public static class AdvertisingIdInfo {
        public final String id;

        public AdvertisingIdInfo(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
