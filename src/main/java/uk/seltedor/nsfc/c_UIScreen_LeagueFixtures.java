/*
 * Builds the rows of a fixtures screen and sets the header tweaks for a competition. m_AddFixture
 * picks a played-result row when a fixture's result is 1 and an upcoming-fixture row otherwise. It
 * fills the row from the fixture's string array, with badges, and for upcoming rows form
 * indicators, then attaches it. Fixtures without the player's team go under the FixtureList hook.
 * Fixtures with the player's team go under the StaticContent hook, and StaticContent grows by the
 * row's height. The hook gadgets are static: p_OnActive sets them, p_Shelve clears them and
 * m_AddFixture can recover them.
 */
package uk.seltedor.nsfc;

class c_UIScreen_LeagueFixtures extends c_GScreen{
    static c_GGadget m_fixtureListHook;
    /**
     * Template used by one m_CreateFixtureResultGadget call; it is reset to null before that
     * method returns, so each call picks its template again.
     */
    static c_GGadget m_resultTemplate=null;
    static c_GGadget m__Static_Content;
    static c_GGadget m_staticContentHook;
    /**
     * Last separator made by m_AddSeperator.
     */
    static c_GGadget m_spawnedSeperator=null;
    static c_UIScreen_LeagueFixtures m__inst_pool;
    public final c_UIScreen_LeagueFixtures m_UIScreen_LeagueFixtures_new(){
        super.m_GScreen_new();
        return this;
    }
    static public c_UIScreen_LeagueFixtures m__Inst_CreatePool(){
        return new c_UIScreen_LeagueFixtures().m_UIScreen_LeagueFixtures_new();
    }
    @Override
    public final c_Instantiatable p__Inst_Pool(){
        return m__inst_pool;
    }
    @Override
    public final c_Instantiatable p__Inst_Fact(){
        return new c_UIScreen_LeagueFixtures().m_UIScreen_LeagueFixtures_new();
    }
    @Override
    public final int p_OnActive(){
        m_fixtureListHook=c_GGadget.m_CreateDurable(this,"FixtureList",0,0);
        m__Static_Content=c_GGadget.m_CreateDurable(this,"StaticContent",0,0);
        m_staticContentHook=m__Static_Content.p_CreateDurableSubGadget("Hook",0,0);
        m_spawnedSeperator=null;
        return 0;
    }
    @Override
    public final int p_Shelve(){
        // The static references are dropped before the base shelve, so nothing keeps gadgets of a
        // shelved screen.
        m_fixtureListHook=null;
        m_resultTemplate=null;
        m__Static_Content=null;
        m_staticContentHook=null;
        m_spawnedSeperator=null;
        super.p_Shelve();
        return 0;
    }
    static public void m_SetPlayerFixtureTeamStrengths(float t_homeStr,float t_awayStr){
        // Only the two strength tweaks change; no gadget is touched, so this works while the
        // screen is inactive.
        bb_generated.g_tFixtureInfo_TeamHomeStrength.m_value=t_homeStr;
        bb_generated.g_tFixtureInfo_TeamAwayStrength.m_value=t_awayStr;
    }
    static public c_GGadget m_CreateFixtureResultGadget(c_TFixture t_f,int t_index){
        c_TClub t_homeClub=c_TClub.m_SelectById(t_f.p_GetHomeTeamId(null),false);
        c_TClub t_awayClub=c_TClub.m_SelectById(t_f.p_GetAwayTeamId(null),false);
        String[] t_multi_strings=t_f.getStringArrayForLeague(false,false);
        if(m_resultTemplate==null){
            // A fixture with neither team belonging to the player uses "FixturePlayed"; one with
            // the player's team uses "FixturePlayedDouble".
            if(bb_gamestate.g_player.p_OnTeam2(t_f.p_GetHomeTeamId(null))==false && bb_gamestate.g_player.p_OnTeam2(t_f.p_GetAwayTeamId(null))==false){
                m_resultTemplate=c_GTemplate.createDisposable3("FixturePlayed",0,0);
            }else{
                m_resultTemplate=c_GTemplate.createDisposable3("FixturePlayedDouble",0,0);
            }
        }
        c_GGadget resultGad=m_resultTemplate.p_CloneDisposable();
        // Elements take strings by position: 0 to element 1, 4 to 5, 1 to 2 and 3 to 4, while
        // element 3 gets either string 2 or an aggregate score below.
        resultGad.p_SetElementText(1,t_multi_strings[0]);
        resultGad.p_SetElementText(5,t_multi_strings[4]);
        c_TCompetition t_comp=c_TCompetition.m_SelectById(t_f.m_compid);
        if(t_comp!=null){
            // Competition type 1 keeps strings 0 and 4 in elements 1 and 5, and any other type
            // blanks them; with no competition found, the values set just above remain.
            if(t_comp.compType==1){
                resultGad.p_SetElementText(1,t_multi_strings[0]);
                resultGad.p_SetElementText(5,t_multi_strings[4]);
            }else{
                resultGad.p_SetElementText(1,bb_empty.g_emptyString);
                resultGad.p_SetElementText(5,bb_empty.g_emptyString);
            }
        }
        resultGad.p_SetElementText(2,t_multi_strings[1]);
        // In a played multi-leg tie, a later leg shows the aggregate in the "AggregateScore"
        // sub-gadget and blanks element 3, while leg 1 puts the aggregate in element 3; single-leg
        // or unplayed fixtures show string 2 there.
        if(t_f.m_result!=0 && t_comp!=null && t_comp.legs>1){
            if(t_f.m_leg>1){
                resultGad.p_CreateDisposableSubGadget("AggregateScore",0,0).p_SetText(t_f.p_GetStringAggregateScore());
                resultGad.p_SetElementText(3,bb_empty.g_emptyString);
            }else{
                resultGad.p_CreateDisposableSubGadget("AggregateScore",0,0).p_SetText(bb_empty.g_emptyString);
                resultGad.p_SetElementText(3,t_f.p_GetStringAggregateScore());
            }
        }else{
            resultGad.p_SetElementText(3,t_multi_strings[2]);
            resultGad.p_CreateDisposableSubGadget("AggregateScore",0,0).p_SetText(bb_empty.g_emptyString);
        }
        resultGad.p_SetElementText(4,t_multi_strings[3]);
        if(t_f.m_leg>1){
            // The aggregate total appears only for legs after the first, and then only when the
            // player's team plays or a result exists; every other case blanks it.
            if(bb_gamestate.g_player.p_OnTeam2(t_f.p_GetHomeTeamId(null)) || bb_gamestate.g_player.p_OnTeam2(t_f.p_GetAwayTeamId(null)) || t_f.m_result!=0){
                resultGad.p_CreateDisposableSubGadget("AggregateTotal",0,0).p_SetText(t_f.p_GetStringAggregateScore());
            }else{
                resultGad.p_CreateDisposableSubGadget("AggregateTotal",0,0).p_SetText(bb_empty.g_emptyString);
            }
        }else{
            resultGad.p_CreateDisposableSubGadget("AggregateTotal",0,0).p_SetText(bb_empty.g_emptyString);
        }
        c_Message t_message=bb_std_lang.as(c_Message.class,resultGad.p_GetElementDoodadByRef(0,"ClickMessage"));
        // The row index becomes the click message parameter, so a click can be traced back to the
        // fixture's position.
        t_message.p_SetParam(String.valueOf(t_index));
        c_BadgeController t_badgeController=new c_BadgeController().m_BadgeController_new("GameScreen","TeamHomeBadge",resultGad);
        t_badgeController.p_GenerateBadge2(t_homeClub);
        c_BadgeController t_badgeController2=new c_BadgeController().m_BadgeController_new("GameScreen","TeamAwayBadge",resultGad);
        t_badgeController2.p_GenerateBadge2(t_awayClub);
        m_resultTemplate=null;
        return resultGad;
    }
    static public c_GGadget m_GetFixtureGadget(c_TFixture t_fix,int t_index){
        c_TClub t_clubHome=c_TClub.m_SelectById(t_fix.p_GetHomeTeamId(null),false);
        c_TClub t_clubAway=c_TClub.m_SelectById(t_fix.p_GetAwayTeamId(null),false);
        c_GGadget resultGad=null;
        // Fixtures with the player's team use the "PlayerCupFixture" layout unless the result is
        // 1; all others use "CupFixture" and have label colours set up for the two clubs.
        if((bb_gamestate.g_player.p_OnTeam2(t_fix.p_GetHomeTeamId(null)) || bb_gamestate.g_player.p_OnTeam2(t_fix.p_GetAwayTeamId(null))) && t_fix.m_result!=1){
            bb_std_lang.print("PlayerCupFixture");
            resultGad=c_GGadget.m_CreateDisposable3("PlayerCupFixture",0,0).p_CloneDurable();
        }else{
            bb_std_lang.print("CupFixture");
            resultGad=c_GGadget.m_CreateDisposable3("CupFixture",0,0).p_CloneDurable();
            c_TBase_Team.m_SetUpLabelColoursForMatch(t_clubHome,t_clubAway,false);
        }
        c_Message t_message=bb_std_lang.as(c_Message.class,resultGad.p_GetElementDoodadByRef(0,"ClickMessage"));
        t_message.p_SetParam(String.valueOf(t_index));
        // Built with the second flag true, unlike the result row, and read at positions 0 to 4.
        String[] t_combine_string=t_fix.getStringArrayForLeague(false,true);
        resultGad.p_SetElementText(1,t_combine_string[1]);
        resultGad.p_SetElementText(3,t_combine_string[3]);
        // The leg count comes from the static competition of the fixtures screen, not from this
        // fixture's own competition. With two or more legs, element 2 is set only after leg 1, as
        // the aggregate. With one leg, string 2 is lower-cased for fixtures without the player's
        // team.
        if(c_TScreen_LeagueFixtures.m_competition.legs>1){
            if(t_fix.m_leg>1){
                resultGad.p_SetElementText(2,t_fix.p_GetStringAggregateScore());
            }
        }else{
            if(bb_gamestate.g_player.p_OnTeam2(t_fix.p_GetHomeTeamId(null))==false && bb_gamestate.g_player.p_OnTeam2(t_fix.p_GetAwayTeamId(null))==false){
                resultGad.p_SetElementText(2,t_combine_string[2].toLowerCase());
            }else{
                resultGad.p_SetElementText(2,t_combine_string[2]);
            }
        }
        // Cup fixtures fill competition sub-gadgets and league fixtures fill position sub-gadgets,
        // with strings 0 and 4 in both cases.
        if(t_fix.p_IsCup(true)){
            resultGad.p_CreateDisposableSubGadget("HomeCompetition",0,0).p_SetText(t_combine_string[0]);
            resultGad.p_CreateDisposableSubGadget("AwayCompetition",0,0).p_SetText(t_combine_string[4]);
        }else{
            resultGad.p_CreateDisposableSubGadget("HomePosition",0,0).p_SetText(t_combine_string[0]);
            resultGad.p_CreateDisposableSubGadget("AwayPosition",0,0).p_SetText(t_combine_string[4]);
        }
        c_BadgeController t_badgeController=new c_BadgeController().m_BadgeController_new("GameScreen","TeamHomeBadge",resultGad);
        t_badgeController.p_GenerateBadge2(t_clubHome);
        c_BadgeController t_badgeController2=new c_BadgeController().m_BadgeController_new("GameScreen","TeamAwayBadge",resultGad);
        t_badgeController2.p_GenerateBadge2(t_clubAway);
        UIController_FormIndicator.m_SetUp(t_clubHome,resultGad.p_CreateDisposableSubGadget("HomeFormIndicator",0,0));
        UIController_FormIndicator.m_SetUp(t_clubAway,resultGad.p_CreateDisposableSubGadget("AwayFormIndicator",0,0));
        return resultGad;
    }
    static public int m_AddFixture(c_TFixture t_f,int t_index){
        bb_std_lang.print("Add Fixture!");
        c_GGadget resultGad;
        // Result 1 selects the played layout; every other result value goes to the fixture layout.
        if(t_f.m_result==1){
            resultGad=m_CreateFixtureResultGadget(t_f,t_index);
        }else{
            resultGad=m_GetFixtureGadget(t_f,t_index);
        }
        // When the hook is missing, it is recovered from the current GameScreen's name:
        // "leaguefixtures" uses FixtureList (and recovers StaticContent) and "league" uses TeamList. On any other screen the
        // hook stays null and the fixture is dropped with a printed error.
        if(m_fixtureListHook==null){
            if(c_GShell.m_GetCurrent("GameScreen").name.compareTo("leaguefixtures")==0){
                m_fixtureListHook=c_GGadget.m_CreateDurable3("FixtureList",0,0);
                m__Static_Content=c_GGadget.m_CreateDurable3("StaticContent",0,0);
                m_staticContentHook=m__Static_Content.p_CreateDurableSubGadget("Hook",0,0);
            }else{
                if(c_GShell.m_GetCurrent("GameScreen").name.compareTo("league")==0){
                    m_fixtureListHook=c_GGadget.m_CreateDurable3("TeamList",0,0);
                }
            }
        }
        int t_home=t_f.p_GetHomeTeamId(null);
        int t_away=t_f.p_GetAwayTeamId(null);
        if(resultGad!=null && m_fixtureListHook!=null){
            // Non-player fixtures are reparented under the FixtureList hook and the StaticContent
            // height stays the same.
            if(bb_gamestate.g_player.p_OnTeam2(t_home)==false && bb_gamestate.g_player.p_OnTeam2(t_away)==false){
                resultGad.m_root.p_SetParent(m_fixtureListHook.m_root);
            }else{
                // Player fixtures go to the StaticContent hook, so m_staticContentHook must be
                // set. StaticContent grows by the row's height, for example 200 plus a 60-high row
                // gives 260.
                if(t_f.m_result!=0 || bb_gamestate.g_player.p_OnTeam2(t_home) || bb_gamestate.g_player.p_OnTeam2(t_away)){
                    m_staticContentHook.p_AddLocalChild2(resultGad);
                    m__Static_Content.m_root.p_SetHeight(m__Static_Content.m_root.p_Height()+resultGad.m_root.p_Height());
                }
            }
        }else{
            bb_std_lang.print("ERROR: Fixture GetGadget returns NULL or TeamList not found");
        }
        return 0;
    }
    static public void m_AddSeperator(){
        // Clones the "FixtureSeparator" template and appends it to the FixtureList hook, so the
        // hook must be set first.
        c_GGadget resultSep=c_GTemplate.createDisposable3("FixtureSeparator",0,0);
        c_GGadget t_gad6=resultSep.p_CloneDisposable();
        m_spawnedSeperator=t_gad6;
        m_fixtureListHook.p_AddLocalChild2(t_gad6);
    }
    static public void m_SetCompetitionInfo(c_TCompetition t_comp,int t_current_comp_leg){
        bb_generated.g_tLeagueFixtures_RoundNumber.m_value=t_comp.p_GetNextRound();
        bb_generated.g_tLeagueFixtures_RoundTotal.m_value=t_comp.p_GetNoofRounds();
        bb_generated.g_tLeagueFixtures_LegNumber.m_value=(float)(t_current_comp_leg);
        bb_generated.g_tLeagueFixtures_CompName.m_value=t_comp.m_name;
        bb_generated.g_tLeagueFixtures_LeagueLevel.m_value=t_comp.m_compstatus;
        // Friendly is tested first, so a two-legged friendly gets type 4; other competitions with
        // two or more legs get 5, and single-leg ones keep their own competition type.
        if(t_comp.isFriendly()){
            bb_generated.g_tLeagueFixtures_CompType.m_value=(float)(4);
        }else{
            if(t_comp.legs>1){
                bb_generated.g_tLeagueFixtures_CompType.m_value=(float)(5);
            }else{
                bb_generated.g_tLeagueFixtures_CompType.m_value=t_comp.getCompetitionType();
            }
        }
        c_GGadget t_compDialog=c_GGadget.m_CreateDisposable3("CompetitionHeader",0,0);
        // The competition's prestige value goes into the "prestige" variable of the
        // "CompetitionHeader" gadget.
        t_compDialog.p_Var("prestige").p_Set18(t_comp.getCompetitionPrestige());
    }
    static public void m_SetWeekNumber(int t_week){
        bb_generated.g_tLeagueFixtures_WeekNumber.m_value=(float)(t_week);
    }
    static public int m_ClearList(){
        return 0;
    }
}
