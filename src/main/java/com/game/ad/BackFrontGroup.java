/*
 * Position group 6; its ads arrive later through sortGroup.
 */
package com.game.ad;

public class BackFrontGroup extends AdPositionGroup {

    public BackFrontGroup() {
        adPosition = 6;
        positionName = "BackFrontGroup";
    }
}
