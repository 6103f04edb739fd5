package uk.seltedor.nsfc;

class c_TPlayer
{
	static int m_opLanguage;
	c_TClub m_myclub = null;
	int m_clubid = 0;
	c_TMyDate m_date = null;
	c_ArrayList10 m_list_squad = null;
	c_ArchivedPlayerDataMap m_map_archive = null;
	c_TFormation m_formation = null;
	c_Sponsor[] m_mysponsors = new c_Sponsor[3];
	int[] m_stats_Won = new int[2];
	int[] m_stats_Drawn = new int[2];
	int[] m_stats_Lost = new int[2];
	String m_fname = bb_empty.g_emptyString;
	String m_lname = bb_empty.g_emptyString;
	int m_clubnationid = 0;
	int m_gender = 0;
	int[] m_stats_BiggestWinScr1 = new int[2];
	int[] m_stats_BiggestWinScr2 = new int[2];
	String[] m_stats_BiggestWinOpp = bb_std_lang.stringArray(2);
	int[] m_stats_BiggestWinSDate = new int[2];
	int[] m_stats_BiggestLossScr1 = new int[2];
	int[] m_stats_BiggestLossScr2 = new int[2];
	String[] m_stats_BiggestLossOpp = bb_std_lang.stringArray(2);
	int[] m_stats_BiggestLossSDate = new int[2];
	int[] m_stats_TransfersIn = new int[2];
	int[] m_stats_TransfersInTotal = new int[2];
	int[] m_stats_TransfersOut = new int[2];
	int[] m_stats_TransfersOutTotal = new int[2];
	int[] m_stats_YouthSigned = new int[2];
	int[] m_stats_GoalsFor = new int[2];
	int[] m_stats_GoalsAgainst = new int[2];
	int[] m_stats_LongestWinningStreak = new int[2];
	int[] m_stats_LongestUnbeatenStreak = new int[2];
	int[] m_stats_LongestLosingStreak = new int[2];
	int[] m_stats_CurrentWinningStreak = new int[2];
	int[] m_stats_CurrentUnbeatenStreak = new int[2];
	int[] m_stats_CurrentLosingStreak = new int[2];
	int[] m_stats_TransfersReleased = new int[2];
	c_SaleInfoData[] m_stats_BiggestSale = new c_SaleInfoData[2];
	int m_attendance = 0;
	int m_attendanceUnclamped = 0;
	c_ArrayList30 m_list_coachingcards = null;
	c_ArrayList31 m_list_managercards = null;
	c_ArrayList32 m_list_staffboostcards = null;
	int m_lastSaveMS = 0;
	c_List34 m_preMatchEvents = (new c_List34()).m_List_new();
	String m_fullname = bb_empty.g_emptyString;
	String m_shortname = bb_empty.g_emptyString;

	// Index 0 holds the current season's stats; index 1 (career) is left untouched.
	public final int p_ResetSeasonStats(){
		m_stats_Won[0]=0;
		m_stats_Drawn[0]=0;
		m_stats_Lost[0]=0;
		m_stats_BiggestWinScr1[0]=0;
		m_stats_BiggestWinScr2[0]=0;
		m_stats_BiggestWinOpp[0]=bb_empty.g_emptyString;
		m_stats_BiggestWinSDate[0]=0;
		m_stats_BiggestLossScr1[0]=0;
		m_stats_BiggestLossScr2[0]=0;
		m_stats_BiggestLossOpp[0]=bb_empty.g_emptyString;
		m_stats_BiggestLossSDate[0]=0;
		m_stats_TransfersIn[0]=0;
		m_stats_TransfersInTotal[0]=0;
		m_stats_TransfersOut[0]=0;
		m_stats_TransfersOutTotal[0]=0;
		m_stats_TransfersReleased[0]=0;
		m_stats_YouthSigned[0]=0;
		m_stats_GoalsFor[0]=0;
		m_stats_GoalsAgainst[0]=0;
		m_stats_CurrentWinningStreak[0]=0;
		m_stats_CurrentUnbeatenStreak[0]=0;
		m_stats_CurrentLosingStreak[0]=0;
		m_stats_LongestWinningStreak[0]=0;
		m_stats_LongestUnbeatenStreak[0]=0;
		m_stats_LongestLosingStreak[0]=0;
		return 0;
	}

