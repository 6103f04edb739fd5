package uk.seltedor.nsfc;

/**
 * Every stats array has two slots, and p_UpdateMyStats advances both on each match.
 */
class c_TPlayer {
	int m_attendance = 0;

	c_TClub m_myclub = null;
	int m_clubid = 0;

	c_TMyDate m_date = null;
	int[] m_facilities = new int[12];
	c_ArrayList10 m_list_squad = null;
	c_List20 m_list_finances = null;

	//settings
	int m_priceband_tickets = 1;
	int m_priceband_clubshop = 1;

	//miscellaneous
	float m_relation_Board = 50.0f;
	float m_relation_Fans = 50.0f;
	c_Sponsor[] m_mysponsors = new c_Sponsor[3];			//contains details for all our sponsors
	float m_relation_Sponsor = 0;
	float m_relation_Press = 10.0f;

	//career and season stats
	int[] m_stats_Won = new int[2];
	int[] m_stats_Drawn = new int[2];
	int[] m_stats_Lost = new int[2];
	
	int[] m_stats_BiggestWinScr1 = new int[2];
	int[] m_stats_BiggestWinScr2 = new int[2];
	String[] m_stats_BiggestWinOpp = bb_std_lang.stringArray(2);
	int[] m_stats_BiggestWinSDate = new int[2];
	int[] m_stats_BiggestLossScr1 = new int[2];
	int[] m_stats_BiggestLossScr2 = new int[2];
	String[] m_stats_BiggestLossOpp = bb_std_lang.stringArray(2);
	int[] m_stats_BiggestLossSDate = new int[2];
	
	int[] m_stats_LongestWinningStreak = new int[2];
	int[] m_stats_LongestUnbeatenStreak = new int[2];
	int[] m_stats_LongestLosingStreak = new int[2];
	int[] m_stats_CurrentWinningStreak = new int[2];
	int[] m_stats_CurrentUnbeatenStreak = new int[2];
	int[] m_stats_CurrentLosingStreak = new int[2];
	
	
	public final int p_UpdateFanRelationshipPostMatch(){
		int t_instanceclub;

		c_TFixture t_fix = p_GetPrevFixture();
		if(t_fix==null) return 0;
		
		bb_math2.g_Abs(t_fix.m_score1 - t_fix.m_score2);
		if(t_fix.p_GetHomeTeamId(null)==m_myclub.m_id){ t_instanceclub = t_fix.p_GetAwayTeamId(null); }
		else{ t_instanceclub = t_fix.p_GetHomeTeamId(null); }
		
		int t_theirrep = c_TClub.m_SelectById(t_instanceclub,false).p_GetLeaguePrestige();
		int t_clubrep =  m_myclub.p_GetLeaguePrestige();
		int t_starsawarded = 0;
		int t_maxstarsearnable = 0;
		//this is our result.
		if(t_fix.p_GetWinningTeamId()==m_myclub.m_id){
			t_starsawarded = 3;						//BASIC score for a win.
			if(t_theirrep>t_clubrep){
				t_starsawarded = 5;					//IF score for a win & higher ranked team.
				t_maxstarsearnable = 5;
			} 
			else if(t_theirrep<t_clubrep)  {
				t_maxstarsearnable = 4;
				t_starsawarded = 2;
			} 
			else t_maxstarsearnable = 3;			//if neither team is higher ranked, the max is 3.
			//a cup match adds one to both.
			if(t_fix.p_IsCup(false)==true){
				t_maxstarsearnable+=1;
				t_starsawarded+=1;
			}
			
		}
		else{
			// A loss costs 4 stars, 3 against a higher-rated side and 5 against a lower one, and a
			// cup loss costs one more. The max is 0.
			if(t_fix.p_GetLosingTeamId()==m_myclub.m_id){
				t_starsawarded = -4;
				if(t_theirrep>t_clubrep){
					t_starsawarded = -3;
				} 
				else if(t_theirrep<t_clubrep){
					t_starsawarded = -5;
				}
				if(t_fix.p_IsCup(false)==true) {
					t_starsawarded-=1;
				}
				t_maxstarsearnable = 0;
			}
			else{
				// A draw gains 1 against a higher-rated side, loses 2 against a lower one and
				// loses 1 against an equal one.
				if(t_theirrep>t_clubrep){
					t_maxstarsearnable = 1;
					t_starsawarded = 1;
				}
				else if(t_theirrep<t_clubrep){
					t_starsawarded = -2;
					t_maxstarsearnable = 0;
				} 
				else{
					t_starsawarded = -1;
					t_maxstarsearnable = 0;
				}
			}
		}

		//friendly
		if(t_fix.p_IsFriendly()==true) {
			//it's damaged not a lot, cause people don't care.
			t_starsawarded = (int)((float)t_starsawarded * 0.5f);
		}

		bb_.g_player.p_UpdateRelationship(1, (float)t_starsawarded, "Post match", true);	
		
		bb_generated.g_tFinances_StarRatingEarned.m_value = (float)t_starsawarded;
		bb_generated.g_tFinances_MaxEarnableStarRating.m_value = t_maxstarsearnable;
		
		return 0;
	}
	

