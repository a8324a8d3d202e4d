/*
 * Position group 2; its ads arrive later through sortGroup.
 */
package com.game.ad;

public class LoadingGroup extends AdPositionGroup {

    public LoadingGroup() {
        adPosition = 2;
        positionName = "LoadingGroup";
    }
}
