package uk.seltedor.nsfc;

class c_FyberComponent extends c_APIComponent implements c_AdAbstr{
	String m_apiKeyID="";

	// true while a rewarded ad is on screen, cleared by the rewarded closed / failed load events
	boolean m_rewardedShown=false;
	
	/**
	 * True from DisplayAd until a closed, failed-load or watched event arrives; while set,
	 * PreLoadAd requests nothing.
	 */
	boolean m_interstitialShown=false;
	
	/**
	 * Offline returns false without asking Fyber, so DisplayAd also does nothing offline.
	 */
	@Override
	public final boolean p_IsAdAvailable(){
		if(!bb_gamestate.g_CheckIsOnline( false) ){
			return false;
		}
		return Fyber.GetInstance().IsAdAvailable();
	}
	
	@Override
	public final boolean p_IsRewardedAdAvailable(){
		if(!bb_gamestate.g_CheckIsOnline( false) ){
			return false;
		}
		
		return Fyber.GetInstance().IsRewardedAdAvailable();
	}
	
	@Override
	public final boolean p_IsRewardedShown(){
		return m_rewardedShown;	
	}

	public final c_FyberComponent m_FyberComponent_new(){
		super.m_APIComponent_new();
		m_apiKeyID = "";
		return this;
	}
	
	//return the name of the component - has to match the id passed to the consent events
	@Override
	public final String p_GetName2(){
		return "Fyber";
	}
	
	@Override
	public final void p_OnConsentDenied( String t_id ){
		// Consent events are broadcast to every component; ids other than "Fyber" are ignored.
		if( t_id.compareTo( p_GetName2()) != 0 ){
			return;
		}
		Fyber.GetInstance().SetConsent(false);
	}
	
	@Override
	public final void p_OnConsentGiven( String t_id ){
		if( t_id.compareTo( p_GetName2()) != 0 ){
			return;
		}
		Fyber.GetInstance().SetConsent(true);
	}
	
	public final void p_SetApiKeyID( String t_key ){
		m_apiKeyID = t_key;
	}
	
	@Override
	public final void p_OnStart(){
		if( m_apiKeyID.compareTo( "") == 0 ){
			bb_std_lang.print("ERROR! Fyber API Key ID not set. Call SetApiKeyID before this.");
		}
		bb_std_lang.print("FyberComponent On Start");
		Fyber.GetInstance().StartSession(m_apiKeyID);
	}

	@Override
	public final void p_OnEnd(){
		Fyber.GetInstance().EndSession();
	}
	
	@Override
	public final void p_OnResume() {
		Fyber.GetInstance().ResumeSession();
	}
	
	@Override
	public final void p_OnPause() {
		Fyber.GetInstance().PauseSession();
	}
	
	@Override
	public final void p_Update2(){
		p_CheckEventListener();
	}

	static String m_FYBER_INTERSTITIAL_AD_ZONE;
	
	static String m_FYBER_ADVERT_WATCHED_EVENT;
	static String m_FYBER_ADVERT_CLOSED_EVENT;
	static String m_FYBER_ADVERT_FAILED_LOAD_EVENT;
	
	
	static String m_FYBER_REWARDED_AD_ZONE;
	static String m_FYBER_REWARDED_ADVERT_WATCHED_EVENT;
	static String m_FYBER_REWARDED_ADVERT_CLOSED_EVENT;
	
	static String m_FYBER_REWARDED_ADVERT_FAILED_LOAD_EVENT;
	
	/**
     * Will attempt to show the advert if one is available.
     * Make sure you preload an advert first before calling this.
     * @see #p_IsAdAvailable()
     * @see #p_PreLoadAd()
     */
	@Override
	public final void p_DisplayAd(){
		if( p_IsAdAvailable()==false ){
			return;
		}
		bb_std_lang.print("FYBER COMP: DisplayAd");
		Fyber.GetInstance().DisplayAd();
		m_interstitialShown=true;
	}
	
	/*
	 * Consumes the Fyber advert events and updates the shown flags
	 */
	
