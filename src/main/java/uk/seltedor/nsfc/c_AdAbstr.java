/*
 * Contract every ad provider fulfils: showing, preloading and availability checks for plain and
 * rewarded ads.
 */
package uk.seltedor.nsfc;

interface c_AdAbstr{
    void p_DisplayAd();
    void p_DisplayRewardedAd2();
    String p_GetName2();
    boolean p_IsAdAvailable();
    boolean p_IsRewardedAdAvailable();
    boolean p_IsRewardedShown();
    void p_PreLoadAd();
    void p_PreLoadRewardedAd();
}
