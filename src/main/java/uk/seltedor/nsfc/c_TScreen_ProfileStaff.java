/*
 * Runs the staff profile screen, which shows one staff member's card, data and history charts and
 * lets the user page through a list, negotiate, buy through the store or fire. All state lives in
 * static fields. m_SetUpScreen must run before any button handler, because it stores the person
 * and list and creates the negotiation controller. It then calls m_Refresh, which finds the list
 * index and redraws through m_UpdateProfile. m_HitGadget sends this screen's button ids to the
 * handlers, and hiring goes through m_OfferChecks before negotiation or purchase.
 */
package uk.seltedor.nsfc;

class c_TScreen_ProfileStaff
{
	static c_Person_Staff m_person;
	static String m_returntoscreen;
	static c_ArrayList33 m_staffList;
	/**
	 * Position of m_person within m_staffList; the paging buttons and the prev/next wrap logic
	 * read and move it.
	 */
	static int m_staffListIndex;
	static boolean m_allowStaffNavLooping;
	static c_NegotiationController m_negotiationController;
	/**
	 * Cached at setup and used by m_GetChartData to bound the history window, so fixtures played
	 * later are not reflected until the next setup.
	 */
	static int m_fixturesplayed;
	static c_DOLController_ProfileStaff m_DOLController;
 	
	static String m_s_profilestaff;
	static String m_s_btn_Close;
	static String m_s_btn_Prev;
	static String m_s_btn_Next;
	static String m_s_btn_Negotiate;
	static String m_s_btn_PurchaseIAP;
	static String m_s_btn_Fire;

	static c_TScreen m_screen;
	static String m_SHELL;
	
	public static int m_CreateScreen(){
		m_screen=c_TScreen.m_CreateScreen("profilestaff",bb_empty.g_emptyString);
		c_CardEngine.m_Get().p_AddListener2("profilestaff",(new ProfileStaffCardsListener()).newProfileStaffCardsListener());
		c_CardEngine.m_Get().p_AddShellOnlyScreen(m_SHELL,"profilestaff",1);
		return 0;
	}
	
	static public void m_Refresh(){
		//Allow for the case where the profile wasn't really from the list.
		if(m_staffList!=null && m_staffList.p_Size()>1){
			// A person not found in the list gives a negative index, which is clamped to 0 so
			// paging starts from the first entry.
			m_staffListIndex=bb_math2.g_Max(0,m_staffList.p_IndexOf4(m_person));
		}else{
			m_staffListIndex=0;
		}
		m_UpdateProfile(m_person);
		(new c_BadgeController()).m_BadgeController_new(m_SHELL,"ClubBadge",null).p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
		c_CardEngine.m_Get().p_GetSlot("StaffProfileCardsArea").p_SetShell(m_SHELL);

	}
	
	
	static public int m_SetUpScreen(c_Person t_p,c_ArrayList33 t_list,String t_returnscreen,boolean t_loopStaffNav){
		// If initialisation fails, nothing below runs, so every field keeps its value from the
		// previous profile.
		if(m_DOLController.p_InitializeDOLScreen()==false)
		{
			return 0;
		}
		// An empty return screen means "go back to whichever shell was current when this screen
		// was set up".
		m_returntoscreen=(t_returnscreen.compareTo(bb_empty.g_emptyString)==0 ? c_GShell.m_GetCurrent2().name : t_returnscreen);
		
		m_staffList=t_list;
		m_staffListIndex=0;
		m_fixturesplayed=bb_gamestate.g_player.m_myclub.p_CountFixturesPlayed();

		// A fresh controller is made on each setup, so no negotiation state carries over from a
		// previously shown person.
		m_negotiationController=(new c_NegotiationController()).m_NegotiationController_new();

		m_person=bb_std_lang.as(c_Person_Staff.class,t_p);
		m_allowStaffNavLooping=t_loopStaffNav;

		m_Refresh();
		c_UIScreen_ProfileStaff.m_SetActionsTabEnabled(1);
		
		return 0;
	}	

