package uk.seltedor.nsfc;

class c_TPlayer {
	c_TClub m_myclub = null;
	int m_clubid = 0;
	c_TMyDate m_date = null;
	int m_bank = 1000;
	int m_matchplayed = 0;

	public final int p_DoSponsorshipFanApproval(c_Sponsor t_spon) {
		c_Person_Character t_per = GameState.g_player.p_GetRandomFan();
		int t_fanApproval = t_spon.p_GetFanApproval();
		int t_approval = t_fanApproval;
		t_approval -= 5;
		// Approval is offset by 5 and losses are doubled: a fan approval of 3 gives -4 and 9 gives
		// 4.
		if (t_approval < 0) t_approval *= 2;
		String t_type;
		int t_id;
		if (t_fanApproval > 7) {
			if (t_spon.m_loyaltybonus) {
				t_type = "TWEET_FAN_SPONSORRENEWAL_APPROVAL_YES";
				t_id = t_spon.m_id;
			}
			else {
				if (t_spon.m_sponsortype == 0) {
					t_type = "TWEET_FAN_SPONSOR_SHIRT_APPROVAL_YES";
					t_id = t_spon.m_id;
				}
				else {
					t_type = "TWEET_FAN_SPONSOR_APPROVAL_YES";
					t_id = t_spon.m_id;
				}
			}
		}
		else if (t_fanApproval < 5) {
			if (t_spon.m_loyaltybonus) {
				t_type = "TWEET_FAN_SPONSORRENEWAL_APPROVAL_NO";
				t_id = t_spon.m_id;
			}
			else {
				t_type = "TWEET_FAN_SPONSOR_APPROVAL_NO";
				t_id = t_spon.m_id;
			}
		}
		else {
			return 0;
		}
		c_Messages.m_CreateTweet(t_per, t_per.p_TweetRand(t_type, null, null, null, t_id), 1, t_approval, null, true);
		return 0;
	}
	public final void p_EndAwardCardPack(String t_type, c_CardPackData t_cpd) {
		// The random generator is reseeded from the clock before the pack is built.
		bb_random.g_Seed = bb_app.g_Millisecs();
		c_AwardCardPack t_awcp = (new c_AwardCardPack()).m_AwardCardPack_new(t_cpd);
		t_awcp.p_Award();
	}
	public final int p_FTUESkipSeason(int t_fixFromEnd, int t_forcePosition) {
		c_ArrayList14 t_flist = m_myclub.p_GetFixtureList(-1, 0);
		// The skip stops at the fixture t_fixFromEnd places from the end of the club's fixture
		// list.
		int t_endDate = t_flist.p_Get6(t_flist.p_Size() - t_fixFromEnd).m_sdate;
		c_FTUE.m_Get().p_ForceMatchResults(t_endDate);
		c_TCompetition t_comp = GameState.g_player.m_myclub.p_GetActualLeague(false);
		do{
			m_date.p_AddDays(1);
			c_TFixture t_fix = p_GetNextFixture();
			if (t_fix != null) {
				if (t_fix.p_IsCup(false) || c_TCompetition.m_SelectById(t_fix.m_compid).m_locale == 1) {
					if (t_fix.m_result == 0) {
						t_fix.m_result = -1;
						t_fix.m_extraDataValid = 1;
						int t_hometeam = t_fix.p_GetHomeTeamId(null);
						int t_awayteam = t_fix.p_GetAwayTeamId(null);
						// The side drawn first scores 1 to 6 and sets the upper bound for the
						// other side's score.
						if (t_awayteam == GameState.g_player.m_clubid) {
							t_fix.m_score1 = bb_functions.g_Rand(1, 6);
							t_fix.m_score2 = bb_functions.g_Rand(0, t_fix.m_score1);
						}
						else {
							t_fix.m_score2 = bb_functions.g_Rand(1, 6);
							t_fix.m_score1 = bb_functions.g_Rand(0, t_fix.m_score2);
						}
						c_TClub t_hometeam2 = c_TClub.m_SelectById(t_hometeam, false);
						c_TClub t_awayteam2 = c_TClub.m_SelectById(t_awayteam, false);
						if (t_hometeam2 != null && t_awayteam2 != null) {
							t_hometeam2.p_GenerateSquad(false, false);
							t_awayteam2.p_GenerateSquad(false, false);
							t_fix.p_GenerateFormations(t_hometeam2, t_awayteam2);
							t_hometeam2.p_GetCachedFormation(false).p_PickTeam(t_hometeam2.m_list_squad);
							t_awayteam2.p_GetCachedFormation(false).p_PickTeam(t_awayteam2.m_list_squad);
							t_fix.p_GenerateGoals(t_hometeam2, t_awayteam2);
							t_fix.p_GenerateManOfTheMatch();
							t_fix.p_GenerateFormations(t_hometeam2, t_awayteam2);
							t_fix.p_GenerateAttendance();
						}
						t_fix.m_resulttype = 1;
						t_fix.p_UpdatePoints(null, null);
					}
				}
			}
			if (c_TCompetition.m_PlayFixtures() != 0) {
				// Forcing the position can change the fixture list, so the end date is read again.
				if (t_comp.p_ForceTeamToPosition(m_clubid, t_forcePosition, 4)) {
					c_ArrayList14 t_flist2 = m_myclub.p_GetFixtureList(-1, 0);
					t_endDate = t_flist2.p_Get6(t_flist2.p_Size() - t_fixFromEnd).m_sdate;
				}
			}
		} while (!(m_date.m_sdate >= t_endDate - 1));
		return 0;
	}
	public final int p_FixBrokenClubAndCompData() {
		int t_lid = GameState.g_player.m_myclub.m_leagueid;
		c_TCompetition t_mycomp = c_TCompetition.m_SelectById(t_lid);
		// The bonus is rounded up to the next thousand, then doubled: an average of 12,345 gives
		// 13,000, then 26,000.
		int t_bonus = ((t_mycomp.p_GetAveragePlayerValueInCompetition(0) / 1000) + 1) * 1000;
		t_bonus *= 2;
		bb_generated.g_tDebug_SaveCorruptBonus.m_value = t_bonus;
		m_bank += t_bonus;
		m_matchplayed = 0;
		// Club data is stored here before LoadData reloads the club list.
		c_GameSave.m_currentCareerData[3] = p_GetClubData();
		c_TClub.m_LoadData(0);
		c_ArrayList8 t_clist = (new c_ArrayList8()).m_ArrayList_new();
		int t_size = c_TClub.m_glist.p_Size();
		for (int t_i = 0; t_i < t_size; t_i = t_i + 1) {
			c_TClub t_club = c_TClub.m_glist.p_Get6(t_i);
			if (t_club.m_leagueid == t_lid) {
				if (t_club.m_bteamofid == 0) {
					t_clist.p_Add19(t_club);
				}
			}
		}
		c_TBase_Team.m_sortby = 9;
		t_clist.p_Sort2(false, null);
		// The club in the middle of the sorted first teams of the league is taken.
		c_TClub t_dummy = t_clist.p_Get6(t_clist.p_Size() / 2);
		m_clubid = t_dummy.m_id;
		m_myclub.m_id = t_dummy.m_id;
		c_TMyDate m_date2 = m_date;
		m_date2.p_SetDate(1, 1, m_date2.p_GetYear());
		p_NewSeason(true);
		c_TCompetition.m_SetUpCompetitionsAll(new int[]{});
		c_Messages.m_ClearAll();
		c_BoardTarget.m_glist = (new c_ArrayList16()).m_ArrayList_new();
		GameState.g_player.p_SaveCareer();
		m_LoadCareer(false, false);
		return 0;
	}
}
