/*
 * Runs a long-running game action behind a progress screen. m_SetUpScreen creates the screen if
 * needed, stores the integer and string data and then dispatches the action name. The data must be
 * stored before dispatch, because "PlayToDate" reads m_intdata.
 */
package uk.seltedor.nsfc;

class c_TScreen_ProgressLoad
{
	static c_TScreen m_screen;
	static int m_intdata;
	static String m_strdata;
	public static int m_CreateScreen(){
		m_screen=c_TScreen.m_CreateScreen("progressload",bb_empty.g_emptyString);
		return 0;
	}

	static public int m_SetUpScreen(String t_initialaction,int t_idata,String t_sdata){
		if(m_screen==null){
			m_CreateScreen();
		}
		m_intdata=t_idata;
		m_strdata=t_sdata;
		m_ProgressAction(t_initialaction);
		return 0;
	}	
	
	static public int m_ProgressAction(String t_action){
		//Nothing to do when starting the tutorial.
		if(t_action.compareTo("StartTutorial")==0){
			return 0;
		}
		if(t_action.compareTo("Trial1")==0){
			c_TMatch.m_SetUpTraining(18,1,null,null);
		}else if(t_action.compareTo("PlayToDate")==0){
			bb_gamestate.g_player.p_PlayToDate(m_intdata,true);
		}else if(t_action.compareTo("MatchPlayToDate")==0){
			bb_gamestate.g_player.p_PlayToDate(m_intdata,false);
		}else if(t_action.compareTo("SeasonEnd")==0){
		}
		return 0;	
	}
}
