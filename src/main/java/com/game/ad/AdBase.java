/*
 * Holds the shared state of one ad unit and turns SDK events into state changes. It forwards each
 * event to the AdSDK singleton and, for load results, to the owning position group. Subclasses
 * supply showAd and hid. adState goes to 1 on loadAd, then to 2 or 3 on the load callbacks, to 4
 * on open, and to 5 on a close that follows an open.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.game.pbb_android.AppActivity;

//广告类型
public class AdBase implements Comparable<AdBase> {

    private static final String TAG = "===AdBase" + "===";

    //是否点击过
    protected boolean isClicked;

    //广告状态
    // 0:没请求，1:请求中， 2:加载失败，3：已加载完毕，准备显示
    // 4:广告开始展示(广告获取Open的时候)
    // 5:广告已关闭(广告获取close的时候状态)
    protected int adState;

    //广告位置 1:banner,2:Loading,3:LoadingFB,4:GameOver,5:GameOverFB,6:BackFront,7:BackFrontFB,9:Rewarded,10:RewardedFB
    protected int adPosition;
    //广告类型 1:banner,3/6:激励视频,2/4/7:插屏类
    protected int adType;

    protected String platForm;
    //字符串广告类型
    protected String adStringType;
    //广告ID
    protected String adUnitId = "";
    //名字
    protected String name;
    //群组编号
    protected int adGroupNum;
    //次数
    protected int times;
    //优先级
    protected int priority;

    protected FrameLayout bmView;

    public AdPositionGroup positionGroup;

    AppActivity appActivity;

    public AdBase() {
        adState = 0;
    }

    public AdBase(AppActivity app, int position, String adName, int newTimes, String adId) {
        appActivity = app;
        adState = 0;
        adPosition = position;
        name = adName;
        times = newTimes;
        adUnitId = adId;
    }

    public String getStandardName() {
        // For example platForm Admob, adStringType BA and times 2 give Admob_BA_E2; AdSDK.onOpen
        // sends this name to the native layer.
        return platForm + "_" + adStringType + "_" + "E" + times;
    }

    public void loadAd() {
        adState = 1;
    }

    public void showAd() {
    }

    public void hid() {
    }

    public void showAdWithDelay(float delay) {
        //延时显示（已经在展示中则不再显示）
        Log.d(TAG, "showAdWithDelay: ");
        // The no-argument Handler binds to the calling thread's Looper, so the caller's thread
        // needs one; the delay is in seconds, truncated to whole milliseconds (0.5 gives 500).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The state is checked when the timer fires, not when it is scheduled.
                if (adState == 4) {
                    return;
                } else {
                    showAd();
                }
            }
        }, (int) (delay * 1000));
    }

    @Override
    public int compareTo(AdBase o) {
        // Ascending by priority, so a sort puts the lowest priority first.
        return Integer.compare(priority, o.priority);
    }

    public void setAdPosition(int adPosition) {
        this.adPosition = adPosition;
    }

    /**
     * positionGroup is dereferenced without a check in both load callbacks, so it must be assigned
     * before any load result arrives.
     */
    public void onLoadFailed() {
        Log.d(TAG, "onLoadFailed: " + name + " " + priority);
        adState = 2;
        AdSDK.getInstance().onLoadFailed();
        //通知所在位置群组加载失败
        positionGroup.onFailed(this);
    }

    public void onLoadSuccess() {
        AdSDK.getInstance().onLoadSuccess(this);
        //通知所在位置群组加载成功
        positionGroup.onSuccess();
        // Set only after the AdSDK and group callbacks, so they run with the ad's earlier state
        // unless a subclass already set 3.
        adState = 3;
        Log.d(TAG, "onLoadSuccess: " + name + " " + priority);
    }

    public void onOpen() {
        // Banners (adType 1) return here, so they never count in showNum, start the AdSDK cooldown
        // or report a show to native code.
        if (adType == 1) {
            return;
        }
        showNum++;
        AdSDK.getInstance().onOpen(this);
        adState = 4;
    }

    public int showNum = 0;

    public void onclick() {
        if (adType == 1) {
            return;
        }
        AdSDK.getInstance().onClick(this);
    }

    public void onRewardClose(boolean isSuccess) {
        AdSDK.getInstance().onRewardClose(isSuccess);
    }

    public void onClose() {
        // Only an ad that was open moves to 5; the AdSDK close handling runs in every case.
        if (adState == 4) {
            adState = 5;
        }
        AdSDK.getInstance().onClose();
    }
}
