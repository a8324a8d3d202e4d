/*
 * Fills the Admob interstitial group. The constructor sets adType 2 and group number 1, then
 * setAllAdsInGroup adds one AdmobInterstitial per placement and multiple to the inherited adArray.
 * Each added ad builds its own InterstitialAd and listener at once, so constructing the group
 * creates every SDK object up front, though none loads until loadAd is called on it. The group's
 * adType matches the adType 2 that each AdmobInterstitial sets on itself.
 */
package com.game.ad;

import com.game.pbb_android.AppActivity;
import com.game.pbb_android.R;

/**
 * @ClassName: AdmobInterstitialGroup
 * @Description:
 */

public class AdmobInterstitialGroup extends AdGroup{

    /**
     * setAllAdsInGroup is called last, so the ads are added only after adType and groupNum hold
     * this group's values; a subclass that leaves out this call adds no ads.
     */
    public AdmobInterstitialGroup(){
        adType = 2;
        groupNum = 1;
        setAllAdsInGroup();
    }

    /**
     * Builds 24 ads: eight multiples (1, 2, 4, 6, 8, 10, 12, 14), each with three placements that
     * share fixed positions: 2 (loading), 4 (gameover) and 6 (backfront). Unit ids and priorities come
     * from string and integer resources named after placement and multiple. A missing resource
     * throws Resources.NotFoundException while the group is built. Each entry calls
     * AppActivity.getinstance() again, so the activity must already be available.
     */
    @Override
    protected void setAllAdsInGroup() {
        // Every entry takes its arguments in the order activity, position, unit id, name,
        // multiple, priority. Only the name is a literal, so changing a unit id or a priority
        // means editing resources, not this code. For 1x the name puts the multiple before the
        // placement, as in admob_interstitial1x_loading.
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 2, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_loading1x_id),"admob_interstitial1x_loading",1, AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_loading1x_priority)));
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 4, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_gameover1x_id),"admob_interstitial1x_gameover",1,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_gameover1x_priority)));
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 6, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_backfront1x_id),"admob_interstitial1x_backfront",1,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_backfront1x_priority)));

        // From 2x through 12x the names follow admob_interstitial_<placement><multiple>x; for
        // example, admob_interstitial_loading2x has position 2 and multiple 2.
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 2, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_loading2x_id),"admob_interstitial_loading2x",2,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_loading2x_priority)));
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 4, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_gameover2x_id),"admob_interstitial_gameover2x",2,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_gameover2x_priority)));
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 6, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_backfront2x_id),"admob_interstitial_backfront2x",2,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_backfront2x_priority)));

        // Each block of three keeps the order loading, gameover, backfront, so adArray holds the
        // 4x ads at indexes 6, 7 and 8.
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 2, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_loading4x_id),"admob_interstitial_loading4x",4,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_loading4x_priority)));
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 4, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_gameover4x_id),"admob_interstitial_gameover4x",4,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_gameover4x_priority)));
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 6, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_backfront4x_id),"admob_interstitial_backfront4x",4,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_backfront4x_priority)));

        // The multiple passed here is the same number as in the resource names. Adding a new
        // multiple means adding matching _id string and _priority integer resources for all three
        // placements, or building the group fails.
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 2, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_loading6x_id),"admob_interstitial_loading6x",6,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_loading6x_priority)));
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 4, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_gameover6x_id),"admob_interstitial_gameover6x",6,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_gameover6x_priority)));
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 6, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_backfront6x_id),"admob_interstitial_backfront6x",6,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_backfront6x_priority)));

        // Example for gameover at 8x: position 4, multiple 8, unit id from
        // admob_interstitial_gameover8x_id, priority from admob_interstitial_gameover8x_priority.
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 2, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_loading8x_id),"admob_interstitial_loading8x",8,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_loading8x_priority)));
        // A position alone doesn't tell entries apart, since eight ads share each one; position
        // and multiple together do, and each pair occurs exactly once.
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 4, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_gameover8x_id),"admob_interstitial_gameover8x",8,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_gameover8x_priority)));
        // Backfront entries use position 6 at every multiple, so the multiple is what tells the 8x
        // backfront ad apart from the 1x one.
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 6, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_backfront8x_id),"admob_interstitial_backfront8x",8,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_backfront8x_priority)));

        // Priorities are read per entry, so two placements with the same multiple can carry
        // different priorities.
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 2, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_loading10x_id),"admob_interstitial_loading10x",10,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_loading10x_priority)));
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 4, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_gameover10x_id),"admob_interstitial_gameover10x",10,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_gameover10x_priority)));
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 6, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_backfront10x_id),"admob_interstitial_backfront10x",10,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_backfront10x_priority)));

        // The 12x block is the second to last, so adArray holds it at indexes 18 to 20.
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 2, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_loading12x_id),"admob_interstitial_loading12x",12,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_loading12x_priority)));
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 4, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_gameover12x_id),"admob_interstitial_gameover12x",12,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_gameover12x_priority)));
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 6, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_backfront12x_id),"admob_interstitial_backfront12x",12,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_backfront12x_priority)));

        // As with 1x, the 14x names put the multiple first, as in admob_interstitial14x_loading;
        // these three are the last entries, at indexes 21 to 23.
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 2, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_loading14x_id),"admob_interstitial14x_loading",14,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_loading14x_priority)));
        // Gameover entries use position 4 at every multiple; this one carries multiple 14, the
        // largest in the group.
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 4, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_gameover14x_id),"admob_interstitial14x_gameover",14,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_gameover14x_priority)));
        adArray.add(new AdmobInterstitial(AppActivity.getinstance(), 6, AppActivity.getinstance().getResources().getString(R.string.admob_interstitial_backfront14x_id),"admob_interstitial14x_backfront",14,AppActivity.getinstance().getResources().getInteger(R.integer.admob_interstitial_backfront14x_priority)));
    }

}
