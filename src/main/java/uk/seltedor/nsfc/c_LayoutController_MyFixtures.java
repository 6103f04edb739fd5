/*
 * Builds the scrolling fixture list for one club, drawing each row from one of three templates:
 * played, the next unplayed fixture, and later unplayed ones. p_SetUp16 creates the list hook and
 * templates, clears old rows and calls p_SetUpTable3. p_SetUpTable3 filters the club's fixtures,
 * picks a template per fixture, numbers the rows in order and scrolls to the next fixture.
 * p_HitGadget2 routes clicks to the match info, club profile and scroll actions, and p_OnMatchInfo
 * repeats the same filtering to turn a row number back into a fixture.
 */
package uk.seltedor.nsfc;

class c_LayoutController_MyFixtures implements c_TLayout{
	
	c_GGadget m_fixtureListHook=null;
	c_GGadget m_playedFixtureEntry=null;
	c_GGadget m_nextFixtureEntry=null;
	c_GGadget m_unplayedFixtureEntry=null;
	c_TCompetition m_competition=null;
	c_TBase_Team m_club=null;
	
	/**
	 * Row number of the first unplayed fixture in the list; -1 until one is found.
	 */
	int m_nextFixtureIndex=0;

	public final c_LayoutController_MyFixtures m_LayoutController_MyFixtures_new(){
		return this;
	}

	/**
	 * Fills the row for the first unplayed fixture: opponent badge and three-letter code, then the
	 * competition name or the localized friendly label. Non-cup competitions add the opponent's
	 * table position; cups add a cup icon and the opponent's league code. Venue and week follow.
	 */
	public final c_GGadget p_AddNextFixture(c_TFixture t_fixture){
		c_GGadget t_f=m_nextFixtureEntry.p_CloneDisposable();
		
		int t_clubId=t_fixture.p_GetOpponentId(m_club.m_id);
		c_TClub t_club=c_TClub.m_SelectById(t_clubId, false);
		
		c_TCompetition t_competition=c_TCompetition.m_SelectById(t_fixture.m_compid);
		c_TCompetition t_league=c_TCompetition.m_SelectById(t_club.m_leagueid);
		
		// This check uses the competition the list was set up with, not the fixture's own. While
		// that cup's fixtures are not all populated, the opponent is cleared, so no badge is drawn
		// and the team shows "-".
		if(m_competition.compType==1 && m_competition.allFixturesPopulated()==0){
			// this is a cup competition and we do not have fixtures, so we can
			// not know who the opponent is yet.
			t_club=null;
		}
		
		//- badge
		if(t_club!=null){
			c_BadgeController t_badge=(new c_BadgeController()).m_BadgeController_new("GameScreen", "FixtureTeamBadge", t_f);
			t_badge.p_GenerateBadge2(t_club);
		}
		
		//- team
		if(t_club!=null){
			t_f.p_CreateDisposableSubGadget("Team", 0, 0).p_SetText(c_TextLTR.m_LTR(t_club.m_tla));
		}else{
			t_f.p_CreateDisposableSubGadget("Team", 0, 0).p_SetText("-");
		}

		//- competition
		if(t_fixture.p_IsFriendly()){
			c_GGadget t_gadg=t_f.p_CreateDisposableSubGadget("Competition", 0, 0);
			String t_text=bb_class_locale.g_LText("generic_FRIENDLY", false, bb_class_locale.g_LLCODE_NONE);
			t_gadg.p_SetText(t_text);
		}else{
			String t_text=c_TextLTR.m_LTR(t_competition.m_name);
			
			if(t_fixture.isReplay()){
				t_text=t_text+" ("+bb_class_locale.g_LText("Replay", false, bb_class_locale.g_LLCODE_NONE)+")";
			}
			c_GGadget t_gadg=t_f.p_CreateDisposableSubGadget("Competition", 0, 0);
			t_gadg.p_SetText(t_text);
			
			if(t_competition.compType!=1){
				c_GGadget t_gadg2=t_f.p_CreateDisposableSubGadget("Position", 0, 0);
				t_gadg2.p_SetText(t_competition.p_GetStringTeamPosition(t_clubId));
			}else{
				c_GGadget t_icon=t_f.p_CreateDisposableSubGadget("IconCup", 0, 0);
				t_icon.p_Show();
				c_GGadget t_gadg2=t_f.p_CreateDisposableSubGadget("League", 0, 0);
				t_gadg2.p_SetText(c_TextLTR.m_LTR(t_league.m_tla));
			}
		}

		//- venue
		if(t_fixture.p_GetHomeTeamId(null)==m_club.m_id){
			t_f.p_CreateDisposableSubGadget("Venue", 0, 0).p_SetText(bb_class_locale.g_LText("fixture_H", false, bb_class_locale.g_LLCODE_NONE));
		}else{
			t_f.p_CreateDisposableSubGadget("Venue", 0, 0).p_SetText(bb_class_locale.g_LText("fixture_A", false, bb_class_locale.g_LLCODE_NONE));
		}

		//- week
		t_f.p_CreateDisposableSubGadget("Week", 0, 0).p_SetText(c_TextLTR.m_LTR2(t_fixture.getDate().p_GetWeek()));

		return t_f;
	}

