/*
 * The game's single activity stores itself in the static instance and makes a bare FrameLayout its
 * content for the ad views. It then has AdSDK init against it and load. Ad code reaches the
 * activity only through getinstance(), so instance must be set before those calls.
 */
package com.game.pbb_android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.game.ad.AdSDK;

/**
 * The game's activity. Hosts the ad views in its frame and starts the ad layer.
 */
public class AppActivity extends Activity {

    public static AppActivity instance;

    // Nothing sells the no-ads state here, so ads always show.
    public boolean noAdOwned = false;

    private FrameLayout frameLayout;

    public static AppActivity getinstance() {
        return instance;
    }

    public FrameLayout getFrameLayOut() {
        return frameLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        frameLayout = new FrameLayout(this);
        setContentView(frameLayout);

        AdSDK.getInstance().init(this);
        AdSDK.getInstance().loadAllAds();
    }
}
