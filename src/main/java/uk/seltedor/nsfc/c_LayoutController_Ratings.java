/*
 * Builds a ratings screen from a competition's played fixtures. It counts goals and assists per
 * player and collects man-of-the-match and young-player-of-the-match awards from the latest round.
 * It sorts each list with one comparator, fills a grid gadget with scorer and assist rows, and
 * shows the players of the week. p_SetUp14 must run first, because it creates the list gadget that
 * every row method adds to. p_HitGadget then opens player profiles by indexing the same sorted
 * lists.
 */
package uk.seltedor.nsfc;

class c_LayoutController_Ratings implements c_TLayout
{
	static String m_s_btn_ProfileAssists;
	static String m_s_btn_ProfileManOfTheWeek;
	static String m_s_btn_ProfileScorer;
	static String m_s_btn_ProfileYoungOfTheWeek;
	/**
	 * Null until p_SetUp14 creates it; p_SetUpTable, p_AddTableEntry and p_AddBlankEntry
	 * dereference it without a check.
	 */
	c_GGadget m_ratingsListGadget = null;
	/**
	 * Scorers and assists are cleared and rebuilt on every p_ParseMatches call; m_motw and m_yotw
	 * are cleared only when a fixture from a later round appears.
	 */
	c_ArrayList40 m_scorers = new c_ArrayList40().m_ArrayList_new();
	c_ArrayList40 m_assists = new c_ArrayList40().m_ArrayList_new();
	c_ArrayList40 m_motw = new c_ArrayList40().m_ArrayList_new();
	c_ArrayList40 m_yotw = new c_ArrayList40().m_ArrayList_new();
	public final c_LayoutController_Ratings m_LayoutController_Ratings_new(){
		return this;
	}
	/**
	 * Names are matched exactly; an unknown name does nothing, and the result is always 0.
	 */
	public final int p_HitGadget(String t_name,String t_param){
		if(t_name.compareTo(m_s_btn_ProfileAssists)==0){
			p_OnViewProfileAssists(bb_numberparser.g_TryStrToInt(t_param));
		}else{
			if(t_name.compareTo(m_s_btn_ProfileScorer)==0){
				p_OnViewProfileScorers(bb_numberparser.g_TryStrToInt(t_param));
			}else{
				if(t_name.compareTo(m_s_btn_ProfileManOfTheWeek)==0){
					p_OnViewProfileMOTW();
				}else{
					if(t_name.compareTo(m_s_btn_ProfileYoungOfTheWeek)==0){
						p_OnViewProfileYOTW();
					}
				}
			}
		}
		return 0;
	}
	public final int p_OnViewProfileYOTW(){
		// The profile always opens on index 0, the first entry in comparator order, so this
		// assumes at least one award was found.
		c_ArrayList10 t_playerList = p_GetPlayerList(m_yotw,20);
		ProfilePlayerScreen.setUpScreen(m_yotw.p_Get6(0).m_player,t_playerList,"league",null,bb_empty.g_emptyString,true);
		return 0;
	}
	public final int p_OnViewProfileMOTW(){
		c_ArrayList10 t_playerList = p_GetPlayerList(m_motw,20);
		ProfilePlayerScreen.setUpScreen(m_motw.p_Get6(0).m_player,t_playerList,"league",null,bb_empty.g_emptyString,true);
		return 0;
	}
	public final int p_OnViewProfileAssists(int t_rankingid){
		// t_rankingid indexes the sorted list directly, while the profile list holds at most its
		// first 20 entries, matching the 20-row table.
		c_ArrayList10 t_playerList = p_GetPlayerList(m_assists,20);
		ProfilePlayerScreen.setUpScreen(m_assists.p_Get6(t_rankingid).m_player,t_playerList,"league",null,bb_empty.g_emptyString,true);
		return 0;
	}
	public final int p_OnViewProfileScorers(int t_rankingid){
		c_ArrayList10 t_playerList = p_GetPlayerList(m_scorers,20);
		ProfilePlayerScreen.setUpScreen(m_scorers.p_Get6(t_rankingid).m_player,t_playerList,"league",null,bb_empty.g_emptyString,true);
		return 0;
	}
	/**
	 * A negative t_maxSize means no cap; with 35 entries and t_maxSize 20, the first 20 players
	 * are returned in list order.
	 */
	public final c_ArrayList10 p_GetPlayerList(c_ArrayList40 t_ratingsEntries,int t_maxSize){
		c_ArrayList10 t_rv = new c_ArrayList10().m_ArrayList_new();
		int t_sz = t_ratingsEntries.p_Size();
		if(t_maxSize>=0){
			t_sz=bb_math2.g_Min(t_sz,t_maxSize);
		}
		for(int t_i=0;t_i<t_sz;t_i=t_i+1){
			t_rv.p_Add21(t_ratingsEntries.p_Get6(t_i).m_player);
		}
		return t_rv;
	}
	/**
	 * Tallies one point per occurrence of an id, keyed by its trimmed string. The first occurrence
	 * creates the entry and later ones reuse it, so a list naming player 7 twice and player 9 once
	 * adds 2 and 1. If the player lookup returns null, nothing is stored and the id is looked up
	 * again next time. A non-numeric id makes Integer.parseInt throw.
	 */
	public final int p_ParseGoal(int t_teamid,String t_list,c_StringMap22 t_store){
		String[] t_strPlayers=c_TFixture.m_GetPlayerIds(t_list,bb_data_fixture.g_CSCORERS_SEP,false);
		for(int t_i=0;t_i<bb_std_lang.length(t_strPlayers);t_i=t_i+1){
			String t_s=t_strPlayers[t_i].trim();
			if(t_s.length()>0){
				c_RatingsEntry t_entry=null;
				if(!t_store.p_Contains(t_s)){
					c_Person_Player t_p=c_Person_Player.m_GetPlayer(Integer.parseInt(t_s.trim()),t_teamid);
					if(t_p!=null){
						t_entry=new c_RatingsEntry().m_RatingsEntry_new(t_p);
						t_store.p_Add57(t_s,t_entry);
					}
				}else{
					t_entry=t_store.p_Get(t_s);
				}
				if(t_entry!=null){
					t_entry.m_value+=1;
				}
			}
		}
		return 0;
	}
	/**
	 * A negative id on the fixture means no award, giving null. Otherwise the value stored on the
	 * fixture is copied, and the player from the lookup is not null-checked here.
	 */
	public final c_RatingsEntry p_GetManOfTheMatch(c_TFixture t_f,boolean t_young){
		c_RatingsEntry t_rating=new c_RatingsEntry().m_RatingsEntry_new(null);
		if(!t_young){
			if(t_f.motmId<0){
				return null;
			}
			t_rating.m_player=c_Person_Player.m_GetPlayer(t_f.motmId,t_f.motmTeam);
			t_rating.m_value=t_f.motmVal;
		}else{
			if(t_f.yotmId<0){
				return null;
			}
			t_rating.m_player=c_Person_Player.m_GetPlayer(t_f.yotmId,t_f.yotmTeam);
			t_rating.m_value=t_f.yotmVal;
		}
		return t_rating;
	}
	/**
	 * A blank keeps every row index contributing two gadgets, so scorer and assist cells stay
	 * paired.
	 */
	public final void p_AddBlankEntry(c_GTemplate t_blankTemplate){
		c_GGadget t_entry=t_blankTemplate.p_CloneDisposable();
		m_ratingsListGadget.p_AddLocalChild2(t_entry);
	}
	/**
	 * Slot ids combine the prefix and index, so scorer row 3 uses "TopScorer3". The badge is built
	 * only for the user's club, and the index is written into the click message's expression 1 as
	 * a float.
	 */
	public final void p_AddTableEntry(c_RatingsEntry t_q,c_GTemplate t_template,c_TClub t_team,String t_slotid,int t_index){
		c_GGadget t_entry=t_template.p_CloneDisposable();
		c_GGadget t_eName=t_entry.p_CreateDisposableSubGadget("Name",0,0);
		t_eName.p_SetText(t_q.m_player.m_fname+" "+t_q.m_player.m_lname);
		c_GGadget t_eTeamName=t_entry.p_CreateDisposableSubGadget("TeamName",0,0);
		t_eTeamName.p_SetText(c_TextLTR.m_LTR(t_team.m_tla));
		c_GGadget t_eValue=t_entry.p_CreateDisposableSubGadget("Value",0,0);
		t_eValue.p_SetText(c_TextLTR.m_LTR2(t_q.m_value));
		if(t_team.m_id==bb_gamestate.g_player.m_clubid){
			c_GGadget t_eBadgeParent=t_entry.p_CreateDisposableSubGadget("BadgeParent",0,0);
			new c_BadgeController().m_BadgeController_new("GameScreen","Badge",t_eBadgeParent).p_GenerateBadge2(t_team);
			t_eBadgeParent.p_Show();
		}
		c_CardSlotData t_c=c_GameCards.get().setPlayer(t_slotid+String.valueOf(t_index),t_q.m_player,"GameScreen",false,bb_empty.g_emptyString);
		c_CardFace t_cf=bb_std_lang.as(c_CardFace.class,t_entry.p_CreateDisposableSubGadget("CardFace",0,0).p_GetElementDoodadByRef(0,"CardSlot"));
		t_cf.p_SetSlotData(t_c);
		Post t_post=bb_std_lang.as(Post.class,t_entry.p_GetElementDoodadByRef(0,"ClickMessage"));
		t_post.setExpression3(1,new c_EX_Float().m_EX_Float_new2(t_index));
		t_entry.p_SetParent2(m_ratingsListGadget);
	}
	/**
	 * Order matters: the gadget must exist before the table is built, and parsing must fill the
	 * lists first.
	 */
	public final void p_SetUp14(c_TCompetition t_comp,int t_grp){
		m_ratingsListGadget=c_GGadget.m_CreateDurable3("RatingsList",0,0);
		p_ParseMatches(t_comp,t_grp);
		p_SetUpTable();
		p_ShowPlayerOfTheWeek(m_motw,"ManOfTheWeek",t_comp);
		p_ShowPlayerOfTheWeek(m_yotw,"YoungOfTheWeek",t_comp);
	}
	public final int p_ParseMatches(c_TCompetition t_comp,int t_grp){
		m_scorers.p_Clear();
		m_assists.p_Clear();
		c_ArrayList14 t_matches=t_comp.getPlayedFixtures(t_grp);
		c_StringMap22 t_scorers=new c_StringMap22().m_StringMap_new();
		c_StringMap22 t_assists=new c_StringMap22().m_StringMap_new();
		int t_lastRound=0;
		c_IDepEnumerator9 t_e=t_matches.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_TFixture t_f=t_e.p_NextObject();
			int t_home=t_f.p_GetHomeTeamId(null);
			int t_away=t_f.p_GetAwayTeamId(null);
			// Lists are read only when that side scored, so a 0-0 side's lists are ignored.
			if(t_f.m_score1>0){
				p_ParseGoal(t_home,t_f.scorers1,t_scorers);
				p_ParseGoal(t_home,t_f.assists1,t_assists);
			}
			if(t_f.m_score2>0){
				p_ParseGoal(t_away,t_f.scorers2,t_scorers);
				p_ParseGoal(t_away,t_f.assists2,t_assists);
			}
			// A later round resets the weekly awards, so only the latest round's players remain
			if(t_f.m_round>t_lastRound){
				m_motw.p_Clear();
				m_yotw.p_Clear();
				t_lastRound=t_f.m_round;
			}
			// Awards are added after the round check, so the fixture that starts a new round is
			// the first entry in the cleared lists.
			c_RatingsEntry t_motw=p_GetManOfTheMatch(t_f,false);
			if(t_motw!=null){
				m_motw.p_Add56(t_motw);
			}
			c_RatingsEntry t_yotw=p_GetManOfTheMatch(t_f,true);
			if(t_yotw!=null){
				m_yotw.p_Add56(t_yotw);
			}
		}
		// Map values become list entries in map order; the sort below sets the final order.
		c_ValueEnumerator2 t_eValues=t_scorers.p_Values().p_ObjectEnumerator();
		while(t_eValues.p_HasNext()){
			c_RatingsEntry t_q=t_eValues.p_NextObject();
			if(t_q!=null){
				m_scorers.p_Add56(t_q);
			}
		}
		c_ValueEnumerator2 t_eAssists=t_assists.p_Values().p_ObjectEnumerator();
		while(t_eAssists.p_HasNext()){
			c_RatingsEntry t_q2=t_eAssists.p_NextObject();
			if(t_q2!=null){
				m_assists.p_Add56(t_q2);
			}
		}
		// All four lists share one comparator and the same sort call, so index 0 in each list
		// means the same rank rule.
		c_RatingsComparator t_comparator=new c_RatingsComparator().m_RatingsComparator_new();
		m_scorers.p_Comparator2(t_comparator);
		m_assists.p_Comparator2(t_comparator);
		m_motw.p_Comparator2(t_comparator);
		m_yotw.p_Comparator2(t_comparator);
		m_scorers.p_Sort2(false,null);
		m_assists.p_Sort2(false,null);
		m_motw.p_Sort2(false,null);
		m_yotw.p_Sort2(false,null);
		return 0;
	}
	/**
	 * Walks entries in sorted order. A null entry stops the walk, and a player whose club is not
	 * found is skipped. The first player is used whose club is in the competition, or any player
	 * when the competition type is 1. An empty list only prints a message.
	 */
	public final void p_ShowPlayerOfTheWeek(c_ArrayList40 t_entries,String t_slotid,c_TCompetition t_comp){
		if(t_entries.p_Size()==0){
			bb_std_lang.print("NO ENTRIES FOR "+t_slotid);
			return;
		}
		int t_sz=t_entries.p_Size();
		for(int t_i=0;t_i<t_sz;t_i=t_i+1){
			c_RatingsEntry t_q=t_entries.p_Get6(t_i);
			if(t_q==null){
				break;
			}
			c_TClub t_club=c_TClub.m_SelectById(t_q.m_player.m_clubid,false);
			if(t_club==null){
				continue;
			}
			if(t_comp.getCompetitionType()==1 || t_comp.containsTeam(t_club.m_id)){
				c_GameCards.get().setPlayer(t_slotid,t_q.m_player,"GameScreen",true,bb_empty.g_emptyString);
				c_UIScreen_Leagues.m_SetPlayerOfTheWeek(t_q,t_slotid,t_club);
				break;
			}
		}
	}
	public final int p_SetUpTable(){
		// Previous rows are shelved first, so repeated setups do not stack rows.
		m_ratingsListGadget.m_root.p_ShelveChildren();
		c_GTemplate t_topScorer=c_GTemplate.createDisposable3("TopScorer",0,0);
		c_GTemplate t_topScoreMine=c_GTemplate.createDisposable3("PlayerTopScorer",0,0);
		c_GTemplate t_topAss=c_GTemplate.createDisposable3("TopAssist",0,0);
		c_GTemplate t_topAssMine=c_GTemplate.createDisposable3("PlayerTopAssist",0,0);
		c_GTemplate t_blankTemplate=c_GTemplate.createDisposable3("BlankRating",0,0);
		int t_myTeamId=bb_gamestate.g_player.m_clubid;
		int t_sSize=m_scorers.p_Size();
		int t_aSize=m_assists.p_Size();
		// Rows run to the longer list, capped at 20. With 12 scorers and 5 assists there are 12
		// rows, and assist cells 5 to 11 are blanks, giving 24 gadgets.
		int t_maxs=bb_math2.g_Min(20,bb_math2.g_Max(t_sSize,t_aSize));
		for(int t_i=0;t_i<t_maxs;t_i=t_i+1){
			c_TClub t_sTeam=null;
			c_GTemplate t_sTemplate=null;
			if(t_i<t_sSize){
				c_RatingsEntry t_s=m_scorers.p_Get6(t_i);
				// The user's own players use the game state's club object and the "Player"
				// templates.
				if(t_s.m_player.m_clubid==t_myTeamId){
					t_sTeam=bb_gamestate.g_player.m_myclub;
					t_sTemplate=t_topScoreMine;
				}else{
					t_sTeam=c_TClub.m_SelectById(t_s.m_player.m_clubid,false);
					t_sTemplate=t_topScorer;
				}
				if(t_sTeam!=null){
					p_AddTableEntry(t_s,t_sTemplate,t_sTeam,"TopScorer",t_i);
				}else{
					p_AddBlankEntry(t_blankTemplate);
				}
			}else{
				p_AddBlankEntry(t_blankTemplate);
			}
			if(t_i<t_aSize){
				c_RatingsEntry t_a=m_assists.p_Get6(t_i);
				if(t_a.m_player.m_clubid==t_myTeamId){
					t_sTeam=bb_gamestate.g_player.m_myclub;
					t_sTemplate=t_topAssMine;
				}else{
					t_sTeam=c_TClub.m_SelectById(t_a.m_player.m_clubid,false);
					t_sTemplate=t_topAss;
				}
				if(t_sTeam!=null){
					p_AddTableEntry(t_a,t_sTemplate,t_sTeam,"TopAssists",t_i);
				}else{
					p_AddBlankEntry(t_blankTemplate);
				}
			}else{
				p_AddBlankEntry(t_blankTemplate);
			}
		}
		// The empty-ratings gadget is shown only when both lists are empty.
		c_GGadget t_empty=c_GGadget.m_CreateDisposable3("EmptyRatings",0,0);
		if(t_maxs==0){
			t_empty.p_Show();
		}else{
			t_empty.p_Hide();
		}
		// The grid is refreshed only after all rows are attached, so it lays out the full set.
		m_ratingsListGadget.p_GetElementDoodadByRef(0,"GridList").p_Update4(m_ratingsListGadget.m_root);
		return 0;
	}
}
