// Stand-in for Google Mobile Ads, which is not served here: called members only.
// A unit id of the form ca-app-pub-<digits>/<digits> loads, any other fails with code 1 (invalid
// request). Callbacks are posted to the main looper, as the real SDK delivers them.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final String UNIT_ID_FORM = "ca-app-pub-\\d+/\\d+";

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = adUnitId.matches(UNIT_ID_FORM);
            if (loaded) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Posts opened and closed even when no ad is loaded; the real SDK shows nothing then.
     */
    public void show() {
        loaded = false;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(adListener::onAdOpened);
        handler.post(adListener::onAdClosed);
    }
}
