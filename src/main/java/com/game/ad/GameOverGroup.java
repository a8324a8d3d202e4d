/*
 * Position group 4; its ads arrive later through sortGroup.
 */
package com.game.ad;

public class GameOverGroup extends AdPositionGroup {

    public GameOverGroup() {
        adPosition = 4;
        positionName = "GameOverGroup";
    }
}
