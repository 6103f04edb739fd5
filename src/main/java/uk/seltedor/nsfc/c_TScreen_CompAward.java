/*
 * Competition award screen that sits between a finished match and its stats screen. Set-up must
 * run first. It stores the fixture and both teams' stats data in static fields, then the Continue
 * button hands them on to MatchStatsScreen with a slide-from-right transition.
 */
package uk.seltedor.nsfc;

class c_TScreen_CompAward
{
	static String m_ID;
	static c_TScreen m_screen;
	static c_TFixture m_fixture;
	static c_MatchStatsScreenData m_homeMatchStatsData;
	static c_MatchStatsScreenData m_awayMatchStatsData;
	static String m_s_btn_Continue;

	public static void m_CreateScreen()
	{
		m_screen=c_TScreen.m_CreateScreen(m_ID,bb_empty.g_emptyString);
	}
	public static void m_SetUpScreen(c_TCompetition comp,c_TFixture fix,c_MatchStatsScreenData homeMatchData,c_MatchStatsScreenData awayMatchData,c_Transition_Base t)
	{
		// The screen object is created lazily on first use and reused afterwards.
		if(m_screen==null){
			m_CreateScreen();
		}
		c_TScreen.m_SetActive(m_ID,bb_empty.g_emptyString,false,0,t);
		m_fixture=fix;
		m_homeMatchStatsData=homeMatchData;
		m_awayMatchStatsData=awayMatchData;
		// Generates the player's own club badge into the GameScreen ClubBadge gadget. The
		// competition's three-letter code becomes the displayed name.
		c_BadgeController bg=new c_BadgeController().m_BadgeController_new("GameScreen","ClubBadge",null);
		bg.p_GenerateBadge2(bb_gamestate.g_player.m_myclub);
		CompAwardScreen.setCompName(comp.m_tla);
	}
	public static void m_OnButtonContinue()
	{
		c_Transition_Base t=new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new();
		MatchStatsScreen.setUpScreen(m_fixture,m_homeMatchStatsData,m_awayMatchStatsData,t);
	}
	public static int m_HitGadget(String gadgetName,String data)
	{
		if(gadgetName.compareTo(m_s_btn_Continue)==0){
			m_OnButtonContinue();
		}
		return 0;
	}
}
