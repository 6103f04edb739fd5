/*
 * Registers a console command named ff or skip. When a match fixture exists, it sets the Match FF
 * tweak to 1 and optionally overwrites the fixture's two scores from the arguments.
 */
package uk.seltedor.nsfc;

class c_FFMatchCommand extends Command{
	public final c_FFMatchCommand m_FFMatchCommand_new(){
		super.m_Command_new();
		p_AddCommandNames(new String[]{"ff","skip"});
		return this;
	}
	public final boolean p_Execute(String[] t_args){
		if(c_TMatch.m_fixture!=null){
			c_TweakValueFloat.m_Set("Match","FF",1.0f);
			if(bb_std_lang.length(t_args)>0){
				// A non-numeric argument makes Integer.parseInt throw NumberFormatException
				// instead of returning false.
				c_TMatch.m_fixture.m_score1=Integer.parseInt(t_args[0].trim());
			}
			if(bb_std_lang.length(t_args)>1){
				c_TMatch.m_fixture.m_score2=Integer.parseInt(t_args[1].trim());
			}
			return true;
		}
		c_DebugConsole.m_Notify("Failed - ff/skip:[score1]:[score2]");
		return false;
	}
}
