package uk.seltedor.nsfc;

class c_Transition_Delayed_SeasonEnd_OutAction extends c_Transition_Delayed_Action
{
	int m_loadStage = 0;
	/**
	 * The end of season state is set at construction, before any load stage runs.
	 */
	public final c_Transition_Delayed_SeasonEnd_OutAction m_Transition_Delayed_SeasonEnd_OutAction_new()
	{
		super.m_Transition_Delayed_Action_new();
		//mark that the player has reached the end of season state
		bb_gamestate.g_player.m_endSeasonState = 1;
		return this;
	}
	// sets up one part of the end of season screen per call; true once all are done
	@Override
	public final boolean p_Loaded(){

		// Stage 0 sets up the screen, and stages 1 to 5 add layouts in the order 0, 1, 4, 2, 3.
		// The seventh call returns true.
		if (m_loadStage == 0){
			
			TScreenEndSeason.setUpScreen(false);
		}else if (m_loadStage == 1){
		
			TScreenEndSeason.setUpLayout(0);
		}else if (m_loadStage == 2){
		
			TScreenEndSeason.setUpLayout(1);
		}else if (m_loadStage == 3){
			// Layout 4 is set up before layouts 2 and 3.
			TScreenEndSeason.setUpLayout(4);
		}else if (m_loadStage == 4){
		
			TScreenEndSeason.setUpLayout(2);
		}else if (m_loadStage == 5){
		
			TScreenEndSeason.setUpLayout(3);
		}else{
			return true;
		}
		m_loadStage+=1;
		return false;
	}	
	@Override
	public final void p_Run(){
	}
}