	/**
	 * Joins the last up to 20 entries of a per-fixture history array with "|"; for example, with
	 * 25 fixtures played it emits indices 5 to 24, with 3 it emits "a|b|c", and with 0 it returns
	 * an empty string. The array must hold at least m_fixturesplayed entries.
	 */
	static public String m_GetChartData(int t_dataArray[]){
		int len=m_fixturesplayed;
		int start=0;
		
		if(len>20)
		{
			start=len-20;
			len=20;
		}else if(len>=20)
		{
			len=20;
		}
		
		String  s=bb_empty.g_emptyString;
		for(int n=start;n<start+len;++n){	
			s+=String.valueOf(t_dataArray[n]);
			if(n<start+len-1){
				s+="|";
			}
		}
		return s;
	}
	
	static public int m_UpdateProfile(c_Person t_p){

		// Does nothing until m_CreateScreen has run.
		if(m_screen==null){
			return 0;
		}
		
		// A null argument keeps the current person, which m_OnActionPlayCard relies on to redraw
		// after a card is applied.
		if(t_p!=null){
			m_person=bb_std_lang.as(c_Person_Staff.class,t_p);
		}
		
		if(m_person==null){
			bb_std_lang.error("ProfilePlayer does not have a player set up");
		}
		c_GameCards gamecards=c_GameCards.get();
		
		c_StaffCard ct=(new c_StaffCard()).m_StaffCard_new(m_person);
		gamecards.setCard3("ProfileStaff",ct,m_SHELL,true);
		
		
		c_UIScreen_ProfileStaff.m_FillStaffData(m_person);
		c_UIScreen_ProfileStaff.m_SetPotentialHire(m_person.m_clubid!=bb_gamestate.g_player.m_clubid);
		c_UIScreen_ProfileStaff.m_SetChartData("ChartSkillRating",m_GetChartData(m_person.m_history_SkillRating));
		c_UIScreen_ProfileStaff.m_SetChartData("ChartHappiness",m_GetChartData(m_person.m_history_Happiness));
		c_UIScreen_ProfileStaff.m_SetChartData("ChartValue",m_GetChartData(m_person.m_history_Value));


		m_negotiationController.p_SetUp11(m_person,40,"profilestaff");
		// Without looping, prev is enabled only past the first entry and next only before the
		// last; with 3 entries at index 2, that is prev on and next off. With looping, both are
		// always on.
		if(m_staffList!=null && m_staffList.p_Size()>1){
			c_UIScreen_ProfileStaff.m_SetPagingEnabled((m_allowStaffNavLooping ? true : m_staffListIndex>0),(m_allowStaffNavLooping ? true : m_staffListIndex<m_staffList.p_Size()-1));
		}else{
			c_UIScreen_ProfileStaff.m_SetPagingEnabled(false,false);
		}
		
		return 0;		
	}
	
	static public int m_OnButtonPrev(){
		if(m_staffList==null || m_staffList.p_Size()==1){
			return 0;
		}
		// Wraps around: at index 0 in a list of 4, prev moves to index 3.
		m_staffListIndex=m_staffListIndex-1;
		if(m_staffListIndex<0)
		{
			m_staffListIndex=m_staffList.p_Size()-1;
		}
		m_UpdateProfile(m_staffList.p_Get6(m_staffListIndex));
		return 0;
	}

	static public int m_OnButtonNext(){
		if(m_staffList==null || m_staffList.p_Size()==1){
			return 0;
		}
		// Past the last entry, the index wraps back to 0.
		m_staffListIndex=m_staffListIndex+1;
		if(m_staffListIndex>=m_staffList.p_Size())
		{
			m_staffListIndex=0;
		}
		m_UpdateProfile(m_staffList.p_Get6(m_staffListIndex));	
		return 0;
	}
	
	static public int m_OnButtonBack(boolean t_force){
		
		// Only a forced close (the Close button) highlights the person in the hire list; the
		// non-forced closes after a failed negotiation or an Android back press skip this.
		if(t_force && m_returntoscreen.compareTo("staffhirelist")==0){
			c_TScreen_StaffHireList.m_HighlightStaff(m_person);
		}

		m_DOLController.p_Close(t_force);	
		return 0;
	}
	
