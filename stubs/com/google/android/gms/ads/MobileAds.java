// A stand-in for the ads SDK's MobileAds: the ad service is not rebuilt here and no ad network is
// reached. Initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * The empty body does nothing, unlike the SDK, which starts its ads service here.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
