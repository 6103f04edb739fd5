/*
 * Console command registered as "clear" that empties the debug console and always reports success.
 */
package uk.seltedor.nsfc;

class c_ClearConsoleCommand extends Command{
	public final c_ClearConsoleCommand m_ClearConsoleCommand_new(){
		super.m_Command_new();
		p_AddCommandNames(new String[]{"clear"});
		return this;
	}
	public final boolean p_Execute(String[] t_params){
		c_DebugConsole.m_Clear();
		return true;
	}
}
