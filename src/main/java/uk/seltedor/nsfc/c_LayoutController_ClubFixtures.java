/*
 * Builds a scrolling list of one club's fixtures from durable shell templates and routes row
 * clicks to the match-info and club-profile screens. p_SetUp17 must run first to bind the list
 * hook and row template, which p_SetUpTable4 reads when it clears the list and refills it with one
 * cloned row per fixture through p_AddFixture. Each match button carries a running row index that
 * p_OnMatchInfo turns back into a fixture by walking the club's fixture list again.
 */
package uk.seltedor.nsfc;

class c_LayoutController_ClubFixtures implements c_TLayout{
	c_LayoutController_ClubFixtures(){
	}
	String m_shell=bb_empty.g_emptyString;
	c_GGadget m_fixtureListHook=null;
	c_GGadget m_fixtureEntry=null;
	c_TBase_Team m_club=null;
	public final c_LayoutController_ClubFixtures m_LayoutController_ClubFixtures_new(){
		return this;
	}
	/**
	 * Column 1 gets the fixture's week. The method returns null, leaving the clone unparented,
	 * when the competition is type 1 and not all its fixtures are populated, so the caller adds no
	 * row.
	 */
	public final c_GGadget p_AddFixture(c_TFixture f){
		c_GGadget fixture=this.m_fixtureEntry.p_CloneDisposable();
		c_TCompetition comp=c_TCompetition.m_SelectById(f.m_compid);
		// opponent may be null; columns 2 and 3 and the badge then fall back to a dash, the bye
		// text and no badge.
		c_TClub opponent=c_TClub.m_SelectById(f.p_GetOpponentId(this.m_club.m_id),false);
		fixture.p_SetElementText(1,c_TextLTR.m_LTR2(c_TMyDate.m_Create(f.m_sdate,1,1).p_GetWeek()));
		if(comp.compType!=1 || comp.allFixturesPopulated()!=0){
			fixture.m_root.p_SetParent(this.m_fixtureListHook.m_root);
			fixture.p_SetElementText(2,opponent!=null ? c_TextLTR.m_LTR(opponent.m_tla) : "-");
			// A nonzero result counts as played, and a Win, Loss or Draw sub-gadget is shown. The
			// label starts as Win and changes only when the club is not the winner, so a played
			// fixture with no opponent stays Win.
			if(f.m_result!=0){
				String resultGadget="Win";
				if(opponent!=null){
					fixture.p_SetElementText(3,f.getStringScore());
					if(f.p_GetWinningTeamId()!=this.m_club.m_id){
						// A club that is neither the winner nor the loser is shown as a draw.
						if(f.p_GetLosingTeamId()==this.m_club.m_id){
							resultGadget="Loss";
						}else{
							resultGadget="Draw";
						}
					}
				}else{
					fixture.p_SetElementText(3,bb_class_locale.g_LText("fixture_Bye",false,bb_class_locale.g_LLCODE_NONE));
				}
				c_GGadget resultGadgetInstance=fixture.p_CreateDisposableSubGadget(resultGadget,0,0);
				resultGadgetInstance.p_Show();
			}else{
				fixture.p_SetElementText(3,bb_empty.g_emptyString);
			}
			String homeOrAway;
			if(f.p_GetHomeTeamId(null)==this.m_club.m_id){
				homeOrAway="fixture_H";
			}else{
				homeOrAway="fixture_A";
			}
			fixture.p_SetElementText(4,bb_class_locale.g_LText(homeOrAway,false,bb_class_locale.g_LLCODE_NONE));
			fixture.p_SetElementText(5,c_TextLTR.m_LTR(c_TCompetition.m_SelectById(f.m_compid).m_tla));
			if(opponent!=null){
				new c_BadgeController().m_BadgeController_new(this.m_shell,"FixtureTeamBadge",fixture).p_GenerateBadge2(opponent);
			}
			return fixture;
		}else{
			return null;
		}
	}
	public final int p_HitGadget2(String ctxt,String name,String param){
		// Names without the ctxt prefix are ignored. The param is parsed as a row index for match
		// info and as the opponent's club id for club info, as set in p_SetUpTable4.
		if(!name.startsWith(ctxt)){
			return 0;
		}
		if(name.compareTo(ctxt+".btn_MatchInfo")==0){
			p_OnMatchInfo(bb_numberparser.g_TryStrToInt(param));
		}else if(name.compareTo(ctxt+".btn_ClubInfo")==0){
			p_OnClubInfo(bb_numberparser.g_TryStrToInt(param));
		}
		return 0;
	}
	public final int p_OnClubInfo(int index){
		c_TClub c=c_TClub.m_SelectById(index,false);
		c_TScreen_ClubProfile.m_SetUpScreen(c,bb_empty.g_emptyString);
		return 0;
	}
	/**
	 * index counts non-bye fixtures, other than those of type-1 competitions whose fixtures are
	 * not all populated, in p_GetFixtureList(-1,0) order, starting at 0. An index past
	 * the end opens nothing.
	 */
	public final int p_OnMatchInfo(int index){
		int i=0;
		c_IDepEnumerator9 it=this.m_club.p_GetFixtureList(-1,0).p_ObjectEnumerator();
		do{
			if(!it.p_HasNext()){
				break;
			}
			c_TFixture f=it.p_NextObject();
			if(f.isBye()){
				continue;
			}
			c_TCompetition comp=c_TCompetition.m_SelectById(f.m_compid);
			if(comp.compType==1 && comp.allFixturesPopulated()==0){
				continue;
			}
			if(i==index){
				c_TScreen_FixtureInfo.m_SetUpScreen(f);
				break;
			}
			i+=1;
		}while(!(false));
		return 0;
	}
	/**
	 * Must run before p_SetUpTable4, which uses the hook and template bound here.
	 */
	public final void p_SetUp17(c_TBase_Team team,String shell){
		this.m_shell=shell;
		this.m_fixtureListHook=c_GGadget.m_CreateDurable2(shell,"FixturesList",0,0);
		this.m_fixtureEntry=c_GTemplate.createDurable2(shell,"ClubFixtureEntry",0,0);
		p_SetUpTable4(team);
	}
	public final int p_SetUpTable4(c_TBase_Team team){
		this.m_club=team;
		// Shelving the old rows first keeps rows from an earlier call from piling up under the
		// hook.
		this.m_fixtureListHook.m_root.p_ShelveChildren();
		int idx=0;
		int closestScroll=-1;
		c_IDepEnumerator9 it=this.m_club.p_GetFixtureList(-1,0).p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_TFixture f=it.p_NextObject();
			// Fixtures more than one year past the player's current year, and byes, get no row and
			// do not advance idx; for example, with the player in year Y, a fixture in year Y+2 is
			// skipped.
			if(f.getDate().p_GetYear()>bb_gamestate.g_player.m_date.p_GetYear()+1){
			}else if(f.isBye()){
			}else{
				c_GGadget fixture=p_AddFixture(f);
				if(fixture!=null){
					// idx counts only rows actually added. The match button gets that index, and
					// the club button gets the opponent's id.
					bb_std_lang.as(c_Click.class,fixture.p_CreateDisposableSubGadget("MatchInfo",0,0).p_GetElementDoodadByRef(0,"Click")).p_SetParam(String.valueOf(idx));
					bb_std_lang.as(c_Click.class,fixture.p_CreateDisposableSubGadget("ClubInfo",0,0).p_GetElementDoodadByRef(0,"Click")).p_SetParam(String.valueOf(f.p_GetOpponentId(this.m_club.m_id)));
					// Only the first unplayed row is marked selected and kept as the scroll
					// target; if every fixture has a result, closestScroll stays -1.
					if(f.m_result==0 && closestScroll<0){
						ControllerSetSelected setselected=bb_std_lang.as(ControllerSetSelected.class,fixture.p_GetElementDoodadByRef(0,"CTRLSetSelected"));
						setselected.setParameter(0,bb_empty.g_emptyString);
						setselected.setParameter(1,bb_empty.g_emptyString);
						closestScroll=idx;
					}
					idx+=1;
				}
			}
		}
		// The vertical list is laid out once all rows are attached, and then the scrolling list
		// moves to closestScroll, which may be -1.
		bb_std_lang.as(c_VerticalList.class,this.m_fixtureListHook.p_GetElementDoodadByRef(0,"VerticalList")).p_Update4(this.m_fixtureListHook.m_root);
		bb_std_lang.as(c_ScrollingList.class,this.m_fixtureListHook.p_GetElementDoodadByRef(0,"ScrollingListFixtures")).p_ScrollTo(closestScroll,2,true,0.0f);
		return 0;
	}
}
