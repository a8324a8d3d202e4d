// Stand-in for the AppLovin SDK, which is not served here: called members only.
// showAndRender posts displayed, then hidden, to the main looper.
package com.applovin.adview;

import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;

public class AppLovinInterstitialAdDialog {

    private AppLovinAdDisplayListener displayListener;
    private AppLovinAdClickListener clickListener;
    private AppLovinAdVideoPlaybackListener videoPlaybackListener;

    AppLovinInterstitialAdDialog() {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        clickListener = listener;
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
        videoPlaybackListener = listener;
    }

    /**
     * Never calls the click or video playback listeners, which AppLovin calls when the user clicks
     * or a video ad plays.
     */
    public void showAndRender(AppLovinAd ad) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> displayListener.adDisplayed(ad));
        handler.post(() -> displayListener.adHidden(ad));
    }
}
