package uk.seltedor.nsfc;

/**
 * Debug flow that saves the current club and competition data in the form the FTUE season set-up
 * reads back ("MyData/FTUESeasonData/<league id>.txt": club data, "}-|-{", competition data). The
 * file goes to the state folder; t_data, when not empty, names it instead.
 */
class c_F_DebugSaveFTUESeasonData extends c_Flow
{
	String m_file="";
	public final c_F_DebugSaveFTUESeasonData m_F_DebugSaveFTUESeasonData_new(String t_data)
	{
		super.m_Flow_new();
		m_file=t_data.trim();
		return this;
	}
	@Override
	public final c_Flow p_Pump3()
	{
		c_TPlayer t_player=bb_gamestate.g_player;
		String t_file=m_file;
		if(t_file.length()==0){
			t_file="FTUESeasonData_"+String.valueOf(t_player.m_myclub.m_leagueid)+".txt";
		}
		bb_app.g_SaveState2(t_file,t_player.p_GetClubData()+"}-|-{"+t_player.p_GetCompetitionData());
		bb_std_lang.print("FTUE season data saved to "+t_file);
		return null;
	}
}
