/*
 * Debug command "savesnap" that sets the game save's times-saved counter from its first argument.
 * With no argument it shows the expected format instead, and it returns true either way.
 */
package uk.seltedor.nsfc;

class SaveSnapshotCommand extends Command
{
	public final SaveSnapshotCommand m_SaveSnapshotCommand_new()
	{
		super.m_Command_new();
		this.p_AddCommandName("savesnap");
		return this;
	}

	public final boolean p_Execute(String[] t_args)
	{
		if(bb_std_lang.length(t_args)>=1){
			// A non-numeric argument makes parseInt throw rather than notify.
			c_GameSave.m_timesSaved=Integer.parseInt(t_args[0].trim());
		}else{
			c_DebugConsole.m_Notify("Format savesnap:number");
		}
		return true;
	}
}
