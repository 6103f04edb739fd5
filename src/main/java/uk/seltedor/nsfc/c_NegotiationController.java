/*
 * Runs a contract negotiation as a five-card higher-or-lower game whose result scales the fee
 * asked. SetUp11 binds a person, match count and return screen. Start deals the cards and opens
 * stage 1. Each Higher or Lower press then either advances the stage or ends the game as a
 * failure, and UpdateDetails pushes each change to the UI variables. The person, match count and
 * demands are static, so every instance shares them. UI messages arrive through HitGadget2, and
 * Cancel returns to the screen named by m_from while Agreed passes m_from on to the acceptance
 * callback.
 */
package uk.seltedor.nsfc;

class c_NegotiationController extends Object{
	/**
	 * Shared by every instance; SetUp11 skips all setup when handed this same person again.
	 */
	static c_Person m_person=null;
	String m_from=bb_empty.g_emptyString;
	/**
	 * Contract length in matches, kept between 40 and 100 by SetMatches; static, so m_Reset
	 * affects all instances.
	 */
	static int m_matches=0;
	/**
	 * Fee last computed by UpdateDetails, which ButtonAgreed checks against the bank balance.
	 */
	static int m_demands=0;
	/**
	 * 0 means no game is running. Start sets 1, each correct guess adds one up to 5, and Finish
	 * returns it to 0. It is also the index of the card being guessed.
	 */
	int m_stage=0;
	/**
	 * Stage at which a guess failed, or 0; while it is above 0, UpdateDetails raises the fee by
	 * 20%.
	 */
	int m_failstage=0;
	/**
	 * Taken from the first-time-user flow. When set, each next card is drawn only after the guess,
	 * on the side of the shown card that the guess names.
	 */
	boolean m_forceWin=false;
	/**
	 * Five dealt values, drawn with MyRand2 between 1 and 11 with no value repeated.
	 */
	int[] m_cards=new int[5];
	public c_NegotiationController()
	{
	}
	public final c_NegotiationController m_NegotiationController_new(){
		return this;
	}
	public final int p_ButtonAdd(){
		// Matches can change only while no game is running. A retiring person is held at 40 with
		// an error sound; anyone else gets 20 more, which SetMatches caps at 100.
		if(m_stage==0){
			if(this.m_person.p_Retiring() && m_matches+20>40){
				m_matches=40;
				bb_data_sounds.g_PostSound(c_AudioData_General.m_ERROR);
			}else{
				p_SetMatches(m_matches+20);
			}
			p_UpdateDetails();
		}
		return 0;
	}
	public final int p_ButtonAgreed(){
		// An agreement goes through only when the bank covers the fee computed for the current
		// stage.
		if(c_NegotiationController.m_demands>bb_gamestate.g_player.m_bank){
			bb_gamestate.g_player.p_NotEnoughCash();
		}else{
			p_Success();
		}
		p_UpdateDetails();
		return 0;
	}
	public final void p_ButtonCancel(){
		bb_generated.g_tNegotiate_InProgress.m_value=0.0f;
		// A prospect of 2 or 3 who is on a third attempt is removed from the squad, a save is
		// queued, and the assistant reports the breakdown.
		if(bb_std_lang.as(c_Person_Player.class,m_person)!=null && (bb_std_lang.as(c_Person_Player.class,m_person).m_prospect==2 || bb_std_lang.as(c_Person_Player.class,m_person).m_prospect==3) && m_person.m_contractattemptcount==3){
			bb_gamestate.g_player.m_list_squad.p_Remove6(bb_std_lang.as(c_Person_Player.class,m_person));
			bb_gamestate.g_player.p_QueueQuickSave(true);
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_NEGOTIATIONBREAKDOWN",new String[]{"$playername",m_person.m_lname}),null,bb_empty.g_emptyString,1,null,0);
		}
		// Type 2 loses 25 happiness and type 1 loses 50; an own-club player with prospect 0 also
		// tweets about it.
		if(m_person.p_GetPersonType()==2){
			m_person.p_AffectHappiness(-25.0f);
		}else{
			if(m_person.p_GetPersonType()==1){
				m_person.p_AffectHappiness(-50.0f);
				if(m_person.m_clubid==bb_gamestate.g_player.m_clubid && bb_std_lang.as(c_Person_Player.class,m_person)!=null && bb_std_lang.as(c_Person_Player.class,m_person).m_prospect==0){
					c_Messages.m_CreateTweet(bb_std_lang.as(c_Person_Player.class,m_person),m_person.p_TweetRand("TWEET_PLAYER_UNHAPPY_NEGOTIATECANCELLED",null,null,null,0),0,0.0f,null,true);
				}
			}
		}
		String string=m_from;
		if(string.compareTo("profileplayer")==0){
			ProfilePlayerScreen.returnFromNegotiation(bb_std_lang.as(c_Person_Player.class,m_person),false);
		}else{
			if(string.compareTo("profilestaff")==0){
				c_TScreen_ProfileStaff.m_ReturnFromNegotiation(bb_std_lang.as(c_Person_Staff.class,m_person),false);
			}
		}
	}
	public final int p_ButtonHigher(){
		// In forced mode the next card is drawn only now, bounded by the shown card and 11.
		if(m_forceWin && m_stage<5){
			p_PickRandomNumber(m_stage,m_cards[m_stage-1],11);
		}
		// A lower next card fails the game; the two cards can't be equal because dealt values
		// never repeat.
		if(m_cards[m_stage]<m_cards[m_stage-1]){
			p_Failed();
		}else{
			m_stage+=1;
			bb_data_sounds.g_PostSound(c_AudioData_General.m_SUCCESS);
			// Reaching stage 5 means all four guesses are done, so the enable flags are left as
			// they are.
			if(m_stage!=5){
				p_UpdateHigherEnabled();
				p_UpdateLowerEnabled();
			}
		}
		p_UpdateDetails();
		return 0;
	}
	public final int p_ButtonLower(){
		if(m_forceWin && m_stage<5){
			p_PickRandomNumber(m_stage,1,m_cards[m_stage-1]);
		}
		if(m_cards[m_stage]>m_cards[m_stage-1]){
			p_Failed();
		}else{
			m_stage+=1;
			bb_data_sounds.g_PostSound(c_AudioData_General.m_SUCCESS);
			if(m_stage!=5){
				p_UpdateHigherEnabled();
				p_UpdateLowerEnabled();
			}
		}
		p_UpdateDetails();
		return 0;
	}
	public final int p_ButtonMatches(int t_n){
		p_SetMatches(t_n);
		return 0;
	}
	public final int p_ButtonSetMatches(int t_num){
		if(m_stage==0){
			bb_std_lang.print(String.valueOf(bb_generated.g_tContractIncreaseSlider_Position.m_value));
			if(this.m_person.p_Retiring() && t_num>40){
				p_SetMatches(40);
				bb_data_sounds.g_PostSound(c_AudioData_General.m_ERROR);
			}else{
				p_SetMatches(t_num);
			}
			p_UpdateDetails();
		}
		return 0;
	}
	public final int p_ButtonSub(){
		if(m_stage==0){
			p_SetMatches(m_matches-20);
			p_UpdateDetails();
		}
		return 0;
	}
	public final int p_Failed(){
		m_failstage=m_stage;
		bb_data_sounds.g_PostSound(c_AudioData_General.m_ERROR);
		p_Finish(false);
		return 0;
	}
	public final int p_Finish(boolean t_forced){
		if(t_forced){
			bb_generated.g_tNegotiate_InProgress.m_value=0.0f;
		}else{
			bb_generated.g_tNegotiate_InProgress.m_value=2.0f;
		}
		m_stage=0;
		return 0;
	}
	public final int p_HitGadget2(String t_msg,String t_param,String t_context){
		// Messages for other contexts are ignored. Each button is matched as the context plus a
		// suffix, and the SetMatches and Matches params are parsed as integers, which throws
		// NumberFormatException on non-numeric text.
		if(!t_msg.startsWith(t_context)){
			return 0;
		}
		if(t_msg.compareTo(t_context+".btn_NegotiationSub")==0){
			p_ButtonSub();
		}else{
			if(t_msg.compareTo(t_context+".btn_NegotiationAdd")==0){
				p_ButtonAdd();
			}else{
				if(t_msg.compareTo(t_context+".btn_NegotiationSetMatches")==0){
					int t_num=Integer.parseInt(t_param.trim());
					p_ButtonSetMatches(t_num);
				}else{
					if(t_msg.compareTo(t_context+".btn_NegotiationRefuse")==0){
						// Refuse ends the game with InProgress 0, not the failure value 2.
						p_Finish(true);
					}else{
						if(t_msg.compareTo(t_context+".btn_NegotiationLower")==0){
							p_ButtonLower();
						}else{
							if(t_msg.compareTo(t_context+".btn_NegotiationHigher")==0){
								p_ButtonHigher();
							}else{
								if(t_msg.compareTo(t_context+".btn_NegotiationAgreed")==0){
									p_ButtonAgreed();
								}else{
									if(t_msg.compareTo(t_context+".btn_NegotiationMatches")==0){
										p_ButtonMatches(Integer.parseInt(t_param.trim()));
									}else{
										if(t_msg.compareTo(t_context+".btn_NegotiationCancel")==0){
											p_ButtonCancel();
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public final boolean p_InProgress(){
		// Counts both a running game (1) and a failed one (2) as in progress.
		return bb_generated.g_tNegotiate_InProgress.m_value>0.0f;
	}
	public final void p_PickRandomNumber(int t_c,int t_min,int t_max){
		// Redraws until the value differs from every earlier card, so the range must hold at least
		// one unused value or the loop never ends.
		do{
			m_cards[t_c]=bb_various.g_MyRand2(t_min,t_max);
			boolean t_dup=false;
			for(int t_i=0;t_i<t_c;t_i=t_i+1){
				if(m_cards[t_c]==m_cards[t_i]){
					t_dup=true;
					break;
				}
			}
			if(!t_dup){
				break;
			}
		}while(!(false));
		// The UI name is 1-based, so card 0 is published as Number1Value.
		bb_generated.g_tcNegotiate.p_Set4("Number"+String.valueOf(t_c+1)+"Value",m_cards[t_c]);
	}
	public final int p_SetMatches(int t_n){
		// For example, 120 becomes 100 and 20 becomes 40.
		m_matches=bb_math2.g_Clamp(t_n,40,100);
		return 0;
	}
	public final int p_SetUp11(c_Person t_p,int t_contractmatches,String t_from){
		// Re-entering with the same person keeps the current matches, stage and fail state.
		if(m_person==t_p){
			return 0;
		}
		m_person=t_p;
		p_SetMatches(t_contractmatches);
		m_from=t_from;
		m_stage=0;
		m_failstage=0;
		m_forceWin=c_FTUE.m_Get().p_IsEnabled();
		p_UpdateDetails();
		return 0;
	}
	public final int p_SetUpNumbers(){
		m_stage=0;
		m_failstage=0;
		// Forced mode shows 1 first and -1 placeholders for the rest, which Higher or Lower
		// replace one at a time.
		if(m_forceWin){
			m_cards[0]=1;
			m_cards[1]=-1;
			m_cards[2]=-1;
			m_cards[3]=-1;
			m_cards[4]=-1;
			for(int t_i=0;t_i<=4;t_i=t_i+1){
				bb_generated.g_tcNegotiate.p_Set4("Number"+String.valueOf(t_i+1)+"Value",m_cards[t_i]);
			}
		}else{
			// Seeding from the clock gives each deal different cards.
			bb_random.g_Seed=bb_app.g_Millisecs();
			for(int t_i2=0;t_i2<=4;t_i2=t_i2+1){
				p_PickRandomNumber(t_i2,1,11);
			}
		}
		return 0;
	}
	public final int p_Start(){
		// The attempt is counted before dealing; ButtonCancel reads this count.
		m_person.m_contractattemptdate=bb_gamestate.g_player.m_date.m_sdate;
		m_person.m_contractattemptcount+=1;
		p_SetUpNumbers();
		// The stage must be 1 before the enable updates run, because they read m_cards[m_stage-1].
		m_stage=1;
		bb_generated.g_tNegotiate_CurrentNumber.m_value=m_stage;
		bb_generated.g_tNegotiate_InProgress.m_value=1.0f;
		p_UpdateDetails();
		p_UpdateHigherEnabled();
		p_UpdateLowerEnabled();
		return 0;
	}
	public final int p_Stop(){
		return 0;
	}
	public final int p_Success(){
		// In the first-time flow a staff deal is accepted at once. In every other case the
		// assistant asks for confirmation, with a callback that carries the stage.
		if(c_FTUE.m_Get().p_IsEnabled() && m_person.p_GetPersonType()==2){
			CallFuncNegotiationAgreed.staticOnAccept(m_person,m_from,0);
			if(m_from.compareTo("profilestaff")==0){
				c_TScreen_ProfileStaff.m_OnButtonBack(false);
			}
		}else{
			String t_tmpMsg=c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_NEGOTIATE_AGREED",new String[]{"$personname",m_person.p_GetName3(true,false),"$matches",c_TextLTR.m_LTR2(m_matches),"$num",bb_various.g_GetStringCash(c_NegotiationController.m_demands,true,0)});
			String t_msg=t_tmpMsg;
			// The AGREED text is kept only for someone already at the player's club who is not a
			// prospect of 2 or 3 and is not staff with contract 0; everyone else gets AGREEDNEW.
			if(m_person.m_clubid==bb_gamestate.g_player.m_myclub.m_id && !(bb_std_lang.as(c_Person_Player.class,m_person)!=null && (bb_std_lang.as(c_Person_Player.class,m_person).m_prospect==2 || bb_std_lang.as(c_Person_Player.class,m_person).m_prospect==3)) && !(bb_std_lang.as(c_Person_Staff.class,m_person)!=null && bb_std_lang.as(c_Person_Staff.class,m_person).m_contract==0)){
				t_msg=t_tmpMsg;
			}else{
				t_msg=c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_NEGOTIATE_AGREEDNEW",new String[]{"$personname",m_person.p_GetName3(true,false),"$matches",c_TextLTR.m_LTR2(m_matches),"$num",bb_various.g_GetStringCash(c_NegotiationController.m_demands,true,0)});
			}
			c_Messages.m_InstantMessage(bb_gamestate.g_assistant,t_msg,m_person,bb_empty.g_emptyString,0,new CallFuncNegotiationAgreed().init(m_person,m_from,m_stage),5);
		}
		return 0;
	}
	public final int p_UpdateDetails(){
		bb_generated.g_tNegotiate_CurrentNumber.m_value=m_stage;
		bb_generated.g_tNegotiate_FailedNumber.m_value=m_failstage;
		bb_generated.g_tNegotiate_Increment.m_value=m_matches;
		c_Person_Player t_tempPlayer=null;
		if(m_person.p_GetPersonType()==1){
			t_tempPlayer=((c_Person_Player)m_person);
		}
		// A prospect of 2, or a player outside the human squad, also costs a transfer value: the
		// value shifted by a reluctance percentage, plus the match demands. Prospect 2 uses -10%,
		// so a value of 1000 gives 900 before the match part.
		if(t_tempPlayer!=null && (t_tempPlayer.m_prospect==2 || !t_tempPlayer.p_IsInHumanSquad())){
			int t_val=m_person.p_GetValue();
			int t_clubreluctance=0;
			if(t_tempPlayer.m_prospect==2){
				t_clubreluctance=-10;
			}else{
				t_clubreluctance=t_tempPlayer.p_GetClubReluctancePriceAdjustment();
			}
			int t_matchinc=m_person.p_GetContractDemands(m_matches);
			c_NegotiationController.m_demands=(int)((float)(t_val)+((float)(t_val)/100.0f*(float)(t_clubreluctance)));
			c_NegotiationController.m_demands+=t_matchinc;
			// RawDemands shows only the match-based part.
			bb_generated.g_tNegotiate_RawDemands.m_value=t_matchinc;
		}else{
			c_NegotiationController.m_demands=m_person.p_GetContractDemands(m_matches);
			bb_generated.g_tNegotiate_RawDemands.m_value=c_NegotiationController.m_demands;
		}
		// A failed game adds 20%. Otherwise each stage past 1 takes 5% off, so 1000 at stage 3
		// becomes 1000 - 2*50 = 900, and the result is truncated to int.
		if(m_failstage>0){
			c_NegotiationController.m_demands=(int)((float)(c_NegotiationController.m_demands)*1.2f);
		}else{
			if(m_stage>0){
				c_NegotiationController.m_demands=(int)((float)(c_NegotiationController.m_demands)-(float)(m_stage-1)*((float)(c_NegotiationController.m_demands)*0.05f));
			}
		}
		bb_std_lang.print("NEGOTIATE: matches:"+String.valueOf(m_matches)+", demands:"+String.valueOf(c_NegotiationController.m_demands));
		bb_generated.g_tNegotiate_Demands.m_value=c_NegotiationController.m_demands;
		return 0;
	}
	public final void p_UpdateHigherEnabled(){
		// Counts down from 11 past earlier cards that took the top values in any order. Earlier cards
		// 11 and 10 give 9, so a shown 9 disables Higher.
		int t_able=11;
		for(int t_j=0;t_j<m_stage-1;t_j=t_j+1){
			for(int t_i=0;t_i<m_stage-1;t_i=t_i+1){
				if(m_cards[t_i]==t_able){
					t_able-=1;
				}
			}
		}
		if(m_cards[m_stage-1]==t_able){
			bb_generated.g_tNegotiate_HigherEnabled.m_value=0.0f;
		}else{
			bb_generated.g_tNegotiate_HigherEnabled.m_value=1.0f;
		}
	}
	public final void p_UpdateLowerEnabled(){
		// Mirrors the Higher check by counting up from 1: earlier cards 1 and 2 give 3, so a shown
		// 3 disables Lower.
		int t_able=1;
		for(int t_j=0;t_j<m_stage-1;t_j=t_j+1){
			for(int t_i=0;t_i<m_stage-1;t_i=t_i+1){
				if(m_cards[t_i]==t_able){
					t_able+=1;
				}
			}
		}
		if(m_cards[m_stage-1]==t_able){
			bb_generated.g_tNegotiate_LowerEnabled.m_value=0.0f;
		}else{
			bb_generated.g_tNegotiate_LowerEnabled.m_value=1.0f;
		}
	}
	public static int m_Reset(){
		// Returns the shared match count to the 40 minimum.
		c_NegotiationController.m_matches=40;
		return 0;
	}
}
