/*
 * Console command "message" that forwards its first argument as a UI message name and the optional
 * second as data, then closes the debug console.
 */
package uk.seltedor.nsfc;

class c_MessageCommand extends Command{
	public final c_MessageCommand m_MessageCommand_new() {
		super.m_Command_new();
		p_AddCommandNames(new String[]{ "message"});
		return this;
	}
	@Override
	public final boolean p_Execute(String[] p_expl){
		// With no arguments nothing is sent and false is returned; a missing second argument
		// becomes the empty string.
		if(bb_std_lang.length(p_expl)>=1){
			String _t_msgData=bb_empty.g_emptyString;
			if(bb_std_lang.length(p_expl)>1){
				_t_msgData=p_expl[1];
			}
			c_GUIInterface.get().onUIMessage(p_expl[0],_t_msgData);
			c_DebugConsole.m_Close();
			return true;
		}
		return false;
	}
}