	public final int p_SaveCareer(){
		bb_various.g_Applog("SaveCareer");
		c_GameSave.m_queueSaveCareer=false;
		// The queued-save flag is cleared before these early exits, so a skipped save is not
		// retried from the queue.
		if(bb_generated.g_tDebug_SetTeamStrength.m_value==1.0f)return 0;
		if(c_TScreen_EndSeason.m_screen!=null)return 0;
		// Nothing is written until a date and a non-zero club id exist.
		if(m_date!=null && m_clubid!=0){
			c_GameSave.m_SaveGlobalData(m_GetGlobalData());
			// SaveCommon fills slots 0-2, 5-12, 14 and 15. Slots 3 and 4 are only filled here, so
			// a save through SaveCommon alone leaves them as they were.
			p_SaveCommon();
			c_GameSave.m_currentCareerData[3]=p_GetClubData();
			c_GameSave.m_currentCareerData[4]=p_GetCompetitionData();
			m_lastSaveMS=bb_app.g_Millisecs();
			c_GameSave.m_SaveCurrentCareer();
			bb_std_lang.forceGC();
		}
		return 0;
	}

	public final void p_SaveCommon(){
		// Time played is updated first so the player data written into slot 0 includes it.
		p_UpdateTimePlayedCareer();
		c_GameSave.m_currentCareerData[0]=p_GetPlayerData();
		c_GameSave.m_currentCareerData[1]=p_GetStaffData();
		c_GameSave.m_currentCareerData[2]=p_GetSquadData();
		c_GameSave.m_currentCareerData[5]=p_GetFinanceData();
		c_GameSave.m_currentCareerData[6]=p_GetCoachingCardData();
		c_GameSave.m_currentCareerData[7]=p_GetManagerCardData();
		c_GameSave.m_currentCareerData[8]=p_GetStaffBoostCardData();
		c_GameSave.m_currentCareerData[9]=c_TrophyLog.m_GetTrophyLog();
		c_GameSave.m_currentCareerData[10]=p_GetMessageDataPlayer();
		c_GameSave.m_currentCareerData[11]=p_GetBoardTargetData();
		c_GameSave.m_currentCareerData[12]=p_GetSquadArchiveData();
		c_GameSave.m_currentCareerData[14]=c_Tweaks.m_SaveString(2,true);
		c_GameSave.m_currentCareerData[15]=p_GetShortlistedData();
		c_PendingPackSave.m_HandleCareerSave();
	}
	
	public final boolean p_SellCard( c_Card t_c ){
		boolean _l_ret = false;
		int _l_type = t_c.p_GetType();
		int _l_cardval = 0;
		String _l_log = "";
		// Card type 4 is coaching, 3 is manager and 6 is staff boost. Any other type returns false
		// without touching the bank.
		if(_l_type==4){
			c_CoachingCard _l_coachingcard = (c_CoachingCard)(t_c);
			_l_cardval = _l_coachingcard.p_GetSellPrice();
			_l_ret = m_list_coachingcards.p_Remove13(_l_coachingcard);
			if(_l_ret)c_AnalyticsHelper.m_GetInstance().p_CardUsed(t_c);
			_l_log = "SoldCoachingCard";
		}else if(_l_type==3){
			c_ManagerCard _l_managercard = (c_ManagerCard)(t_c);
			_l_cardval = _l_managercard.p_GetSellPrice();
			_l_ret = m_list_managercards.p_Remove14(_l_managercard);
			if(_l_ret)c_AnalyticsHelper.m_GetInstance().p_CardUsed(t_c);
			_l_log = "SoldManagerCard";
		}else if(_l_type==6){
			c_StaffBoostCard _l_staffboostcard = (c_StaffBoostCard)(t_c);
			_l_cardval = _l_staffboostcard.p_GetSellPrice();
			_l_ret = m_list_staffboostcards.p_Remove15(_l_staffboostcard);
			if(_l_ret)c_AnalyticsHelper.m_GetInstance().p_CardUsed(t_c);
			_l_log = "SoldStaffBoostCard";
		}
		// The bank is only credited when the card was actually removed from its list, so selling a
		// card not held pays nothing.
		if(!_l_ret)return false;
		p_UpdateBank(_l_cardval,_l_log,true,true);
		return true;
	}
		
