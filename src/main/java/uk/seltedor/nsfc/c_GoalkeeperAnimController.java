/*
 * Goalkeeper animation controller that maps integer state ids to named clips and to automatic
 * follow-on transitions. Both tables are static and built by the first instance constructed, so
 * every instance shares them through getAnimations and getTransitions. Dive clips come in dive and
 * get-up pairs, each registered twice with the second init argument set to 1 or -1. Transitions
 * chain each dive into its get-up and each get-up into state 0.
 */
package uk.seltedor.nsfc;

class c_GoalkeeperAnimController extends AnimController
{
	public final c_GoalkeeperAnimController	m_GoalkeeperAnimController_new()
	{
		super.init();
		// The null checks build each shared table only once; later instances reuse the existing
		// maps.
		if( m_animations==null ){
			m_SetUpAnimations();
		}
		if( m_transitions==null ){
			m_SetUpTransitions();
		}
		return this;
	}

	c_GoalkeeperAnimController()
	{
	}

	static public void m_SetUpAnimations()
	{
		m_animations = (new c_IntMap12()).m_IntMap_new();
		// Only GoalkeeperRun (id 1) passes true as the boolean argument, and only
		// GoalkeeperStandCasual (id 60) passes 0 as the last argument. Every other entry passes
		// false and -1.
		m_animations.p_Set58( 1,new c_AnimNode().init( "GoalkeeperRun",1,true,-1 ) );
		m_animations.p_Set58( 0,(new c_AnimNode()).init( "GoalkeeperStandReady",1,false,-1 ) );
		m_animations.p_Set58( 60,(new c_AnimNode()).init( "GoalkeeperStandCasual",1,false,0 ) );
		// Ids 50-57 cover low and high dives. The pairs 50/51 and 54/55 pass 1, while 52/53 and
		// 56/57 reuse the same clips with -1.
		m_animations.p_Set58( 50,(new c_AnimNode()).init( "GoalkeeperDiveLow_Dive",1,false,-1 ) );
		m_animations.p_Set58( 51,(new c_AnimNode()).init( "GoalkeeperDiveLow_GetUp",1,false,-1 ) );
		m_animations.p_Set58( 52,(new c_AnimNode()).init( "GoalkeeperDiveLow_Dive",-1,false,-1 ) );
		m_animations.p_Set58( 53,(new c_AnimNode()).init( "GoalkeeperDiveLow_GetUp",-1,false,-1 ) );
		m_animations.p_Set58( 54,(new c_AnimNode()).init( "GoalkeeperDiveHigh_Dive",1,false,-1 ) );
		m_animations.p_Set58( 55,(new c_AnimNode()).init( "GoalkeeperDiveHigh_GetUp",1,false,-1 ) );
		m_animations.p_Set58( 56,(new c_AnimNode()).init( "GoalkeeperDiveHigh_Dive",-1,false,-1 ) );
		m_animations.p_Set58( 57,(new c_AnimNode()).init( "GoalkeeperDiveHigh_GetUp",-1,false,-1 ) );
		m_animations.p_Set58( 58,(new c_AnimNode()).init( "GoalkeeperJumpUpFall",1,false,-1 ) );
		m_animations.p_Set58( 59,(new c_AnimNode()).init( "GoalkeeperStandWithBall",1,false,-1 ) );
		m_animations.p_Set58( 61,(new c_AnimNode()).init( "GoalkeeperCollectLow",1,false,-1 ) );
		m_animations.p_Set58( 80,(new c_AnimNode()).init( "GoalkeeperCatchHeadHeight",1,false,-1 ) );
		// Ids 62-77 form four groups of four. Each group has dive and get-up with -1 first, then
		// the same two clips with 1, which is the reverse of the 50-57 ordering.
		m_animations.p_Set58( 62,(new c_AnimNode()).init( "GoalkeeperPointBlank_Dive",-1,false,-1 ) );
		m_animations.p_Set58( 63,(new c_AnimNode()).init( "GoalkeeperPointBlank_GetUp",-1,false,-1 ) );
		m_animations.p_Set58( 64,(new c_AnimNode()).init( "GoalkeeperPointBlank_Dive",1,false,-1 ) );
		m_animations.p_Set58( 65,(new c_AnimNode()).init( "GoalkeeperPointBlank_GetUp",1,false,-1 ) );
		m_animations.p_Set58( 66,(new c_AnimNode()).init( "GoalkeeperDiveTipOver_Dive",-1,false,-1 ) );
		m_animations.p_Set58( 67,(new c_AnimNode()).init( "GoalkeeperDiveTipOver_GetUp",-1,false,-1 ) );
		m_animations.p_Set58( 68,(new c_AnimNode()).init( "GoalkeeperDiveTipOver_Dive",1,false,-1 ) );
		m_animations.p_Set58( 69,(new c_AnimNode()).init( "GoalkeeperDiveTipOver_GetUp",1,false,-1 ) );
		m_animations.p_Set58( 70,(new c_AnimNode()).init( "GoalkeeperDropDiveCatchFail_Dive",-1,false,-1 ) );
		m_animations.p_Set58( 71,(new c_AnimNode()).init( "GoalkeeperDropDiveCatchFail_GetUp",-1,false,-1 ) );
		m_animations.p_Set58( 72,(new c_AnimNode()).init( "GoalkeeperDropDiveCatchFail_Dive",1,false,-1 ) );
		m_animations.p_Set58( 73,(new c_AnimNode()).init( "GoalkeeperDropDiveCatchFail_GetUp",1,false,-1 ) );
		m_animations.p_Set58( 74,(new c_AnimNode()).init( "GoalkeeperDropDiveCatch_Dive",-1,false,-1 ) );
		m_animations.p_Set58( 75,(new c_AnimNode()).init( "GoalkeeperDropDiveCatch_GetUp",-1,false,-1 ) );
		m_animations.p_Set58( 76,(new c_AnimNode()).init( "GoalkeeperDropDiveCatch_Dive",1,false,-1 ) );
		m_animations.p_Set58( 77,(new c_AnimNode()).init( "GoalkeeperDropDiveCatch_GetUp",1,false,-1 ) );
		m_animations.p_Set58( 78,(new c_AnimNode()).init( "GoalkeeperJumpUpDownFail",1,false,-1 ) );
		m_animations.p_Set58( 79,(new c_AnimNode()).init( "GoalkeeperJumpUpDown",1,false,-1 ) );
	}

