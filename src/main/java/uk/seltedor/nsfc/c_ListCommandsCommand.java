/*
 * Answers to two names. When run, it sends one Notify line per entry in the debug console's
 * command list.
 */
package uk.seltedor.nsfc;

/**
 * "listcommands": lists the names of every console command.
 */
class c_ListCommandsCommand extends Command{
	public final c_ListCommandsCommand m_ListCommandsCommand_new(){
		super.m_Command_new();
		this.p_AddCommandNames(new String[]{"listcommands","help"});
		return this;
	}
	@Override
	public final boolean p_Execute(final String[] t_args){
		c_IDepEnumerator2 t_e=c_DebugConsole.m_debugConsole.m_commands.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			Command t_c=t_e.p_NextObject();
			String t_names=bb_empty.g_emptyString;
			// Joins one command's names with ", ": the names listcommands and help give
			// "listcommands, help". The separator is added only once the text is non-empty.
			for(int t_i=0;t_i<t_c.m_commandNames.p_Size();t_i=t_i+1){
				if(t_names.length()>0){
					t_names=t_names+", ";
				}
				t_names=t_names+t_c.m_commandNames.p_GetString3(t_i);
			}
			c_DebugConsole.m_Notify(t_names);
		}
		// Returns true whatever the arguments, since t_args is not read.
		return true;
	}
}
