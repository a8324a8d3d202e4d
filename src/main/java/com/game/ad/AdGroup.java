/*
 * Subclass constructors set adType and groupNum, then call setAllAdsInGroup to fill adArray;
 * getAdArray returns that live list.
 */
package com.game.ad;

import java.util.ArrayList;

/**
 * @ClassName: AdGroup
 * @Description: 一个平台的一类广告，构造时把广告放进 adArray
 */

public abstract class AdGroup {

    protected int adType;
    protected int groupNum;
    protected ArrayList<AdBase> adArray = new ArrayList<>();

    protected abstract void setAllAdsInGroup();

    public ArrayList<AdBase> getAdArray() {
        return adArray;
    }
}
