/*
 * Coordinates every ad: it gathers the ad units from the platform groups and buckets them into
 * primary and Facebook standalone arrays per screen position. When the native game asks for an ad,
 * it picks the highest-priority ready one, and it reports shows, clicks and reward results back
 * through JNI. Ad units call back into the singleton on open, close and click. An open sets a
 * cooldown flag that blocks most positions, and a close reloads missing ads and keeps the cooldown
 * for adCd more seconds. The static readiness queries read the singleton's bucketed arrays, so
 * init must have run for them to be meaningful.
 */
package com.game.ad;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.game.pbb_android.AppActivity;
import com.game.pbb_android.R;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdSDK {

    static {
        // Loads the native library behind the *ToJni and rewardedClosed natives when the class is
        // first initialised, before any native call can be made.
        System.loadLibrary("MyGame");
    }

    private static final String TAG = "===AdSDK" + ": ";
    private static AdSDK instance = null;

    /**
     * Created on first call. The static is* methods read instance directly, so this must have run
     * before they are used. Synchronized, as the BackThread that the constructor starts calls it too.
     */
    public static synchronized AdSDK getInstance() {
        if (instance == null) {
            instance = new AdSDK();
        }
        return instance;
    }

    public static native void interstitialClickedToJni();

    public static native void interstitialShowedToJni(String adType);

    public static native void rewardedClickedToJni();

    public static native void rewardedShowedToJni(String adType);

    public static native void rewardedClosed(int success);

    /**
     * Holds the position passed to the last showAd call that found an ad.
     */
    int lastShowedPosition;

    /**
     * Keyed by group name and filled once in init.
     */
    Map<String, AdGroup> adsMap = new HashMap<>();

    private ArrayList<AdBase> bannerAdArray = new ArrayList<>();
    private ArrayList<AdBase> loadingAdArray = new ArrayList<>();
    private ArrayList<AdBase> gameOverAdArray = new ArrayList<>();
    private ArrayList<AdBase> backFrontAdArray = new ArrayList<>();
    private ArrayList<AdBase> rewardAdArray = new ArrayList<>();

    /**
     * Standalone arrays hold units whose adPosition is 3, 5, 7 or 10; showAd draws from them
     * alongside the matching primary arrays.
     */
    private ArrayList<AdBase> loadingAdArray_fb_standalone = new ArrayList<>();
    private ArrayList<AdBase> gameOverAdArray_fb_standalone = new ArrayList<>();
    private ArrayList<AdBase> backFrontAdArray_fb_standalone = new ArrayList<>();
    private ArrayList<AdBase> rewardAdArray_fb_standalone = new ArrayList<>();

    private AdPositionGroup bannerGroup = new BannerGroup();
    private AdPositionGroup loadingGroup = new LoadingGroup();
    private AdPositionGroup gameOverGroup = new GameOverGroup();
    private AdPositionGroup backFrontGroup = new BackFrontGroup();
    private AdPositionGroup rewardVideoGroup = new RewardVideoGroup();

    /**
     * Separate group instances for the standalone arrays; the constructor gives them their
     * position numbers and names.
     */
    private AdPositionGroup loadingGroup_fb_standalone = new LoadingGroup();
    private AdPositionGroup gameOverGroup_fb_standalone = new GameOverGroup();
    private AdPositionGroup backFrontGroup_fb_standalone = new BackFrontGroup();
    private AdPositionGroup rewardVideoGroup_fb_standalone = new RewardVideoGroup();

    boolean loadingHasShowed = false;
    //能够显示loading
    public boolean canShowLoadingAd = false;

    public AdSDK() {

        //启动后台线程
        try {
            // Any exception from starting the background thread is discarded, so construction
            // always goes on to the group setup.
            new BackThread().start();
        } catch (Exception e) {

        }

        // Only the standalone groups get a position and name here.
        loadingGroup_fb_standalone.adPosition = 3;
        loadingGroup_fb_standalone.positionName = "LoadingGroup_FB_standalone";

        gameOverGroup_fb_standalone.adPosition = 5;
        gameOverGroup_fb_standalone.positionName = "GameOverGroup_FB_standalone";

        backFrontGroup_fb_standalone.adPosition = 7;
        backFrontGroup_fb_standalone.positionName = "backFrontGroup_fb_standalone";

        rewardVideoGroup_fb_standalone.adPosition = 10;
        rewardVideoGroup_fb_standalone.positionName = "rewardVideoGroup_fb_standalone";
    }

    public String idfa = null;

    public void init(AppActivity app) {
        // Both ad SDKs are initialised before the groups below are constructed.
        MobileAds.initialize(app, AppActivity.getinstance().getResources().getString(R.string.admob_app_id));//启动Admob
        AudienceNetworkAds.initialize(app);

        adsMap.put("AdmobBannerGroup", new AdmobBannerGroup());
        adsMap.put("AdmobInterstitialGroup", new AdmobInterstitialGroup());
        adsMap.put("AdmobRewardVideoGroup", new AdmobRewardVideoGroup());
        adsMap.put("FacebookInterstitialGroup", new FacebookInterstitialGroup());
        adsMap.put("FacebookRewardedGroup", new FacebookRewardedGroup());

        // Each unit goes into the array for its adPosition, and a position outside 1–7, 9 and 10
        // (such as 8) is dropped. HashMap iteration order is not defined, so the order within an
        // array before sorting is not fixed.
        for (AdGroup adGroup : adsMap.values()) {
            for (AdBase adBase : adGroup.getAdArray()) {
                switch (adBase.adPosition) {
                    case 1:
                        bannerAdArray.add(adBase);
                        break;
                    case 2:
                        loadingAdArray.add(adBase);
                        break;
                    case 3:
                        loadingAdArray_fb_standalone.add(adBase);
                        break;
                    case 4:
                        gameOverAdArray.add(adBase);
                        break;
                    case 5:
                        gameOverAdArray_fb_standalone.add(adBase);
                        break;
                    case 6:
                        backFrontAdArray.add(adBase);
                        break;
                    case 7:
                        backFrontAdArray_fb_standalone.add(adBase);
                        break;
                    case 9:
                        rewardAdArray.add(adBase);
                        break;
                    case 10:
                        rewardAdArray_fb_standalone.add(adBase);
                        break;
                }
            }
        }


        // Must run after the arrays are filled; each position group is handed its array.
        sortAdsByGroup();

    }

    public void sortAdsByGroup() {
        bannerGroup.sortGroup(bannerAdArray);
        loadingGroup.sortGroup(loadingAdArray);
        gameOverGroup.sortGroup(gameOverAdArray);
        backFrontGroup.sortGroup(backFrontAdArray);
        rewardVideoGroup.sortGroup(rewardAdArray);

        loadingGroup_fb_standalone.sortGroup(loadingAdArray_fb_standalone);
        gameOverGroup_fb_standalone.sortGroup(gameOverAdArray_fb_standalone);
        backFrontGroup_fb_standalone.sortGroup(backFrontAdArray_fb_standalone);
        rewardVideoGroup_fb_standalone.sortGroup(rewardAdArray_fb_standalone);
    }

    // 2:Loading,3:LoadingFB,4:GameOver,5:GameOverFB,6:BackFront,7:BackFrontFB,9:Rewarded,10:RewardedFB
    public void loadAds(int position) {
        // Position 1 has no case, since a banner requests its ad in its own showAd. Unknown
        // positions do nothing, and any exception thrown by a group is discarded.
        try {
            switch (position) {
                case 2:
                    loadingGroup.loadAds();
                    break;
                case 3:
                    loadingGroup_fb_standalone.loadAds();
                    break;
                case 4:
                    gameOverGroup.loadAds();
                    break;
                case 5:
                    gameOverGroup_fb_standalone.loadAds();
                    break;
                case 6:
                    backFrontGroup.loadAds();
                    break;
                case 7:
                    backFrontGroup_fb_standalone.loadAds();
                    break;
                case 9:
                    rewardVideoGroup.loadAds();
                    break;
                case 10:
                    rewardVideoGroup_fb_standalone.loadAds();
                    break;
            }
        } catch (Exception e) {

        }
    }

    public void loadAllAds() {
        Log.d(TAG, "loadAllAds: ");
        loadAds(2);
        loadAds(3);
        loadAds(4);
        loadAds(5);
        loadAds(6);
        loadAds(7);
        loadAds(9);
        loadAds(10);
    }
    /**
     * Same as loadAllAds without positions 2 and 3.
     */
    public void loadAllAdsNoLoading() {
        Log.d(TAG, "loadAllAdsNoLoading: ");
        loadAds(4);
        loadAds(5);
        loadAds(6);
        loadAds(7);
        loadAds(9);
        loadAds(10);
    }

    public void hideBanner() {
        for (AdBase adBase : bannerAdArray) {
            adBase.hid();
        }
    }

    //jni显示广告 1:banner,2:Loading,4:GameOver,6:BackFront,9:Rewarded
    public void showAd(int position) {
        AdBase ad = null;

        // While the cooldown flag is set, only reward (9), banner (1) and game-over (4) requests
        // get through; the rest return without showing.
        if (isCDing) {
            if (position != 9 && position != 1 && position != 4) {
                return;
            }
        }

        switch (position) {
            case 1:
                ad = getAdForMaxPriority(bannerAdArray, false);
                break;
            case 2:
                ad = getAdForMaxPriority(loadingAdArray, loadingAdArray_fb_standalone, false);
                break;
            case 4:
                // For 4, 6 and 9 the standalone array is passed first, so on equal priority the
                // standalone ad wins; 4 and 6 also accept ready loading ads as a fallback.
                ad = getAdForMaxPriority(gameOverAdArray_fb_standalone, gameOverAdArray, true);
                break;
            case 6:
                ad = getAdForMaxPriority(backFrontAdArray_fb_standalone, backFrontAdArray, true);
                break;
            case 9:
                ad = getAdForMaxPriority(rewardAdArray_fb_standalone, rewardAdArray, false);
                break;
        }

        // If nothing qualifies, nothing is shown and lastShowedPosition keeps its old value.
        if (ad != null) {
            ad.showAd();
            lastShowedPosition = position;
        }
    }


    /**
     * Returns the highest-priority candidate, where a candidate is either loaded (adState 3) or a
     * banner in any state; on equal priority the earlier entry stays. An empty array gives null
     * unless loading ads are added.
     */
    public AdBase getAdForMaxPriority(ArrayList<AdBase> adArray, boolean addLoading) {

        AdBase theAdBase = null;
        for (AdBase adBase : adArray) {
            if (adBase.adState != 3 && adBase.adType != 1) {
                continue;
            }
            if (theAdBase == null)
                theAdBase = adBase;
            if (adBase.priority > theAdBase.priority) {
                theAdBase = adBase;
            }
        }

        // A banner or rewarded winner (adType 1, 3 or 6) is returned at once, without looking at
        // the loading arrays.
        if (theAdBase != null) {
            if (theAdBase.adType == 1) {
                return theAdBase;
            }
            if (theAdBase.adType == 3 || theAdBase.adType == 6) {
                return theAdBase;
            }
        }

        //Loading广告也可作为候选
        if (addLoading) {
            // The loading arrays continue the same running maximum, so a ready loading ad replaces
            // the pick only with a strictly higher priority. For example, a game-over best of
            // priority 2 and a loaded loading ad of priority 4 return the loading ad.
            for (AdBase adBase : loadingAdArray) {
                if (adBase.adState != 3 && adBase.adType != 1) {
                    continue;
                }
                if (theAdBase == null)
                    theAdBase = adBase;
                if (adBase.priority > theAdBase.priority) {
                    theAdBase = adBase;
                }
            }
            for (AdBase adBase : loadingAdArray_fb_standalone) {
                if (adBase.adState != 3 && adBase.adType != 1) {
                    continue;
                }
                if (theAdBase == null)
                    theAdBase = adBase;
                if (adBase.priority > theAdBase.priority) {
                    theAdBase = adBase;
                }
            }
        }

        return theAdBase;
    }

    /**
     * Compares the best of each array; if only one array yields an ad, that one is used, and on
     * equal priority the first array's ad wins (5 vs 5 gives ad1). With addLoading, both calls
     * also scan the loading arrays.
     */
    public AdBase getAdForMaxPriority(ArrayList<AdBase> firstArray, ArrayList<AdBase> secondArray, boolean addLoading) {
        AdBase ad1 = getAdForMaxPriority(firstArray, addLoading);
        AdBase ad2 = getAdForMaxPriority(secondArray, addLoading);

        if (ad1 == null || ad2 == null) {
            if (ad1 != null) {
                if (ad2 == null) {
                    return ad1;
                } else {
                    return null;
                }
            }
            return ad2;
        }

        if (ad2.priority <= ad1.priority) {
            return ad1;
        } else {
            return ad2;
        }
    }

    /**
     * Cooldown length in seconds after an ad closes.
     */
    private int adCd = 3;

    /**
     * Set on open, cleared and set again on close. While true, showAd blocks most positions and
     * the loading, background and game-over readiness checks return false.
     */
    boolean isCDing = false;

    /**
     * Reached only for non-banner opens; adTypes 2, 4 and 7 are reported as interstitials and 3
     * and 6 as rewarded, each with the standard name.
     */
    void onOpen(AdBase adBase) {
        isCDing = true;
        if (adBase.adType == 2 || adBase.adType == 7 || adBase.adType == 4) {
            Log.d(TAG, "onOpen: " + "interstitialShowedToJni" + adBase.getStandardName());
            interstitialShowedToJni(adBase.getStandardName());
        }
        if (adBase.adType == 3 || adBase.adType == 6) {
            Log.d(TAG, "onOpen: " + "rewardedShowedToJni" + adBase.getStandardName());
            rewardedShowedToJni(adBase.getStandardName());
        }
    }

    void onClose() {
        Log.d(TAG, "onClose: ===");
        // runOnUiThread runs reloadAds' block at once when called on the UI thread, so clearing
        // the flag first lets those readiness checks see it off; it is then set again for the
        // cooldown.
        isCDing = false;
        reloadAds();
        isCDing = true;
        // Uses the calling thread's Looper; after adCd * 1000 ms (3000 with the default) the flag
        // is cleared. Each close schedules its own clear, so a timer from an earlier close can end
        // a later cooldown sooner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isCDing = false;
            }
        }, adCd * 1000);
    }

    void onRewardClose(boolean isSuccess) {
        // The native side receives 1 for a completed reward and 0 otherwise.
        int i = 0;
        if (isSuccess) {
            i = 1;
        }
        rewardedClosed(i);
    }

    void onClick(AdBase adBase) {
        if (adBase.adType == 2 || adBase.adType == 7 || adBase.adType == 4) {
            interstitialClickedToJni();
        }
        if (adBase.adType == 3 || adBase.adType == 6) {
            rewardedClickedToJni();
        }
    }

    //加载失败回调
    void onLoadFailed() {

    }

    //加载成功回调
    void onLoadSuccess(AdBase adBase) {
    }

    /**
     * Reward readiness ignores noAdOwned and the cooldown, unlike the loading, background and
     * game-over checks.
     */
    public static boolean isRewardedReady() {
        AdSDK core = instance;
        return core.isAdsReadyByArray(core.rewardAdArray) || core.isAdsReadyByArray(core.rewardAdArray_fb_standalone);
    }

    public static boolean isRewardedLoading() {
        AdSDK core = instance;
        return core.isAdsLoadingByArray(core.rewardAdArray);
    }

    public static boolean isFBRewardedLoading() {
        AdSDK core = instance;
        return core.isAdsLoadingByArray(core.rewardAdArray_fb_standalone);
    }

    public static boolean isLoadingAdReady() {
        if (AppActivity.getinstance().noAdOwned) {
            return false;
        }
        AdSDK core = instance;
        if (core.isCDing) {
            return false;
        }
        return core.isAdsReadyByArray(core.loadingAdArray) || core.isAdsReadyByArray(core.loadingAdArray_fb_standalone);
    }

    /**
     * Also true when a loading ad is ready, matching the loading fallback that showAd uses for
     * position 6.
     */
    public static boolean isBackgroundAdReady() {
        if (AppActivity.getinstance().noAdOwned) {
            return false;
        }
        AdSDK core = instance;
        if (core.isCDing) {
            return false;
        }
        return core.isAdsReadyByArray(core.backFrontAdArray) || core.isAdsReadyByArray(core.backFrontAdArray_fb_standalone) || isLoadingAdReady();
    }

    public static boolean isGameOverAdReady() {
        if (AppActivity.getinstance().noAdOwned) {
            return false;
        }
        AdSDK core = instance;
        if (core.isCDing) {
            return false;
        }
        return core.isAdsReadyByArray(core.gameOverAdArray) || core.isAdsReadyByArray(core.gameOverAdArray_fb_standalone) || isLoadingAdReady();
    }

    public static boolean isGameOverAdLoading() {
        AdSDK core = instance;
        return core.isAdsLoadingByArray(core.gameOverAdArray);
    }

    public static boolean isFBGameOverAdLoading() {
        AdSDK core = instance;
        return core.isAdsLoadingByArray(core.gameOverAdArray_fb_standalone);
    }

    public static boolean isBackgroundLoading() {
        AdSDK core = instance;
        return core.isAdsLoadingByArray(core.backFrontAdArray);
    }

    public static boolean isFBBackgroundLoading() {
        AdSDK core = instance;
        return core.isAdsLoadingByArray(core.backFrontAdArray_fb_standalone);
    }

    /**
     * True as soon as any unit is loaded (state 3); an empty array gives false.
     */
    private boolean isAdsReadyByArray(ArrayList<AdBase> adArray) {
        for (int i = 0; i < adArray.size(); i++) {
            AdBase adBase = adArray.get(i);
            if (adBase.adState == 3) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks only for state 1, so failed, loaded or shown units count as not loading.
     */
    private boolean isAdsLoadingByArray(ArrayList<AdBase> adArray) {
        for (int i = 0; i < adArray.size(); i++) {
            AdBase adBase = adArray.get(i);
            if (adBase.adState == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when noAdOwned is set. For game-over, background and reward alike, if nothing
     * is ready, the primary and standalone groups are each asked to load unless one of their units
     * is already loading. Exceptions from posting are discarded.
     */
    public static void reloadAds() {
        if (AppActivity.getinstance().noAdOwned) {
            return;
        }
        try {
            // The block reads the static instance field directly, so getInstance must already have
            // run.
            AppActivity.getinstance().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (!isGameOverAdReady())//未就绪时再加载
                    {
                        if (!isGameOverAdLoading()) {
                            instance.loadAds(4);
                        }
                        if (!isFBGameOverAdLoading()) {
                            instance.loadAds(5);
                        }
                    }
                    if (!isBackgroundAdReady()) {
                        if (!isBackgroundLoading()) {
                            instance.loadAds(6);
                        }
                        if (!isFBBackgroundLoading()) {
                            instance.loadAds(7);
                        }
                    }
                    if (!isRewardedReady()) {
                        if (!isRewardedLoading()) {
                            instance.loadAds(9);
                        }
                        if (!isFBRewardedLoading()) {
                            instance.loadAds(10);
                        }
                    }
                }
            });
        } catch (Exception e) {

        }

    }
}
