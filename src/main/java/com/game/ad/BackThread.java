/*
 * Runs on its own thread because the advertising id lookup blocks, then stores the id in
 * AdSDK.getInstance().idfa. If Play services is missing or the lookup fails, adInfo stays null and
 * idfa is stored as null. Readers must therefore handle null, and any reader checking before run
 * finishes sees the field unchanged.
 */
package com.game.ad;

import com.game.pbb_android.AppActivity;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class BackThread extends Thread {

    private static final String TAG = "BackThread ===> ";

    @Override
    public void run() {
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppActivity.getinstance());
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String idfa = null;
        try {
            idfa = adInfo.getId();
        } catch (NullPointerException e) {
            // idfa 的数据并没有..
            e.printStackTrace();
        }

        //保存获取到的idfa
        AdSDK.getInstance().idfa = idfa;
    }
}