	/**
	 * Fills a played row. A missing opponent is treated as a bye: the team shows "-", the score
	 * shows the localized bye text and the win marker is shown.
	 */
	public final c_GGadget p_AddPlayedFixture(c_TFixture t_fixture){
		c_GGadget t_f=m_playedFixtureEntry.p_CloneDisposable();
		
		c_TClub t_club=c_TClub.m_SelectById(t_fixture.p_GetOpponentId(m_club.m_id), false);
		c_TCompetition t_competition=c_TCompetition.m_SelectById(t_fixture.m_compid);
		
		//- badge
		if(t_club!=null){
			c_BadgeController t_badge=(new c_BadgeController()).m_BadgeController_new("GameScreen", "FixtureTeamBadge", t_f);
			t_badge.p_GenerateBadge2(t_club);
		}
		
		//- team
		String t_text="-";
		if(t_club!=null){
			t_text=c_TextLTR.m_LTR(t_club.m_tla);
		}
		t_f.p_CreateDisposableSubGadget("Team", 0, 0).p_SetText(t_text);
		
		//- competition
		t_text=c_TextLTR.m_LTR(t_competition.m_name);
		if(t_fixture.isReplay()){
			t_text=t_text+" ("+bb_class_locale.g_LText("Replay", false, bb_class_locale.g_LLCODE_NONE)+")";
		}
		t_f.p_CreateDisposableSubGadget("Competition", 0, 0).p_SetText(t_text);
		
		//- icon cup (if necessary)
		if(t_competition.compType==1 && t_fixture.p_IsFriendly()==false){
			c_GGadget t_icon=t_f.p_CreateDisposableSubGadget("IconCup", 0, 0);
			t_icon.p_Show();
		}		
		
		//- venue
		if(t_fixture.p_GetHomeTeamId(null)==m_club.m_id){
			t_f.p_CreateDisposableSubGadget("Venue", 0, 0).p_SetText(bb_class_locale.g_LText("fixture_H", false, bb_class_locale.g_LLCODE_NONE));
		}else{
			t_f.p_CreateDisposableSubGadget("Venue", 0, 0).p_SetText(bb_class_locale.g_LText("fixture_A", false, bb_class_locale.g_LLCODE_NONE));
		}
		
		//- score
		if(t_club!=null){
			t_f.p_CreateDisposableSubGadget("Score", 0, 0).p_SetText(c_TextLTR.m_LTR(t_fixture.getStringScore()));
			c_GGadget t_result=null;
			// The result marker is picked by team id: win when the club is the winning team, loss
			// when it is the losing team, draw otherwise.
			if(t_fixture.p_GetWinningTeamId()==m_club.m_id){
				t_result=t_f.p_CreateDisposableSubGadget("Win", 0, 0);
			}else if(t_fixture.p_GetLosingTeamId()==m_club.m_id){
				t_result=t_f.p_CreateDisposableSubGadget("Loss", 0, 0);
			}else{
				t_result=t_f.p_CreateDisposableSubGadget("Draw", 0, 0);
			}
			t_result.p_Show();
		}else{
			t_f.p_CreateDisposableSubGadget("Score", 0, 0).p_SetText(bb_class_locale.g_LText("fixture_Bye", false, bb_class_locale.g_LLCODE_NONE));
			t_f.p_CreateDisposableSubGadget("Win", 0, 0).p_Show();
		}

		//- week
		t_f.p_CreateDisposableSubGadget("Week", 0, 0).p_SetText(c_TextLTR.m_LTR2(t_fixture.getDate().p_GetWeek()));
		
		return t_f;
	}

