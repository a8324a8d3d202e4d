// Stand-in for Meta Audience Network, which is not served here: called members only.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Empty here, unlike Audience Network, which starts its SDK.
     */
    public static void initialize(Context context) {
    }
}