	public final int p_SellPlayer( c_Person_Player t_pp,c_TBid t_bid ){
		c_TClub _l_c = c_TClub.m_SelectById(t_bid.m_clubid,false);
		int _l_amt = t_bid.p_GetOffer();
		p_UpdateBank(_l_amt,"soldPlayer",true,true);
		c_AnalyticsHelper.m_GetInstance().p_SendSoldPlayer(t_pp,_l_amt);
		// Index 0 is the season total and index 1 is the career total. Both are bumped together.
		this.m_stats_TransfersOut[0]+=1;
		this.m_stats_TransfersOutTotal[0]+=_l_amt;
		this.m_stats_TransfersOut[1]+=1;
		this.m_stats_TransfersOutTotal[1]+=_l_amt;
		for(int _l_a=0;_l_a<=1;_l_a=_l_a+1){
			// Each slot must already hold a c_SaleInfoData. A sale replaces the record only when
			// it is strictly higher, so equal prices keep the earlier player.
			if(m_stats_BiggestSale[_l_a].m_price < _l_amt){
				m_stats_BiggestSale[_l_a]=(new c_SaleInfoData()).m_SaleInfoData_new(String.valueOf(t_pp.m_id),_l_amt);
			}
		}
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("SellAPlayer",1.0f,false);
		int _l_colour=t_pp.p_GetCardColourId();
		if(_l_colour==4){
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("SellABlackPlayer",1.0f,false);
		}else if(_l_colour==3){
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("SellAGoldPlayer",1.0f,false);
		}
		// Progress is passed in whole millions of career sales. For example, 2,500,000 counts as
		// 2.
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Generate100MillionInPlayerSales",this.m_stats_TransfersOutTotal[1]/1000000,false);
		bb_.g_player.m_tweaks.p_UpdateTeamTweaks2(true);
		bb_.g_player.p_GetSquadHappiness(false);
		c_Person_Character _l_agent=p_GetCharacterByType(3);
		if(_l_agent!=null && _l_c!=null){
			c_Messages.m_CreateTweet(_l_agent,_l_agent.p_TweetRand("TWEET_PRESS_SELLPLAYER",_l_c,t_pp,null,0),0,0.0f,null,true);
		}
		t_pp.p_Tweet_PartingShot();
		// The player is only upset when his contract was signed more than 90 m_sdate units ago and
		// he has at least 5 career appearances.
		if(this.m_date.m_sdate > t_pp.m_contractsigneddate + 90 && t_pp.m_careerapps>=5){
			t_pp.p_DepartureUpset();
		}
		if(t_pp.p_Transfer_IsFanFavourite()==true){
			c_Person_Character _l_fan=p_GetRandomFan();
			c_Messages.m_CreateTweet(_l_fan,_l_fan.p_TweetRand("TWEET_FAN_SOLDFAVOURITE",null,t_pp,null,0),1,-5.0f,null,true);
		}
		// The player is removed before FillSpaces so the formation can fill the slot he leaves.
		m_list_squad.p_Remove6(t_pp);
		m_formation.p_FillSpaces(m_list_squad,false);
		bb_.g_player.p_GetSquadHappiness(false);
		bb_.g_player.m_tweaks.p_UpdateTeamTweaks2(false);
		if(_l_c!=null){
			bb_various.g_Applog(t_pp.m_lname+" added to archive with club id:"+String.valueOf(t_bid.m_clubid));
		}
		// The archive records the buying club's id. An earlier entry for the same player id goes
		// through p_Set42.
		m_map_archive.p_Set42(t_pp.m_id,(new c_ArchivedPlayerData()).m_ArchivedPlayerData_new(t_pp.m_id,t_bid.m_clubid,t_pp.m_skill,false));
		c_Messages.m_RefreshStoredPerson(t_pp.m_id,1,true,true);
		_l_c.p_GenerateSquad(true,true);
		p_CheckSquadAchievements();
		t_pp.m_transferbid=null;
		p_QueueQuickSave(true);
		return 0;
	}
		
