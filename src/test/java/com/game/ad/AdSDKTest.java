/*
 * Robolectric tests of the ad layer running on the stub SDKs. @Before resets the AdSDK singleton
 * and the recorded calls, then launches AppActivity so that onCreate inits and loads the ads. Stub
 * callbacks are posted to the main looper, so a show takes effect only after idle(). Each close
 * starts a cooldown that only three seconds of looper time, idleFor(3000), ends. State is read
 * from AdSDK's ad lists by field name and adState. What the game side would hear is read from
 * ShadowAdSDK.calls.
 */
package com.game.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.game.pbb_android.AppActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdSDKTest {

    private AppActivity app;
    private AdSDK sdk;

    @Before
    public void start() {
        // Without this reset, getInstance would return the AdSDK of an earlier test, still holding
        // that test's ads and flags.
        ReflectionHelpers.setStaticField(AdSDK.class, "instance", null);
        ShadowAdSDK.calls.clear();
        // setup() drives onCreate and idles the looper, so the first loads have already answered
        // when it returns and the top ads start at state 3.
        app = Robolectric.buildActivity(AppActivity.class).setup().get();
        sdk = AdSDK.getInstance();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the fake clock on, running delayed work such as the cooldown end and showAdWithDelay.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The name must match one of AdSDK's ArrayList<AdBase> fields, or ReflectionHelpers throws.
     */
    private ArrayList<AdBase> list(String name) {
        return ReflectionHelpers.getField(sdk, name);
    }

    private static AdBase top(ArrayList<AdBase> ads) {
        return ads.get(ads.size() - 1);
    }

    /**
     * Facebook interstitials fail at once unless this package is installed, as
     * facebookInterstitialNeedsTheFacebookApp shows.
     */
    private void installFacebook() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.facebook.katana";
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * adsMap is expected to hold 5 entries, and the loading list's top ad is already at state 3
     * with no idle() here.
     */
    @Test
    public void startSetsInstanceFrameAndStartsAds() {
        assertSame(app, AppActivity.getinstance());
        ViewGroup content = app.findViewById(android.R.id.content);
        assertSame(app.getFrameLayOut(), content.getChildAt(0));
        assertEquals(5, sdk.adsMap.size());
        assertEquals(3, top(list("loadingAdArray")).adState);
    }

    /**
     * Per list: sizes 1, 8, 8, 8 and 1. Every ad carries the list's position and one shared group,
     * priorities never drop from one index to the next, and the loading list tops out at 14.
     */
    @Test
    public void initBucketsAndSortsAdsByPosition() {
        String[] names = {"bannerAdArray", "loadingAdArray", "gameOverAdArray", "backFrontAdArray", "rewardAdArray"};
        int[] positions = {1, 2, 4, 6, 9};
        int[] sizes = {1, 8, 8, 8, 1};
        for (int i = 0; i < names.length; i++) {
            ArrayList<AdBase> ads = list(names[i]);
            assertEquals(names[i], sizes[i], ads.size());
            for (int j = 0; j < ads.size(); j++) {
                assertEquals(positions[i], ads.get(j).adPosition);
                assertSame(ads.get(0).positionGroup, ads.get(j).positionGroup);
                assertTrue(j == 0 || ads.get(j - 1).priority <= ads.get(j).priority);
            }
            assertEquals(positions[i], ads.get(0).positionGroup.adPosition);
        }
        assertEquals(14, top(list("loadingAdArray")).priority);
        assertEquals("GameOverGroup", list("gameOverAdArray").get(0).positionGroup.positionName);
    }

    /**
     * Only each list's top ad is requested; the one below it is still at 0. After both tops are
     * reset to 0, loadAllAdsNoLoading requests game over (state 1) but not loading, which
     * loadAds(2) then requests.
     */
    @Test
    public void loadsRequestOnlyTheTopAdOfEachPosition() {
        ArrayList<AdBase> loading = list("loadingAdArray");
        ArrayList<AdBase> gameOver = list("gameOverAdArray");
        for (ArrayList<AdBase> ads : Arrays.asList(loading, gameOver, list("backFrontAdArray"))) {
            assertEquals(3, top(ads).adState);
            assertEquals(0, ads.get(ads.size() - 2).adState);
        }
        top(loading).adState = 0;
        top(gameOver).adState = 0;
        sdk.loadAllAdsNoLoading();
        assertEquals(0, top(loading).adState);
        assertEquals(1, top(gameOver).adState);
        sdk.loadAds(2);
        assertEquals(1, top(loading).adState);
    }

    /**
     * Each round waits out the callbacks and the 3 s cooldown so the next show isn't dropped. The
     * reports come in show order, ending with the rewarded open and then a close with 1.
     */
    @Test
    public void showAdShowsTheLoadedAdOfEachPosition() {
        for (int position : new int[]{2, 4, 6, 9}) {
            sdk.showAd(position);
            idle();
            idleFor(3000);
            assertEquals(position, sdk.lastShowedPosition);
        }
        assertEquals(Arrays.asList("interstitialShowedToJni(Admob_IN_E14)", "interstitialShowedToJni(Admob_IN_E14)",
                "interstitialShowedToJni(Admob_IN_E14)", "rewardedShowedToJni(Admob_RE_E1)", "rewardedClosed(1)"),
                ShadowAdSDK.calls);
    }

    /**
     * The banner's AdView sits inside the frame's first child. hideBanner makes it INVISIBLE, and
     * the second showAd(1) makes it VISIBLE with no idle(); banners add nothing to calls.
     */
    @Test
    public void bannerLoadsInTheFrameAndHides() {
        AdBase banner = list("bannerAdArray").get(0);
        View adView = ((ViewGroup) app.getFrameLayOut().getChildAt(0)).getChildAt(0);
        assertTrue(adView instanceof AdView);
        sdk.showAd(1);
        idle();
        assertEquals(3, banner.adState);
        assertEquals(View.VISIBLE, adView.getVisibility());
        sdk.hideBanner();
        assertEquals(View.INVISIBLE, adView.getVisibility());
        sdk.showAd(1);
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertTrue(ShadowAdSDK.calls.isEmpty());
    }

    /**
     * Showing the loading ad leaves it at 5 with the cooldown on. By the end of idle(), the
     * back-front ad preset to 5 is back at 3, and a click then reports after the show.
     */
    @Test
    public void interstitialReportsOpenClickAndCloseStartsCooldown() {
        AdBase ad = top(list("loadingAdArray"));
        AdBase backFront = top(list("backFrontAdArray"));
        backFront.adState = 5;
        sdk.showAd(2);
        idle();
        assertEquals(5, ad.adState);
        assertTrue(sdk.isCDing);
        assertEquals(3, backFront.adState);
        ad.onclick();
        assertEquals(Arrays.asList("interstitialShowedToJni(Admob_IN_E14)", "interstitialClickedToJni()"), ShadowAdSDK.calls);
    }

    /**
     * Closed reports 1 because the stub grants the reward before closing; compare
     * rewardedClosedReportsZeroWithoutReward.
     */
    @Test
    public void rewardedReportsOpenRewardedCloseAndClick() {
        sdk.showAd(9);
        idle();
        list("rewardAdArray").get(0).onclick();
        assertEquals(Arrays.asList("rewardedShowedToJni(Admob_RE_E1)", "rewardedClosed(1)", "rewardedClickedToJni()"),
                ShadowAdSDK.calls);
    }

    /**
     * All four ready queries are true after setup. Moving each top ad to state 1 turns the loading
     * queries true and the ready ones false, while the FB loading queries stay false.
     */
    @Test
    public void queriesTellReadyAndLoading() {
        assertTrue(AdSDK.isRewardedReady() && AdSDK.isLoadingAdReady());
        assertTrue(AdSDK.isGameOverAdReady() && AdSDK.isBackgroundAdReady());
        assertFalse(AdSDK.isRewardedLoading() || AdSDK.isGameOverAdLoading() || AdSDK.isBackgroundLoading());
        for (String name : new String[]{"loadingAdArray", "gameOverAdArray", "backFrontAdArray", "rewardAdArray"}) {
            top(list(name)).adState = 1;
        }
        assertTrue(AdSDK.isRewardedLoading() && AdSDK.isGameOverAdLoading() && AdSDK.isBackgroundLoading());
        assertFalse(AdSDK.isFBRewardedLoading() || AdSDK.isFBGameOverAdLoading() || AdSDK.isFBBackgroundLoading());
        assertFalse(AdSDK.isRewardedReady() || AdSDK.isLoadingAdReady());
        assertFalse(AdSDK.isGameOverAdReady() || AdSDK.isBackgroundAdReady());
    }

    /**
     * Game over has nothing ready but has a state-1 ad at index 0, so its top keeps 2. Back-front
     * has neither, so its top is requested again and goes to 1.
     */
    @Test
    public void reloadAdsReloadsPositionsWithNothingReadyUnlessLoading() {
        ArrayList<AdBase> gameOver = list("gameOverAdArray");
        AdBase backFront = top(list("backFrontAdArray"));
        top(list("loadingAdArray")).adState = 5;
        top(gameOver).adState = 2;
        gameOver.get(0).adState = 1;
        backFront.adState = 2;
        AdSDK.reloadAds();
        assertEquals(2, top(gameOver).adState);
        assertEquals(1, backFront.adState);
    }

    /**
     * 1.5f is in seconds: nothing happens by 1499 ms, and the show comes at 1500 ms. An ad at
     * state 4 is never shown, so calls stays at the first report.
     */
    @Test
    public void showAdWithDelayShowsLaterUnlessAlreadyOpen() {
        AdBase ad = top(list("loadingAdArray"));
        ad.showAdWithDelay(1.5f);
        idleFor(1499);
        assertTrue(ShadowAdSDK.calls.isEmpty());
        idleFor(1);
        assertEquals(Arrays.asList("interstitialShowedToJni(Admob_IN_E14)"), ShadowAdSDK.calls);

        AdBase open = top(list("gameOverAdArray"));
        open.adState = 4;
        open.showAdWithDelay(1);
        idleFor(4000);
        assertEquals(1, ShadowAdSDK.calls.size());
    }

    /**
     * The id arrives off the main thread, so this polls up to 100 times 50 ms, 5 s in all, before
     * asserting. The stub's id is fixed per process, so it equals a fresh lookup.
     */
    @Test
    public void backThreadStoresTheAdvertisingId() throws Exception {
        for (int i = 0; i < 100 && AdSDK.getInstance().idfa == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(AdSDK.getInstance().idfa);
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(app).getId(), AdSDK.getInstance().idfa);
    }

    /**
     * sortGroup gives the standalone ad a positionGroup before it loads. After load, show and
     * click, it ends at state 5 with the cooldown on.
     */
    @Test
    public void applovinInterstitialLoadsShowsAndReports() {
        AdBase ad = new ApplovinInterstitial(app, 2, "zone", "applovin", 3, 3);
        new LoadingGroup().sortGroup(new ArrayList<>(Arrays.asList(ad)));
        ad.loadAd();
        idle();
        ad.showAd();
        idle();
        ad.onclick();
        assertEquals(5, ad.adState);
        assertTrue(sdk.isCDing);
        assertEquals(Arrays.asList("interstitialShowedToJni(Applovin_IN_E3)", "interstitialClickedToJni()"), ShadowAdSDK.calls);
    }

    /**
     * Without the Facebook app the load fails at once, reaching state 2 before any idle(). After
     * installFacebook, the same ad loads, shows and reports.
     */
    @Test
    public void facebookInterstitialNeedsTheFacebookApp() {
        AdBase ad = new FacebookInterstitial(app, 2, "placement", "fb", 2, 2);
        new LoadingGroup().sortGroup(new ArrayList<>(Arrays.asList(ad)));
        ad.loadAd();
        assertEquals(2, ad.adState);

        installFacebook();
        ad.loadAd();
        idle();
        ad.showAd();
        idle();
        assertEquals(5, ad.adState);
        assertEquals(Arrays.asList("interstitialShowedToJni(FB_IN_E2)"), ShadowAdSDK.calls);
    }

    /**
     * Index 6 is loaded, but the top ad is the one shown, leaving index 6 at 3. Then a priority-14
     * Facebook ad, regrouped by sortAdsByGroup, is the one showAd(4) reports.
     */
    @Test
    public void showAdChoosesTheHighestPriorityAndFacebookWinsTies() {
        ArrayList<AdBase> loading = list("loadingAdArray");
        loading.get(6).loadAd();
        idle();
        sdk.showAd(2);
        idle();
        assertEquals(3, loading.get(6).adState);
        assertEquals(5, top(loading).adState);
        idleFor(3000);

        installFacebook();
        AdBase fb = new FacebookInterstitial(app, 5, "placement", "fb", 14, 14);
        list("gameOverAdArray_fb_standalone").add(fb);
        sdk.sortAdsByGroup();
        fb.loadAd();
        idle();
        sdk.showAd(4);
        idle();
        assertEquals(Arrays.asList("interstitialShowedToJni(Admob_IN_E14)", "interstitialShowedToJni(FB_IN_E14)"),
                ShadowAdSDK.calls);
    }

    /**
     * With the game-over and back-front tops at 5, showAd(4) and showAd(6) each show the loading
     * list's top ad, which is reloaded and past the cooldown in between.
     */
    @Test
    public void gameOverAndBackFrontFallBackToLoadingAds() {
        AdBase loading = top(list("loadingAdArray"));
        AdBase backFront = top(list("backFrontAdArray"));
        top(list("gameOverAdArray")).adState = 5;
        sdk.showAd(4);
        idle();
        assertEquals(5, loading.adState);
        idleFor(3000);
        loading.loadAd();
        idle();
        backFront.adState = 5;
        sdk.showAd(6);
        idle();
        assertEquals(5, loading.adState);
    }

    /**
     * During cooldown, positions 2 and 6 are dropped and lastShowedPosition stays 0, while 1, 4
     * and 9 still go through.
     */
    @Test
    public void cooldownDropsLoadingAndBackFrontOnly() {
        sdk.isCDing = true;
        sdk.showAd(2);
        sdk.showAd(6);
        assertEquals(0, sdk.lastShowedPosition);
        for (int position : new int[]{1, 4, 9}) {
            sdk.showAd(position);
            assertEquals(position, sdk.lastShowedPosition);
        }
    }

    /**
     * The close runs inside idle() at time 0, so the cooldown still holds at 2999 ms and ends at
     * 3000 ms.
     */
    @Test
    public void cooldownEndsThreeSecondsAfterClose() {
        sdk.showAd(4);
        idle();
        assertTrue(sdk.isCDing);
        idleFor(2999);
        assertTrue(sdk.isCDing);
        idleFor(1);
        assertFalse(sdk.isCDing);
    }

    /**
     * Trace: loadAds requests only high, giving [0,0,1]. idle() then runs it: the bad id fails (2)
     * and mid is requested, which fails too, then low, whose well-formed id loads (3). This gives
     * [3,2,2] within one idle(), since each request posts at the current time.
     */
    @Test
    public void aFailedLoadPassesToTheNextLowerAd() {
        List<AdBase> ads = Arrays.asList(
                new AdmobInterstitial(app, 2, "ca-app-pub-1/1", "low", 1, 1),
                new AdmobInterstitial(app, 2, "bad", "mid", 2, 2),
                new AdmobInterstitial(app, 2, "bad", "high", 3, 3));
        AdPositionGroup group = new LoadingGroup();
        group.sortGroup(new ArrayList<>(Arrays.asList(ads.get(2), ads.get(0), ads.get(1))));
        group.loadAds();
        assertEquals(Arrays.asList(0, 0, 1), Arrays.asList(ads.get(0).adState, ads.get(1).adState, ads.get(2).adState));
        idle();
        assertEquals(Arrays.asList(3, 2, 2), Arrays.asList(ads.get(0).adState, ads.get(1).adState, ads.get(2).adState));
    }

    /**
     * Cooldown or noAdOwned makes the three interstitial ready queries false; the rewarded one
     * stays true under both.
     */
    @Test
    public void readinessIsFalseUnderNoAdOwnedOrCooldown() {
        sdk.isCDing = true;
        assertFalse(AdSDK.isLoadingAdReady() || AdSDK.isGameOverAdReady() || AdSDK.isBackgroundAdReady());
        assertTrue(AdSDK.isRewardedReady());
        sdk.isCDing = false;
        app.noAdOwned = true;
        assertFalse(AdSDK.isLoadingAdReady() || AdSDK.isGameOverAdReady() || AdSDK.isBackgroundAdReady());
        assertTrue(AdSDK.isRewardedReady());
    }

    /**
     * Compare the reload test, where the same back-front state 2 turns into 1.
     */
    @Test
    public void reloadAdsDoesNothingUnderNoAdOwned() {
        AdBase backFront = top(list("backFrontAdArray"));
        backFront.adState = 2;
        app.noAdOwned = true;
        AdSDK.reloadAds();
        assertEquals(2, backFront.adState);
    }

    /**
     * A finishing activity makes the stub fail to show, so the close reports 0 and the ad is at 3.
     * Calling the close handler directly also reports 0.
     */
    @Test
    public void rewardedClosedReportsZeroWithoutReward() {
        AdmobRewardVideo rewarded = (AdmobRewardVideo) list("rewardAdArray").get(0);
        app.finish();
        sdk.showAd(9);
        idle();
        assertEquals(Arrays.asList("rewardedClosed(0)"), ShadowAdSDK.calls);
        assertEquals(3, rewarded.adState);
        ShadowAdSDK.calls.clear();
        rewarded.onRewardedVideoAdClosed();
        assertEquals(Arrays.asList("rewardedClosed(0)"), ShadowAdSDK.calls);
    }
}