	/**
	 * Fills a later unplayed row like the next-fixture row, but without the position or league
	 * readout. Here the cup icon depends on the fixture's own competition type.
	 */
	public final c_GGadget p_AddUnplayedFixture(c_TFixture t_fixture){
		c_GGadget t_f=m_unplayedFixtureEntry.p_CloneDisposable();
		
		c_TClub t_club=c_TClub.m_SelectById(t_fixture.p_GetOpponentId(m_club.m_id), false);
		c_TCompetition t_competition=c_TCompetition.m_SelectById(t_fixture.m_compid);
		
		if(m_competition.compType==1 && m_competition.allFixturesPopulated()==0){
			// this is a cup competition and we do not have fixtures, so we can
			// not know who the opponent is yet.
			t_club=null;
		}
		
		//- badge
		if(t_club!=null){
			c_BadgeController t_badge=(new c_BadgeController()).m_BadgeController_new("GameScreen", "FixtureTeamBadge", t_f);
			t_badge.p_GenerateBadge2(t_club);
		}

		//- team
		if(t_club!=null){
			t_f.p_CreateDisposableSubGadget("Team", 0, 0).p_SetText(c_TextLTR.m_LTR(t_club.m_tla));
		}else{
			t_f.p_CreateDisposableSubGadget("Team", 0, 0).p_SetText("-");
		}
		
		//- competition
		String t_text=c_TextLTR.m_LTR(t_competition.m_name);
		if(t_fixture.isReplay()){
			t_text=t_text+" ("+bb_class_locale.g_LText("Replay", false, bb_class_locale.g_LLCODE_NONE)+")";
		}
		t_f.p_CreateDisposableSubGadget("Competition", 0, 0).p_SetText(t_text);
		//- icon cup (if necessary)
		if(t_competition.compType==1 && t_fixture.p_IsFriendly()==false){
			c_GGadget t_icon=t_f.p_CreateDisposableSubGadget("IconCup", 0, 0);
			t_icon.p_Show();
		}
		
		//- venue
		if(t_fixture.p_GetHomeTeamId(null)==m_club.m_id){
			t_f.p_CreateDisposableSubGadget("Venue", 0, 0).p_SetText(bb_class_locale.g_LText("fixture_H", false, bb_class_locale.g_LLCODE_NONE));
		}else{
			t_f.p_CreateDisposableSubGadget("Venue", 0, 0).p_SetText(bb_class_locale.g_LText("fixture_A", false, bb_class_locale.g_LLCODE_NONE));
		}

		//- week
		t_f.p_CreateDisposableSubGadget("Week", 0, 0).p_SetText(c_TextLTR.m_LTR2(t_fixture.getDate().p_GetWeek()));
		
		return t_f;
	}

	/**
	 * Handles only clicks whose path starts with the given layout. The button name after the
	 * layout picks the action, and the click data is parsed as an integer row index or club id.
	 * Always returns 0.
	 */
	public final int p_HitGadget2(String t_cLayout,String t_gadgetPath,String t_clickData){
		if(t_gadgetPath.startsWith(t_cLayout)==false) return 0;
		if(t_gadgetPath.compareTo(t_cLayout+".btn_MatchInfo")==0){
			int t_index=bb_numberparser.g_TryStrToInt(t_clickData);
			p_OnMatchInfo(t_index);
		}else if(t_gadgetPath.compareTo(t_cLayout+".btn_ClubInfo")==0){
			int t_clubId=bb_numberparser.g_TryStrToInt(t_clickData);
			p_OnClubInfo(t_clubId);
		}else if(t_gadgetPath.compareTo(t_cLayout+".scrollToNext")==0){
			p_ScrollToNextFixture();
		}
		return 0;
	}

	/**
	 * A fixture counts only if its year is no later than the year after the player's current date
	 * and the club is its home or away team. With current year Y, a fixture in Y+1 is kept and one
	 * in Y+2 is dropped.
	 */
	public final boolean p_IsValidFixture(c_TFixture t_fixture){
		// skip fixtures dated later than the year after the current one
		if(t_fixture.getDate().p_GetYear()>bb_gamestate.g_player.m_date.p_GetYear()+1) return false;
		if(t_fixture.p_GetHomeTeamId(null)!=m_club.m_id &&  t_fixture.p_GetAwayTeamId(null) != m_club.m_id){
			return false;
		}
		return true;
	}

	public final int p_OnClubInfo(int t_clubId){
		c_TClub t_club=c_TClub.m_SelectById(t_clubId, false);
		c_TScreen_ClubProfile.m_SetUpScreen(t_club, bb_empty.g_emptyString);
		return 0;
	}

