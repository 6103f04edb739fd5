/*
 * Console command "faceedit": runs the face edit screen setup with a null argument and always
 * reports success.
 */
package uk.seltedor.nsfc;

class c_FaceEditCommand extends Command
{
	public final c_FaceEditCommand m_FaceEditCommand_new()
	{
		super.m_Command_new();
		p_AddCommandName("faceedit");
		return this;
	}
	@Override
	public final boolean p_Execute(String[] t_args){
		TScreen_FaceEdit.setUpScreen(null);
		return true;
	}
}
