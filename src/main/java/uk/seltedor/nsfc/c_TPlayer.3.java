package uk.seltedor.nsfc;

class c_TPlayer {
	c_Person_Staff[] m_coach=new c_Person_Staff[5];
	c_TClub m_myclub=null;
	int m_clubid=0;
	String m_clubName="New Star FC", m_clubShortname="New Star", m_clubTla="NEW STAR"; 	
	int[] m_facilities=new int[12];
	c_ArrayList10 m_list_squad=null;
	c_TFormation m_formation=null;
	float m_relation_Press=10.0f;
	int m_endSeasonState=0;
	int m_priceband_clubshop=1;

	int m_stats_TransfersIn[]=new int[]{0,0};
	int m_stats_TransfersOutTotal[]=new int[]{0,0};
	int m_stats_LongestWinningStreak[]=new int[]{0,0};
	int m_stats_LongestUnbeatenStreak[]=new int[]{0,0};
	int m_stats_CurrentWinningStreak[]=new int[]{0,0};
	int m_stats_CurrentUnbeatenStreak[]=new int[]{0,0};
	int m_takerid_fk=0;
	int m_takerid_crn=0;
	int m_takerid_pen=0;
	int m_captain=0;
	c_DateTime m_lastLoginDateTime=null;

	public final int p_AgePlayersAndStaff(){
		// Releases retiring players, lowers the skills of older players and staff and keeps every skill at 1 or more
		int p_Size=this.m_list_squad.p_Size();
		int removed=0;
		for(int f_pp_i=0;f_pp_i<p_Size;f_pp_i+=1){
			c_Person_Player f_pp=this.m_list_squad.p_Get6(f_pp_i);
			//If a player decides to retire.
			f_pp.m_injured=0;
			if (f_pp.p_Retiring()) {
				this.p_ReleasePlayer(f_pp,false);
				// Stepping back re-reads this index and shortens the bound, which matches a
				// release that takes the player out of m_list_squad; without it the next player
				// would be skipped.
				f_pp_i-=1;p_Size-=1;
				removed+=1;
				continue;
			}

			//age players
			int f_age=f_pp.p_GetAge();
			if(f_age>32)	{
				// Over 32, skills 3 and 4 always lose 1 per call and skills 0 to 2 lose a random
				// g_MyRand2(0,1) amount; 30 to 32 touches only skills 3 and 4. A skill of 1 at age
				// 33 falls to 0 and is clamped back to 1 below.
				f_pp.m_skill[3]=f_pp.m_skill[3]-1;			
				f_pp.m_skill[4]=f_pp.m_skill[4]-1;			

				f_pp.m_skill[1]=f_pp.m_skill[1]-bb_various.g_MyRand2(0,1);			
				f_pp.m_skill[2]=f_pp.m_skill[2]-bb_various.g_MyRand2(0,1);		
				f_pp.m_skill[0]=f_pp.m_skill[0]-bb_various.g_MyRand2(0,1);		
			}else if(f_age>29){
				f_pp.m_skill[3]=f_pp.m_skill[3]-bb_various.g_MyRand2(0,1);			
				f_pp.m_skill[4]=f_pp.m_skill[4]-bb_various.g_MyRand2(0,1);	
			}
			for(int f_i=0;f_i<=4;f_i+=1){
				if(f_pp.m_skill[f_i]<1){
					f_pp.m_skill[f_i]=1;
				}			
			}			
		}
		if(removed>0) {
			if(bb_.g_player.p_CountAvailableKeepers()==0){
				c_Messages.m_InstantMessage(bb_.g_assistant,"MSGINSTANT_ASSISTANT_LESSTHANMINIMUMSQUADSIZE_WARNING",null,bb_empty.g_emptyString,1,null,0);	
			}
			if(bb_.g_player.p_CountAvailablePlayers()<18){
				c_Messages.m_InstantMessage(bb_.g_assistant,"MSGINSTANT_ASSISTANT_LESSTHANMINIMUMKEEPERS_WARNING",null,bb_empty.g_emptyString,1,null,0);	
			}
		}

		for(c_Person_Staff f_s : m_coach){
			if(f_s!=null){
				int f_age=f_s.p_GetAge();
				// Staff over 59 lose 1 on all five ratings and those aged 51 to 59 a random amount
				// each; the clamps below keep each rating at 1 or more.
				if(f_age>59)	{
					f_s.m_skill-=1;			
					f_s.m_fitness-=1;			
					f_s.m_youth-=1;		
					f_s.m_physio-=1;			
					f_s.m_scouting-=1;			
				}else if(f_age>50){
					f_s.m_skill-=bb_various.g_MyRand2(0,1);			
					f_s.m_fitness-=bb_various.g_MyRand2(0,1);			
					f_s.m_youth-=bb_various.g_MyRand2(0,1);		
					f_s.m_physio-=bb_various.g_MyRand2(0,1);			
					f_s.m_scouting-=bb_various.g_MyRand2(0,1);			
				}
				if(f_s.m_skill<1){
					f_s.m_skill=1;
				}
				if(f_s.m_fitness<1){
					f_s.m_fitness=1;
				}
				if(f_s.m_youth<1){
					f_s.m_youth=1;
				}
				if(f_s.m_physio<1){
					f_s.m_physio=1;
				}
				if(f_s.m_scouting<1){
					f_s.m_scouting=1;
				}
			}
		}
		return 0;
	}

