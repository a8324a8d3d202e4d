/*
 * Sets up an adType 4 group numbered 1; its setAllAdsInGroup adds no ads.
 */
package com.game.ad;

/**
 * @ClassName: FacebookInterstitialGroup
 * @Description:
 */

public class FacebookInterstitialGroup extends AdGroup {

    public FacebookInterstitialGroup(){
        adType = 4;
        groupNum = 1;
        setAllAdsInGroup();
    }

    @Override
    protected void setAllAdsInGroup() {
    }
}
