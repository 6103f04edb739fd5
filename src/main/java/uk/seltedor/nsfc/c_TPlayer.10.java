package uk.seltedor.nsfc;

// This file is an excerpt of the class c_TPlayer. It declares the club, finance, statistics and
// save-game fields, and the methods that build the career save string and pick top players,
// fans, squad members and staff. Members declared elsewhere in the class that this excerpt uses:
//   c_Person_Staff[] m_coach
//   c_TClub m_myclub
//   c_ArrayList10 m_list_squad
//   c_ArrayList27 m_list_characters
//   String m_managerSeasonWins
//   int m_fundRequestDate
//   int m_slot1RetryPerMatch
//   int m_storedAddictedRating
//   int m_addictedRatingPlayerId
//   int m_addictedRatingStaffId
//   boolean m_unlockedPrestiging
//   int m_slot1RetryManyInMatch
//   c_DateTime m_lastLoginDateTime
//   int m_youthScoutTeamId
//   int m_attendanceUnclamped
//   int m_attendanceCommentMatchCount
//   public final int p_CreateCharacters()
//   public final c_List16 p_GetListTopAssister()
//   public final c_List16 p_GetListTopRedCards()
//   public final c_List16 p_GetListTopScorer()
//   public final c_List16 p_GetListTopYellowCards()
class c_TPlayer {
	/**
	 * A club id of 0 makes the save return an empty string.
	 */
	int m_clubid = 0;
	String m_clubName = "New Star FC";
	String m_clubShortname = "New Star";
	String m_clubTla = "NEW STAR";
	String m_clubStadiumname = "New Star Arena";
	int m_clubKitstylehome = 0;
	String m_clubColshirthome1 = "FF0000";
	String m_clubColshirthome2 = "FF0000";
	String m_clubColshortshome = "FFFFFF";
	int m_clubKitstyleaway = 0;
	String m_clubColshirtaway1 = "FFFFFF";
	String m_clubColshirtaway2 = "FFFFFF";
	String m_clubColshortsaway = "FF0000";
	int m_clubKeeperkitstylehome = 0;
	String m_clubKeepercolshirthome1 = "00BE00";
	String m_clubKeepercolshirthome2 = "00BE00";
	String m_clubKeepercolshortshome = "FFFFFF";
	int m_clubKeeperkitstyleaway = 0;
	String m_clubKeepercolshirtaway1 = "303030";
	String m_clubKeepercolshirtaway2 = "303030";
	String m_clubKeepercolshortsaway = "FF0000";
	c_TMyDate m_date = null;
	/**
	 * Twelve slots, matching the fixed 0 to 11 loop that saves them. Changing the size without
	 * changing that loop breaks the save layout.
	 */
	int[] m_facilities = new int[12];
	int m_seedOffset = 0;
	c_TFormation m_formation = null;
	String m_badge = bb_empty.g_emptyString;
	int m_priceband_tickets = 1;
	float m_relation_Board = 50.0F;
	float m_relation_Fans = 50.0F;
	/**
	 * The save always writes all three entries, so each one must hold a sponsor object before
	 * saving.
	 */
	c_Sponsor[] m_mysponsors = new c_Sponsor[3];
	float m_relation_Sponsor = 0.0F;
	int m_starrating = 1;
	int m_startStarRating = 0;
	float m_relation_Press = 10.0F;
	float m_relation5 = 0.0F;
	int m_bank = 1000;
	int[] m_stats_Won = new int[2];
	int[] m_stats_Drawn = new int[2];
	int[] m_stats_Lost = new int[2];
	String m_fname = bb_empty.g_emptyString;
	String m_lname = bb_empty.g_emptyString;
	int m_marketingManagerBonus = 0;
	int m_marketingManagerDuration = 0;
	int m_shareholderPercentage = 1;
	int m_matchplayed = 0;
	int m_endSeasonState = 0;
	/**
	 * Written as the second field of every save, right after the settings save version.
	 */
	String m_CAREER_VERSION = "v0.67";
	int m_clubnationid = 0;
	int m_gender = 0;
	float m_energy = 100.0F;
	float m_gambling = 0.0F;
	c_DateTime m_createDateTime = null;
	float m_tinker_stretch = 0.0F;
	float m_tinker_width = 0.0F;
	float m_tinker_press = 0.0F;
	float m_tinker_widepush = 0.0F;
	int m_priceband_clubshop = 1;
	int m_STARTING_YEAR = 2016;
	int m_seasonStartLeaguePosition = 0;
	int m_stats_Seasons = 0;
	int m_stats_Promotions = 0;
	int m_stats_Relegations = 0;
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
	/**
	 * These start as nulls, but the save calls a method on both entries of each array, so they
	 * must be filled before any save.
	 */
	c_SaleInfoData[] m_stats_BiggestSale = new c_SaleInfoData[2];
	c_SaleInfoData[] m_stats_BiggestSign = new c_SaleInfoData[2];
	int m_attendance = 0;
	int m_autopick = 1;
	int m_doneautopickmsg = 0;
	int m_lastpressconference = 0;
	int m_checkedmessages = 0;
	int m_lastboardmeeting = 0;
	int m_newsdone = 0;
	int m_takerid_fk = 0;
	int m_takerid_crn = 0;
	int m_takerid_pen = 0;
	int m_captain = 0;
	int m_lastManagerMonth = 2;
	int m_managerMonthWins = 0;
	int m_lastdilemma = 0;

