/*
 * Wraps one AppLovin interstitial zone for the shared AdBase flow. loadAd asks the SDK's ad
 * service for the next ad in the zone named by adUnitId. On receipt it stores the ad in loadedAd
 * and attaches display and click listeners to a dialog built once in the constructor; these route
 * open, close and click to AdBase hooks. showAd renders loadedAd through that dialog only when
 * adState is 3.
 */
package com.game.ad;

import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.game.pbb_android.AppActivity;

/**
 * @ClassName: ApplovinInterstitial
 */

public class ApplovinInterstitial extends AdBase {
    private static final String TAG = "===ApplovinInters..";
    private AppLovinInterstitialAdDialog interstitialAd;
    /**
     * Holds the ad from the latest adReceived; it is null until one arrives.
     */
    private AppLovinAd loadedAd;

    private ApplovinInterstitial(){}

    public ApplovinInterstitial(AppActivity act, int position, String unitId, String name, int multiple, int priority) {
        super(act, position, name, multiple, unitId);

        adType = 4;
        this.priority = priority;
        platForm = "Applovin";
        adStringType = "IN";

        // One dialog per instance, reused for every ad this zone receives.
        interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(act), act);
    }

    @Override
    public void loadAd() {
        super.loadAd();
        // Each call sends a new request; on receipt it overwrites loadedAd and sets the dialog's
        // listeners again.
        adState = 1;
        AppLovinSdk.getInstance(appActivity.getApplicationContext()).getAdService().loadNextAdForZoneId(adUnitId, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                Log.d(TAG, "adReceived: ");
                onLoadSuccess();
                loadedAd = appLovinAd;

                //回调状态的设置
                interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
                    @Override
                    public void adDisplayed(AppLovinAd ad) {
                        onOpen();
                    }

                    @Override
                    public void adHidden(AppLovinAd ad) {
                        onClose();
                    }
                });

                interstitialAd.setAdClickListener(new AppLovinAdClickListener() {
                    @Override
                    public void adClicked(AppLovinAd ad) {
                        onclick();
                    }
                });

                // Playback events are received but ignored.
                interstitialAd.setAdVideoPlaybackListener(new AppLovinAdVideoPlaybackListener() {
                    @Override
                    public void videoPlaybackBegan(AppLovinAd ad) {

                    }

                    @Override
                    public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {

                    }
                });
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                Log.d(TAG, "failedToReceiveAd: " + errorCode);
                // A failure leaves loadedAd holding any earlier ad.
                onLoadFailed();
            }
        });
    }

    @Override
    public void showAd() {
        super.showAd();

        if (interstitialAd != null) {
            // Without state 3 the call does nothing and no display listener fires.
            if (adState == 3) {
                interstitialAd.showAndRender(loadedAd);
            }
        }
    }
}