	// Applies card t_pu to the player of card t_p
	public final boolean p_ApplyCard(c_PlayerCard t_p,c_Card t_pu,String t_pDataId){
		return p_ApplyCardToPlayer(t_p.p_GetPlayer(),t_pu,t_pDataId);
	}
	
	// Do the card upgrade
	public final boolean p_ApplyCardToPlayer(c_Person_Player t_p,c_Card t_c,String t_pDataId){
		boolean f_ret=false;
		c_CoachingCard f_cc=bb_std_lang.as(c_CoachingCard.class, t_c);
		c_ManagerCard f_mc=bb_std_lang.as(c_ManagerCard.class, t_c);

		// Do the card upgrade
		if(f_cc!=null)f_ret=t_p.p_DoTrainingCard(f_cc);
		else if(f_mc!=null)f_ret=t_p.p_DoManagerCard(f_mc,t_pDataId);
		
		// Card tweaks are updated even when the card was neither type or had no effect.
		bb_.g_player.m_tweaks.p_UpdateCardTweaks();
		return f_ret;
	}

	public final boolean p_ApplyCardToStaff(c_Person_Staff t_s,c_Card t_c,String t_cardSlotId){
		boolean f_ret=false;
		c_ManagerCard f_mc=bb_std_lang.as(c_ManagerCard.class, t_c);
		c_StaffBoostCard f_tc=bb_std_lang.as(c_StaffBoostCard.class, t_c);

		// Do the card upgrade
		if(f_mc!=null)f_ret=t_s.p_DoManagerCard(f_mc,t_cardSlotId);
		else if(f_tc!=null)f_ret=t_s.p_DoStaffBoostCard(f_tc);
		
		return f_ret;
	}
	