	public final String p_GetPlayerData() {
		bb_std_lang.print("---------------------- SAVE CAREER -------------------");
		// Nothing is saved until a date and a non-zero club id exist, so an unstarted career
		// yields an empty string. Only these two are checked; the create time, formation, last
		// login time, all three sponsors and both biggest-sale and biggest-signing entries must
		// also be non-null by now, or a later append throws.
		if (m_date == null || m_clubid == 0) {
			return bb_empty.g_emptyString;
		}
		// The result is a comma-separated list of values with no field names, so each value is
		// known only by its position. Inserting, removing or reordering any append shifts every
		// later field. New fields belong at the end.
		c_StringBuilder l_StringBuilder = bb_stringbuilder.g_GlobalStringBuilder();
		l_StringBuilder.p_Append7(bb_generated.g_tSettings_SaveVersion.m_value);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_CAREER_VERSION);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_clubnationid);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_clubid);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_fname);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_lname);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_gender);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append7(m_energy);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_bank);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_starrating);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_startStarRating);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append7(m_gambling);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_date.m_sdate);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_badge);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append7(m_relation_Fans);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append7(m_relation_Board);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append7(m_relation_Sponsor);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append7(m_relation_Press);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append7(m_relation5);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_seedOffset);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_createDateTime.p_ToString2());
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_formation.m_t_formationpreset);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append7(m_tinker_stretch);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append7(m_tinker_width);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append7(m_tinker_press);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append7(m_tinker_widepush);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_matchplayed);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_priceband_tickets);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_priceband_clubshop);
		l_StringBuilder.p_AppendChar(44);
		int l_i = 0;
		for (l_i = 0; l_i <= 11; l_i = l_i + 1) {
			l_StringBuilder.p_Append(m_facilities[l_i]);
			l_StringBuilder.p_AppendChar(44);
		}
		l_StringBuilder.p_Append(m_STARTING_YEAR);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_seasonStartLeaguePosition);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_stats_Seasons);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_stats_Promotions);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_stats_Relegations);
		l_StringBuilder.p_AppendChar(44);
		// Both array indices are written as a group of 27 fields each, all of index 0 before index
		// 1, which makes 54 fields. Adding a per-index stat changes this stride.
		for (int l_i2 = 0; l_i2 <= 1; l_i2 = l_i2 + 1) {
			l_StringBuilder.p_Append(m_stats_Won[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_Drawn[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_Lost[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_BiggestWinScr1[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_BiggestWinScr2[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append2(m_stats_BiggestWinOpp[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_BiggestWinSDate[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_BiggestLossScr1[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_BiggestLossScr2[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append2(m_stats_BiggestLossOpp[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_BiggestLossSDate[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_TransfersIn[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_TransfersInTotal[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_TransfersOut[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_TransfersOutTotal[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_YouthSigned[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_GoalsFor[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_GoalsAgainst[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_LongestWinningStreak[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_LongestUnbeatenStreak[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_LongestLosingStreak[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_CurrentWinningStreak[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_CurrentUnbeatenStreak[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_CurrentLosingStreak[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_stats_TransfersReleased[l_i2]);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append2(m_stats_BiggestSale[l_i2].p_GetWriteData2());
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append2(m_stats_BiggestSign[l_i2].p_GetWriteData2());
			l_StringBuilder.p_AppendChar(44);
		}
		// Achievements are written as exactly 100 slots, with "NA" padding past the real count, so
		// the field count stays fixed however many achievements exist. For example, with 130
		// achievements this block writes 100 save strings and the block further down writes 30
		// plus 70 "NA".
		for (int l_i3 = 0; l_i3 <= 99; l_i3 = l_i3 + 1) {
			if (l_i3 < c_AchievementManager.m_GetInstance().p_AchievementCount()) {
				l_StringBuilder.p_Append2(c_AchievementManager.m_GetInstance().p_GetAchievement(l_i3).p_GetSaveString());
			} else {
				l_StringBuilder.p_Append2("NA");
			}
			l_StringBuilder.p_AppendChar(44);
		}
		l_StringBuilder.p_Append(m_attendance);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_autopick);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_doneautopickmsg);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_lastpressconference);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_checkedmessages);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_lastboardmeeting);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_newsdone);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_takerid_fk);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_takerid_crn);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_takerid_pen);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_captain);
		l_StringBuilder.p_AppendChar(44);
		// Each of the three sponsor slots writes 10 fields in a fixed order, with the loyalty flag
		// stored as 1 or 0.
		for (int l_i4 = 0; l_i4 < 3; l_i4 = l_i4 + 1) {
			l_StringBuilder.p_Append(m_mysponsors[l_i4].m_id);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_mysponsors[l_i4].m_bonus_win);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_mysponsors[l_i4].m_bonus_goal);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_mysponsors[l_i4].m_term);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_mysponsors[l_i4].m_startterm);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_mysponsors[l_i4].m_earned_bonus_win);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_mysponsors[l_i4].m_earned_bonus_goal);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_mysponsors[l_i4].m_upfrontpayment);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_mysponsors[l_i4].m_sponsortype);
			l_StringBuilder.p_AppendChar(44);
			l_StringBuilder.p_Append(m_mysponsors[l_i4].m_loyaltybonus ? 1 : 0);
			l_StringBuilder.p_AppendChar(44);
		}
		l_StringBuilder.p_Append(m_lastManagerMonth);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_managerMonthWins);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(this.m_managerSeasonWins);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_lastdilemma);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_shareholderPercentage);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(this.m_fundRequestDate);
		l_StringBuilder.p_AppendChar(44);
		// The values from here on include static and global state held outside this player: match
		// retries, engine zoom, pitch camera rotation and the social hub reward source. They are
		// saved with the career all the same.
		l_StringBuilder.p_Append(c_TMatch.m_retries_remainingSlot0);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(c_TMatch.m_retries_offeredSlot0);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append7(c_MatchEngine.m_zoom);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append7(bb_generated.g_tPitch_CameraXRotation.p_Output());
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(c_TMatch.m_retries_remainingSlot1);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(c_TMatch.m_retries_offeredSlot1);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(this.m_slot1RetryPerMatch);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(c_SocialHub.m_Instance2().m_rewardedSource);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(this.m_storedAddictedRating);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(this.m_addictedRatingPlayerId);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(this.m_addictedRatingStaffId);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(this.m_marketingManagerBonus);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(this.m_marketingManagerDuration);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(this.m_endSeasonState);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubName);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubShortname);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubTla);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubColshirthome1);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubColshirthome2);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubColshortshome);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_clubKitstylehome);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubColshirtaway1);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubColshirtaway2);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubColshortsaway);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_clubKitstyleaway);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(this.m_unlockedPrestiging ? 1 : 0);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubKeepercolshirthome1);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubKeepercolshirthome2);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubKeepercolshortshome);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_clubKeeperkitstylehome);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubKeepercolshirtaway1);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubKeepercolshirtaway2);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubKeepercolshortsaway);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_clubKeeperkitstyleaway);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(m_clubStadiumname);
		l_StringBuilder.p_AppendChar(44);
		// This is the second fixed block of 100 achievement slots, for indices 100 to 199.
		// Achievements with an index of 200 or more are not written at all.
		for (int l_i5 = 100; l_i5 <= 199; l_i5 = l_i5 + 1) {
			if (l_i5 < c_AchievementManager.m_GetInstance().p_AchievementCount()) {
				l_StringBuilder.p_Append2(c_AchievementManager.m_GetInstance().p_GetAchievement(l_i5).p_GetSaveString());
			} else {
				l_StringBuilder.p_Append2("NA");
			}
			l_StringBuilder.p_AppendChar(44);
		}
		l_StringBuilder.p_Append(this.m_slot1RetryManyInMatch);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(this.m_lastLoginDateTime.p_ToString2());
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(c_SavedProductInfo.m_SaveToString());
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append2(c_AchievementManager.m_GetInstance().p_SavePendingSteamAchToString());
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_youthScoutTeamId);
		l_StringBuilder.p_AppendChar(44);
		l_StringBuilder.p_Append(m_attendanceUnclamped);
		l_StringBuilder.p_AppendChar(44);
		// The last field has no trailing comma, unlike every field before it.
		l_StringBuilder.p_Append(m_attendanceCommentMatchCount);
		return l_StringBuilder.p_ToString2();
	}

	public final c_Person_Player p_GetPlayerTopAssister() {
		c_List16 l_plist = p_GetListTopAssister();
		// Only a single clear leader is returned. A null list, an empty list or a tie of two or
		// more all give null.
		if (l_plist != null && l_plist.p_Count() == 1) {
			return l_plist.p_First();
		}
		return null;
	}

	public final c_Person_Player p_GetPlayerTopRedCards() {
		c_List16 l_plist = p_GetListTopRedCards();
		if (l_plist != null && l_plist.p_Count() == 1) {
			return l_plist.p_First();
		}
		return null;
	}

	public final c_Person_Player p_GetPlayerTopScorer() {
		c_List16 l_plist = p_GetListTopScorer();
		if (l_plist != null && l_plist.p_Count() == 1) {
			return l_plist.p_First();
		}
		return null;
	}

	public final c_Person_Player p_GetPlayerTopYellowCards() {
		c_List16 l_plist = p_GetListTopYellowCards();
		if (l_plist != null && l_plist.p_Count() == 1) {
			return l_plist.p_First();
		}
		return null;
	}

	public final c_Person_Player p_GetPlayerWithIncident() {
		// The squad order is shuffled first, so which eligible player is returned varies from call
		// to call.
		c_Person_Player.m_RandomSort(m_list_squad, true);
		c_IDepEnumerator6 l_Enumerator = m_list_squad.p_ObjectEnumerator();
		while (true) {
			if (!l_Enumerator.p_HasNext()) {
				return null;
			}
			c_Person_Player l_loopp2 = l_Enumerator.p_NextObject();
			// Players with a positive prospect value are skipped. If no other player has a news
			// incident, the method returns null.
			if (l_loopp2.m_prospect <= 0 && l_loopp2.p_HasNewsIncident()) {
				return l_loopp2;
			}
		}
	}

	public final int p_GetPrestigeCount() {
		// This counts every medal 5 entry in the trophy log, including repeats for the same
		// competition, unlike the level below.
		return c_TrophyLog.m_CountMedalsByType(5, 0);
	}

	public final int p_GetPrestigeLevel() {
		c_Stack15 l_list = new c_Stack15().m_Stack_new();
		for (c_Node61 l_node = c_TrophyLog.m_glist.p_FirstNode(); l_node != null; l_node = l_node.p_NextNode()) {
			c_TrophyLog l_t = l_node.p_Value();
			// Medal 5 entries are counted once per distinct competition id. Entries for
			// competitions 7, 7 and 9 give a level of 2, while the prestige count above would
			// count every medal 5 entry.
			if (l_t.m_medal == 5 && !l_list.p_Contains2(l_t.m_compid)) {
				l_list.p_Push45(l_t.m_compid);
			}
		}
		return l_list.p_Length2();
	}

	public final c_TFixture p_GetPrevFixture() {
		return m_myclub.p_GetPrevFixture2(0);
	}

	public final c_Person_Character p_GetRandomFan() {
		// Characters are created on first use, so a fan can be drawn before the character list has
		// been built.
		if(m_list_characters == null || m_list_characters.p_IsEmpty()) {
			p_CreateCharacters();
		}
		c_ArrayList27 l_fans = new c_ArrayList27().m_ArrayList_new();
	    c_IDepEnumerator14 l_Enumerator =  m_list_characters.p_ObjectEnumerator();
		while(l_Enumerator.p_HasNext()) {
			c_Person_Character l_ch = l_Enumerator.p_NextObject();
			// Only characters of type 2 are candidates.
			if (l_ch.m_chartype == 2) {
				l_fans.p_AddLast42(l_ch);
			}
		}
		// The random value is shifted down by one before it is used as the list index.
		return l_fans.p_Get6(bb_various.g_MyRand(l_fans.p_Size()) - 1);
	}

	public final c_Person_Player p_GetRandomPlayer() {
		c_Person_Player l_p = null;
		int l_count = m_list_squad.p_Size();
		int l_count2 = 0;
		// Retries up to 100 times until a non-prospect player is drawn
		while (true) {
			l_p = m_list_squad.p_Get6(bb_various.g_MyRand(l_count) - 1);
			l_count2 = l_count2 + 1;
			// The loop stops once a non-null player whose prospect value is exactly 0 is drawn, or
			// after the 100th draw. In the second case the last draw is returned as is, so callers
			// can still get null or a prospect.
			if (!((l_p == null || l_p.m_prospect != 0) && l_count2 <= 99)) {
				break;
			}
		}
		return l_p;
	}

	public final c_Person_Staff p_GetRandomStaff() {
		c_Stack38 l_list = new c_Stack38().m_Stack_new();
		// All five coach slots are scanned, and empty ones are skipped. If every slot is empty the
		// method returns null instead of drawing from an empty stack.
		for (int l_i = 0; l_i < 5; l_i = l_i + 1) {
			c_Person_Staff l_ts = m_coach[l_i];
			if (l_ts != null) {
				l_list.p_Push113(l_ts);
			}
		}
		int count = l_list.p_Length2();
		if (count == 0) {
			return null;
		}
		return l_list.p_Get6(bb_various.g_MyRand2(0, count - 1));
	}

	public final int p_GetRawStarLevel() {
		// Integer division groups the rating into bands of 100, starting at level 1. A rating of 0
		// to 99 gives 1, and 250 gives 3.
		return m_starrating / 100 + 1;
	}

	public final int p_GetRegularSquadLimit() {
		int l_limit = (int) bb_generated.g_tPcParityGlobal_RegularSquadSizeCapOverride.m_value;
		// An override of -1 means none is set, so the economy balance cap applies. Any other
		// value, including 0, replaces that cap.
		if (l_limit == -1) {
			l_limit = (int) bb_generated.g_tEconomyBalance_RegularSquadSizeCap.p_Output();
		}
		return l_limit;
	}

}
