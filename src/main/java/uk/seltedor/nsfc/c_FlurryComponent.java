/*
 * Forwards analytics events to Flurry through BBFlurry. A session opens only when consent is given
 * for one fixed consent id, and it closes when that consent is denied or the component ends. While
 * no session is open, parameter adds, plain events and p_RegisterEvent7 all return early.
 * Parameters build up as name and value strings in m__Event_Params until p_ResetEventParams clears
 * them.
 */
package uk.seltedor.nsfc;

class c_FlurryComponent extends AnalyticsComponent{
	String m__API_Key = bb_empty.g_emptyString;
	/**
	 * Stores pairs of name then value; for example, adding ("level", 3) and then ("won", true)
	 * gives level, 3, won, Yes.
	 */
	c_StringArrayList m__Event_Params = new c_StringArrayList().m_StringArrayList_new();
	boolean m_inSession = false;
	
	public final c_FlurryComponent m_FlurryComponent_new(){
		super.m_AnalyticsComponent_new();
		this.m__API_Key = bb_empty.g_emptyString;
		return this;
	}
	
	@Override
	public final void p_AddParam(String t_param_name,String t_param_value){
		if(!this.m_inSession){
		
			return;
		}
		
		this.m__Event_Params.p_AddLast5(new StringObject().init(t_param_name));
		this.m__Event_Params.p_AddLast5(new StringObject().init(t_param_value));
	}
	
	@Override
	public final void p_AddParam2(String t_param_name,int t_param_value){
		if(!this.m_inSession){
		
			return;
		}
		
		this.m__Event_Params.p_AddLast5(new StringObject().init(t_param_name));
		this.m__Event_Params.p_AddLast5(new StringObject().init(String.valueOf(t_param_value)));
	}
	
	@Override
	public final void p_AddParam3(String t_param_name,float t_param_value){
		if(!this.m_inSession){
		
			return;
		}
		
		this.m__Event_Params.p_AddLast5(new StringObject().init(t_param_name));
		this.m__Event_Params.p_AddLast5(new StringObject().init(String.valueOf(t_param_value)));
	}
	
	@Override
	public final void p_AddParam4(String t_param_name,boolean t_param_value){
		if(!this.m_inSession){
		
			return;
		}
		
		this.m__Event_Params.p_AddLast5(new StringObject().init(t_param_name));
		
		// Booleans are sent as the text Yes or No.
		this.m__Event_Params.p_AddLast5((t_param_value?new StringObject().init("Yes") : new StringObject().init("No")));
	}
	
	@Override
	public final String p_GetName2(){
		return "Flurry";
	}
	
	@Override
	public final void p_OnConsentDenied(String t_id){
		// Consent notices for any other id are ignored.
		if(t_id.compareTo("Fuseboxx") != 0){
			return;
		}
		p_OnEnd();
	}
	
	@Override
	public final void p_OnConsentGiven(String t_id){
		if(t_id.compareTo("Fuseboxx") != 0){
			return;
		}
		
		BBFlurry.GetFlurry().onStartSession(this.m__API_Key);
		this.m_inSession = true;
		bb_lang.g_DebugPrint(p_GetName2() + ": Session Started");
	}
	
	@Override
	public final void p_OnEnd(){
		// The native session is closed only if one is open, but the debug line prints on every
		// call.
		if(this.m_inSession){
			BBFlurry.GetFlurry().onEndSession();
			this.m_inSession = false;
		}
		bb_lang.g_DebugPrint(p_GetName2() + ": Session Ended");
	}
	
	@Override
	public final void p_OnStart(){
		
		// Only prints a warning; this method never opens a session, which waits for consent.
		if(this.m__API_Key.compareTo(bb_empty.g_emptyString) == 0){
			bb_lang.g_DebugPrint("Analytics-FlurryComponent: API Key not set. Please Call SetAPIKey(string) before calling OnStart");
		}
		
	}
	
	@Override
	public final void p_PostEventToNative(String t_name){
		if(!this.m_inSession){
			return;
		}
		bb_lang.g_DebugPrint("FlurryCompornent: -Register Event: " + t_name);
		BBFlurry.GetFlurry().logEvent(t_name);
	}
	
	@Override
	public final void p_PostEventToNative2(String t_name,String[] t_params){
		// There is no session check here, so p_RegisterEvent7 performs it before calling.
		bb_lang.g_DebugPrint("FlurryComponent: -Register Event: " + t_name);
		for(int t_p = 0;t_p < bb_std_lang.length(t_params);t_p = t_p + 1){
			bb_lang.g_DebugPrint("FlurryComponent: Param: " + t_params[t_p]);
		}
		BBFlurry.GetFlurry().logEvent(t_name, t_params);
	}
	
	@Override
	public final void p_RegisterEvent7(String t_name,boolean t_use_internal_params){
		if(!this.m_inSession){
			return;
		}
		// The stored parameters are sent but not cleared, so they carry over to later events until
		// p_ResetEventParams runs.
		if(t_use_internal_params){
			p_PostEventToNative2(t_name,this.m__Event_Params.p_ToStringArray());
		}else{
			p_PostEventToNative(t_name);
		}
	}
	
	@Override
	public final void p_ResetEventParams(){
		this.m__Event_Params.p_Clear();
	}
	
	public final void p_SetApiKey(String t_key){
		this.m__API_Key = t_key;
	}
}
