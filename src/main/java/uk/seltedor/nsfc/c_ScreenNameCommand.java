/*
 * Debug console command "screenname" that reports the current screen's name for a given shell id.
 */
package uk.seltedor.nsfc;

class c_ScreenNameCommand extends Command
{
	public c_ScreenNameCommand() { 
	} 
	public final c_ScreenNameCommand m_ScreenNameCommand_new(){
		super.m_Command_new();
		p_AddCommandNames(new String[]{"screenname"});
		return this;
	}
	/**
	 * Returns true even on missing arguments; only the first parameter is read, and a null screen
	 * gives the empty-shell message.
	 */
	public final boolean p_Execute(String[] t_parameters){
		if (bb_std_lang.length(t_parameters) >= 1)
		{
			c_GScreen t_screen = c_GShell.m_GetCurrent(t_parameters[0]);
			c_DebugConsole.m_Notify(t_screen != null ? t_screen.name : "That shell is empty.");
		}
		else
		{
			c_DebugConsole.m_Notify("Failed - Insufficient arguments specified, shell id expected");
		}
		return true;
	}
}
