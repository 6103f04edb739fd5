/*
 * Registers a console command named "exit" that closes the debug console when executed and reports
 * success by returning true.
 */
package uk.seltedor.nsfc;

//		Class ExitConsoleCommand extends Command
class c_ExitConsoleCommand extends Command
{
	public final c_ExitConsoleCommand m_ExitConsoleCommand_new() {
		super.m_Command_new();
		p_AddCommandNames(new String[]{"exit"});
		return this;
	}
	public final boolean p_Execute(String[] t_words) {
		c_DebugConsole.m_Close();
		return true;
	}
}
