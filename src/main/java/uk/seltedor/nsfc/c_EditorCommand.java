/*
 * Registers the "editor" command: no arguments opens the facility editor, first argument "exit"
 * returns home.
 */
package uk.seltedor.nsfc;

class c_EditorCommand extends Command{
	public final c_EditorCommand m_EditorCommand_new(){
		super.m_Command_new();
		p_AddCommandName("editor");
		return this;
	}
	@Override
	public final boolean p_Execute(String[] t_par){
		if(bb_std_lang.length(t_par)>0){
			// Any other first argument does nothing, yet the command still reports true.
			if(t_par[0].compareTo("exit")==0){
				c_TScreen_Home.m_SetUpScreen(null,false,false);
			}
		}else{
			FacilityEditorScreen.setUpScreen();
		}
		return true;
	}
}
