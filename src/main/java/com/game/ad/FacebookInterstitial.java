/*
 * Wraps one Facebook ads SDK interstitial for the shared AdBase flow. loadAd first checks a
 * condition through a_2 and fails at once if it is false. Otherwise it builds a listener that maps
 * SDK events to adState codes and AdBase hooks, and sends the request with it. showAd displays the
 * ad only when the SDK reports it loaded and adState is 3.
 */
package com.game.ad;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.game.pbb_android.AppActivity;

import f.a_2;

public class FacebookInterstitial  extends AdBase {
    private final String TAG = "=== FacebookInter..";
    private InterstitialAd interstitialAd;


    private FacebookInterstitial(){}

    public FacebookInterstitial(AppActivity act, int position, String unitId, String name, int multiple, int priority) {
        super(act, position, name, multiple, unitId);

        adType = 4;
        this.priority = priority;
        platForm = "FB";
        adStringType = "IN";

        interstitialAd = new InterstitialAd(act, unitId);
    }

    @Override
    public void loadAd() {
        // On false the load fails before super.loadAd() or any request is made, and adState is
        // left unchanged.
        boolean hasFb = a_2.c().d(appActivity, "com.facebook.katana");
        if (!hasFb) {
            onLoadFailed();
            return;
        }

        super.loadAd();
        adState = 1;
        // The listener is rebuilt and attached through each load config, so each request reports
        // to its own listener.
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");

                // Here each state change comes before its hook, so onOpen already sees 4 and
                // onClose sees 5.
                adState = 4;
                onOpen();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");

                adState = 5;
                onClose();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

                // onError is treated as a load failure, whatever stage the error comes from.
                adState = 2;
                onLoadFailed();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");

                adState = 3;
                onLoadSuccess();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");

                onclick();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(listener)
                        .build());
    }


    @Override
    public void showAd() {
        super.showAd();

        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            // Both checks must pass; otherwise nothing shows and no listener fires.
            if (adState == 3) {
                interstitialAd.show();
            }
        }
    }
}
