/*
 * Writes a replay container to a numbered save slot. It then clears the viewer's saving flag,
 * closes the viewer and counts progress toward the Save10Replays achievement.
 */
package uk.seltedor.nsfc;

class c_Transition_Delayed_SaveReplay_OutAction extends c_Transition_Delayed_Action
{
	c_TReplayContainer m_savingContainer = null;
	int m_saveIndex = 0;
	public final c_Transition_Delayed_SaveReplay_OutAction m_Transition_Delayed_SaveReplay_OutAction_new( c_TReplayContainer t_container,int t_index )
	{
		super.m_Transition_Delayed_Action_new();
		m_savingContainer = t_container;
		m_saveIndex = t_index;
		return this;
	}
	/**
	 * Leaves the container null, but p_Run dereferences it, so it must be set first.
	 */
	public final c_Transition_Delayed_SaveReplay_OutAction m_Transition_Delayed_SaveReplay_OutAction_new2(){
		super.m_Transition_Delayed_Action_new();
		return this;
	}
	@Override
	public final void p_Run(){
		// The filename is stored on the container before saving, so it matches the slot index
		// given to m_Save.
		m_savingContainer.m_filename = c_ReplaySave.m_GetFilename( m_saveIndex );
		c_ReplaySave.m_Save( m_saveIndex,m_savingContainer.p_SaveInfo(),m_savingContainer.m_filename,m_savingContainer.p_SaveData() );
		MatchReplayViewer.saving = false;
		MatchReplayViewer.onButtonClose( true );
		c_AchievementManager.m_GetInstance().p_UpdateAchievementTweak2( "Save10Replays",1.0f,true );
	}
}
