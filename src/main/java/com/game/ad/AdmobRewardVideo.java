/*
 * Wraps one Admob rewarded video for the shared AdBase flow. loadAd sends a request only when
 * adState is not 1, 3 or 4 and the current RewardedAd isn't loaded, using a load callback that
 * forwards success and failure to this class's own handlers. showAd attaches a show callback whose
 * open, reward, close and failed-show events drive the rest. A reward sets isFinish, and a close
 * or a failed show replaces the RewardedAd and reports isFinish through onRewardClose.
 */
package com.game.ad;

import android.util.Log;

import com.game.pbb_android.AppActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Rewarded video. The reward result reaches onRewardClose only through the callback registered in
 * showAd, on a close or a failed show.
 */
public class AdmobRewardVideo extends AdBase {
    private RewardedAd rewardedAd;
    private final String TAG = "=== AdmobRewar";
    /**
     * True only after a reward has been earned since the last successful load;
     * onRewardedVideoAdLoaded resets it.
     */
    private boolean isFinish = false;

    private AdmobRewardVideo(){}

    public AdmobRewardVideo(AppActivity act, int position, String unitId, String name, int multiple, int priority) {
        super(act, position, name, multiple, unitId);
        adType = 3;
        this.priority = priority;
        platForm = "Admob";
        adStringType = "RE";

        // Created unloaded; loadAd fills it, and the close handler swaps in a new one.
        rewardedAd = new RewardedAd(act, unitId);
    }

    @Override
    public void loadAd() {
        // Skips states 1, 3 and 4; any other code, such as 2 after a failed show, lets a new
        // request through.
        if (adState == 1 || adState == 4 || adState == 3) {
            //正在加载、已打开或已加载成功时不重复请求
        } else {
            //开启广告请求
            if (rewardedAd.isLoaded()) {
                //已加载好的广告不再重复请求
            } else {
                RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                    @Override
                    public void onRewardedAdLoaded() {
                        // Ad successfully loaded.
                        onRewardedVideoAdLoaded();
                    }

                    @Override
                    public void onRewardedAdFailedToLoad(int errorCode) {
                        // Ad failed to load.
                        onRewardedVideoAdFailedToLoad(errorCode);
                    }
                };
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("A532EED8D3ADD0FD2EFC591246E211AC")
                        .addTestDevice("90E0DBEAAF2CCD11CE5BEACB96283038")
                        .addTestDevice("D9B5C835AFB7FC77643BCD2F30122A7B")
                        .addTestDevice("AB2B86EBC0E84E756C51AF8B639C08EE")
                        .addTestDevice("DC46387F8F5E150D6B12DD57373F840F")
                        .addTestDevice("B1FCEB24EBABE68B57C7D922C5DA4AF0")
                        .addTestDevice("9D57C701CEB05630FBAF3CA247E34412")
                        .addTestDevice("DBFBF7129C4F42936CBC799260AB20EA")
                        .addTestDevice("3358E7769F2BADD926D4E10C56D84E40")
                        .addTestDevice("46377834DB62D89E30F4C43E75AC2C26")
                        .addTestDevice("13E5B8F4A087F29C54EBA17EA067251D")
                        .build();
                // super.loadAd() and adState = 1 come after the request, inside both guards, so
                // they run only when a request was actually sent.
                rewardedAd.loadAd(adRequest, adLoadCallback);

                super.loadAd();
                adState = 1;
            }
        }
    }

    public void onRewarded(RewardItem item){
        //奖励回调
        isFinish = true;
    }


    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.d(TAG, "onRewardedVideoAdFailedToLoad: errorCode = " + errorCode);

        onLoadFailed();
    }

    public void onRewardedVideoAdLoaded() {
        // Reset here so that a reward from the previous showing can't carry over to the next
        // close.
        isFinish = false;
        onLoadSuccess();
    }

    public void onRewardedVideoAdOpened() {
        onOpen();
    }

    /**
     * Runs for both a normal close and a failed show. The new RewardedAd built from adUnitId
     * starts unloaded, so the next loadAd passes its isLoaded check and requests again.
     */
    public void onRewardedVideoAdClosed() {
        //重置视频的播放状态的内容
        rewardedAd = new RewardedAd(appActivity, adUnitId);
        //监听广告的关闭
        onClose();
        // Example: a load sets isFinish to false, the user earns a reward so it becomes true, and
        // the close reports true; a failed show after a load reports false.
        onRewardClose(isFinish);
    }

    @Override
    public void showAd() {
        super.showAd();

        if (rewardedAd.isLoaded()) {
            RewardedAdCallback adCallback = new RewardedAdCallback() {
                @Override
                public void onRewardedAdOpened() {
                    //打开回调
                    onRewardedVideoAdOpened();
                }

                @Override
                public void onRewardedAdClosed() {
                    //关闭回调
                    onRewardedVideoAdClosed();

                }

                @Override
                public void onUserEarnedReward(RewardItem reward) {
                    //奖励回调
                    onRewarded(reward);
                }

                // Counts as failed and closes unrewarded, so the game gets its result and a new ad loads.
                @Override
                public void onRewardedAdFailedToShow(int errorCode) {
                    Log.d(TAG, "onRewardedAdFailedToShow: errorCode = " + errorCode);
                    adState = 2;
                    onRewardedVideoAdClosed();
                }
            };
            rewardedAd.show(appActivity, adCallback);
        } else {
            // With nothing loaded no callback fires, so onRewardClose is not called for this
            // attempt.
            Log.d("TAG", "The rewarded ad wasn't loaded yet.");
        }
    }
}
