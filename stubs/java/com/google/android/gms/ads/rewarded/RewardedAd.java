// Stand-in for Google Mobile Ads, which is not served here: called members only.
// A unit id of the form ca-app-pub-<digits>/<digits> loads, any other fails with code 1. A show
// posts opened, the earned reward and closed to the main looper; the ad is then used up. An activity
// that is finishing or destroyed can't show it: failed to show, code 3, and it is used up all the same.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {

    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = adUnitId.matches("ca-app-pub-\\d+/\\d+");
            if (loaded) {
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(1);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Plays the full sequence even when nothing is loaded, where Google Mobile Ads reports a
     * failure to show instead.
     */
    public void show(Activity activity, RewardedAdCallback callback) {
        loaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        if (activity.isFinishing() || activity.isDestroyed()) {
            handler.post(() -> callback.onRewardedAdFailedToShow(3));
            return;
        }
        handler.post(callback::onRewardedAdOpened);
        handler.post(() -> callback.onUserEarnedReward(new RewardItem() {
        }));
        handler.post(callback::onRewardedAdClosed);
    }
}
