// Stand-in for the ad service's SDK (not served by any registry here): no network, no ads.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