	public final int p_SetAttendance( c_TCompetition t_comp,c_TFixture t_fix ){
		boolean _l_iscupfinal=t_fix.p_IsCupFinal(false);
		// The squad rating is scaled and clamped to -8..1 before the curve. For example, a squad
		// rating of 90 gives 90/10-9 = 0.
		float _l_rating=bb_various.g_ValidateMinMaxFloat(m_myclub.p_GetSquadRating2(false,false,false,false,true)/10.0f-9.0f,-8.0f,1.0f);
		// Logistic curve over the squad rating
		float _l_attendanceSlope=(float)Math.pow(2.71828f,_l_rating)/((float)Math.pow(2.71828f,_l_rating)+1.0f)*135000.0f+850.0f;
		bb_std_lang.print(">>>>>>>>>>>> Rating: "+String.valueOf(m_myclub.p_GetSquadRating2(false,false,false,false,true)));
		bb_std_lang.print(">>>>>>>>>>>> STADIUM CAPACITY: "+String.valueOf(p_GetStadiumCapacity()));
		bb_std_lang.print(">>>>>>>>>>>> REASONABLE CAPACITY: "+String.valueOf(_l_attendanceSlope));
		float _l_fanhappiness=bb_.g_player.m_relation_Fans+bb_.g_player.m_relation_Press*0.2f;
		c_Sponsor[] _l_sponsors=bb_.g_player.m_mysponsors;
		for(int _l_i=0;_l_i<bb_std_lang.length(_l_sponsors);_l_i=_l_i+1){
			c_Sponsor _l_s=_l_sponsors[_l_i];
			// Each of the three sponsor slots is read, so every slot must hold a sponsor. A slot
			// with approval 4 costs (10-4)*0.5 = 3 happiness.
			_l_fanhappiness-= (10.0f-_l_s.p_GetFanApproval())*0.5f;
		}
		c_TClub _l_away=c_TClub.m_SelectById(t_fix.p_GetAwayTeamId(null),false);
		if(!_l_iscupfinal){
			c_TFixture _l_fixprevious=bb_.g_player.p_GetPrevFixture();
			if(_l_fixprevious!=null && _l_fixprevious.p_GetWinningTeamId()==m_myclub.m_id){
				_l_fanhappiness+=5.0f;
			}
			// Competition type 1 always gets the +5 bonus. Other types only get it against an away
			// side more than 5 strength above ours, or one in table positions 1 to 5.
			if(t_comp.m_comptype!=1){
				if(_l_away!=null){
					int _l_awayTablePosition=t_comp.p_GetTeamPosition(_l_away.m_id);
					if(_l_away.m_strength > m_myclub.m_strength+5 || (_l_awayTablePosition>0&&_l_awayTablePosition<6))_l_fanhappiness+=5.0f;
				}
			}else{
				_l_fanhappiness+=5.0f;
			}
		}
		// Happiness is truncated to an int before the 1..100 clamp. Attendance is then that
		// percentage of the curve value.
		_l_fanhappiness=(float)((int)(_l_fanhappiness+p_TicketPriceAffect()*bb_generated.g_tEconomyBalance_AttendanceTicketPriceAffect.p_Output()));
		_l_fanhappiness=(float)(bb_various.g_ValidateMinMax((int)_l_fanhappiness,1,100));
		bb_std_lang.print(">>>>>>>>>>>> FAN HAPPINESS: "+String.valueOf(_l_fanhappiness));
		m_attendance=(int)(_l_attendanceSlope/100.0f*_l_fanhappiness);
		m_attendance=(int)(m_attendance+bb_random.g_Rnd2(-50.0f,50.0f));
		int _l_minimumCrowd=bb_various.g_MyRand2(50,100);
		int _l_maxCapacity=p_GetStadiumCapacity();
		_l_maxCapacity=bb_math2.g_Max(0,_l_maxCapacity-bb_various.g_MyRand(50));
		if(_l_iscupfinal){
			_l_maxCapacity=(int)(bb_generated.g_tEconomyBalance_StadiumRebuildCapacity.p_Output()*0.5f);
			m_attendance=(int)((float)m_attendance*1.5f);
		}else if(t_fix.p_GetHomeTeamId(null)!=m_myclub.m_id){
			_l_maxCapacity=0;
			_l_minimumCrowd=0;
		}else if(t_fix.p_IsFriendly()){
			m_attendance=(int)((float)m_attendance*bb_random.g_Rnd2(0.35f,0.5f));
		}
		// The raw figure is kept before the clamp to minimum crowd and capacity.
		m_attendanceUnclamped=m_attendance;
		m_attendance=bb_math2.g_Clamp(m_attendance,_l_minimumCrowd,_l_maxCapacity);
		bb_std_lang.print(">>>>>>>>>>>> ATTENDANCE = "+String.valueOf(m_attendance));
		bb_std_lang.print(">>>>>>>>>>>> MAX CAPACITY = "+String.valueOf(m_attendance));
		if(m_attendance==0){
			bb_generated.g_tCrowd_Attendance.m_value=-100.0f;
		}else if(_l_maxCapacity>0){
			// Integer division gives a 0..10 fill level. For example, 30000*10/45000 = 6.
			bb_generated.g_tCrowd_Attendance.m_value=(float)(m_attendance*10/_l_maxCapacity);
		}else{
			bb_generated.g_tCrowd_Attendance.m_value=0.0f;
		}
		return 0;
	}
			
