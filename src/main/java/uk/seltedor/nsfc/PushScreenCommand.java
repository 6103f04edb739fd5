/*
 * Console command, named pushscreen or pushs, that pushes the screen named by its first argument,
 * or reports missing arguments and returns false.
 */
package uk.seltedor.nsfc;

class PushScreenCommand extends Command{
	//method
	public final PushScreenCommand m_PushScreenCommand_new(){
		super.m_Command_new();
		p_AddCommandNames(new String[]{"pushscreen","pushs"});
		return this;
	}
	//method
	@Override
	public final boolean p_Execute(String[] t_args){
		if(bb_std_lang.length(t_args)>=1){
			c_GShell.m_Push3(t_args[0],true,true);
			return true;
		}
		c_DebugConsole.m_Notify("Failed - Insufficient arguments specified");
		return false;
	}
}
