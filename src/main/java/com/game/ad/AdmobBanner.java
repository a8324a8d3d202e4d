/*
 * Wraps an Admob adaptive banner. The constructor builds the view, sizes it to the screen width,
 * pins it to the bottom of the activity's frame layout and maps the SDK listener events onto the
 * AdBase callbacks. Each showAd makes the view visible and requests a new ad, while hid only hides
 * it.
 */
package com.game.ad;

import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.game.pbb_android.AppActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobBanner extends AdBase {

    private AdView adView;

    public AdmobBanner() {
    }

    public AdmobBanner(AppActivity app, int position, String adId, String adName, int newTimes, int newPriority) {
        // adType 1 marks a banner, which AdBase.onOpen and onclick ignore and which
        // AdSDK.getAdForMaxPriority accepts in any state.
        super(app, position, adName, newTimes, adId);
        adType = 1;
        priority = newPriority;
        platForm = "Admob";
        adStringType = "BA";

        // getAdSize reads appActivity, so this must follow the super call that sets it.
        adView = new AdView(app);
        adView.setAdSize(getAdSize());
        adView.setAdUnitId(adUnitId);
        // A fully transparent background, so the game shows through until an ad fills the view.
        adView.setBackgroundColor(Color.argb(0, 0, 0, 0));

        LinearLayout ll = new LinearLayout(AppActivity.instance);
        ll.setOrientation(LinearLayout.VERTICAL);
        // A vertical layout with bottom gravity places the banner along the bottom edge.
        ll.setGravity(Gravity.BOTTOM);

        ll.addView(adView);
        AppActivity.instance.getFrameLayOut().addView(ll);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                onClose();
            }

            // A failed load leaves adState as it was and does not call onLoadFailed.
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            // Leaving the app is what counts as a click here.
            @Override
            public void onAdLeftApplication() {
                onclick();
            }

            @Override
            public void onAdLoaded() {
                // adState is set to 3 before onLoadSuccess, so the group callback already sees the
                // ad as loaded.
                adState = 3;
                onLoadSuccess();
            }

            @Override
            public void onAdOpened() {
                onOpen();
            }
        });
    }

    final private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = appActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Width in dp is pixels divided by density; for example 1080 px at density 3.0 gives 360.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        // Get the anchored adaptive banner ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(appActivity, adWidth);
    }

    @Override
    public void hid() {
        // INVISIBLE keeps the layout space and the loaded ad in the view.
        adView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showAd() {
        Log.d("=== ", "showAd: banner show ad");
        adView.setVisibility(View.VISIBLE);
        // Every call starts a fresh load, and the IDs below are registered as test devices for
        // this request.
        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice("90E0DBEAAF2CCD11CE5BEACB96283038")
                .addTestDevice("D9B5C835AFB7FC77643BCD2F30122A7B")
                .addTestDevice("AB2B86EBC0E84E756C51AF8B639C08EE")
                .addTestDevice("DC46387F8F5E150D6B12DD57373F840F")
                .addTestDevice("A532EED8D3ADD0FD2EFC591246E211AC")
                .addTestDevice("C08DF5394BB1F4391F0BBF0FD4BF4E3C")
                .addTestDevice("B1FCEB24EBABE68B57C7D922C5DA4AF0")

                .addTestDevice("9D57C701CEB05630FBAF3CA247E34412")
                .addTestDevice("DBFBF7129C4F42936CBC799260AB20EA")
                .addTestDevice("3358E7769F2BADD926D4E10C56D84E40")
                .addTestDevice("13E5B8F4A087F29C54EBA17EA067251D")

                .build();
        adView.loadAd(adRequest);
    }
}
