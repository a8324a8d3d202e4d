/*
 * Position group 9; its ads arrive later through sortGroup.
 */
package com.game.ad;

public class RewardVideoGroup extends AdPositionGroup {

    public RewardVideoGroup() {
        adPosition = 9;
        positionName = "RewardVideoGroup";
    }
}