	public final int p_AssistantPickCaptain(){
		// m_sortby is static on c_Person_Player, so this key stays in force for later sorts, and
		// the squad order is left changed.
		c_Person_Player.m_sortby=6;
		this.m_list_squad.p_Sort2(true,null);
		this.m_captain=this.m_list_squad.p_Get6(0).m_id;	
		return 0;

	}
	public final int p_AssistantPickSetPieceTakers(){
		c_IDepEnumerator6 p_enumerator=this.m_list_squad.p_ObjectEnumerator();
		float f_temp1=0;
		float f_temp2=0;
		float f_temp3=0;
		float f_thistemp1=0;
		float f_thistemp2=0;
		float f_thistemp3=0;
		while(p_enumerator.p_HasNext()){
			c_Person_Player f_pp=p_enumerator.p_NextObject();			
			// Only players with m_selno below 11 are scored.
			if(f_pp.m_selno<11){
				// Free kicks weigh skill[1] double, corners weigh skill[4] double and penalties
				// use skill[1] alone. With skill[1]=10 and skill[4]=6 that is 26 and 22; trait 15
				// makes them 52 and 44 but leaves the penalty score at 10.
				f_thistemp1=f_pp.m_skill[1] * 2 + f_pp.m_skill[4];
				f_thistemp2=f_pp.m_skill[1] + f_pp.m_skill[4] * 2;
				f_thistemp3=f_pp.m_skill[1];
				if(f_pp.p_GetTrait(true)==15){
					f_thistemp1*=2;
					f_thistemp2*=2;
				}

				if(f_pp.m_position==0){
					// Position 0 never takes set-pieces
					f_thistemp1=0;
					f_thistemp2=0;
					f_thistemp3=0;
				}else if(f_pp.m_position==2){
					// Favour for corners
					f_thistemp2=f_thistemp2*1.1f;
				}else if(f_pp.m_position==3){
					// Favour for penalties
					f_thistemp3=f_thistemp3*1.1f;
				}

				// Strict > keeps the earlier player on a tie, and since the best scores start at
				// 0, an all-zero side leaves the previous taker id in place.
				if(f_thistemp1>f_temp1){
					this.m_takerid_fk=f_pp.m_id;
					f_temp1=f_thistemp1;
				}
				if(f_thistemp2>f_temp2){
					this.m_takerid_crn=f_pp.m_id;
					f_temp2=f_thistemp2;
				}
				if(f_thistemp3>f_temp3){
					this.m_takerid_pen=f_pp.m_id;
					f_temp3=f_thistemp3;
				}
			}
		}
		return 0;
	}	
	public final int p_AssistantPickTeam(){
		this.m_formation.p_PickTeam(this.m_list_squad);
		// Set-piece takers are read from m_selno, so the team is picked first; the captain pick
		// re-sorts m_list_squad and changes the static sort key, so it runs last.
		this.p_AssistantPickSetPieceTakers();
		this.p_AssistantPickCaptain();
		return 0;
	}
	public final void p_AwardCardPack(String t_type,c_CardPackData t_cpd) {
		p_StartAwardCardPack(t_type,t_cpd);
		p_EndAwardCardPack(t_type,t_cpd);
	}
	
	public final boolean p_CanBuiltNextStadiumCorners(){
		boolean f_returnValue=true;
		// Corners at the next level need every one of facilities 1 to 4 at m_facilities[5]+1 or
		// more. With 5 at 2 and 1 to 4 at 3,3,3,2, the last one is below 3, so false.
		int f_smallestStadiumFacilV2=this.m_facilities[5]+1;
		for(int f_fi=1;f_fi<=4;f_fi+=1){
			if(this.m_facilities[f_fi]<f_smallestStadiumFacilV2){
				f_returnValue=false;
				break;	
			}

		}
		return f_returnValue;

	}
	public final boolean p_CanShowTraitForPlayer(c_Person_Player t_pp){
		boolean f_returnValue=true;
		if(t_pp.m_clubid==this.m_clubid){
			// Own players need facilities[9] at 2 or more; players of other clubs need 3 or more.
			if(this.m_facilities[9]<2){
				f_returnValue=false;
			}

		}else if(this.m_facilities[9]<3){
			f_returnValue=false;		
		}
		return f_returnValue;

	}
	public final void p_ChangeTeamName(String t_teamName) {
		m_clubTla = t_teamName;
		m_clubShortname=t_teamName;
		m_clubName=t_teamName;
		// The same string becomes the TLA, short and full name, here and on m_myclub, and every
		// table row of this club in every competition is renamed to match.
		m_myclub.m_tla=t_teamName;
		m_myclub.m_shortname=m_clubShortname;
		m_myclub.m_name=m_clubName;
		int num=c_TCompetition.m_glist.p_Size();
		for(int c=0;c<num;c++){
			c_TCompetition comp = c_TCompetition.m_glist.p_Get6(c);
			for (int p=0;p<bb_std_lang.length(comp.m_teampool);p++) {
				c_TTeamPool pool = comp.m_teampool[p];
				for (int g=0;g<pool.m_pool.p_Size();g++) {
					c_TTableData td = pool.m_pool.p_Get6(g);
					if (td.m_teamid == bb_.g_player.m_myclub.m_id) {
						td.m_teamname=t_teamName;
					}
				}
			}
		}
	}

	public final int p_CheckAttendanceLevel(){
		c_FinanceRecord f_fr=bb_.g_player.p_GetLastFinanceRecord(true);
		if(f_fr==null || bb_.g_player.p_StadiumUnderConstruction()==true) {
			return 0;
		}
		if (f_fr.m_attendance>bb_.g_player.p_GetStadiumCapacity() * 0.9f) {
			return 1;
		}else if (f_fr.m_attendance<bb_.g_player.p_GetStadiumCapacity() * 0.5f) {			
			if(bb_.g_player.p_TicketPriceAffect()<-1){
				return -1;
			}
		}
		return 0;
	}
	
