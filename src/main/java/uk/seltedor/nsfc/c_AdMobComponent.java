/*
 * Wraps the AdMob plugin singleton as both an API component and an ad provider. Lifecycle hooks
 * forward start, pause, resume and end to the plugin. p_Update2 polls the shared event listener
 * and consumes AdMob events. These events clear the rewarded-shown flag, notify the social hub of
 * a watched rewarded ad, refresh rewarded ads, or reset quota counters after failed loads.
 * p_SetApiKeyID should be called before p_OnStart.
 */
package uk.seltedor.nsfc;

class c_AdMobComponent extends c_APIComponent implements c_AdAbstr{
    String m_apiKeyID=bb_empty.g_emptyString;
    boolean m_rewardedShown=false;
    float m_adQuotaCounter=.0f;
    float m_rewardedAdQuotaCounter=.0f;

    /**
     * Static and independent of any instance; it only forwards the request to the plugin.
     */
    public static void m_RequestConsent(){
        AdMob.GetInstance().RequestConsent();
    }

    public final c_AdMobComponent m_AdMobComponent_new(){
        super.m_APIComponent_new();
        m_apiKeyID=bb_empty.g_emptyString;
        return this;
    }

    /**
     * Each event is consumed as soon as it is seen, so it is handled once per trigger, and several
     * different events can be handled in one call.
     */
    public final void p_CheckEventListener(){
        EventListener t_evtl=EventListener.GetInstance();
        if(t_evtl.WasEventTriggered("admob-rewarded-ad-watched")){
            t_evtl.ConsumeEvent("admob-rewarded-ad-watched");
            c_SocialHub.m_Instance2().p_OnRewardedAdWatched();
            m_rewardedShown=false;
        }
        if(t_evtl.WasEventTriggered("admob-advert-closed")){
            t_evtl.ConsumeEvent("admob-advert-closed");
            m_rewardedShown=false;
        }
        if(t_evtl.WasEventTriggered("admob-advert-done")){
            t_evtl.ConsumeEvent("admob-advert-done");
            // Rewarded ads are refreshed after an ad finishes only when the Fixes tweak equals
            // exactly 1; any other value only logs.
            if(c_TweakValueFloat.m_Get("Fixes","AdmobRewardedNRGAugust22").m_value==1.0f){
                bb_std_lang.print("tFixes_AdmobRewardedNRGAugust22: ON - Post ADMOB_ADVERT_DONE_EVENT RefreshRewardedAds start");
                c_SocialHub.m_Instance2().m_adManager.p_RefreshRewardedAds();
            }else{
                bb_std_lang.print("tFixes_AdmobRewardedNRGAugust22: OFF");
            }
        }
        if(t_evtl.WasEventTriggered("admob-interstitial-advert-failed-load")){
            t_evtl.ConsumeEvent("admob-interstitial-advert-failed-load");
            // A failed load sets the counter to the AdMob fill-rate parameter instead of adding to
            // it.
            m_adQuotaCounter=bb_interstitial.g_fuseparam_ad_fill_rate_admob;
        }
        if(t_evtl.WasEventTriggered("admob-rewarded-advert-failed-load")){
            t_evtl.ConsumeEvent("admob-rewarded-advert-failed-load");
            // Same reset for rewarded ads, which also clears the rewarded-shown flag.
            m_rewardedAdQuotaCounter=bb_interstitial.g_fuseparam_rewarded_ad_fill_rate_admob;
            m_rewardedShown=false;
        }
    }

    @Override
    public final void p_DisplayAd(){
        if(p_IsAdAvailable()){
            AdMob.GetInstance().DisplayAd();
        }
        // The quota grows on every call, even when no ad was available and nothing was shown.
        m_adQuotaCounter+=c_SocialHub.m_Instance2().p_GetAdQuotaIncrease();
    }

    @Override
    public final void p_DisplayRewardedAd2(){
        AdMob.GetInstance().DisplayRewardedAd();
        // The flag is set whether or not the plugin showed anything. It stays set until a watched,
        // closed or rewarded failed-load event clears it.
        m_rewardedShown=true;
        m_rewardedAdQuotaCounter+=c_SocialHub.m_Instance2().p_GetRewardedAdQuotaIncrease();
    }

    @Override
    public final String p_GetName2(){
        return "AdMob";
    }

    @Override
    public final boolean p_IsAdAvailable(){
        // Reports no ad while offline without asking the plugin.
        if(bb_gamestate.g_CheckIsOnline(false)){
            return (AdMob.GetInstance().IsAdAvailable()?1:0)!=0;
        }else{
            return false;
        }
    }

    @Override
    public final boolean p_IsRewardedAdAvailable(){
        if(bb_gamestate.g_CheckIsOnline(false)){
            return (AdMob.GetInstance().IsRewardedAdAvailable()?1:0)!=0;
        }else{
            return false;
        }
    }

    @Override
    public final boolean p_IsRewardedShown(){
        return m_rewardedShown;
    }

    @Override
    public final void p_OnEnd(){
        AdMob.GetInstance().EndSession();
    }

    @Override
    public final void p_OnPause(){
        AdMob.GetInstance().PauseSession();
    }

    @Override
    public final void p_OnResume(){
        AdMob.GetInstance().ResumeSession();
    }

    @Override
    public final void p_OnStart(){
        // A missing key is only logged, and the session still starts with the empty key.
        if(m_apiKeyID.compareTo(bb_empty.g_emptyString)==0){
            bb_lang.g_DebugPrint("ERROR! AdMob API Key ID not set. Call SetApiKeyID before this.");
        }
        bb_lang.g_DebugPrint("AdMob On Start");
        AdMob.GetInstance().StartSession(m_apiKeyID,"ADMOB_AD_UNIT_ID_1","ADMOB_AD_UNIT_ID_2","ADMOB_PUBLISHER_ID","http://www.publisher.example/content/text/privacy/Privacy");
    }

    @Override
    public final void p_PreLoadAd(){
        // Preloads only when no ad is already loaded, so repeated calls issue no extra preload.
        if(!AdMob.GetInstance().IsAdAvailable()){
            AdMob.GetInstance().PreLoadAd();
        }
    }

    @Override
    public final void p_PreLoadRewardedAd(){
        // The availability flag is printed as 1 or 0.
        bb_std_lang.print("PreLoadRewardedAd - IsRewardedAdAvailable["+String.valueOf(AdMob.GetInstance().IsRewardedAdAvailable()?1:0)+"]");
        if(!AdMob.GetInstance().IsRewardedAdAvailable()){
            AdMob.GetInstance().PreLoadRewardedAd();
        }
    }

    public final void p_SetApiKeyID(String t_key){
        m_apiKeyID=t_key;
    }

    @Override
    public final void p_Update2(){
        p_CheckEventListener();
    }
}
