/*
 * Decides when to show a rate-the-app prompt. Each m_RequestRate_* method checks its configured
 * threshold and then the shared eligibility test m_CheckIfReadyToRateApp before recording a
 * numeric reason in g_tRateAppData_ActiveRequestReason. The ManagerOfTheMonth and GeneratedYouth
 * requests launch the prompt at once; the other six leave the reason pending for m_CheckRateApp.
 * m_TryLaunchRateApp posts the prompt message. m_RateTheAppAccept or m_RateTheAppCancel then
 * report the reason to analytics and clear it. All state lives in bb_generated globals: prompt
 * state, match count, youth count and the pending reason.
 */
package uk.seltedor.nsfc;

class c_FeelGood
{
	/**
	 * Shared eligibility test: false while FTUE is enabled; true in state 0; in state 1 true only
	 * once MatchCount reaches DelayBetweenRequests (for example, count 5 with delay 5 passes,
	 * count 4 fails); false for any other state, including the 2 set on acceptance.
	 */
	public static boolean m_CheckIfReadyToRateApp()
	{
		boolean result;
		if(!c_FTUE.m_Get().p_IsEnabled())
		{
			float state=bb_generated.g_tRateAppData_State.p_Output();
			if(state==0.0f)
			{
				m_PrintFG("FeelGood RateApp CheckIfReadyToRateApp CRATEAPP_STATE_INITIAL ... OK.");
				result=true;
				return result;
			}
			if(state==1.0f)
			{
				m_PrintFG("FeelGood RateApp CheckIfReadyToRateApp CRATEAPP_STATE_LATER... . MatchCount["+String.valueOf(bb_generated.g_tRateAppData_MatchCount.p_Output())+"] DelayBetween["+String.valueOf(bb_generated.g_tRateAppConfig_DelayBetweenRequests.p_Output())+"]");
				if(bb_generated.g_tRateAppData_MatchCount.p_Output()>=bb_generated.g_tRateAppConfig_DelayBetweenRequests.p_Output()){
					m_PrintFG("FeelGood RateApp CheckIfReadyToRateApp CRATEAPP_STATE_LATER ... Ok.");
					result=true;
					return result;
				}
				m_PrintFG("FeelGood RateApp CheckIfReadyToRateApp CRATEAPP_STATE_LATER ... Fail.");
				m_PrintFG("FeelGood RateApp CheckIfReadyToRateApp ... Fail. Fallback");
				result=false;
				return result;
			}else{
				m_PrintFG("FeelGood RateApp CheckIfReadyToRateApp ... Fail. Fallback");
				result=false;
				return result;
			}
		}else{
			m_PrintFG("FeelGood RateApp CheckIfReadyToRateApp ... fail. FTUE");
			result=false;
			return result;
		}
	}
	/**
	 * Launches only when a reason is pending, so a deferred request recorded by one of the
	 * m_RequestRate_* methods is acted on here; with no pending reason it returns false without
	 * logging.
	 */
	public static boolean m_CheckRateApp()
	{
		boolean result;
		if(bb_generated.g_tRateAppData_ActiveRequestReason.m_value!=0.0f){
			result=m_TryLaunchRateApp();
			return result;
		}
		result=false;
		return result;
	}
	/**
	 * True from the moment a reason is recorded until it is cleared by acceptance, cancellation or
	 * a failed launch.
	 */
	public static boolean m_IsRequestingTrigger()
	{
		boolean result;
		result=bb_generated.g_tRateAppData_ActiveRequestReason.m_value!=0.0f;
		return result;
	}
	/**
	 * Accumulates the count that m_RequestRate_GeneratedYouth compares against its threshold;
	 * m_TryLaunchRateApp resets it after a launch for reason 3.
	 */
	public static void m_Notify_GeneratedYouth(int c)
	{
		m_PrintFG("FeelGood RateApp Notify_GeneratedYouth");
		bb_generated.g_tRateAppData_YouthsGen.m_value=bb_generated.g_tRateAppData_YouthsGen.m_value+c;
		return;
	}
	public static void m_PrintFG(String txt)
	{
		bb_std_lang.print(txt);
		return;
	}
	/**
	 * State 2 is outside the states m_CheckIfReadyToRateApp accepts, so no further prompts are
	 * offered until m_ResetOnNewVersion sets it back to 0; the quick save persists that.
	 */
	public static void m_RateTheAppAccept()
	{
		m_PrintFG("RateTheAppAccept");
		bb_generated.g_tRateAppData_State.m_value=2.0f;
		bb_gamestate.g_player.p_QuickSave(false);
		// When the native dialog reports false, the configured review link is opened in the
		// browser instead.
		if(!CoreUtils.GetInstance().RateAppDialog()){
			bb_functions.g_LaunchBrowser(bb_generated.g_tRateAppConfig_AndroidReviewLink.p_OutputString(),true);
		}
		// The analytics value is the reason as an integer followed by the answer, for example
		// reason 1 gives "1Yes"; it must be built before the reason is cleared below.
		AnalyticsHelper.getInstance().rateAppResponse(bb_empty.g_emptyString+String.valueOf((int)(bb_generated.g_tRateAppData_ActiveRequestReason.m_value))+"Yes");
		bb_generated.g_tRateAppData_ActiveRequestReason.m_value=0.0f;
		return;
	}
	public static void m_RateTheAppCancel()
	{
		m_PrintFG("RateTheAppCancel");
		// Unlike acceptance, this leaves the prompt state unchanged, so the player stays eligible
		// under the state-1 match delay.
		AnalyticsHelper.getInstance().rateAppResponse(bb_empty.g_emptyString+String.valueOf((int)(bb_generated.g_tRateAppData_ActiveRequestReason.m_value))+"No");
		bb_generated.g_tRateAppData_ActiveRequestReason.m_value=0.0f;
		return;
	}
	/**
	 * Only reasons 1 and 3 are dispatched; any other value does nothing.
	 */
	public static void m_RequestRateDirect(int reason)
	{
		if(reason==1){
			m_RequestRate_ManagerOfTheMonth();
		}else{
			if (reason==3){
				m_RequestRate_GeneratedYouth();
			}
		}
		return;
	}
	public static void m_RequestRate_AllBoardTargets()
	{
		m_PrintFG("FeelGood RateApp RequestRate_AllBoardTargets");
		if(bb_generated.g_tRateAppConfig_RRAllBoardTargets.m_value==0.0f){
			m_PrintFG("FeelGood RateApp ... fail. Disabled");
		}else{
			if(!m_CheckIfReadyToRateApp()){
				m_PrintFG("FeelGood RateApp ... fail. Not ready to rate");
			}else{
				bb_generated.g_tRateAppData_ActiveRequestReason.m_value=6.0f;
			}
		}
		return;
	}
	public static void m_RequestRate_GeneratedYouth()
	{
		m_PrintFG("FeelGood RateApp RequestRate_GeneratedYouth ["+String.valueOf(bb_generated.g_tRateAppData_YouthsGen.m_value)+"/"+String.valueOf(bb_generated.g_tRateAppConfig_RRGeneratedYouth.m_value)+"]");
		// The threshold is inclusive: with a configured value of 3, two youths fail and three
		// proceed.
		if(bb_generated.g_tRateAppConfig_RRGeneratedYouth.m_value>bb_generated.g_tRateAppData_YouthsGen.m_value){
			m_PrintFG("FeelGood RateApp ... fail. Not enough youths generated so far");
		}else{
			if(!m_CheckIfReadyToRateApp()){
				m_PrintFG("FeelGood RateApp ... fail. Not ready to rate");
			}else{
				bb_generated.g_tRateAppData_ActiveRequestReason.m_value=3.0f;
				m_PrintFG("FeelGood RateApp ... TryLaunchRateApp");
				m_TryLaunchRateApp();
			}
		}
		return;
	}
	public static void m_RequestRate_LeagueClimb(int pos)
	{
		int mp=bb_gamestate.g_player.p_GetMatchesPlayed(0);
		m_PrintFG("FeelGood RateApp RequestRate_LeagueClimb ["+String.valueOf(pos)+"/"+String.valueOf(bb_generated.g_tRateAppConfig_RRLeagueClimb.m_value)+"] ["+String.valueOf(mp)+"/"+String.valueOf(bb_generated.g_tRateAppConfig_RRLeagueClimbGraceMatches.m_value)+"]");
		// The position argument must reach the configured climb, and then the matches played must
		// reach the grace count, before eligibility is checked.
		if(bb_generated.g_tRateAppConfig_RRLeagueClimb.m_value>pos){
			m_PrintFG("FeelGood RateApp ... fail. Not enough positions climbed");
		}else{
			if(bb_generated.g_tRateAppConfig_RRLeagueClimbGraceMatches.m_value>mp){
				m_PrintFG("FeelGood RateApp ... fail. Not enough matches played for relevant result");
			}else{
				if(!m_CheckIfReadyToRateApp()){
					m_PrintFG("FeelGood RateApp ... fail. Not ready to rate");
				}else{
					bb_generated.g_tRateAppData_ActiveRequestReason.m_value=7.0f;
				}
			}
		}
		return;
	}
	public static void m_RequestRate_LeagueTop(int pos,int pChange)
	{
		int mp=bb_gamestate.g_player.p_GetMatchesPlayed(0);
		m_PrintFG("FeelGood RateApp RequestRate_LeagueTop pos["+String.valueOf(pos)+"] ["+String.valueOf(mp)+"/"+String.valueOf(bb_generated.g_tRateAppConfig_RRLeagueTop.m_value)+"]");
		// Requires position 0, a positive change and enough matches played, checked in that order.
		if(pos!=0){
			m_PrintFG("FeelGood RateApp ... fail. Not first position");
		}else{
			if(pChange<=0){
				m_PrintFG("FeelGood RateApp ... fail. Did not climb up.");
			}else{
				if(bb_generated.g_tRateAppConfig_RRLeagueTop.m_value>mp){
					m_PrintFG("FeelGood RateApp ... fail. Not enough matches played for relevant result");
				}else{
					if(!m_CheckIfReadyToRateApp()){
						m_PrintFG("FeelGood RateApp ... fail. Not ready to rate");
					}else{
						bb_generated.g_tRateAppData_ActiveRequestReason.m_value=9.0f;
					}
				}
			}
		}
		return;
	}
	public static void m_RequestRate_ManagerOfTheMonth()
	{
		m_PrintFG("FeelGood RateApp RequestRate_ManagerOfTheMonth");
		if(bb_generated.g_tRateAppConfig_RRManagerOfTheMonth.m_value==0.0f){
			m_PrintFG("FeelGood RateApp ... fail. Disabled");
		}else{
			if(!m_CheckIfReadyToRateApp()){
				m_PrintFG("FeelGood RateApp ... fail. Not ready to rate");
			}else{
				bb_generated.g_tRateAppData_ActiveRequestReason.m_value=1.0f;
				m_PrintFG("FeelGood RateApp ... TryLaunchRateApp");
				m_TryLaunchRateApp();
			}
		}
		return;
	}
	public static void m_RequestRate_UnderdogWins(int ourClubId,int oppClubId)
	{
		m_PrintFG("FeelGood RateApp RequestRate_UnderdogWins");
		if(bb_generated.g_tRateAppConfig_RRUnderdogWins.m_value==0.0f){
			m_PrintFG("FeelGood RateApp ... fail. Disabled");
		}else{
			// Each club's league comes from p_GetActualLeague when it returns one, otherwise from
			// the club's stored league id.
			c_TClub opp=c_TClub.m_SelectById(oppClubId,false);
			c_TCompetition oppComp=opp.p_GetActualLeague(false);
			if(oppComp==null){
				oppComp=c_TCompetition.m_SelectById(opp.m_leagueid);
			}
			c_TClub plr=c_TClub.m_SelectById(ourClubId,false);
			c_TCompetition plrComp=plr.p_GetActualLeague(false);
			if(plrComp==null){
				plrComp=c_TCompetition.m_SelectById(plr.m_leagueid);
			}
			// Proceeds only when the opponent's compstatus is strictly lower than ours; for
			// example, opponent 1 against ours 2 passes, and equal values fail.
			boolean canReq=oppComp.m_compstatus<plrComp.m_compstatus;
			m_PrintFG("FeelGood UW: Pl["+String.valueOf(ourClubId)+", "+String.valueOf(plrComp.m_compstatus)+"] - OP["+String.valueOf(oppClubId)+","+String.valueOf(oppComp.m_compstatus)+"]");
			if(!canReq){
				m_PrintFG("FeelGood RateApp ... fail. Opponent league not better than ours");
			}else{
				if(!m_CheckIfReadyToRateApp()){
					m_PrintFG("FeelGood RateApp ... fail. Not ready to rate");
				}else{
					bb_generated.g_tRateAppData_ActiveRequestReason.m_value=8.0f;
				}
			}
		}
		return;
	}
	public static void m_RequestRate_WonInARow(int c)
	{
		m_PrintFG("FeelGood RateApp RequestRate_WonInARow ["+String.valueOf(c)+"/"+String.valueOf(bb_generated.g_tRateAppConfig_RRWonInARow.m_value)+"]");
		// A streak equal to the configured value passes; anything shorter fails.
		if(bb_generated.g_tRateAppConfig_RRWonInARow.m_value>c){
			m_PrintFG("FeelGood RateApp ... fail. Not enough win streak");
		}else{
			if(!m_CheckIfReadyToRateApp()){
				m_PrintFG("FeelGood RateApp ... fail. Not ready to rate");
			}else{
				bb_generated.g_tRateAppData_ActiveRequestReason.m_value=5.0f;
			}
		}
		return;
	}
	public static void m_RequestRate_WonWithGoals(int diff)
	{
		m_PrintFG("FeelGood RateApp RequestRate_WonWithGoals ["+String.valueOf(diff)+"/"+String.valueOf(bb_generated.g_tRateAppConfig_RRWinWithGoals.m_value)+"]");
		if(bb_generated.g_tRateAppConfig_RRWinWithGoals.m_value>diff){
			m_PrintFG("FeelGood RateApp ... fail. Not enough clear goals");
		}else{
			if(!m_CheckIfReadyToRateApp()){
				m_PrintFG("FeelGood RateApp ... fail. Not ready to rate");
			}else{
				bb_generated.g_tRateAppData_ActiveRequestReason.m_value=4.0f;
			}
		}
		return;
	}
	public static void m_ResetOnNewVersion()
	{
		// Only a configured value of exactly 1 resets; clearing the state makes a player who
		// already accepted eligible again.
		if(bb_generated.g_tRateAppConfig_ResetOnNewVersion.m_value==1.0f){
			bb_generated.g_tRateAppData_State.m_value=0.0f;
			bb_generated.g_tRateAppData_MatchCount.m_value=0.0f;
		}
		return;
	}
	public static boolean m_TryLaunchRateApp()
	{
		boolean result;
		m_PrintFG("TryLaunchRateApp reason ["+String.valueOf(bb_generated.g_tRateAppData_ActiveRequestReason.m_value)+"]");
		// A failed eligibility check clears the pending reason, so m_CheckRateApp stops retrying
		// it.
		if(!m_CheckIfReadyToRateApp()){
			m_PrintFG("TryLaunchRateApp ... fail. CheckIfReadyToRateApp");
			bb_generated.g_tRateAppData_ActiveRequestReason.m_value=0.0f;
			result=false;
			return result;
		}
		// This exit leaves the reason pending, so a later m_CheckRateApp call can try again once
		// that screen is gone.
		if(c_TScreen_NewCard.m_IsActive()){
			m_PrintFG("TryLaunchRateApp ... fail. TScreen_NewCard");
			result=false;
			return result;
		}
		boolean doRequest=false;
		float state=bb_generated.g_tRateAppData_State.p_Output();
		if(state==0.0f){
			m_PrintFG("TryLaunchRateApp ... OK. CRATEAPP_STATE_INITIAL");
			// The first launch moves state 0 to 1, so later requests must wait for the match
			// delay.
			bb_generated.g_tRateAppData_State.m_value=1.0f;
			doRequest=true;
		}else{
			if(state==1.0f){
				m_PrintFG("TryLaunchRateApp ... OK. CRATEAPP_STATE_LATER");
				doRequest=true;
			}
		}
		if(doRequest){
			m_PrintFG("TryLaunchRateApp ... OK. doRateRequest");
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant,bb_empty.g_emptyString,null,bb_empty.g_emptyString,16,new c_CallFunc_RateApp().m_CallFunc_RateApp_new(),0);
			// Zeroing the match count restarts the delay that m_CheckIfReadyToRateApp enforces in
			// state 1; the reason is kept so the accept or cancel handler can report it.
			bb_generated.g_tRateAppData_MatchCount.m_value=0.0f;
			if(bb_generated.g_tRateAppData_ActiveRequestReason.m_value==3.0f){
				bb_generated.g_tRateAppData_YouthsGen.m_value=0.0f;
			}
			result=true;
			return result;
		}
		m_PrintFG("TryLaunchRateApp ... Fail. Fallback");
		bb_generated.g_tRateAppData_ActiveRequestReason.m_value=0.0f;
		result=false;
		return result;
	}
};