	public final void p_CheckConsecutiveLogin(boolean t_queueQuickSave) {
		// Both times are set to 01:00:00.000 of their day so the difference counts whole days: a
		// login at 23:59 and another at 00:05 the next day give 86400 seconds, one day.
		bb_.g_workingDateTime.p_Set29(bb_.g_currentDateTime);
		bb_.g_workingDateTime.p_SetHour(1,false);
		bb_.g_workingDateTime.p_SetMinute(0,false);
		bb_.g_workingDateTime.p_SetSecond(0,false);
		bb_.g_workingDateTime.p_SetMillisecond(0,false);


		m_lastLoginDateTime.p_SetHour(1,false);
		m_lastLoginDateTime.p_SetMinute(0,false);
		m_lastLoginDateTime.p_SetSecond(0,false);
		m_lastLoginDateTime.p_SetMillisecond(0,false);

		int seconds=bb_.g_workingDateTime.p_DifferenceSeconds(m_lastLoginDateTime);
		// The last login is overwritten only after the difference is taken, and before any early
		// return, so every call records this login.
		m_lastLoginDateTime.p_Set29(bb_.g_currentDateTime);

		if (t_queueQuickSave==true) bb_.g_player.p_QueueQuickSave(true);

		if (seconds==0) return;//on same day - nothing to do
		if (seconds<0){
			//Last login is after the current date, ie the clock went back - reset consecutive days to 0
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("PlayFor30ConsecutiveDays",0,false);
			return;//nothing to do
		}

		// Integer division drops part days; 172800 seconds gives 2, which resets the count.
		int daybetween=((seconds/60)/60)/24;

		if (daybetween>1){
			//not consecutive, so reset the count
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("PlayFor30ConsecutiveDays",0,false);
		}else{
			if(daybetween==1){
				//consecutive
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("PlayFor30ConsecutiveDays",1,true);
			}
		}
	}
	
	public final boolean p_CheckEndOfSeason() {
		c_TFixture f_nextfixture=this.p_GetNextFixture();
		if (f_nextfixture==null && this.m_endSeasonState == 0) {				
			//play on to the first day of next year
			this.p_PlayToDate(c_TMyDate.m_Create(1, 1, bb_.g_player.m_date.p_GetYear()+1).m_sdate,false);
			if (this.p_GetNextFixture()==null) this.m_endSeasonState = 3;
			this.p_SaveCareer();
		}
		return (this.m_endSeasonState != 0);

	}

	public final int p_CheckFacilityAchievements(int t_facility){
		String f_ai="";
		if(t_facility==0){
			f_ai="UpgradePitch";
		}else if(t_facility==1 || t_facility==2 || t_facility==3 || t_facility==4 || t_facility==5 ){
			f_ai="UpgradeStadium";
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2(f_ai,1,false);
			return 0;
		}else if(t_facility==6){
			f_ai="UpgradeTrainingGround";
		}else if(t_facility==7){
			f_ai="UpgradeFitnessCentre";
		}else if(t_facility==8){
			f_ai="UpgradeYouthAcademy";
		}else if(t_facility==9){
			f_ai="UpgradeMedicalUnit";
		}else if(t_facility==10){
			f_ai="UpgradeClubShop";
		}else if(t_facility==11){
			f_ai="UpgradeScoutsOffice";
		}else{
			return 0;
		}
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2(f_ai,1,false);
		return 0;
	}

	/// Check/update achievements on load game
	public final void p_CheckLoadAchievements() {
		if (m_relation_Press==100.0f)
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("FullPressRelationship",1,false);
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Win20GamesInARow",m_stats_LongestWinningStreak[1],false);
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Go40GamesUnbeaten",m_stats_LongestUnbeatenStreak[1],false);
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Win20GamesInARow",m_stats_CurrentWinningStreak[1],false);
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Go40GamesUnbeaten",m_stats_CurrentUnbeatenStreak[1],false);
		// Transfer totals are divided by 1000000 so progress is in whole millions: 150500000
		// counts as 150.
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Generate100MillionInPlayerSales",m_stats_TransfersOutTotal[1]/1000000,false);
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Spend100MillionOnTransferFees",bb_.g_player.m_stats_TransfersInTotal[1]/1000000,false);
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Sign100Players",m_stats_TransfersIn[1],false);
		p_CheckTrophyAchievements();
		p_UpdateAddictedRating();

		p_CheckSquadAchievements();
		p_CheckStaffAchievements();

		p_CheckConsecutiveLogin(false);
	}

