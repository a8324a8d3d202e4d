/*
 * Group of one Admob rewarded video whose unit id comes from the running AppActivity's string
 * resources.
 */
package com.game.ad;

import com.game.pbb_android.AppActivity;
import com.game.pbb_android.R;

/**
 * @ClassName: AdmobRewardVideoGroup
 * @Description: admob的激励视频
 */

public class AdmobRewardVideoGroup extends AdGroup {

    public AdmobRewardVideoGroup() {
        adType = 3;
        groupNum = 1;
        setAllAdsInGroup();
    }

    @Override
    protected void setAllAdsInGroup() {
        // getinstance() is null until AppActivity.onCreate runs, so build this only after that.
        adArray.add(new AdmobRewardVideo(AppActivity.getinstance(), 9,
                AppActivity.getinstance().getResources().getString(R.string.admob_rewarded_id),
                "admob_rewarded", 1, 1));
    }
}