	public final void p_SetNatNameGender( int t_natid,String t__fname,String t__lname,int t__gender ){
		m_clubnationid = t_natid;
		m_fname = t__fname.trim();
		m_lname = t__lname.trim();
		// When both names trim to empty, this branch makes both display names empty too. A lone
		// first name is used as both full and short name.
		if(m_fname.compareTo(bb_empty.g_emptyString)==0){
			m_fullname = m_lname;
			m_shortname = m_lname;
		}else if(m_lname.compareTo(bb_empty.g_emptyString)!=0){
			m_fullname = m_fname+" "+m_lname;
			m_shortname = m_lname;
		}else{
			m_fullname = m_fname;
			m_shortname = m_fname;
		}
		c_TweakValueString.m_Set("Player","FirstName",m_fname);
		c_TweakValueString.m_Set("Player","Surname",m_lname);
		c_TweakValueString.m_Set("Player","FullName",m_fullname);
		bb_generated.g_tPlayer_FirstNameUpper.m_value=c_TLocale.m_ToUpper(m_fname,m_opLanguage);
		bb_generated.g_tPlayer_SurnameUpper.m_value=c_TLocale.m_ToUpper(m_lname,m_opLanguage);
		bb_generated.g_tPlayer_FullNameUpper.m_value=c_TLocale.m_ToUpper(m_fullname,m_opLanguage);
		m_gender=t__gender;
		// The language and gender are only reloaded when the gender differs from the stored boot
		// setting.
		if(t__gender!=bb_generated.g_tSettingsGlobal_BootGender.m_value){
			bb_generated.g_tSettingsGlobal_BootGender.m_value=(float)(m_gender);
			bb_.g_maingame.p_SetLanguageAndGender(m_opLanguage,m_gender,true);
		}
		bb_generated.g_tPlayer_Gender.m_value=(float)(m_gender);
	}
		
	public final void p_SetPreMatchTweaks(){
		for(c_Node65 _eachNode=m_preMatchEvents.p_FirstNode();_eachNode!=null;_eachNode=_eachNode.p_NextNode()){
			_eachNode.p_Value().p_Refresh();
			// The first event in list order that will trigger sets the button text. The order in
			// SetUpPreMatchEvents is therefore the priority.
			if(_eachNode.p_Value().p_GetWillTrigger()){
				bb_generated.g_tMenu_HomeContinueText.m_value=_eachNode.p_Value().m__Home_Continue_Btn_Name;
				return;
			}
		}
		// When no event triggers, the continue text goes back to its default.
		p_ResetHomeContinueText();
	}
	
	public final void p_SetUpNewPositionData(){
		int _l_tableSize=8;
		for(int _l_c=0, _l_length2=c_TCompetition.m_glist.p_Size();_l_c<_l_length2;_l_c=_l_c+1){
			c_TCompetition _l_comp=c_TCompetition.m_glist.p_Get6(_l_c);
			int _l_t_length=bb_std_lang.length(_l_comp.m_teampool);
			int _l_compType=_l_comp.m_comptype;
			// Competition types 2 and 3 use a table size of 21 and type 5 is skipped. Every other
			// type uses 8. This must stay in step with p_SetUpPreviousPositionData.
			if(_l_compType==2 || _l_compType==3){
				_l_tableSize=21;
			}else if(_l_compType==5){
				continue;
			}else{
				_l_tableSize=8;
			}
			for(int _l_b=0;_l_b<_l_t_length;_l_b=_l_b+1){
				c_TClub _l_t=_l_comp.m_teampool[_l_b];
				_l_t.p_UpdateTableDataNewPosition(_l_tableSize);
			}
		}
	}

