package com.game.ad;

import com.game.pbb_android.AppActivity;
import com.game.pbb_android.R;

/**
 * @ClassName: AdmobBannerGroup
 * @Description: admob的banner
 */

public class AdmobBannerGroup extends AdGroup{

    public AdmobBannerGroup(){
        adType = 1;
        groupNum = 1;
        setAllAdsInGroup();
    }

    @Override
    protected void setAllAdsInGroup() {
        // Single banner entry: position 1, multiple 1, priority 1, unit id from the admob_banner_id
        // string resource.
        adArray.add(new AdmobBanner(AppActivity.getinstance(), 1,
                AppActivity.getinstance().getResources().getString(R.string.admob_banner_id),
                "adbom_banner", 1, 1));
    }

}
