// Stand-in for Meta Audience Network, which is not served here: called members only.
// An empty placement id fails with onError, any other loads. A show posts displayed, impression
// and dismissed to the main looper; the ad is then used up.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !placementId.isEmpty();
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("Invalid placement id"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Always returns true and posts the callbacks even when nothing is loaded, whereas Audience
     * Network returns false for an ad that isn't loaded.
     */
    public boolean show() {
        loaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onInterstitialDisplayed(this));
        handler.post(() -> listener.onLoggingImpression(this));
        handler.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }

    public static class InterstitialAdLoadConfigBuilder {

        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static class InterstitialLoadAdConfig {

        private final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