	/// check if any players want to tweet on a random chance
	public final int p_CheckPlayerIssueTweets() {
		// A random order gives a different player the first chance each call; the sort key and
		// order are not restored here.
		c_Person_Player.m_RandomSort(this.m_list_squad,true);
		c_IDepEnumerator6 p_enumerator=this.m_list_squad.p_ObjectEnumerator();
		while(p_enumerator.p_HasNext()){
			c_Person_Player f_p=p_enumerator.p_NextObject();
			if (f_p.p_Tweet_UnhappyIssue()) break;//break out once a single player wants to tweet
		}
		return 0;
	}

	/**
	 * Check birthday and other pre-match messages/tweets, once per date
	 * @param t_today the date to check for
	 * @return always false
	 */
	public final boolean p_CheckPreMatchTweetsAndMessages(int t_today){
		// m_checkedmessages holds the last date handled and is set before any work, so a second
		// call for the same or an earlier date does nothing.
		if (t_today<=bb_.g_player.m_checkedmessages) return false;

		//only done once per day, check if anything is to happen
		bb_.g_player.m_checkedmessages=t_today;

		boolean f_didsomething=false;
		// The random sort replaces the static sort key, so it is saved here and restored with a
		// re-sort at the end.
		int f_existingSort=c_Person_Player.m_sortby;
		c_Person_Player.m_RandomSort(this.m_list_squad,true);
		c_IDepEnumerator6 p_enumerator=this.m_list_squad.p_ObjectEnumerator();
		while(p_enumerator.p_HasNext()){
			c_Person_Player f_pp=p_enumerator.p_NextObject();
			// Players with nonzero m_prospect are skipped; every other player gets a birthday
			// message check, but only the first birthday tweet counts.
			if(f_pp.m_prospect==0){
				f_pp.p_CheckMessages_Birthday();
				if (f_didsomething==false) {
					if(f_pp.p_CheckTweets_Birthday()){
						f_didsomething=true;//one birthday tweet per day from the squad
					}
				}		
			}
		}	
		if (f_didsomething==false) {
			//No tweet yet-check other not birthday tweets
			p_enumerator=this.m_list_squad.p_ObjectEnumerator();
			while(p_enumerator.p_HasNext()){
				c_Person_Player f_pp=p_enumerator.p_NextObject();
				if(f_pp.m_prospect==0){
					if(f_pp.p_CheckTweets_Other()){
						f_didsomething=true;//one tweet per day from the squad
						break;
					}
				}		
			}	
		}	

		if (f_didsomething==false && bb_various.g_MyRand(5)==1){					
			//check Fans
			c_Person_Character f_c= p_GetRandomFan();

			String f_tweet="";						
			// A ticket price complaint wins over a club shop complaint; with neither, no fan tweet
			// is made.
			if(p_CheckAttendanceLevel()<0){
				f_tweet="TWEET_FAN_PRICETICKET_HIGH";	
			}else
				if(m_priceband_clubshop>2){
					f_tweet="TWEET_FAN_PRICESHOP_HIGH";							
				}

			if(f_tweet.length()>0) {
				f_tweet=f_c.p_TweetRand(f_tweet,null,null,null,0);
				c_Messages.m_CreateTweet(f_c, f_tweet,0,0,null,true);
				f_didsomething=true;
			}
		}


		if (f_didsomething==false && bb_various.g_MyRand(5)==1){					
			//Not done anything, no birthday message/tweets, squad tweets or fan tweet. See if some other news should be displayed
			bb_.g_player.p_CreateRandomClubNews();
		}

		//reset sort
		c_Person_Player.m_sortby=f_existingSort;
		this.m_list_squad.p_Sort2(false,null);

		return false;
	}

