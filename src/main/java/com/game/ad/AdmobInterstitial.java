/*
 * Wraps one Admob interstitial unit for the shared AdBase flow. The constructor builds an
 * InterstitialAd bound to the unit id, plus a listener that turns each SDK event into an adState
 * code and an AdBase hook. loadAd sends a request and marks the ad as loading, and showAd displays
 * it only if the SDK reports it loaded. The codes set here are 1 on request, 2 on load failure, 3
 * on load, 4 on open and 5 on close.
 */
package com.game.ad;

import android.util.Log;

import com.game.pbb_android.AppActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * @ClassName: AdmobInterstitial
 *
 * @Desition: admob 的插屏广告
 *
 */



public class AdmobInterstitial extends AdBase {
    private InterstitialAd mInterstitialAd;
    private final String TAG = "=== AdmobInterstitial";

    /**
     * Kept private so no instance exists without an activity and a unit id; without them
     * mInterstitialAd would stay null and loadAd or showAd would fail.
     */
    private AdmobInterstitial(){}

    /*
     * @Params: position 广告位置（见 AdBase.adPosition）
     *          unitId 广告单元的unit id
     *          name 广告的名称
     *          multiple 广告对应的倍数
     *          priority 广告的优先级
     * */
    public AdmobInterstitial(AppActivity  act, int position, String unitId, String name, int multiple, int priority){
        super(act, position, name, multiple, unitId);
        adType = 2;
        this.priority = priority;
        platForm = "Admob";
        adStringType = "IN";

        mInterstitialAd = new InterstitialAd(act);
        mInterstitialAd.setAdUnitId(unitId);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //监听广告的关闭
                adState = 5;
                onClose();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                //广告加载失败的回调监听
                adState = 2;
                onLoadFailed();
            }

            @Override
            public void onAdLeftApplication() {
                //用户点击了广告
                onclick();
            }

            @Override
            public void onAdLoaded() {
                //广告加载完成的回调
                adState = 3;
                onLoadSuccess();
            }

            @Override
            public void onAdOpened() {
                // 提供给广告打开的回调
                onOpen();
                // Set after onOpen returns, so onOpen still sees the state from before the ad
                // opened.
                adState = 4;
            }
        });
    }

    @Override
    public void loadAd() {
        // There is no guard against a request already in flight: each call resets adState to 1 and
        // sends a new request.
        super.loadAd();
        adState = 1;
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("A532EED8D3ADD0FD2EFC591246E211AC")
                .addTestDevice("90E0DBEAAF2CCD11CE5BEACB96283038")
                .addTestDevice("D9B5C835AFB7FC77643BCD2F30122A7B")
                .addTestDevice("AB2B86EBC0E84E756C51AF8B639C08EE")
                .addTestDevice("C08DF5394BB1F4391F0BBF0FD4BF4E3C")
                .addTestDevice("DC46387F8F5E150D6B12DD57373F840F")
                .addTestDevice("B1FCEB24EBABE68B57C7D922C5DA4AF0")
                .addTestDevice("9D57C701CEB05630FBAF3CA247E34412")
                .addTestDevice("DBFBF7129C4F42936CBC799260AB20EA")
                .addTestDevice("3358E7769F2BADD926D4E10C56D84E40")
                .addTestDevice("46377834DB62D89E30F4C43E75AC2C26")
                .addTestDevice("13E5B8F4A087F29C54EBA17EA067251D")
                .addTestDevice("188E57277E6708D2E91939D46DBC8051")
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void showAd() {
        super.showAd();

        // When the ad isn't loaded nothing is shown and no listener event follows, so a caller
        // waiting for onClose gets none from this call.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d(TAG, "showAd: The interstitial wasn't loaded yet.");
        }
    }
}
