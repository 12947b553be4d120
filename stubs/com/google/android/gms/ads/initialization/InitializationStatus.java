// Stand-in for the Mobile Ads SDK (an ad service, not served here): the status of the ad adapters, none here.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