	/**
	 * Checks apply only to a potential hire, meaning someone not at the player's club; own staff
	 * always pass. For staff types 0 to 4, the club must own the matching facility (6, 7, 8, 11,
	 * 9) and the coach slot with the same index as the type must be empty. Otherwise the assistant
	 * explains why and the method returns false. Any other type passes.
	 */
	public static boolean m_OfferChecks(){
		if(m_person.m_clubid!=bb_gamestate.g_player.m_clubid){
			//Check that the club has the required facility and a free position for this staff type.
			if(m_person.m_stafftype==0){
			
				if(bb_gamestate.g_player.m_facilities[6]==0){
					c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_DONTHAVEAFACILITY",new String[]{"$facility",bb_various.g_GetStringFacility(6,true)}),null,bb_empty.g_emptyString,1,null,0);
					return false;
				}else{
					if(bb_gamestate.g_player.m_coach[0]!=null){
						c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_NOFREESTAFFPOSITION_FIRE",new String[]{"$stafftype",m_person.p_GetMyStringStaffType(true,bb_class_locale.g_LLCODE_NONE),"$staffname",bb_gamestate.g_player.p_GetStaffMemberByType(0).p_GetName3(true,false)}),null,bb_empty.g_emptyString,1,null,0);
						return false;
					}
				}
			}else if(m_person.m_stafftype==1){
				if(bb_gamestate.g_player.m_facilities[7]==0){
					c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_DONTHAVEAFACILITY",new String[]{"$facility",bb_various.g_GetStringFacility(7,true)}),null,bb_empty.g_emptyString,1,null,0);
					return false;
				}else{
					if(bb_gamestate.g_player.m_coach[1]!=null){
						c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_NOFREESTAFFPOSITION_FIRE",new String[]{"$stafftype",m_person.p_GetMyStringStaffType(true,bb_class_locale.g_LLCODE_NONE),"$staffname",bb_gamestate.g_player.p_GetStaffMemberByType(1).p_GetName3(true,false)}),null,bb_empty.g_emptyString,1,null,0);
						return false;
					}
				}				
			}else if(m_person.m_stafftype==2){
				if(bb_gamestate.g_player.m_facilities[8]==0){
					c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_DONTHAVEAFACILITY",new String[]{"$facility",bb_various.g_GetStringFacility(8,true)}),null,bb_empty.g_emptyString,1,null,0);
					return false;
				}else{
					if(bb_gamestate.g_player.m_coach[2]!=null){
						c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_NOFREESTAFFPOSITION_FIRE",new String[]{"$stafftype",m_person.p_GetMyStringStaffType(true,bb_class_locale.g_LLCODE_NONE),"$staffname",bb_gamestate.g_player.p_GetStaffMemberByType(2).p_GetName3(true,false)}),null,bb_empty.g_emptyString,1,null,0);
						return false;
					}
				}
			}
			else if(m_person.m_stafftype==3){
				if(bb_gamestate.g_player.m_facilities[11]==0){
					c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_DONTHAVEAFACILITY",new String[]{"$facility",bb_various.g_GetStringFacility(11,true)}),null,bb_empty.g_emptyString,1,null,0);
					return false;
				}else{
					if(bb_gamestate.g_player.m_coach[3]!=null){
						c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_NOFREESTAFFPOSITION_FIRE",new String[]{"$stafftype",m_person.p_GetMyStringStaffType(true,bb_class_locale.g_LLCODE_NONE),"$staffname",bb_gamestate.g_player.p_GetStaffMemberByType(3).p_GetName3(true,false)}),null,bb_empty.g_emptyString,1,null,0);
						return false;
					}
				}
			}
			else if(m_person.m_stafftype==4){
				if(bb_gamestate.g_player.m_facilities[9]==0){
					c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_DONTHAVEAFACILITY",new String[]{"$facility",bb_various.g_GetStringFacility(9,true)}),null,bb_empty.g_emptyString,1,null,0);
					return false;
				}else{
					if(bb_gamestate.g_player.m_coach[4]!=null){
						c_Messages.m_InstantMessage(bb_gamestate.g_assistant,c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_NOFREESTAFFPOSITION_FIRE",new String[]{"$stafftype",m_person.p_GetMyStringStaffType(true,bb_class_locale.g_LLCODE_NONE),"$staffname",bb_gamestate.g_player.p_GetStaffMemberByType(4).p_GetName3(true,false)}),null,bb_empty.g_emptyString,1,null,0);
						return false;
					}
				}
			}
		}
		return true;
	}
		
	static public boolean m_OnButtonNegotiate(){
		if(m_OfferChecks()==false){
			return false;
		}
		// A person unwilling to negotiate closes the profile instead of opening negotiation.
		if(m_person.p_IsWillingToNegotiate(true,false)==true){
			m_negotiationController.p_Start();
			return true;
		}else{
			m_OnButtonBack(false);
			return false;
		}
	}
	
	static public void m_OnButtonPurchaseIAP(){
		if(m_OfferChecks()==false){
			return;
		}
			// The staff cache entry is written before the purchase begins, keyed by the same uid
			// that is passed to the store. A person with an empty uid cannot be purchased.
			if(m_person.m_uid.compareTo(bb_empty.g_emptyString)!=0){
			c_TPlayer.m_iapStaffCache.p_Set65(m_person.m_uid,(new c_StaffIAPCache()).m_StaffIAPCache_new2(m_person));
			c_Store.m_Inst2().p_BeginPurchase(m_person.m_uid);
			}
	}
	
	static public void m_ReturnFromNegotiation(c_Person_Staff t_p,boolean t_success){
		// On success the profile is redrawn with the hired person as own staff. On failure the
		// hire list is refreshed and the profile closes without a forced close.
		if(t_success==true){
			c_UIScreen_ProfileStaff.m_SetPotentialHire(false);
			if(m_returntoscreen.compareTo("staffhirelist")==0){
				c_TScreen_StaffHireList.m_OnStaffHired(t_p);
			}
			m_UpdateProfile(t_p);
		}else{
			if(m_returntoscreen.compareTo("staffhirelist")==0){
				c_TScreen_StaffHireList.m_RefreshStaffHireList();
			}
			m_OnButtonBack(false);
		}
	}
	
	
	static public int m_OnButtonFire(){
		String s=c_Messages.m_GetFormattedMessageString("MSGINSTANT_ASSISTANT_FIRESTAFF",new String[]{"$name",m_person.p_GetName3(false,false)});
		// The release is not done here; it is passed to the assistant message as a callback bound
		// to the current person.
		c_Messages.m_InstantMessage(bb_gamestate.g_assistant,s,m_person,bb_empty.g_emptyString,0,(new c_CallFunc_ReleaseStaff()).m_CallFunc_ReleaseStaff_new(m_person),3);
		return 0;
	}
	
	static public void m_OnAndroidButtonBack(){
		// Back first cancels a negotiation in progress; only a later press closes the screen.
		if(m_negotiationController!=null && m_negotiationController.p_InProgress()){
			m_negotiationController.p_ButtonCancel();
		}else{
			m_OnButtonBack(false);		
		}
	}
	
	static public boolean m_OnActionPlayCard(String t_draggedId){
		c_Card card=c_CardEngine.m_Get().p_GetSlot(t_draggedId).p_GetCard();
		boolean ret=bb_gamestate.g_player.p_ApplyCardToStaff(m_person,card,"ProfileStaff");
		c_TScreen_CardActionMessage.m_FocusLost();
		// Redraws the current person first and then the negotiation details, so both show the
		// state after the card is applied.
		m_UpdateProfile(null);
		m_negotiationController.p_UpdateDetails();	
		return ret;
	}
	
	static public int m_HitGadget(String t_id,String t_sdata){
		// Only ids with this screen's prefix are matched against its buttons.
		if(t_id.startsWith(m_s_profilestaff)){
			if(t_id.compareTo(m_s_btn_Close)==0){
				m_OnButtonBack(true);
			}else if(t_id.compareTo(m_s_btn_Prev)==0){
				m_OnButtonPrev();
			}else if(t_id.compareTo(m_s_btn_Next)==0){
				m_OnButtonNext();
			}else if(t_id.compareTo(m_s_btn_Negotiate)==0){
				m_OnButtonNegotiate();
			}else if(t_id.compareTo(m_s_btn_PurchaseIAP)==0){
				m_OnButtonPurchaseIAP();
			}else if(t_id.compareTo(m_s_btn_Fire)==0){
				m_OnButtonFire();
			}
		}

		// Every id, matched or not, is also forwarded to the negotiation and DOL controllers, so a
		// single id can be handled by more than one of them.
		if(m_negotiationController!=null){
			m_negotiationController.p_HitGadget2(t_id,t_sdata,"profilestaff");
		}
		if(m_DOLController!=null){
			m_DOLController.p_ProcessMessage(t_id,t_sdata);
		}
		
		return 0;
	}
}
