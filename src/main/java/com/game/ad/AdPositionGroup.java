/*
 * Runs one ad position's list. sortGroup has to come first, because it installs the list in
 * ascending priority order and points every ad's positionGroup back here. loadAds then requests
 * only the last ad, and onFailed steps down one index at a time.
 */
package com.game.ad;

import java.util.ArrayList;
import java.util.Collections;

/**
 * @ClassName: AdPositionGroup
 * @Description: 一个广告位置的群组。Loads as a waterfall: the highest priority first, and on a
 * failure the next lower one, so one request per list is in flight.
 */

public class AdPositionGroup {

    public int adPosition;
    public String positionName;

    // Ascending by priority, so the highest priority is last.
    private ArrayList<AdBase> adArray = new ArrayList<>();

    public void sortGroup(ArrayList<AdBase> array) {
        Collections.sort(array);
        adArray = array;
        for (AdBase adBase : array) {
            adBase.positionGroup = this;
        }
    }

    public void loadAds() {
        if (!adArray.isEmpty()) {
            adArray.get(adArray.size() - 1).loadAd();
        }
    }

    //加载失败，请求下一个较低优先级的广告
    public void onFailed(AdBase adBase) {
        int index = adArray.indexOf(adBase);
        // Stops at index 0, the lowest ad, and at -1, an ad that is not in this list.
        if (index > 0) {
            adArray.get(index - 1).loadAd();
        }
    }

    //加载成功，本轮结束
    public void onSuccess() {
    }
}
