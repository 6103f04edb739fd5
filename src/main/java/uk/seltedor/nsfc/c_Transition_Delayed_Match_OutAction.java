/*
 * Runs when a match ends. It clears the in-progress tweak, marks the match as played, sets up the
 * progress load screen for the fixture's date, and then opens either the competition award screen
 * or the match stats screen. The constructor builds stats data for both teams up front, so
 * whichever screen opens gets the same two objects.
 */
package uk.seltedor.nsfc;

// Action run after the match finishes: shows the competition award or the match stats
class c_Transition_Delayed_Match_OutAction extends c_Transition_Delayed_Action
{
	c_TFixture m_fixture = null;
	c_MatchStatsScreenData m_homeTeamMatchStatsData = null;
	c_MatchStatsScreenData m_awayTeamMatchStatsData = null;
	public final c_Transition_Delayed_Match_OutAction m_Transition_Delayed_Match_OutAction_new( c_TFixture t_fix, c_TMatchTeam t_homeTeam, c_TMatchTeam t_awayTeam )
	{
		super.m_Transition_Delayed_Action_new();
		m_fixture = t_fix;
		m_homeTeamMatchStatsData = new c_MatchStatsScreenData().m_MatchStatsScreenData_new( t_homeTeam );
		m_awayTeamMatchStatsData = new c_MatchStatsScreenData().m_MatchStatsScreenData_new( t_awayTeam );
		return this;
	}
	/**
	 * Leaves the fixture and both stats objects null, but p_Run reads m_fixture, so they must be
	 * set before it runs.
	 */
	public final c_Transition_Delayed_Match_OutAction m_Transition_Delayed_Match_OutAction_new2(){
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
	
		bb_generated.g_tMatch_InProgress.m_value = 0.0f;
		bb_gamestate.g_player.m_matchplayed = 1;
		c_TScreen_ProgressLoad.m_SetUpScreen( "MatchPlayToDate",m_fixture.m_sdate,bb_empty.g_emptyString );
		c_TCompetition sC_TCompetition = c_TCompetition.m_SelectById( m_fixture.m_compid );
		// The award is only considered when the competition has prestige above zero, is complete,
		// and this fixture is not a friendly. p_IsComplete returns an int, so any nonzero value
		// counts as complete.
		boolean bIncludeCompAward = ((sC_TCompetition.m_prestige > 0 && sC_TCompetition.p_IsComplete( 0 )!=0) && !m_fixture.p_IsFriendly());
		if (bIncludeCompAward){
		
			c_TClub pClubInQuestion = null;
			if (sC_TCompetition.p_IsCup( true )){
				pClubInQuestion = sC_TCompetition.getCupWinner();
			}else{
				pClubInQuestion = sC_TCompetition.getTeamByPosition( 1 );
			}
			// Narrows the flag to the player's club being the cup winner, or the league team in
			// position 1. A null club leaves it false.
			bIncludeCompAward = pClubInQuestion!=null && pClubInQuestion.m_id==bb_gamestate.g_player.m_clubid;
		}
		// Even when the award is earned, a zero output from the debug tweak skips it and shows the
		// stats screen instead.
		if (bIncludeCompAward && bb_generated.g_tDebug_CompAwardEnabled.p_Output()!=0.0f){
			
			// COMPETITION AWARD if the player finishes first in a prestigious competition
			c_TScreen_CompAward.m_SetUpScreen( sC_TCompetition,m_fixture,m_homeTeamMatchStatsData,m_awayTeamMatchStatsData,null);
		}else{
			MatchStatsScreen.setUpScreen( m_fixture,m_homeTeamMatchStatsData,m_awayTeamMatchStatsData,null);
		}
	}
}
