/*
 * Console command "loclat" passes its first argument with 0 to LocaliseLater and shows the result;
 * with no arguments it does nothing, and it always returns false.
 */
package uk.seltedor.nsfc;

class c_LocaliseLaterCommand extends Command{
	public final c_LocaliseLaterCommand m_LocaliseLaterCommand_new(){
		super.m_Command_new();
		p_AddCommandName("loclat");
		return this;
	}
	@Override
	public final boolean p_Execute(String[] args){
		if(bb_std_lang.length(args)>0){
			c_DebugConsole.m_Notify(bb_class_locale.g_LocaliseLater(args[0],0));
		}
		return false;
	}
}
