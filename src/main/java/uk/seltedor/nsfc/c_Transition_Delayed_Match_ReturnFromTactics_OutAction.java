/*
 * Rebuilds the match faces for the team given by c_TMatchTeam.m_GetTeam(true) after tactics,
 * resetting the viewing-team toggle first. With the snap flag set, it also updates energy ratings
 * and forces the team energy bar to refresh. Formation tweaks are copied last on both paths.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_Match_ReturnFromTactics_OutAction extends c_Transition_Delayed_Action
{
	boolean m_snapFaceValues = false;
	public final c_Transition_Delayed_Match_ReturnFromTactics_OutAction m_Transition_Delayed_Match_ReturnFromTactics_OutAction_new( boolean t_snapFaces )
	{
		super.m_Transition_Delayed_Action_new();
		m_snapFaceValues = t_snapFaces;
		return this;
	}
	public final c_Transition_Delayed_Match_ReturnFromTactics_OutAction m_Transition_Delayed_Match_ReturnFromTactics_OutAction_new2(){
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	
	@Override
	public final void p_Run(){
		
		//reset team toggle on return
		c_TScreen_Match.m_ResetViewingTeamToggle();
		c_TScreen_Match.m_SetUpMatchFaces( c_TMatchTeam.m_GetTeam( true ), c_TScreen_Match.m_GetCurrentMatchFaces(),m_snapFaceValues );
		// Only the snapping path updates energy here; the no-argument constructor leaves the flag
		// false.
		if (m_snapFaceValues){
			
			c_TScreen_Match.m_UpdateMatchFacesEnergyRating( m_snapFaceValues );
			c_UIScreen_Match.m_ForceUpdateTeamEnergyBar();
		}
		
		c_TScreen_Match.m_CopyFormationTweaks(false);
	}
}