	public final void p_CheckEventListener(){
		EventListener eventListener = EventListener.GetInstance();

		if( eventListener.WasEventTriggered(m_FYBER_REWARDED_ADVERT_WATCHED_EVENT) ==true ){
			bb_std_lang.print("FYBER COMP: WasEventTriggered FYBER_REWARDED_ADVERT_WATCHED_EVENT");
			
			eventListener.ConsumeEvent(m_FYBER_REWARDED_ADVERT_WATCHED_EVENT);
			
			c_SocialHub.m_Instance2().p_OnRewardedAdWatched();
		}

		if( eventListener.WasEventTriggered(m_FYBER_REWARDED_ADVERT_CLOSED_EVENT) ==true ){
			bb_std_lang.print("FYBER COMP: WasEventTriggered FYBER_REWARDED_ADVERT_CLOSED_EVENT");
			
			eventListener.ConsumeEvent(m_FYBER_REWARDED_ADVERT_CLOSED_EVENT);
			
			m_rewardedShown=false;
		}

		if( eventListener.WasEventTriggered(m_FYBER_REWARDED_ADVERT_FAILED_LOAD_EVENT) ==true ){
			bb_std_lang.print("FYBER COMP: WasEventTriggered FYBER_REWARDED_ADVERT_FAILED_LOAD_EVENT");
			
			eventListener.ConsumeEvent(m_FYBER_REWARDED_ADVERT_FAILED_LOAD_EVENT);
			
			m_rewardedShown=false;
		}
			
		if( eventListener.WasEventTriggered(m_FYBER_ADVERT_CLOSED_EVENT) ==true ){
			bb_std_lang.print("FYBER COMP: WasEventTriggered FYBER_ADVERT_CLOSED_EVENT");
			
			eventListener.ConsumeEvent(m_FYBER_ADVERT_CLOSED_EVENT);
			
			m_interstitialShown=false;
		}

		if( eventListener.WasEventTriggered(m_FYBER_ADVERT_FAILED_LOAD_EVENT) ==true ){
			bb_std_lang.print("FYBER COMP: WasEventTriggered FYBER_ADVERT_FAILED_LOAD_EVENT");
			
			eventListener.ConsumeEvent(m_FYBER_ADVERT_FAILED_LOAD_EVENT);
			
			m_interstitialShown=false;
		}

		if( eventListener.WasEventTriggered(m_FYBER_ADVERT_WATCHED_EVENT) ==true ){
			bb_std_lang.print("FYBER COMP: WasEventTriggered FYBER_ADVERT_WATCHED_EVENT");
			
			eventListener.ConsumeEvent(m_FYBER_ADVERT_WATCHED_EVENT);
			
			// A watched interstitial clears the flag too, so the next PreLoadAd can request again.
			m_interstitialShown=false;
		}
		
	}
	
	/**
     * Will pre-load a rewarded advert so that shortly after you can display it with p_DisplayRewardedAd2
     * @see #p_DisplayRewardedAd2()
     * @see #p_IsRewardedAdAvailable()
     */
    @Override
    public final void p_PreLoadRewardedAd() {
    	// Only requests when none is ready, so repeated calls do not stack loads. No online check
    	// here.
    	if (Fyber.GetInstance().IsRewardedAdAvailable() == false) {
    		Fyber.GetInstance().PreLoadRewardedAd(m_FYBER_REWARDED_AD_ZONE);
        	}
    }

    /**
     * Will attempt to show the rewarded advert.
     * Make sure you preload an advert first and check is an advert is available before calling this.
     * @see #p_IsRewardedAdAvailable()
     * @see #p_PreLoadRewardedAd()
     */
    @Override
    public final void p_DisplayRewardedAd2() {
		// No availability check is made here. m_rewardedShown is set whatever the SDK does, and
		// only the closed or failed-load event clears it.
		Fyber.GetInstance().DisplayRewardedAd();
		m_rewardedShown=true;
    }

    /**
     * Will pre-load an advert so that shortly after you can display it with p_DisplayAd
     * @see #p_DisplayAd()
     * @see #p_IsAdAvailable()
     */
    @Override
    public final void p_PreLoadAd() {
    	// Skips if one is already loaded or an interstitial is still on screen.
    	if(Fyber.GetInstance().IsAdAvailable()==false && m_interstitialShown==false ) {
    		bb_std_lang.print("FYBER COMP: PreLoadAd");
    		Fyber.GetInstance().PreLoadAd(m_FYBER_INTERSTITIAL_AD_ZONE);
    	}
    	else {
    		bb_std_lang.print("FYBER COMP: Skip PreLoadAd - interstitialShown["+String.valueOf(m_interstitialShown ? 1 : 0)+"]");
    	}

    }	

	
}