	public final c_FinanceRecord p_UpdateFinancesPostMatch(){

		int t_bonuswin = 0;
		int t_bonusgoal = 0;
		int t_shopprofit = 0;
		int t_tvrevenue = 0;
		int t_fivestar = 0;
		int t_venue = 0;
		boolean t_iscupfinal = false;

		//find our most recent match.
		c_TFixture t_fix = m_myclub.p_GetPrevFixture2(0);
		// Without a previous fixture nothing is appended to the finances list and callers get
		// null.
		if(t_fix == null){
			bb_std_lang.print("NoFixture to generate finances postmatch!");
			return null;
		}
		else{
			//fixture here.
			t_iscupfinal = t_fix.p_IsCupFinal(false);
		}

		//bonus win/goal sponsor profit
		if(t_fix.p_GetWinningTeamId()==m_myclub.m_id){
			// Each valid sponsor's win bonus is added to the match total and to that sponsor's own
			// running total.
			for(int t_i=0;t_i < 3;t_i=t_i+1) {
				c_Sponsor t_s = m_mysponsors[t_i];
				if(t_s!=null){

					if(t_s.p_IsValid2()==true) {
						int t_amt = t_s.p_GetRealWinBonus();
						t_bonuswin+=t_amt;
						t_s.m_earned_bonus_win+=t_amt;
					}
				}
			}
			// The star value is 2 for a win, 1 when the winning id is 0 and otherwise stays 0.
			t_fivestar = 2;
			
		}
		else{
			if(t_fix.p_GetWinningTeamId()==0){
				t_fivestar = 1;
				
			}
		}

		//club shop - if we have one and it's not locked due to construction.
		if(t_iscupfinal==true){
			//CUP FINAL
			if(m_facilities[10]>0 && p_LockedFromConstruction(10)==false){
				// Example: attendance 10000, random 0.4, band entry 10 gives 10000 * 0.4 * 2 =
				// 8000.
				t_shopprofit = (int)(m_attendance * bb_random.g_Rnd2(0.35f,0.45f) * (bb_class_player.g_CBANDS_CLUBSHOP[m_priceband_clubshop] * 0.2f));
			}
			//goals scored by our side
			int t_goals = t_fix.m_score2;
			// score1 belongs to the home side. This compares with m_clubid while the other
			// branches use m_myclub.m_id.
			if(t_fix.p_GetHomeTeamId(null)==m_clubid) t_goals = t_fix.m_score1;
			for(int t_i=0;t_i < 3;t_i=t_i+1) {
				c_Sponsor t_s = m_mysponsors[t_i];
				if(t_s!=null){
					if(t_s.p_IsValid2()==true) {
						int t_amt = t_s.p_GetRealGoalBonus() * t_goals;
						t_bonusgoal+=t_amt;
						t_s.m_earned_bonus_goal+=t_amt;
					}
				}
			}
			t_venue = 2;
		}
		else if(t_fix.p_GetHomeTeamId(null)==m_myclub.m_id){
			//HOME game
			if(m_facilities[10]>0 && p_LockedFromConstruction(10)==false){
				t_shopprofit = (int)(m_attendance * bb_random.g_Rnd2(0.35f,0.45f) * (bb_class_player.g_CBANDS_CLUBSHOP[m_priceband_clubshop] * 0.2f));
			}
			//sponsor profit home games
			for(int t_i=0;t_i < 3;t_i=t_i+1) {
				c_Sponsor t_s = m_mysponsors[t_i];

				if(t_s!=null){
					if(t_s.p_IsValid2()==true) {
						int t_amt = t_fix.m_score1 * t_s.p_GetRealGoalBonus();
						t_bonusgoal+=t_amt;
						t_s.m_earned_bonus_goal+=t_amt;
					}
				}
			}

			//achievements - home attendance
			if(m_attendance >= 5000) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("5000HomeAttendance",1.0f,false);
			if(m_attendance >= 10000) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("10000HomeAttendance",1.0f,false);
			if(m_attendance >= 20000) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("20000HomeAttendance",1.0f,false);
			if(m_attendance >= 30000) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("30000HomeAttendance",1.0f,false);
			if(m_attendance >= 40000) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("40000HomeAttendance",1.0f,false);
			if(m_attendance >= 50000) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("50000HomeAttendance",1.0f,false);
			if(m_attendance >= 60000) c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("60000HomeAttendance",1.0f,false);
			
			t_venue = 1;
		} 
		else{
			// The away crowd is 1% of our capacity. Example: capacity 30000 gives 300; with fans
			// at 50 and random 0.06 that is 900, times band entry * 0.1.
			float t_regularcrowd = ((float)p_GetStadiumCapacity()/100.0f);
			//club shop - played away from home .  in theory you'd only go to shop if you went to game.
			//so it'll vary depending on stadium size and how much your fans actually care about you.
			if(m_facilities[10]>0 && p_LockedFromConstruction(10)==false){
				t_shopprofit = (int)(t_regularcrowd * m_relation_Fans * bb_random.g_Rnd2(0.05f,0.075f) * (bb_class_player.g_CBANDS_CLUBSHOP[m_priceband_clubshop] * 0.1f));
			}
			//bonus goal only
			for(int t_i=0;t_i < 3;t_i=t_i+1) {
				c_Sponsor t_s = m_mysponsors[t_i];
				if(t_s!=null){
					if(t_s.p_IsValid2()==true) {
						int t_amt = t_fix.m_score2 * t_s.p_GetRealGoalBonus();
						t_bonusgoal+=t_amt;
						t_s.m_earned_bonus_goal+=t_amt;
					}
				}
			}
			t_venue = 0;
		}

		//television revenue - by TV rights - this is how much money we get.
		t_tvrevenue = (int)(bb_.g_player.m_relation_Press + bb_.g_player.m_myclub.m_strength);

		//scale by broadcast reach
		switch(t_fix.p_GetTelevised()) {
			case 1:
				t_tvrevenue*= bb_generated.g_tEconomyBalance_BroadcastMultiplyerRegional.p_Output();
			break;
			case 2:
			t_tvrevenue*=  bb_generated.g_tEconomyBalance_BroadcastMultiplyerNational.p_Output();
			break;
			case 3:
				t_tvrevenue*= bb_generated.g_tEconomyBalance_BroadcastMultiplyerGlobal.p_Output();
			break;
			// Any broadcast level other than 1-3 gives zero TV money, so the final doubling leaves
			// it at zero.
			default:
				t_tvrevenue = 0;
		}

		//double it if it's a final
		if(t_iscupfinal==true) t_tvrevenue = t_tvrevenue * 2;
		
		//clamp
		int t_ticketband = m_priceband_tickets;
		// For a cup final the ticket band is capped at length-2. With 5 bands the highest index
		// recorded is 3.
		if((t_iscupfinal==true) && t_ticketband >  bb_std_lang.length(bb_class_player.g_CBANDS_TICKETS) - 2) t_ticketband =  bb_std_lang.length(bb_class_player.g_CBANDS_TICKETS) - 2;

		//create finance record and add into player's FINANCES list. 
		//match date might not be today if it's from last week!!
		c_FinanceRecord t_rec = c_FinanceRecord.m_Create(
				m_date.m_sdate, 
				t_fix.m_sdate, 
				t_fix.m_compid, 
				t_venue, 
				t_fivestar, 
				bb_.g_player.m_myclub.p_GetActualLeague(false).p_GetTeamPosition(m_myclub.m_id), 
				t_ticketband, 
				m_attendance, 
				m_priceband_clubshop, 
				t_shopprofit, 
				(int)m_relation_Board, 
				(int)m_relation_Fans, 
				(int)m_relation_Press, 
				(int)m_relation_Sponsor, 
				(int)p_GetSquadRating(false,false,false,false), 
				(int)p_GetSquadEnergy(false), 
				(int)p_GetSquadHappiness(false),	 
				t_bonuswin, 
				t_bonusgoal, 
				bb_.g_player.p_GetSquadValue(),
				t_tvrevenue 	
		);
		
		m_list_finances.p_AddLast30(t_rec);
	
		return t_rec;
	}

