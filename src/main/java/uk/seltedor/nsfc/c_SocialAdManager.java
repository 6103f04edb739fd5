/*
 * Picks, preloads and shows interstitial and rewarded ads from providers described by a
 * pipe-separated config string, binding each config entry to a live provider component by name.
 * p_Setup4 must store the hub component list before p_ApplyConfig runs, because applying a config
 * rebuilds both provider lists and re-registers active components from that list. Display methods
 * draw one random number and walk a list in order, showing the first loaded provider whose use
 * chance exceeds the draw, else a fallback. Rewarded preloading is a timed cycle:
 * p_RefreshRewardedAds queues providers, and later p_Update2 calls preload them when idle and
 * close the cycle when all report ready or ten minutes pass.
 */
package uk.seltedor.nsfc;

class c_SocialAdManager {
    /**
     * Hub component list stored by p_Setup4 and walked by p_RefreshRegisteredFromHubComps; while
     * it is null, applying a config throws a NullPointerException.
     */
    c_ArrayList4 m_hubCompsRef= null;
    /**
     * When false, both tracking methods return without logging anything.
     */
    boolean m_emitToFlurry= false;
    /**
     * When true, p_DisplayAd tries the specially named provider before the chance-based pass.
     */
    boolean m_defaultToOgury= true;
    /**
     * When true, interstitial caching is deferred until a rewarded refresh cycle finishes.
     */
    boolean m_cacheBothTypes= false;
    /**
     * Order matters: display and availability checks walk these lists from the start, so earlier
     * entries get first claim on the random draw.
     */
    c_ArrayList18 m_rewardProviders= new c_ArrayList18().m_ArrayList_new();
    c_ArrayList18 m_interProviders= new c_ArrayList18().m_ArrayList_new();
    /**
     * Provider registered under the special name checked in p_Register; applying a new config does
     * not clear it.
     */
    c_AdAbstr m_oguryProvider= null;
    static String m_adTypeReward;
    static String m_adTypeInter;
    /**
     * True from p_RefreshRewardedAds until p_UpdateRewardedRefresh ends the cycle; while false,
     * updates do nothing.
     */
    boolean m_refreshActive= false;
    /**
     * Millisecond timestamp when the current refresh cycle started, used for the 600000 ms (ten
     * minute) timeout.
     */
    int m_preloadStartTime= 0;
    /**
     * Providers chosen for a rewarded preload but not yet asked, because they may still be showing
     * a rewarded ad.
     */
    c_ArrayList25 m_waitingPreLoad= new c_ArrayList25().m_ArrayList_new();
    /**
     * Providers already asked to preload in this cycle; their availability decides when the cycle
     * ends.
     */
    c_ArrayList25 m_requestedPreload= new c_ArrayList25().m_ArrayList_new();
    
