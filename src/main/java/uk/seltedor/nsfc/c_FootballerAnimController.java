/*
 * Supplies the footballer's animation table and transition table to the AnimController base class.
 * Both maps are static: the first constructor call builds them, and every later instance shares
 * them, so the getters return the same maps for all footballers. Keys are integer animation IDs.
 * m_animations maps each ID to a c_AnimNode built from a clip name and three settings, and
 * m_transitions gives some of those IDs a c_AnimTransition.
 */
package uk.seltedor.nsfc;

class c_FootballerAnimController extends AnimController  {
	/**
	 * Null until the first instance is built; afterwards it holds every ID from 0 to 40 exactly
	 * once.
	 */
	static c_IntMap12 m_animations = null;
	/**
	 * Null until the first instance is built; only some animation IDs get an entry.
	 */
	static c_IntMap13 m_transitions = null;
	
	public c_FootballerAnimController() {
	}
	
	public static void m_SetUpAnimations(){
		m_animations = new c_IntMap12().m_IntMap_new();
		
		// Nodes are grouped by kind, not listed in key order; for example 33 sits among the kicks
		// and 40 beside the tackle fall.
		m_animations.p_Set58(0, new c_AnimNode().init("FootballerStandIdle", 1, false, -1));
		// Run is the only node whose third setting is true.
		m_animations.p_Set58(1, new c_AnimNode().init("FootballerRun", 1, true, -1));
		m_animations.p_Set58(2, new c_AnimNode().init("FootballerSlideTackle", 1, false, -1));
		m_animations.p_Set58(33, new c_AnimNode().init("FootballerAngledFullKick", 1, false, -1));
		m_animations.p_Set58(4, new c_AnimNode().init("FootballerSideKick", 1, false, -1));
		m_animations.p_Set58(5, new c_AnimNode().init("FootballerJumpHeader", 1, false, -1));
		m_animations.p_Set58(31, new c_AnimNode().init("FootballerJumpNoHeader", 1, false, -1));
		m_animations.p_Set58(32, new c_AnimNode().init("FootballerStandHeader", 1, false, -1));
		m_animations.p_Set58(6, new c_AnimNode().init("FootballerDivingHeader", 1, false, -1));
		m_animations.p_Set58(7, new c_AnimNode().init("FootballerStandVolley", 1, false, -1));
		m_animations.p_Set58(8, new c_AnimNode().init("FootballerRunVolley", 1, false, -1));
		m_animations.p_Set58(9, new c_AnimNode().init("FootballerOverheadKick", 1, false, -1));
		m_animations.p_Set58(10, new c_AnimNode().init("FootballerScissorKick", 1, false, -1));
		m_animations.p_Set58(11, new c_AnimNode().init("FootballerTackleFallDown", 1, false, -1));
		// Falling (11) and getting up (40) are separate clips; the transition table links 11 to
		// 40.
		m_animations.p_Set58(40, new c_AnimNode().init("FootballerTackleFallGetUp", 1, false, -1));
		
		m_animations.p_Set58(12, new c_AnimNode().init("FootballerCelebrateRun", 1, false, -1));
		m_animations.p_Set58(13, new c_AnimNode().init("FootballerCelebrateArmsRaisedStand", 1, false, -1));
		m_animations.p_Set58(14, new c_AnimNode().init("FootballerCelebrateKneeslide", 1, false, -1));
		m_animations.p_Set58(15, new c_AnimNode().init("FootballerCelebratePunchAir", 1, false, -1));
		
		m_animations.p_Set58(16, new c_AnimNode().init("FootballerCommiserationHandsHips", 1, false, -1));
		m_animations.p_Set58(17, new c_AnimNode().init("FootballerCommiserationHeadDown", 1, false, -1));
		m_animations.p_Set58(18, new c_AnimNode().init("FootballerCommiserationKneelHeadHands", 1, false, -1));
		
		// Several clips are registered twice, once with 1 and once with -1 as the second setting:
		// straight kick 3/19, angled kick 33/34, side kick 4/20, volleys 7/21 and 8/22, overhead
		// 9/23, scissor 10/24, foot trap 25/26, high trap 27/28, block tackle 35/36.
		m_animations.p_Set58(34, new c_AnimNode().init("FootballerAngledFullKick", -1, false, -1));
		m_animations.p_Set58(20, new c_AnimNode().init("FootballerSideKick", -1, false, -1));
		m_animations.p_Set58(21, new c_AnimNode().init("FootballerStandVolley", -1, false, -1));
		m_animations.p_Set58(22, new c_AnimNode().init("FootballerRunVolley", -1, false, -1));
		m_animations.p_Set58(23, new c_AnimNode().init("FootballerOverheadKick", -1, false, -1));
		m_animations.p_Set58(24, new c_AnimNode().init("FootballerScissorKick", -1, false, -1));

		m_animations.p_Set58(25, new c_AnimNode().init("FootballerFootTrap", 1, false, -1));
		m_animations.p_Set58(26, new c_AnimNode().init("FootballerFootTrap", -1, false, -1));
		m_animations.p_Set58(27, new c_AnimNode().init("FootballerHighTrap", 1, false, -1));
		m_animations.p_Set58(28, new c_AnimNode().init("FootballerHighTrap", -1, false, -1));
		m_animations.p_Set58(29, new c_AnimNode().init("FootballerChestTrap", 1, false, -1));
		
		// Wall stand is the only node whose last setting is 0 rather than -1.
		m_animations.p_Set58(30, new c_AnimNode().init("FootballerWallStand", 1, false, 0));
		m_animations.p_Set58(3, new c_AnimNode().init("FootballerStraightFullKick", 1, false, -1));
		m_animations.p_Set58(19, new c_AnimNode().init("FootballerStraightFullKick", -1, false, -1));
		
		m_animations.p_Set58(35, new c_AnimNode().init("FootballerBlockTackle", 1, false, -1));
		m_animations.p_Set58(36, new c_AnimNode().init("FootballerBlockTackle", -1, false, -1));

		m_animations.p_Set58(37, new c_AnimNode().init("FootballerStumble", 1, false, -1));
		m_animations.p_Set58(38, new c_AnimNode().init("FootballerHurdle", 1, false, -1));		
		m_animations.p_Set58(39, new c_AnimNode().init("FootballerTurn180", 1, false, -1));
	
	}
	
