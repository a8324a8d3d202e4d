/*
 * Position group 1; its ads arrive later through sortGroup.
 */
package com.game.ad;

public class BannerGroup extends AdPositionGroup {

    public BannerGroup() {
        adPosition = 1;
        positionName = "BannerGroup";
    }
}