	public final void p_SetUpPreMatchEvents(){
		m_preMatchEvents.p_Clear();
		m_preMatchEvents.p_AddLast55((new c_PME_EndOfSeason()).m_PME_EndOfSeason_new(bb_class_locale.g_LText("pme_EndSeason",false,bb_class_locale.g_LLCODE_NONE)));
		m_preMatchEvents.p_AddLast55((new c_PME_GoalkeeperRequired()).m_PME_GoalkeeperRequired_new(bb_class_locale.g_LText("pme_Assistant",false,bb_class_locale.g_LLCODE_NONE)));
		m_preMatchEvents.p_AddLast55((new c_PME_MinimumSquadSize()).m_PME_MinimumSquadSize_new(bb_class_locale.g_LText("pme_Assistant",false,bb_class_locale.g_LLCODE_NONE)));
		m_preMatchEvents.p_AddLast55((new c_PME_PressReleaseDue()).m_PME_PressReleaseDue_new(bb_class_locale.g_LText("pme_Interview",false,bb_class_locale.g_LLCODE_NONE),false));
		m_preMatchEvents.p_AddLast55((new c_PME_DilemmaDue()).m_PME_DilemmaDue_new(bb_class_locale.g_LText("pme_Dilemma",false,bb_class_locale.g_LLCODE_NONE)));
		m_preMatchEvents.p_AddLast55((new c_PME_NewSponsor()).m_PME_NewSponsor_new(bb_class_locale.g_LText("pme_Sponsor",false,bb_class_locale.g_LLCODE_NONE)));
		m_preMatchEvents.p_AddLast55((new c_PME_ManagerOfTheMonth()).m_PME_ManagerOfTheMonth_new(bb_class_locale.g_LText("pme_News",false,bb_class_locale.g_LLCODE_NONE)));
		m_preMatchEvents.p_AddLast55((new c_PME_TransferOffers()).m_PME_TransferOffers_new(bb_class_locale.g_LText("pme_Offer",false,bb_class_locale.g_LLCODE_NONE)));
		m_preMatchEvents.p_AddLast55((new c_PME_PlayerIncident()).m_PME_PlayerIncident_new(bb_class_locale.g_LText("pme_Incident",false,bb_class_locale.g_LLCODE_NONE)));
		m_preMatchEvents.p_AddLast55((new c_PME_GameTip()).m_PME_GameTip_new(bb_class_locale.g_LText("pme_Tip",false,bb_class_locale.g_LLCODE_NONE)));
		p_SetPreMatchTweaks();
	}
		
	public final void p_SetUpPreviousPositionData(){
		int _l_tableSize=8;
		for(int _l_c=0, _l_length2=c_TCompetition.m_glist.p_Size();_l_c<_l_length2;_l_c=_l_c+1){
			c_TCompetition _l_comp=c_TCompetition.m_glist.p_Get6(_l_c);
			int _l_t_length=bb_std_lang.length(_l_comp.m_teampool);
			int _l_compType=_l_comp.m_comptype;
			// Same table sizes as p_SetUpNewPositionData. Type 5 is skipped.
			if(_l_compType==2 || _l_compType==3){
				_l_tableSize=21;
			}else if(_l_compType==5){
				continue;
			}else{
				_l_tableSize=8;
			}
			for(int _l_b=0;_l_b<_l_t_length;_l_b=_l_b+1){
				c_TClub _l_t=_l_comp.m_teampool[_l_b];
				_l_t.p_UpdateTableDataPrevPosition(_l_tableSize);
			}
		}
	}
	
	public final boolean p_ShouldGenerateGoalieCard( int t_skill ){
		boolean _l_generate = false;
		// Skills 3, 4 and 10 never generate a goalkeeper card. A card is also never generated
		// while the FTUE is enabled.
		if(t_skill!=3 && t_skill!=4 && t_skill!=10){
			if(c_FTUE.m_Get().p_IsEnabled())return false;
			int _l_numberOfPlayers=0;
			int _l_numberOfGK=0;
			for(int _l_p=0, _l_size=m_list_squad.p_Size();_l_p<_l_size;_l_p=_l_p+1){
				c_Person_Player _l_player=m_list_squad.p_Get6(_l_p);
				// Only players with m_prospect <= 0 are counted.
				if(_l_player.m_prospect<=0){
					_l_numberOfPlayers+=1;
					if(_l_player.p_IsAGoalKeeper())_l_numberOfGK+=1;
				}
			}
			int _l_odds=0;
			// The chance follows the keeper share of the counted squad. For example, 2 keepers
			// among 20 players fire when the roll from 1..20 is 1 or 2.
			if(_l_numberOfPlayers!=0 && _l_numberOfGK!=0){
				_l_odds=bb_various.g_MyRand2(1,_l_numberOfPlayers);
				if(_l_odds<=_l_numberOfGK)_l_generate=true;
			}else{
				// With no counted players or no keepers, a roll of 1 from 1..10 is needed instead.
				_l_odds=bb_various.g_MyRand2(1,10);
				if(_l_odds==1)_l_generate=true;
			}
		}
		return _l_generate;
	}
}
