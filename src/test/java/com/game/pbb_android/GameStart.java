/*
 * Prints each listed position with its ready query, then shows it and idles the main looper so the
 * stub callbacks run. ShadowLog goes to standard out, so the ad layer's log lines mix in with
 * these. The three-second idle after each show lets the cooldown run out, so a later 2 or 6 isn't
 * dropped.
 */
package com.game.pbb_android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.game.ad.AdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start example, not a test: launches AppActivity, then does libMyGame's part for each
 * position in -Dpositions (default 1,2,4,6,9). Run with mvn test -Dtest=GameStart.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();

        for (String p : System.getProperty("positions", "1,2,4,6,9").split(",")) {
            // Entries are trimmed; one that isn't a number throws NumberFormatException and ends
            // the run.
            int position = Integer.parseInt(p.trim());
            System.out.println("position " + position + ready(position));
            AdSDK.getInstance().showAd(position);
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
    }

    private static String ready(int position) {
        switch (position) {
            case 2:
                return ", isLoadingAdReady " + AdSDK.isLoadingAdReady();
            case 4:
                return ", isGameOverAdReady " + AdSDK.isGameOverAdReady();
            case 6:
                return ", isBackgroundAdReady " + AdSDK.isBackgroundAdReady();
            case 9:
                return ", isRewardedReady " + AdSDK.isRewardedReady();
            // Position 1 and unknown positions add nothing to the line.
            default:
                return "";
        }
    }
}
