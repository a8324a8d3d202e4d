/*
 * Ad group with adType 6 and groupNum 1; like the other groups, its constructor runs
 * setAllAdsInGroup.
 */
package com.game.ad;

/**
 * @ClassName: FacebookRewardedGroup
 * @Description:
 */

public class FacebookRewardedGroup extends AdGroup {

    public FacebookRewardedGroup() {
        adType = 6;
        groupNum = 1;
        setAllAdsInGroup();
    }

    /**
     * Adds no ads, so this group's list stays empty.
     */
    @Override
    protected void setAllAdsInGroup() {
    }
}