	/**
	 * Walks the club's fixtures with the same filters and numbering as p_SetUpTable3, so the
	 * clicked row index maps to the same fixture. If the two loops diverge, a different fixture
	 * opens. An index past the last counted fixture opens nothing.
	 */
	public final void p_OnMatchInfo(int t_fixIndex){
		c_TFixture t_selectedFixture=null;
		int t_index=0;
		
		c_ArrayList14 t_list=m_club.p_GetFixtureList(-1, 0);
		boolean t_noMoreCompetitionFixtures=false;
		for(int t_i=0;t_i<t_list.p_Size();t_i=t_i+1){
			c_TFixture t_fixture=t_list.p_Get6(t_i);
			if(p_IsValidFixture(t_fixture)==false) continue;
			
			if(t_fixture.isBye()) continue;
			
			c_TCompetition t_competition2=c_TCompetition.m_SelectById(t_fixture.m_compid);
			// Only the first fixture of an unpopulated cup is counted, matching the single row
			// shown for it.
			if(t_competition2.p_IsCup(true) && t_competition2.allFixturesPopulated()==0){
				if(t_noMoreCompetitionFixtures) continue;
				t_noMoreCompetitionFixtures=true;
			}
			
			if(t_index==t_fixIndex){
				t_selectedFixture=t_fixture;
				break;
			}
			t_index+=1;
		}
		if(t_selectedFixture==null) return;
		c_TScreen_FixtureInfo.m_SetUpScreen(t_selectedFixture);
	}

	/**
	 * Scrolls the list's scrolling element to the row stored in m_nextFixtureIndex.
	 */
	public final void p_ScrollToNextFixture(){
		// scroll to next fixture
		c_ScrollingList t_scroller=bb_std_lang.as(c_ScrollingList.class, m_fixtureListHook.p_GetElementDoodadByRef(0, "ScrollingListMyFixtures"));
		t_scroller.p_ScrollTo(m_nextFixtureIndex, 2, true, (float)0.0);
	}

	/**
	 * Creates the list and template gadgets from the given localization group and removes any
	 * previous rows before the table is rebuilt.
	 */
	public final void p_SetUp16(c_TCompetition t_competition,c_TBase_Team t_club,String t_localizationGroup){
		m_fixtureListHook=c_GGadget.m_CreateDurable2(t_localizationGroup,"MyFixturesList",0,0);
		
		m_playedFixtureEntry=c_GTemplate.createDurable2(t_localizationGroup, "MyFixturePlayedEntry", 0, 0);
		m_nextFixtureEntry=c_GTemplate.createDurable2(t_localizationGroup, "MyFixtureNextEntry", 0, 0);
		m_unplayedFixtureEntry=c_GTemplate.createDurable2(t_localizationGroup, "MyFixtureUnplayedEntry", 0, 0);
		
		m_fixtureListHook.m_root.p_ClearChildren();
		
		p_SetUpTable3(t_competition,t_club);
	}

	public final int p_SetUpTable3(c_TCompetition t_competition,c_TBase_Team t_club){
		m_competition=t_competition;
		m_club=t_club;
		// Reset so that the first unplayed fixture met in the loop below becomes the next fixture.
		m_nextFixtureIndex=-1;
		
		boolean t_noMoreCompetitionFixtures=false;
		c_ArrayList14 t_list=m_club.p_GetFixtureList(-1, 0);
		int t_index=0;
		c_IDepEnumerator9 t_enumerator=t_list.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_TFixture t_fixture=t_enumerator.p_NextObject();
			if(p_IsValidFixture(t_fixture)==false) continue;
			if(t_fixture.isBye()) continue;
			// get competition
			c_TCompetition t_competition2=c_TCompetition.m_SelectById(t_fixture.m_compid);
			// of cup fixtures that are not yet populated, only the first one is shown
			if(t_competition2.p_IsCup(true)){
				if(t_competition2.allFixturesPopulated()==0){
					if(t_noMoreCompetitionFixtures) continue;
					t_noMoreCompetitionFixtures=true;
				}
			}
			c_GGadget t_f = null;
			// A nonzero result marks the fixture as played. The first unplayed fixture gets the
			// next-fixture template and records its row number; later ones get the unplayed
			// template. Example: results set, set, unset, unset give rows played, played, next
			// (index 2), unplayed.
			if (t_fixture.m_result != 0) {
				t_f = p_AddPlayedFixture(t_fixture);
			} else if (m_nextFixtureIndex < 0){
				m_nextFixtureIndex=t_index;
				t_f = p_AddNextFixture(t_fixture);
			} else {
				t_f=p_AddUnplayedFixture(t_fixture);
			}
			// Each row is attached under the list root, and its "id" var holds the row number,
			// which is the same index p_OnMatchInfo counts to.
			t_f.m_root.p_SetParent(m_fixtureListHook.m_root);
			t_f.p_Var("id").p_Set18(t_index);
			t_index+=1;
		}
		
		// Lays out the vertical list once, after all rows are attached; the scroll then moves to
		// the next fixture's row.
		c_VerticalList t_list2=bb_std_lang.as(c_VerticalList.class, m_fixtureListHook.p_GetElementDoodadByRef(0, "VerticalList"));
		t_list2.p_Update4(m_fixtureListHook.m_root);

		//- scroll to next fixture

		p_ScrollToNextFixture();
		return 0;
	}
	
}
