// Stand-in for the AppLovin SDK, which is not served here: called members only.
package com.applovin.sdk;

public interface AppLovinAdClickListener {

    void adClicked(AppLovinAd ad);
}