	public final int p_CheckSeasonAchievements(){
		c_TCompetition	f_comp1=this.m_myclub.p_GetActualLeague(false);
		int f_leaguewins=0;
		if(f_comp1!=null){
			// Promotion is read from m_leagueid being below the id of the league returned by
			// p_GetActualLeague.
			if(this.m_myclub.m_leagueid<f_comp1.m_id){

				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("GetPromoted",1,false);
			}
			if (f_comp1.p_GetTeamPosition(this.m_myclub.m_id)==1){
				f_leaguewins=1;
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("WinLeagueTitle",1,false);
				c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Win10LeagueTitles",1,true);
			}
			c_TTableData table=f_comp1.p_GetTeamTableData(this.m_clubid);
			if(table!=null){
				if(table.m_lost==0) {
					c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("UnbeatenInLeague",1,false);
				}
			}	
		}
		
		int m_nationid=bb_.g_player.m_myclub.m_nationid;
		c_TNation f_ntobj=c_TNation.m_SelectById(m_nationid);
		int f_comptype_cup=1;
		int f_prov_cups=0;
		int f_town_cups=0;
		
		int f_listsize=c_TCompetition.m_glist.p_Size();
		for(int f_iteratorcomp=0;f_iteratorcomp<f_listsize;f_iteratorcomp=f_iteratorcomp+1){
			c_TCompetition f_comp=c_TCompetition.m_glist.p_Get6(f_iteratorcomp);
			if(f_comp.m_level!=0)continue;
			
			// Only level 0 cups of the club's continent (locale 1) or nation (locale 0) count, and
			// only if complete, with fixtures, prestige 1 or more and comptype 1.
			if ( (f_comp.m_locale==1 && f_comp.m_based==f_ntobj.m_continent) || //continental cups
					(f_comp.m_locale==0 && f_comp.m_based==m_nationid)) { //national cups
				if(f_comp.m_prestige<1) continue;						
				if (f_comp.p_IsComplete(0)==0) continue;			
				if (f_comp.m_lfixturelist.p_Size()<=0) continue;
				if (f_comp.m_comptype !=f_comptype_cup) continue;
				

				c_TClub winnerclub=f_comp.p_GetCupWinner();
				if(winnerclub!=null && winnerclub.m_id==bb_.g_player.m_clubid) {
					if (f_comp.m_locale==1) {
						f_prov_cups+=1;
					}else {
						f_town_cups+=1;
					}

				}	
			}
		}	
		
		// The treble needs the league title plus at least one national and one continental cup.
		if (f_leaguewins>=1 && f_town_cups>=1 && f_prov_cups>=1){
			c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("DoTheTreble",1,false);
		}

		return 0;
	}

	public final void p_CheckSquadAchievements() {
		int f_minColourId=-1;
		int f_squadSize=m_list_squad.p_Size();
		for(int f_i=0;f_i<f_squadSize;f_i+=1){
			c_Person_Player f_p=m_list_squad.p_Get6(f_i);
			if(f_p.m_prospect==0){
				int f_colourId=f_p.p_GetCardColourId();
				// The lowest colour is taken over non-prospects only, yet f_squadSize counts
				// prospects too; -1 means no player was counted.
				if(f_minColourId<0 || f_colourId<f_minColourId)f_minColourId=f_colourId;
			}
		}

		// Achievements
		if(f_minColourId>=0 && f_squadSize>=18){
			if(f_minColourId>=1)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllSquadBronzeOrHigher",1,false);
			if(f_minColourId>=2)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllSquadSilverOrHigher",1,false);
			if(f_minColourId>=3)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllSquadGoldOrHigher",1,false);
			if(f_minColourId>=4)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllSquadBlackOrHigher",1,false);
		}

	}

	public final void p_CheckStaffAchievements() {
		int f_minColourId=-1;
		int f_staffCount=0;
		for(int f_i=0;f_i<5;f_i+=1){
			c_Person_Staff f_s=m_coach[f_i];
			if(f_s!=null){
				f_staffCount+=1;
				int f_colourId=f_s.p_GetCardColourId();
				if(f_minColourId<0 || f_colourId<f_minColourId)f_minColourId=f_colourId;
			}
		}

		// Achievements
		if(f_minColourId>=0 && f_staffCount==5){
			if(f_minColourId>=1)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllStaffBronzeOrHigher",1,false);
			if(f_minColourId>=2)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllStaffSilverOrHigher",1,false);
			if(f_minColourId>=3)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllStaffGoldOrHigher",1,false);
			if(f_minColourId>=4)c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("AllStaffBlackOrHigher",1,false);
		}

	}

}
