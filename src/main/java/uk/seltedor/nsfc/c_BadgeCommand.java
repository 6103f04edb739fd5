/*
 * Debug console command named "badge" that opens the badge viewer for the given file, appending
 * ".txt" when the name doesn't contain it. Without an argument it posts a notice, and it returns
 * true either way.
 */
package uk.seltedor.nsfc;

class c_BadgeCommand extends Command
{
	public final c_BadgeCommand m_BadgeCommand_new()
	{
		super.m_Command_new();
		p_AddCommandName("badge");
		return this;
	}
	@Override
	public final boolean p_Execute(String[] t_cmdArgs)
	{
		if(bb_std_lang.length(t_cmdArgs)>=1){
			String t_badgeFile=t_cmdArgs[0];
			TScreen_BadgeViewer.setUpScreen(t_badgeFile.indexOf(".txt")==-1?t_badgeFile+".txt":t_badgeFile);
			return true;
		}
		c_DebugConsole.m_Notify("Not file specified");
		return true;
	}
}