    /**
     * Fields already hold their defaults, so initialisation only returns this for chaining.
     */
    public final c_SocialAdManager m_SocialAdManager_new() {
        return this;
    }
    /**
     * Splits the config on "|" into optional general settings, rewarded entries and interstitial
     * entries; for example "CacheBoth|A,1,0.5|B,0.5,1,NF" sets cache-both mode, one rewarded entry
     * A and one interstitial entry B. Any other part count logs an error and leaves the previous
     * config untouched.
     */
    public final void p_ApplyConfig(String t_configs) {
        bb_lang.g_DebugPrint("SocialAdManager - ApplyConfig [" + t_configs + "]");
        String[] t_parts=bb_std_lang.split(t_configs,"|");
        String t_generalStr=bb_empty.g_emptyString;
        String t_rewardStr=bb_empty.g_emptyString;
        String t_iterStr=bb_empty.g_emptyString;
        // Format is either "reward|inter" or "general|reward|inter"
        if(bb_std_lang.length(t_parts)==2){
            t_rewardStr=t_parts[0];
            t_iterStr=t_parts[1];
        }else{
            if(bb_std_lang.length(t_parts)==3){
                t_generalStr=t_parts[0];
                t_rewardStr=t_parts[1];
                t_iterStr=t_parts[2];
            }else{
                bb_lang.g_DebugPrint("ERROR! SocialAdManager unsuported config format:[" + t_configs + "]");
                return;
            }
        }
        // In the two-part form the general string stays empty, so every general flag falls back to
        // its default.
        p_ParseGeneralSettings(t_generalStr);
        // New entries start with no provider bound, so the re-registration below is needed or
        // every display and preload would skip them.
        m_rewardProviders=p_ParseProviders(t_rewardStr);
        m_interProviders=p_ParseProviders(t_iterStr);
        p_RefreshRegisteredFromHubComps();
        p_DumpConfig();
    }
    /**
     * One draw in 0..1 is compared with each entry in list order, so useChance acts as a threshold
     * rather than an independent probability: with A at 0.3 and B at 0.7 both loaded, a draw of
     * 0.5 fails A and shows B. If no entry wins, the chosen fallback candidate is shown instead.
     * Returns 0 in every case.
     */
    public final int p_DisplayAdNotOgury() {
        bb_lang.g_DebugPrint("AdMan DisplayAdInter: NotOgury, checking rest of providers");
        float t_rnd=bb_random.g_Rnd2(0.0f,1.0f);
        bb_lang.g_DebugPrint("AdMan DisplayAdInter: Random chance (RC) " + String.valueOf(t_rnd));
        c_AdMeta t_meta=null;
        c_AdAbstr t_lastValid= null;
        boolean t_lastValidPreferred= false;
        for(int t_i=0;t_i<m_interProviders.p_Size();t_i=t_i+1){
            t_meta=m_interProviders.p_Get6(t_i);
            if(t_meta.m_adProvider!=null){
                // The specially named entry is skipped because p_DisplayAd has already tried that
                // provider on its own.
                if(t_meta.m_name.compareTo("Ogury")!=0){
                    if(t_meta.m_adProvider.p_IsAdAvailable()){
                        // Later loaded candidates overwrite earlier ones until a preferred one is
                        // reached, which locks the choice; with A, B flagged PF, and C all loaded,
                        // B is kept. An entry flagged NF is never a candidate, even if PF was also
                        // given.
                        if(t_meta.m_fallbackCandidate){
                            if(!t_lastValidPreferred){
                                t_lastValid=t_meta.m_adProvider;
                                if(t_meta.m_preferredFallback){
                                    t_lastValidPreferred=true;
                                }
                            }
                        }
                        if(t_rnd<t_meta.m_useChance){
                            bb_lang.g_DebugPrint("AdMan - DisplayAdInter " + t_meta.m_name + " success! RC [" + String.valueOf(t_rnd) + "] < Chance [" + String.valueOf(t_meta.m_useChance) + "]");
                            t_meta.m_adProvider.p_DisplayAd();
                            p_TrackInterstitialDisplay(m_adTypeInter,t_meta.m_name);
                            // Showing an ad restarts the rewarded refresh cycle, dropping any
                            // queue still pending.
                            p_RefreshRewardedAds();
                            return 0;
                        }else{
                            bb_lang.g_DebugPrint("AdMan - DisplayAdInter " + t_meta.m_name + " fail.  RC [" + String.valueOf(t_rnd) + "] >= Chance [" + String.valueOf(t_meta.m_useChance) + "]");
                        }
                    }else{
                        bb_lang.g_DebugPrint("AdMan - DisplayAdInter " + t_meta.m_name + " fail. No ad available");
                    }
                }
            }
        }
        // Null when no loaded provider was a fallback candidate; then nothing is shown.
        if(t_lastValid!=null){
            t_lastValid.p_DisplayAd();
            p_TrackInterstitialDisplay(m_adTypeInter,t_lastValid.p_GetName2());
            p_RefreshRewardedAds();
        }
        return 0;
    }
    /**
     * Same threshold and fallback selection as p_DisplayAdNotOgury, but over the rewarded list
     * using rewarded availability, and with no entry excluded by name.
     */
    public final void p_DisplayRewardedAd2() {
        bb_lang.g_DebugPrint("AdMan DisplayRewardedAd start");
        float t_rnd=bb_random.g_Rnd2(0.0f,1.0f);
        bb_lang.g_DebugPrint("AdMan DisplayRewardedAd: Random chance (RC) " + String.valueOf(t_rnd));
        c_AdMeta t_meta=null;
        c_AdAbstr t_lastValid= null;
        boolean t_lastValidPreferred= false;
        for(int t_i=0;t_i<m_rewardProviders.p_Size();t_i=t_i+1){
            t_meta=m_rewardProviders.p_Get6(t_i);
            if(t_meta.m_adProvider!=null){
                if(t_meta.m_adProvider.p_IsRewardedAdAvailable()){
                    if(t_meta.m_fallbackCandidate){
                        if(!t_lastValidPreferred){
                            t_lastValid=t_meta.m_adProvider;
                            if(t_meta.m_preferredFallback){
                                t_lastValidPreferred=true;
                            }
                        }
                    }
                    if(t_rnd<t_meta.m_useChance){
                        bb_lang.g_DebugPrint("AdMan - DisplayRewardedAd " + t_meta.m_name + " success! RC [" + String.valueOf(t_rnd) + "] < Chance [" + String.valueOf(t_meta.m_useChance) + "]");
                        t_meta.m_adProvider.p_DisplayRewardedAd2();
                        p_TrackRewardedDisplay(m_adTypeReward,t_meta.m_name);
                        p_RefreshRewardedAds();
                        return;
                    }else{
                        bb_lang.g_DebugPrint("AdMan - DisplayRewardedAd " + t_meta.m_name + " fail.  RC [" + String.valueOf(t_rnd) + "] >= Chance [" + String.valueOf(t_meta.m_useChance) + "]");
                    }
                }else{
                    bb_lang.g_DebugPrint("AdMan - DisplayRewardedAd " + t_meta.m_name + " fail. No ad available");
                }
            }
        }
        if(t_lastValid!=null){
            bb_lang.g_DebugPrint("AdMan - DisplayRewardedAd failed all checks, fallback to lastValid:" + t_lastValid.p_GetName2());
            t_lastValid.p_DisplayRewardedAd2();
            p_TrackRewardedDisplay(m_adTypeReward,t_lastValid.p_GetName2());
            p_RefreshRewardedAds();
        }
    }
    /**
     * Preloads interstitials for providers that have none loaded. One draw is shared by all
     * providers, so a draw of 0.4 requests from every entry whose requestChance is at least 0.4.
     */
    public final int p_ForceCacheInterstitialAds() {
        // In cache-both mode nothing is requested here; the rewarded cycle started instead calls
        // p_RefreshInterstitialAds when it ends.
        if(m_cacheBothTypes){
            p_RefreshRewardedAds();
            return 0;
        }
        bb_lang.g_DebugPrint("AdMan ForceCacheInterstitialAds start");
        float t_rnd=bb_random.g_Rnd2(0.0f,1.0f);
        for(int t_i=0;t_i<m_interProviders.p_Size();t_i=t_i+1){
            c_AdMeta t_meta=m_interProviders.p_Get6(t_i);
            c_AdAbstr t_prov=t_meta.m_adProvider;
            if(t_prov!=null){
                if(!t_prov.p_IsAdAvailable()){
                    if(t_rnd<=t_meta.m_requestChance){
                        bb_lang.g_DebugPrint("AdMan - ForceCacheInterstitialAds preload request " + t_meta.m_name + "(" + String.valueOf(t_rnd) + "<" + String.valueOf(t_meta.m_requestChance) + ")");
                        t_prov.p_PreLoadAd();
                    }
                }
            }
        }
        return 0;
    }
    /**
     * Only starts a rewarded refresh cycle; the preload calls themselves happen during later
     * p_Update2 calls.
     */
    public final int p_ForceCacheRewardedAds() {
        p_RefreshRewardedAds();
        return 0;
    }
    /**
     * Returns true as soon as any bound interstitial provider has an ad, ignoring all chances and
     * including the specially named provider.
     */
    public final boolean p_IsAdAvailable2(String t_forTypeOnly) {
        bb_lang.g_DebugPrint("AdMan IsAdAvailable start");
        for(int t_i=0;t_i<m_interProviders.p_Size();t_i=t_i+1){
            c_AdMeta t_meta=m_interProviders.p_Get6(t_i);
            if(t_meta.m_adProvider!=null){
                if(t_meta.m_adProvider.p_IsAdAvailable()){
                    bb_lang.g_DebugPrint("AdMan - IsAdAvailable " + t_meta.m_name);
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Returns true as soon as any bound rewarded provider has an ad ready; p_UpdateRewardedRefresh
     * stores this result in the player profile.
     */
    public final boolean p_IsRewardedAdAvailable2(String t_forTypeOnly) {
        bb_lang.g_DebugPrint("AdMan IsRewardedAdAvailable start");
        for(int t_i=0;t_i<m_rewardProviders.p_Size();t_i=t_i+1){
            c_AdMeta t_meta=m_rewardProviders.p_Get6(t_i);
            if(t_meta.m_adProvider!=null){
                if(t_meta.m_adProvider.p_IsRewardedAdAvailable()){
                    bb_lang.g_DebugPrint("AdMan - IsRewardedAdAvailable " + t_meta.m_name);
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Flags are reset first, so a token missing from a new config reverts its flag. Tokens are
     * matched exactly and unknown ones are ignored; "CacheBoth" alone sets only m_cacheBothTypes.
     */
    public final void p_ParseGeneralSettings(String t_str) {
        m_emitToFlurry=false;
        m_defaultToOgury=true;
        m_cacheBothTypes=false;
        String[] t_bits=bb_std_lang.split(t_str,",");
        for(int t_i=0;t_i<bb_std_lang.length(t_bits);t_i=t_i+1){
            String t_word=t_bits[t_i];
            if(t_word.compareTo("Flurry")==0){
                m_emitToFlurry=true;
            }
            if(t_word.compareTo("NoOgury")==0){
                m_defaultToOgury=false;
            }
            if(t_word.compareTo("CacheBoth")==0){
                m_cacheBothTypes=true;
            }
        }
    }
    /**
     * Builds a new list from ";"-separated entries; an entry with fewer than three comma parts is
     * logged and dropped while the rest are kept. Chances are trimmed and parsed as floats, so a
     * non-numeric value throws NumberFormatException out of p_ApplyConfig. The name is not trimmed
     * and must match the provider's name exactly. For example "X,0.5,0.8,NF,PF" gives
     * requestChance 0.5, useChance 0.8, no fallback and the preferred flag set.
     */
    public final c_ArrayList18 p_ParseProviders(String t_providers) {
        c_ArrayList18 t_list=new c_ArrayList18().m_ArrayList_new();
        String[] t_giants=bb_std_lang.split(t_providers,";");
        for(int t_i=0;t_i<bb_std_lang.length(t_giants);t_i=t_i+1){
            String t_str=t_giants[t_i];
            // Entry format: name,requestChance,useChance[,flags...]
            String[] t_parts=bb_std_lang.split(t_str,",");
            if(bb_std_lang.length(t_parts)<3){
                bb_lang.g_DebugPrint("ERROR! ParseProviders unsuported format:[" + t_str + "]");
            }else{
                c_AdMeta t_ins=new c_AdMeta().m_AdMeta_new();
                t_ins.m_name=t_parts[0];
                t_ins.m_requestChance=Float.parseFloat(t_parts[1].trim());
                t_ins.m_useChance=Float.parseFloat(t_parts[2].trim());
                t_ins.m_canCacheBothTypes=false;
                t_ins.m_fallbackCandidate=true;
                t_ins.m_preferredFallback=false;
                // Flags after the third part: D allows caching both ad types at once, NF removes
                // the entry from fallback, PF marks it as preferred fallback; unknown flags are
                // ignored.
                if(bb_std_lang.length(t_parts)>3){
                    for(int t_i2=3;t_i2<bb_std_lang.length(t_parts);t_i2=t_i2+1){
                        if(t_parts[t_i2].compareTo("D")==0){
                            t_ins.m_canCacheBothTypes=true;
                        }
                        if(t_parts[t_i2].compareTo("NF")==0){
                            t_ins.m_fallbackCandidate=false;
                        }
                        if(t_parts[t_i2].compareTo("PF")==0){
                            t_ins.m_preferredFallback=true;
                        }
                    }
                }
                // Bound later by p_Register, which matches on m_name.
                t_ins.m_adProvider=null;
                t_list.p_Add30(t_ins);
            }
        }
        return t_list;
    }
    /**
     * Preloads interstitials with one shared draw, skipping providers that hold a rewarded ad
     * unless they were flagged D.
     */
    public final void p_RefreshInterstitialAds() {
        bb_lang.g_DebugPrint("AdMan RefreshInterstitialAds start");
        float t_rnd=bb_random.g_Rnd2(0.0f,1.0f);
        for(int t_i=0;t_i<m_interProviders.p_Size();t_i=t_i+1){
            c_AdMeta t_meta=m_interProviders.p_Get6(t_i);
            c_AdAbstr t_prov=t_meta.m_adProvider;
            if(t_prov!=null){
                if(t_meta.m_canCacheBothTypes || !t_prov.p_IsRewardedAdAvailable()){
                    if(t_rnd<=t_meta.m_requestChance){
                        bb_lang.g_DebugPrint("AdMan - RefreshInterstitialAds preload request " + t_meta.m_name + "(" + String.valueOf(t_rnd) + "<" + String.valueOf(t_meta.m_requestChance) + ")");
                        t_prov.p_PreLoadAd();
                    }
                }
            }
        }
    }
    /**
     * Passes each active hub component to p_Register, which ignores components that are not ad
     * providers.
     */
    public final void p_RefreshRegisteredFromHubComps() {
        c_IDepEnumerator5 t_enumerator=m_hubCompsRef.p_ObjectEnumerator();
        while(t_enumerator.p_HasNext()){
            c_APIComponent t_comp=t_enumerator.p_NextObject();
            if(t_comp.p_IsActive(1)){
                p_Register(t_comp);
            }
        }
    }
    /**
     * Starts a new cycle: both queues are cleared and the timer reset, so any cycle already
     * running is abandoned. Unlike the interstitial methods, each provider gets its own draw
     * against requestChance, and providers that already have a rewarded ad are skipped.
     */
    public final void p_RefreshRewardedAds() {
        bb_lang.g_DebugPrint("AdMan RefreshRewardedAds start");
        m_requestedPreload.p_Clear();
        m_waitingPreLoad.p_Clear();
        m_preloadStartTime=bb_app.g_Millisecs();
        m_refreshActive=true;
        for(int t_i=0;t_i<m_rewardProviders.p_Size();t_i=t_i+1){
            c_AdMeta t_meta=m_rewardProviders.p_Get6(t_i);
            c_AdAbstr t_prov=t_meta.m_adProvider;
            if(t_prov!=null){
                if(t_prov.p_IsRewardedAdAvailable()){
                    bb_lang.g_DebugPrint("AdMan - RefreshRewardedAds skipping preload request candidate " + t_meta.m_name + " already have ad");
                }else{
                    float t_rnd=bb_random.g_Rnd2(0.0f,1.0f);
                    if(t_rnd<=t_meta.m_requestChance){
                        bb_lang.g_DebugPrint("AdMan - RefreshRewardedAds preload request candidate " + t_meta.m_name);
                        // Only queued here; the preload call waits for p_UpdateRewardedRefresh so
                        // it is not sent while the provider is showing a rewarded ad.
                        m_waitingPreLoad.p_Add39(t_prov);
                    }
                }
            }
        }
    }
    /**
     * Binds an active ad component to every rewarded and interstitial entry with the same name, so
     * duplicate entries all share it; a component with no matching entry stays unbound. Returns 0
     * in every case.
     */
    public final int p_Register(c_APIComponent t_apiComp) {
        if(!t_apiComp.p_IsActive(1)){
            return 0;
        }
        // Components that are not ad providers cast to null and are ignored.
        c_AdAbstr t_adComp=bb_std_lang.as(c_AdAbstr.class,t_apiComp);
        if(t_adComp==null){
            return 0;
        }
        String t_name=t_adComp.p_GetName2();
        bb_lang.g_DebugPrint("SocialAdManager Register [" + t_name + "] !");
        for(int t_i=0;t_i<m_rewardProviders.p_Size();t_i=t_i+1){
            c_AdMeta t_meta=m_rewardProviders.p_Get6(t_i);
            if(t_meta.m_name.compareTo(t_name)==0){
                t_meta.m_adProvider=t_adComp;
            }
        }
        for(int t_i=0;t_i<m_interProviders.p_Size();t_i=t_i+1){
            c_AdMeta t_meta=m_interProviders.p_Get6(t_i);
            if(t_meta.m_name.compareTo(t_name)==0){
                t_meta.m_adProvider=t_adComp;
            }
        }
        // Kept separately so p_DisplayAd can try this provider before any other.
        if(t_name.compareTo("Ogury")==0){
            m_oguryProvider=t_adComp;
        }
        p_DumpConfig();
        return 0;
    }
    /**
     * Must run before p_ApplyConfig, which reads the stored list.
     */
    public final int p_Setup4(c_ArrayList4 t_hubComps) {
        m_hubCompsRef=t_hubComps;
        return 0;
    }
    /**
     * When the tracking flag is off nothing happens; otherwise only a debug line naming the type
     * and provider is written. Returns 0 either way.
     */
    public final int p_TrackInterstitialDisplay(String t_type,String t_provider) {
        if(!m_emitToFlurry){
            return 0;
        }
        bb_lang.g_DebugPrint("TrackInterstitialDisplay [" + t_type + "] [" + t_provider + "]");
        return 0;
    }
    /**
     * Rewarded counterpart of p_TrackInterstitialDisplay, with the same flag check.
     */
    public final int p_TrackRewardedDisplay(String t_type,String t_provider) {
        if(!m_emitToFlurry){
            return 0;
        }
        bb_lang.g_DebugPrint("TrackRewardedDisplay [" + t_type + "] [" + t_provider + "]");
        return 0;
    }
    /**
     * Each call advances the rewarded refresh cycle if one is active.
     */
    public final void p_Update2() {
        p_UpdateRewardedRefresh();
    }
    /**
     * Moves idle queued providers into preloading, then ends the cycle on timeout or once every
     * requested provider reports a rewarded ad ready.
     */
    public final void p_UpdateRewardedRefresh() {
        if(!m_refreshActive){
            return;
        }
        boolean t_timeOut=false;
        if(bb_app.g_Millisecs()>m_preloadStartTime+600000){
            bb_lang.g_DebugPrint("AdMan - RefreshRewardedAds timed out");
            t_timeOut=true;
        }
        // This check follows the timeout test but returns before acting on it, so while rewarded
        // ads are disabled the cycle stays active and keeps waiting.
        if(!c_TPlayer.m_AreRewardedAdsEnabled()){
            return;
        }
        for(int t_i=0;t_i<m_waitingPreLoad.p_Size();t_i=t_i+1){
            c_AdAbstr t_adP=m_waitingPreLoad.p_Get6(t_i);
            if(!t_adP.p_IsRewardedShown()){
                bb_lang.g_DebugPrint("AdMan - RefreshRewardedAds Ad not being shown, so preloading for " + t_adP.p_GetName2());
                t_adP.p_PreLoadRewardedAd();
                // Removing the current entry shifts the next one into index t_i, so the index is
                // stepped back to avoid skipping it.
                m_waitingPreLoad.p_Remove10(t_adP);
                t_i=t_i-1;
                m_requestedPreload.p_Add39(t_adP);
            }
        }
        // If the waiting queue is empty and nothing was requested, no failure is found and the
        // cycle ends on this call; a provider still showing an ad keeps the cycle open until
        // timeout.
        boolean t_allReported=false;
        if(m_waitingPreLoad.p_Size()==0){
            t_allReported=true;
            for(int t_i2=0;t_i2<m_requestedPreload.p_Size();t_i2=t_i2+1){
                if(m_requestedPreload.p_Get6(t_i2).p_IsRewardedAdAvailable()==false){
                    t_allReported=false;
                    break;
                }
            }
        }
        if(t_allReported){
            t_timeOut=true;
        }
        if(t_timeOut){
            String t_suceeded=bb_empty.g_emptyString;
            String t_failed=bb_empty.g_emptyString;
            for(int t_i3=0;t_i3<m_requestedPreload.p_Size();t_i3=t_i3+1){
                if(m_requestedPreload.p_Get6(t_i3).p_IsRewardedAdAvailable()){
                    t_suceeded=t_suceeded+m_requestedPreload.p_Get6(t_i3).p_GetName2()+", ";
                }else{
                    t_failed=t_failed+m_requestedPreload.p_Get6(t_i3).p_GetName2()+", ";
                }
            }
            bb_lang.g_DebugPrint("AdMan RefreshRewardedAds done.");
            bb_lang.g_DebugPrint("AdMan refresh suceeded for [" + t_suceeded + "]");
            bb_lang.g_DebugPrint("AdMan refresh failed for [" + t_failed + "]");
            p_DumpConfig();
            m_refreshActive=false;
            m_requestedPreload.p_Clear();
            // After each cycle, rewarded availability is published to the profile value as 1 or 0.
            bb_generated.g_tProfilePlayer_RewardedAdAvailable.m_value=(float)(p_IsRewardedAdAvailable2(bb_empty.g_emptyString)?1:0);
            // In cache-both mode interstitial preloading is chained here, after the rewarded
            // cycle, instead of in p_ForceCacheInterstitialAds.
            if(this.m_cacheBothTypes){
                p_RefreshInterstitialAds();
            }
        }
    }
    /**
     * Logs the general flags and each entry with its chances, bound provider, readiness and flags;
     * readiness uses rewarded availability for the first list and interstitial availability for
     * the second.
     */
    public final void p_DumpConfig() {
        bb_lang.g_DebugPrint("SocialAdManager:");
        bb_lang.g_DebugPrint("=======================");
        bb_lang.g_DebugPrint("Flurry: " + String.valueOf(m_emitToFlurry?1:0));
        bb_lang.g_DebugPrint("DefaultToOgury: " + String.valueOf(m_defaultToOgury?1:0));
        bb_lang.g_DebugPrint("Rewarded:");
        for(int t_i=0;t_i<m_rewardProviders.p_Size();t_i=t_i+1){
            c_AdMeta t_ap=m_rewardProviders.p_Get6(t_i);
            String t_adStatus="Ad:None";
            String t_extra=bb_empty.g_emptyString;
            if(t_ap.m_adProvider!=null){
                String t_rdy=String.valueOf(t_ap.m_adProvider.p_IsRewardedAdAvailable()?"True":"False");
                t_adStatus="Ad:" + t_ap.m_adProvider.p_GetName2() + " IsReady:" + t_rdy;
            }
            if(!t_ap.m_fallbackCandidate){
                t_extra=t_extra+", NoFallback";
            }
            if(t_ap.m_canCacheBothTypes){
                t_extra=t_extra+", CanCache Rew/Iter simult.";
            }
            if(t_ap.m_preferredFallback){
                t_extra=t_extra+", PreferredFallback";
            }
            bb_lang.g_DebugPrint(" [" + t_ap.m_name + ", " + String.valueOf(t_ap.m_requestChance) + ", " + String.valueOf(t_ap.m_useChance) + ", " + t_adStatus + t_extra + "]");
        }
        bb_lang.g_DebugPrint("Interstitial:");
        for(int t_i2=0;t_i2<m_interProviders.p_Size();t_i2=t_i2+1){
            c_AdMeta t_ap2=m_interProviders.p_Get6(t_i2);
            String t_adStatus2=bb_empty.g_emptyString;
            String t_extra2=bb_empty.g_emptyString;
            if(t_ap2.m_adProvider!=null){
                String t_rdy2=String.valueOf(t_ap2.m_adProvider.p_IsAdAvailable()?"True":"False");
                t_adStatus2="Ad:" + t_ap2.m_adProvider.p_GetName2() + " IsReady:" + t_rdy2;
            }else{
                t_adStatus2="Ad:None";
            }
            if(!t_ap2.m_fallbackCandidate){
                t_extra2=t_extra2+", NoFallback";
            }
            if(t_ap2.m_canCacheBothTypes){
                t_extra2=t_extra2+", CanCache Rew/Iter simult.";
            }
            if(t_ap2.m_preferredFallback){
                t_extra2=t_extra2+", PreferredFallback";
            }
            bb_lang.g_DebugPrint(" [" + t_ap2.m_name + ", " + String.valueOf(t_ap2.m_requestChance) + ", " + String.valueOf(t_ap2.m_useChance) + ", " + t_adStatus2 + t_extra2 + "]");
        }
        bb_lang.g_DebugPrint("=======================");
    }
    /**
     * Skips the ad while a feel-good trigger is requested or message 16 is queued. Otherwise the
     * specially named provider is used when the default flag is set, it is bound and it has an ad;
     * failing any of these, the chance-based pass in p_DisplayAdNotOgury runs.
     */
    public final void p_DisplayAd() {
        bb_lang.g_DebugPrint("AdMan DisplayAdInter start");
        if(c_FeelGood.m_IsRequestingTrigger() || c_TScreen_Message.m_IsMessageQueued(16)){
            bb_lang.g_DebugPrint("Ad skipped. Reason: FeelGood prompt queued.");
            return;
        }
        bb_lang.g_DebugPrint("AdMan DisplayAdInter: check for Ogury");
        if(m_defaultToOgury && m_oguryProvider!=null && m_oguryProvider.p_IsAdAvailable()){
            bb_lang.g_DebugPrint("AdMan - DisplayAd ogury");
            m_oguryProvider.p_DisplayAd();
            return;
        }
        p_DisplayAdNotOgury();
    }
}
