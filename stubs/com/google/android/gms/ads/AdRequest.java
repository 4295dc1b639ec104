// Stand-in for the ad service's SDK (not served by any registry here): no network, no ads.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /** Test devices only matter to the real service; the stand-in takes and ignores them. */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