	/**
	 * IDs 0, 1, 12, 16 to 18, 25 to 30, 39 and 40 have no entry here.
	 */
	public static void m_SetUpTransitions(){
		m_transitions = new c_IntMap13().m_IntMap_new();
		
		// Every first argument is itself a key in m_animations. It is 0 (stand idle) for kicks,
		// headers, volleys and three celebrations, 1 (run) for block tackles, stumble and hurdle,
		// and 40 (get-up) for the tackle fall. The other two arguments are -1 and 2 in each entry.
		m_transitions.p_Set59(2, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(3, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(33, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(4, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(5, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(31, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(32, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(6, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(7, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(8, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(9, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(10, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(19, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(34, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(20, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(21, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(22, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(23, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(24, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));

		m_transitions.p_Set59(13, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(14, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		m_transitions.p_Set59(15, new c_AnimTransition().m_AnimTransition_new2(0, -1,  2));
		
		m_transitions.p_Set59(35, new c_AnimTransition().m_AnimTransition_new2(1, -1,  2));
		m_transitions.p_Set59(36, new c_AnimTransition().m_AnimTransition_new2(1, -1,  2));
		m_transitions.p_Set59(37, new c_AnimTransition().m_AnimTransition_new2(1, -1,  2));
		m_transitions.p_Set59(38, new c_AnimTransition().m_AnimTransition_new2(1, -1,  2));
		
		m_transitions.p_Set59(11, new c_AnimTransition().m_AnimTransition_new2(40, -1,  2));
	}
	
	/**
	 * Calls the base init first, then builds each shared map only if no earlier instance has
	 * already done so.
	 */
	public final c_FootballerAnimController m_FootballerAnimController_new(){
		super.init();
		if(m_animations == null){
			m_SetUpAnimations();
		}
		if(m_transitions == null){
			m_SetUpTransitions();
		}
		return this;
	}
	
	@Override
	public final c_IntMap12 getAnimations(){
		return m_animations;
		
	}
	
	@Override
	public final c_IntMap13 getTransitions(){
		return m_transitions;
		
	}	
}