	static public void m_SetUpTransitions()
	{
		// Transitions are keyed by source state and all pass -1 and 2 after the target. Every dive
		// id leads to its get-up id one higher, and every get-up leads to 0. For example, 70 goes
		// to 71 and then to 0. States 0, 1, 59, 60, 61 and 80 have no entry.
		m_transitions = (new c_IntMap13()).m_IntMap_new();
		m_transitions.p_Set59( 54,(new c_AnimTransition()).m_AnimTransition_new2( 55,-1,2 ) );
		m_transitions.p_Set59( 55,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
		m_transitions.p_Set59( 50,(new c_AnimTransition()).m_AnimTransition_new2( 51,-1,2 ) );
		m_transitions.p_Set59( 51,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
		m_transitions.p_Set59( 56,(new c_AnimTransition()).m_AnimTransition_new2( 57,-1,2 ) );
		m_transitions.p_Set59( 57,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
		m_transitions.p_Set59( 52,(new c_AnimTransition()).m_AnimTransition_new2( 53,-1,2 ) );
		m_transitions.p_Set59( 53,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
		m_transitions.p_Set59( 62,(new c_AnimTransition()).m_AnimTransition_new2( 63,-1,2 ) );
		m_transitions.p_Set59( 63,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
		m_transitions.p_Set59( 64,(new c_AnimTransition()).m_AnimTransition_new2( 65,-1,2 ) );
		m_transitions.p_Set59( 65,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
		m_transitions.p_Set59( 66,(new c_AnimTransition()).m_AnimTransition_new2( 67,-1,2 ) );
		m_transitions.p_Set59( 67,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
		m_transitions.p_Set59( 68,(new c_AnimTransition()).m_AnimTransition_new2( 69,-1,2 ) );
		m_transitions.p_Set59( 69,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
		m_transitions.p_Set59( 70,(new c_AnimTransition()).m_AnimTransition_new2( 71,-1,2 ) );
		m_transitions.p_Set59( 71,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
		m_transitions.p_Set59( 72,(new c_AnimTransition()).m_AnimTransition_new2( 73,-1,2 ) );
		m_transitions.p_Set59( 73,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
		m_transitions.p_Set59( 74,(new c_AnimTransition()).m_AnimTransition_new2( 75,-1,2 ) );
		m_transitions.p_Set59( 75,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
		m_transitions.p_Set59( 76,(new c_AnimTransition()).m_AnimTransition_new2( 77,-1,2 ) );
		m_transitions.p_Set59( 77,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
		// These three single-clip states (78, 79 and 58) return straight to state 0.
		m_transitions.p_Set59( 78,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
		m_transitions.p_Set59( 79,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
		m_transitions.p_Set59( 58,(new c_AnimTransition()).m_AnimTransition_new2( 0,-1,2 ) );
	}

	@Override
	final public c_IntMap12 getAnimations()
	{
		return m_animations;
	}

	@Override
	final public c_IntMap13 getTransitions()
	{
		return m_transitions;
	}

	/**
	 * Static tables shared by all goalkeeper controllers; they stay null until the first
	 * constructor runs.
	 */
	static c_IntMap12 m_animations;
	static c_IntMap13 m_transitions;
}
