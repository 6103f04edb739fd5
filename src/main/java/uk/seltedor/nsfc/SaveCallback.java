/*
 * A save hook that saves the current player's career, and does nothing while no player is set.
 */
package uk.seltedor.nsfc;

class SaveCallback implements c_ISaveCallback
{
	public final SaveCallback m_SaveCallback_new()
	{
		return this;
	}

	public final void p_Save()
	{
		if(bb_gamestate.g_player!=null){
			bb_gamestate.g_player.p_SaveCareer();
		}
	}
}
