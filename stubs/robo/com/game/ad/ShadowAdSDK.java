// Stand-in for libMyGame, the game's native side: a Robolectric shadow of AdSDK's five native
// methods. It prints each call it receives and keeps it in calls for tests to read.
package com.game.ad;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(AdSDK.class)
public class ShadowAdSDK {

    public static final List<String> calls = new ArrayList<>();

    private static void receive(String call) {
        System.out.println("MyGame <- " + call);
        calls.add(call);
    }

    @Implementation
    protected static void interstitialClickedToJni() {
        receive("interstitialClickedToJni()");
    }

    @Implementation
    protected static void interstitialShowedToJni(String adType) {
        receive("interstitialShowedToJni(" + adType + ")");
    }

    @Implementation
    protected static void rewardedClickedToJni() {
        receive("rewardedClickedToJni()");
    }

    @Implementation
    protected static void rewardedShowedToJni(String adType) {
        receive("rewardedShowedToJni(" + adType + ")");
    }

    @Implementation
    protected static void rewardedClosed(int success) {
        receive("rewardedClosed(" + success + ")");
    }
}