	/**
	 * Updates board targets only. No win, draw, loss, record or streak counters change for a
	 * friendly.
	 */
	public final int p_UpdateMyFriendlyStats( c_TFixture t_fix){
		//friendly update stats.  Separate from p_UpdateMyStats - the result of a friendly isn't recorded.
		
		//BUT we do want to increment certain board targets.
		
		int t_my = t_fix.m_score1;
		int t_their = t_fix.m_score2;
		if(t_fix.m_score2 > t_fix.m_score1){
			t_my = t_fix.m_score2;
			t_their = t_fix.m_score1;
		}
		int t_diff = t_my - t_their;

		if(t_fix.p_GetWinningTeamId()==m_clubid)  {	//win

			//board targets
			c_BoardTarget.m_IncrementCompleted(1,t_my,0,false);
			c_BoardTarget.m_IncrementCompleted(4,0,0,false);
			c_BoardTarget.m_IncrementCompleted(6,0,0,false);
			c_BoardTarget.m_IncrementCompleted(3,t_diff,0,false);
			if(t_their==0){
				c_BoardTarget.m_IncrementCompleted(2,0,0,false);
			}
			c_BoardTarget.m_IncrementCompleted(7,t_fix.m_compid,t_fix.p_GetLosingTeamId(),false);
			c_BoardTarget.m_IncrementCompleted(5,0,0,false);
		}else if(t_fix.p_GetLosingTeamId()==m_clubid){	//loss
			
			//board targets
			c_BoardTarget.m_IncrementCompleted(1,t_their,0,false);
			c_BoardTarget.m_ResetConsecutiveWins();
		}else { //draw
			
			//board targets
			c_BoardTarget.m_IncrementCompleted(1,t_my,0,false);
			c_BoardTarget.m_ResetConsecutiveWins();
			c_BoardTarget.m_IncrementCompleted(5,0,0,false);
			if(t_their == 0) c_BoardTarget.m_IncrementCompleted(2,0,0,false);
		}
		
		return 0;
	}
	
