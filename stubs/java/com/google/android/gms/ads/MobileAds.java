// Stand-in for Google Mobile Ads, which is not served here: called members only.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static String applicationCode;

    /**
     * Only stores the id, where the real call starts the SDK.
     */
    public static void initialize(Context context, String applicationCode) {
        MobileAds.applicationCode = applicationCode;
    }
}
