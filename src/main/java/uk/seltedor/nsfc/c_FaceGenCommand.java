/*
 * Console command "facegen": opens the face generation screen for a named file. Without an
 * argument it posts a notice, and it reports success either way.
 */
package uk.seltedor.nsfc;

class c_FaceGenCommand extends Command
{
	public final c_FaceGenCommand m_FaceGenCommand_new()
	{
		super.m_Command_new();
		p_AddCommandName("facegen");
		return this;
	}
	@Override
	public final boolean p_Execute(String[] t_args){
		if(bb_std_lang.length(t_args)>=1){
			String t_input=t_args[0];
			// Appends ".txt" only when the text occurs nowhere, so "joe" becomes "joe.txt" and
			// "a.txt.bak" stays as is.
			if(t_input.indexOf(".txt")==-1){
				t_input+=".txt";
			}
			TScreen_FaceGen.setUpScreen(t_input);
			return true;
		}
		c_DebugConsole.m_Notify("Not file specified");
		return true;
	}
}
