// Stand-in for Google Mobile Ads, which is not served here: called members only.
// Loads as InterstitialAd does: a well-formed unit id loads, any other fails with code 1.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private final InterstitialAd loader;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        loader = new InterstitialAd(context);
    }

    /**
     * Stored only; nothing here sizes or draws the view, unlike the real banner.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        loader.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        loader.setAdListener(adListener);
    }

    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }
}
