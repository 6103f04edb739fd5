package uk.seltedor.nsfc;

/**
 * The one place the game reaches its platform services through. It owns the API components (ads,
 * config, IAP, notifications, social) added at start-up, passes the lifecycle, consent and update
 * calls on to every one of them, and each service call to the components activated for that
 * service: 1 ads (through the ad manager), 4 in-app purchases, 5 game configuration, 6
 * notifications. Rewarded ads are shown for a reason, and the reward for that reason is given
 * once the ad is reported watched.
 */
class c_SocialHub{
	static c_SocialHub m_instance;
	static int m_REWARDED_AD_NONE=-1;
	static int m_REWARDED_AD_RETRY=0;
	static int m_REWARDED_AD_PRODUCT=1;
	static int m_REWARDED_AD_PLYNRG=2;
	c_ArrayList4 m_components=null;
	c_SocialAdManager m_adManager=null;
	/**
	 * The reason of a rewarded ad that was watched and whose reward is not given yet. The career
	 * save keeps it, so a reward still pending when the game stopped is given on restore.
	 */
	int m_rewardedSource=m_REWARDED_AD_NONE;
	/**
	 * The reason and product uid of the rewarded ad on screen, until it is reported watched.
	 */
	int m_shownSource=m_REWARDED_AD_NONE;
	String m_shownUid=bb_empty.g_emptyString;
	public final c_SocialHub m_SocialHub_new(){
		this.m_components=(new c_ArrayList4()).m_ArrayList_new();
		this.m_adManager=(new c_SocialAdManager()).m_SocialAdManager_new();
		this.m_adManager.p_Setup4(this.m_components);
		return this;
	}
	public static c_SocialHub m_Instance2(){
		if(m_instance==null){
			m_instance=(new c_SocialHub()).m_SocialHub_new();
		}
		return m_instance;
	}
	/**
	 * Ad components are registered with the ad manager as they are added.
	 */
	public final void p_Add11(c_APIComponent t_comp){
		this.m_components.p_Add11(t_comp);
		this.m_adManager.p_Register(t_comp);
	}
	public final void p_OnStart(){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			t_e.p_NextObject().p_OnStart();
		}
	}
	public final void p_OnEnd(){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			t_e.p_NextObject().p_OnEnd();
		}
	}
	public final void p_OnPause(){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			t_e.p_NextObject().p_OnPause();
		}
	}
	public final void p_OnResume(){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			t_e.p_NextObject().p_OnResume();
		}
	}
	public final void p_Update2(){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			t_e.p_NextObject().p_Update2();
		}
		this.m_adManager.p_Update2();
	}
	/**
	 * Consent is broadcast to every component; each one ignores ids other than its own name.
	 */
	public final void p_OnConsentGiven(String t_id){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			t_e.p_NextObject().p_OnConsentGiven(t_id);
		}
	}
	public final void p_OnConsentDenied(String t_id){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			t_e.p_NextObject().p_OnConsentDenied(t_id);
		}
	}
	/**
	 * Asks the component named t_id for consent; no component of that name asks nothing.
	 */
	public final void p_RequestConsent(String t_id){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_APIComponent t_comp=t_e.p_NextObject();
			if(t_comp.p_GetName2().compareTo(t_id)==0){
				t_comp.p_RequestConsent2();
			}
		}
	}
	/**
	 * The first non-empty value a config component holds for t_key, else t_default.
	 */
	public final String p_GetGameConfigurationValue(String t_key,String t_default){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_APIComponent t_comp=t_e.p_NextObject();
			c_ConfigAbstr t_config=bb_std_lang.as(c_ConfigAbstr.class,t_comp);
			if(t_config!=null && t_comp.p_IsActive(5)){
				String t_value=t_config.p_GetGameConfigurationValue2(t_key);
				if(t_value.compareTo(bb_empty.g_emptyString)!=0){
					return t_value;
				}
			}
		}
		return t_default;
	}
	public final int p_GetGameConfigurationInt(String t_key,int t_default){
		String t_value=p_GetGameConfigurationValue(t_key,bb_empty.g_emptyString);
		if(t_value.compareTo(bb_empty.g_emptyString)==0){
			return t_default;
		}
		return bb_numberparser.g_TryStrToInt(t_value);
	}
	public final float p_GetGameConfigurationFloat(String t_key,float t_default){
		String t_value=p_GetGameConfigurationValue(t_key,bb_empty.g_emptyString);
		if(t_value.compareTo(bb_empty.g_emptyString)==0){
			return t_default;
		}
		return bb_numberparser.g_TryStrToFloat(t_value);
	}
	public final boolean p_IsAdAvailable(){
		return this.m_adManager.p_IsAdAvailable2(bb_empty.g_emptyString);
	}
	public final void p_DisplayAd(){
		this.m_adManager.p_DisplayAd();
	}
	public final void p_ForcePreloadAd(){
		this.m_adManager.p_ForceCacheInterstitialAds();
	}
	public final boolean p_IsRewardedAdAvailable(){
		return this.m_adManager.p_IsRewardedAdAvailable2(bb_empty.g_emptyString);
	}
	public final void p_ForcePreloadRewardedAd(){
		this.m_adManager.p_ForceCacheRewardedAds();
	}
	/**
	 * Shows a rewarded ad for t_reason; t_uid names the product a REWARDED_AD_PRODUCT ad pays.
	 */
	public final void p_DisplayRewardedAd(int t_reason,String t_uid){
		this.m_shownSource=t_reason;
		this.m_shownUid=t_uid;
		this.m_adManager.p_DisplayRewardedAd2();
	}
	/**
	 * Quota added to an ad provider's counter for each ad it is asked to show, in the units of the
	 * fill rates a failed load resets the counter to.
	 */
	public final float p_GetAdQuotaIncrease(){
		return bb_interstitial.g_fuseparam_ad_fill_rate_admob+bb_interstitial.g_fuseparam_ad_fill_rate_leadbolt+bb_interstitial.g_fuseparam_ad_fill_rate_adrally+bb_interstitial.g_fuseparam_ad_fill_rate_mobfox+bb_interstitial.g_fuseparam_ad_fill_rate_ogury+bb_interstitial.g_fuseparam_ad_fill_rate_amazonads;
	}
	public final float p_GetRewardedAdQuotaIncrease(){
		return bb_interstitial.g_fuseparam_rewarded_ad_fill_rate_admob+bb_interstitial.g_fuseparam_rewarded_ad_fill_rate_leadbolt+bb_interstitial.g_fuseparam_rewarded_ad_fill_rate_adrally;
	}
	/**
	 * Called by the ad components when a rewarded ad was watched to the end: the reward for the
	 * reason it was shown for becomes pending and is given at once when a career is loaded.
	 */
	public final void p_OnRewardedAdWatched(){
		bb_std_lang.print("SocialHub OnRewardedAdWatched reason ["+String.valueOf(this.m_shownSource)+"]");
		if(this.m_shownSource==m_REWARDED_AD_NONE){
			return;
		}
		this.m_rewardedSource=this.m_shownSource;
		this.m_shownSource=m_REWARDED_AD_NONE;
		p_CheckForPendingAdRewards();
	}
	/**
	 * Gives the reward of a watched rewarded ad that has not been given yet, once, and saves it.
	 */
	public final void p_CheckForPendingAdRewards(){
		if(this.m_rewardedSource==m_REWARDED_AD_NONE || bb_gamestate.g_player==null){
			return;
		}
		int t_source=this.m_rewardedSource;
		this.m_rewardedSource=m_REWARDED_AD_NONE;
		bb_std_lang.print("SocialHub giving rewarded ad reward ["+String.valueOf(t_source)+"]");
		if(t_source==m_REWARDED_AD_RETRY){
			// The retry kind follows the same types as the match's retries: 2 many in a match,
			// otherwise one per match.
			if(bb_generated.g_tAdConfig_RewardedRetryType.p_Output()==2.0f){
				bb_gamestate.g_player.m_slot1RetryManyInMatch+=1;
			}else{
				bb_gamestate.g_player.m_slot1RetryPerMatch+=1;
			}
		}else if(t_source==m_REWARDED_AD_PRODUCT){
			ProductWatchAd t_product=p_GetWatchAdProduct(this.m_shownUid);
			if(t_product!=null){
				t_product.awardProductDirect();
			}
		}else if(t_source==m_REWARDED_AD_PLYNRG){
			// The player was stored in the AdConfig tweak before the offer was shown.
			c_Person_Player t_p=bb_gamestate.g_player.p_GetSquadPlayer(c_TweakValueInt.m_Get("AdConfig","PlyNRGPlayer").m_value);
			if(t_p!=null){
				t_p.p_UpdateEnergy(bb_generated.g_tAdConfig_PlyNRGRestored.p_Output());
				t_p.m_matchesSinceLastRewardedAd=0;
			}
			bb_generated.g_tAdConfigData_PlyNRGMatchesSinceLastRewarded.m_value=0.0f;
		}
		bb_gamestate.g_player.p_QuickSave(false);
	}
	/**
	 * The store's watch-ad product with uid t_uid; with no such uid (a reward restored from a
	 * save) the first watch-ad product.
	 */
	public final ProductWatchAd p_GetWatchAdProduct(String t_uid){
		ProductWatchAd t_first=null;
		c_Enumerator7 t_it=c_Store.m_Inst2().p_GetAllProducts().p_ObjectEnumerator();
		while(t_it.p_HasNext()){
			ProductWatchAd t_p=bb_std_lang.as(ProductWatchAd.class,t_it.p_NextObject());
			if(t_p!=null){
				if(t_p.p_GetUId().compareTo(t_uid)==0){
					return t_p;
				}
				if(t_first==null){
					t_first=t_p;
				}
			}
		}
		return t_first;
	}
	/**
	 * A product can be bought when an in-app purchase component knows its price, that is, when the
	 * store lists it.
	 */
	public final boolean p_CanPurchaseProduct(String t_sku){
		return p_GetPrice(t_sku).compareTo(bb_empty.g_emptyString)!=0;
	}
	public final boolean p_CanConsumeProduct(String t_sku){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_APIComponent t_comp=t_e.p_NextObject();
			c_IAPAbstr t_iap=bb_std_lang.as(c_IAPAbstr.class,t_comp);
			if(t_iap!=null && t_comp.p_IsActive(4) && t_iap.p_CanConsumeProduct(t_sku)){
				return true;
			}
		}
		return false;
	}
	public final void p_ConsumeProduct(String t_sku){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_APIComponent t_comp=t_e.p_NextObject();
			c_IAPAbstr t_iap=bb_std_lang.as(c_IAPAbstr.class,t_comp);
			if(t_iap!=null && t_comp.p_IsActive(4) && t_iap.p_CanConsumeProduct(t_sku)){
				t_iap.p_ConsumeProduct(t_sku);
				return;
			}
		}
	}
	public final void p_PurchaseProduct(String t_sku){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_APIComponent t_comp=t_e.p_NextObject();
			c_IAPAbstr t_iap=bb_std_lang.as(c_IAPAbstr.class,t_comp);
			if(t_iap!=null && t_comp.p_IsActive(4)){
				t_iap.p_PurchaseProduct(t_sku);
				return;
			}
		}
	}
	public final boolean p_IsPurchaseInProgress(){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_APIComponent t_comp=t_e.p_NextObject();
			c_IAPAbstr t_iap=bb_std_lang.as(c_IAPAbstr.class,t_comp);
			if(t_iap!=null && t_comp.p_IsActive(4) && t_iap.p_IsPurchaseInProgress()){
				return true;
			}
		}
		return false;
	}
	/**
	 * The price an in-app purchase component gives for t_sku, or "" when none lists it.
	 */
	public final String p_GetPrice(String t_sku){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_APIComponent t_comp=t_e.p_NextObject();
			c_IAPAbstr t_iap=bb_std_lang.as(c_IAPAbstr.class,t_comp);
			if(t_iap!=null && t_comp.p_IsActive(4)){
				String t_price=t_iap.p_GetPrice(t_sku);
				if(t_price.compareTo(bb_empty.g_emptyString)!=0){
					return t_price;
				}
			}
		}
		return bb_empty.g_emptyString;
	}
	public final String p_GetProductsDescription(){
		String t_desc=bb_empty.g_emptyString;
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_APIComponent t_comp=t_e.p_NextObject();
			c_IAPAbstr t_iap=bb_std_lang.as(c_IAPAbstr.class,t_comp);
			if(t_iap!=null && t_comp.p_IsActive(4)){
				t_desc=t_desc+t_iap.p_GetProductsDescription();
			}
		}
		return t_desc;
	}
	public final void p_RestorePurchasedProducts(){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_APIComponent t_comp=t_e.p_NextObject();
			c_IAPAbstr t_iap=bb_std_lang.as(c_IAPAbstr.class,t_comp);
			if(t_iap!=null && t_comp.p_IsActive(4)){
				t_iap.p_RestorePurchasedProducts();
			}
		}
	}
	public final void p_RequestPushPermissions(){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_APIComponent t_comp=t_e.p_NextObject();
			c_NotifAbstr t_notif=bb_std_lang.as(c_NotifAbstr.class,t_comp);
			if(t_notif!=null && t_comp.p_IsActive(6)){
				t_notif.p_RequestPushPermissions();
			}
		}
	}
	public final void p_ScheduleLocalNotification(int t_id,String t_message,float t_delayHours){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_APIComponent t_comp=t_e.p_NextObject();
			c_NotifAbstr t_notif=bb_std_lang.as(c_NotifAbstr.class,t_comp);
			if(t_notif!=null && t_comp.p_IsActive(6)){
				t_notif.p_ScheduleLocalNotification(t_id,t_message,t_delayHours);
			}
		}
	}
	public final void p_CancelLocalNotifications(){
		c_IDepEnumerator5 t_e=this.m_components.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_APIComponent t_comp=t_e.p_NextObject();
			c_NotifAbstr t_notif=bb_std_lang.as(c_NotifAbstr.class,t_comp);
			if(t_notif!=null && t_comp.p_IsActive(6)){
				t_notif.p_CancelLocalNotifications();
			}
		}
	}
}