	public final int p_UpdateMyStats( c_TFixture t_fix){
		//me, actually playing the game.

		int t_my = t_fix.m_score1;
		// As in the friendly version, t_my is the higher score, not ours. In the loss branch it is
		// the opponent's tally, and t_diff is the margin of defeat.
		int t_their = t_fix.m_score2;
		if(t_fix.m_score2 > t_fix.m_score1){
			t_my = t_fix.m_score2;
			t_their = t_fix.m_score1;
		}
		int t_diff = t_my - t_their;


		if(t_fix.p_GetWinningTeamId()==m_clubid)  {	//win


			//board targets
			c_BoardTarget.m_IncrementCompleted(1,t_my,0,false);
			c_BoardTarget.m_IncrementCompleted(4,0,0,false);
			c_BoardTarget.m_IncrementCompleted(6,0,0,false);
			c_BoardTarget.m_IncrementCompleted(3,t_diff,0,false);
			if(t_their==0){
				c_BoardTarget.m_IncrementCompleted(2,0,0,false);
			}
			c_BoardTarget.m_IncrementCompleted(7,t_fix.m_compid,t_fix.p_GetLosingTeamId(),false);
			c_BoardTarget.m_IncrementCompleted(5,0,0,false);
			// Only non-cup matches feed target 13, with 3, 1 or 0 for win, draw or loss.
			if(t_fix.p_IsCup(true)==false) c_BoardTarget.m_IncrementCompleted(13,3,0,false);

			for(int t_type = 0;t_type<=1;t_type += 1){

				m_stats_Won[t_type]+=1;


				// Records keep the fixture's score1/score2 order, so the margin is taken as an
				// absolute difference. With both slots still 0-0 the margin is 0, so the first win
				// with any margin is recorded.
				int t_recordmargin = m_stats_BiggestWinScr1[t_type] - m_stats_BiggestWinScr2[t_type];
				if(m_stats_BiggestWinScr1[t_type] < m_stats_BiggestWinScr2[t_type]){
					t_recordmargin = m_stats_BiggestWinScr2[t_type] - m_stats_BiggestWinScr1[t_type];
				}
				// Example: stored 2-0 (margin 2), new 3-1. The margin is equal and 3 beats both
				// stored scores, so 3-1 replaces it.
				if(	t_diff > t_recordmargin	|| 
					//equal margin				greater number, ie 3-0 in preference to 2-1
					(t_diff == t_recordmargin && t_my > m_stats_BiggestWinScr1[t_type] && t_my > m_stats_BiggestWinScr2[t_type])){
						m_stats_BiggestWinScr1[t_type] = t_fix.m_score1;
						m_stats_BiggestWinScr2[t_type] = t_fix.m_score2;
						m_stats_BiggestWinOpp[t_type] = c_TClub.m_SelectById(t_fix.p_GetLosingTeamId(),false).m_tla;
						m_stats_BiggestWinSDate[t_type] = t_fix.m_sdate;		
				}
				m_stats_CurrentWinningStreak[t_type]+=1;
				if(m_stats_CurrentWinningStreak[t_type] > m_stats_LongestWinningStreak[t_type]){
					m_stats_LongestWinningStreak[t_type] = m_stats_CurrentWinningStreak[t_type];
				}
				m_stats_CurrentUnbeatenStreak[t_type]+=1;
				if(m_stats_CurrentUnbeatenStreak[t_type] > m_stats_LongestUnbeatenStreak[t_type]){
					m_stats_LongestUnbeatenStreak[t_type] = m_stats_CurrentUnbeatenStreak[t_type];
				}
				m_stats_CurrentLosingStreak[t_type] = 0;
			}
		}

		else if(t_fix.p_GetLosingTeamId()==m_clubid){	
			//loss

			//board targets
			c_BoardTarget.m_IncrementCompleted(1,t_their,0,false);
			c_BoardTarget.m_ResetConsecutiveWins();
			if(t_fix.p_IsCup(true)==false) c_BoardTarget.m_IncrementCompleted(13,0,0,false);


			for(int t_type = 0;t_type<=1;t_type+=1)			{

				m_stats_Lost[t_type]+=1;

				int t_recordmargin = m_stats_BiggestLossScr1[t_type] - m_stats_BiggestLossScr2[t_type];
				if(m_stats_BiggestLossScr2[t_type] > m_stats_BiggestLossScr1[t_type]){
					t_recordmargin = m_stats_BiggestLossScr2[t_type] - m_stats_BiggestLossScr1[t_type];
				}
				// For a loss t_my is the winner's goals, so on equal margins the defeat where the
				// opponent scored more is kept.
				if(	t_diff > t_recordmargin ||
					//equal margin, higher scoring game preferred
										(t_diff == t_recordmargin && t_my > m_stats_BiggestLossScr1[t_type] && t_my > m_stats_BiggestLossScr2[t_type])){
						m_stats_BiggestLossScr1[t_type] =  t_fix.m_score1;
						m_stats_BiggestLossScr2[t_type] = t_fix.m_score2;
						m_stats_BiggestLossOpp[t_type] = c_TClub.m_SelectById(t_fix.p_GetWinningTeamId(),false).m_tla;
						m_stats_BiggestLossSDate[t_type] = t_fix.m_sdate;	
				}


				m_stats_CurrentLosingStreak[t_type]+=1;
				if(m_stats_CurrentLosingStreak[t_type] > m_stats_LongestLosingStreak[t_type]){
					m_stats_LongestLosingStreak[t_type] = m_stats_CurrentLosingStreak[t_type];
				}
				// A loss ends the winning and unbeaten runs in both slots.
				m_stats_CurrentWinningStreak[t_type]=0;
				m_stats_CurrentUnbeatenStreak[t_type]=0;
			}
		}

		else{				//draw

			//board targets
			c_BoardTarget.m_IncrementCompleted(1,t_my,0,false);
			c_BoardTarget.m_ResetConsecutiveWins();
			c_BoardTarget.m_IncrementCompleted(5,0,0,false);
			if(t_their==0){
				c_BoardTarget.m_IncrementCompleted(2,0,0,false);
			}
			if(t_fix.p_IsCup(true)==false) c_BoardTarget.m_IncrementCompleted(13,1,0,false);

			for(int t_type = 0;t_type<=1;t_type+=1)
						{
					
				m_stats_Drawn[t_type]+=1;
				// A draw extends the unbeaten run but ends both the winning and losing runs.
				m_stats_CurrentUnbeatenStreak[t_type]+=1;
				if(m_stats_CurrentUnbeatenStreak[t_type] > m_stats_LongestUnbeatenStreak[t_type]){
					m_stats_LongestUnbeatenStreak[t_type] = m_stats_CurrentUnbeatenStreak[t_type];
				}
				m_stats_CurrentWinningStreak[t_type] = 0;
				m_stats_CurrentLosingStreak[t_type] = 0;
			}
		}
				
		//send an analytics checkpoint every 20 matches, up to 140
		int t_datesplayed = p_GetMatchesPlayed(1);
		// Checkpoints fire at 20, 40, ... 140 matches and never after.
		if(t_datesplayed>0 && t_datesplayed <= 140 && t_datesplayed % 20==0) {
			c_AnalyticsHelper.m_GetInstance().p_SendBuildCheckpoint(t_datesplayed);
		}
		
		//achievement checks
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Win20GamesInARow",m_stats_CurrentWinningStreak[1],false);
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2("Go40GamesUnbeaten",m_stats_CurrentUnbeatenStreak[1],false);
		c_FeelGood.m_RequestRate_WonInARow(this.m_stats_CurrentWinningStreak[1]);

		return 0;
	}
	
	public final int p_UpdatePlayerHistories(){
		
		int t_numfixplayed = m_myclub.p_CountFixturesPlayed();
		//this is used to record player history.
		c_IDepEnumerator6 t_e = m_list_squad.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_Person_Player t_pl = t_e.p_NextObject();
			// Prospects get no history entry at all.
			if(t_pl.m_prospect>0){
				//keep prospects off completely.
				continue;
			}
			t_pl.p_EnsureUniqueHistory();

			// Histories are indexed by fixtures played, so a second call before the next fixture
			// overwrites the same entry.
			t_pl.m_history_SkillRating[t_numfixplayed] = t_pl.p_GetStarRating2( false,false,false,  -1, -1);
			t_pl.m_history_Fitness[t_numfixplayed] = (int)t_pl.m_energy;
			t_pl.m_history_Happiness[t_numfixplayed] = (int)t_pl.p_GetHappiness();
			t_pl.m_history_Value[t_numfixplayed] = t_pl.p_GetValue();
		}
		
		return 0;		
	}
}
