/*
 * Debug console command "ForceChances" that sets the shared debug value for forcing match chances
 * and reports the new value.
 */
package uk.seltedor.nsfc;

class c_MatchForceChancesCommand extends Command{
	public c_MatchForceChancesCommand() {
	}
	public final c_MatchForceChancesCommand m_MatchForceChancesCommand_new(){
		super.m_Command_new();
		String[] t_commandNames=new String[1];
		t_commandNames[0]="ForceChances";
		this.p_AddCommandNames(t_commandNames);
		return this;
	}
	@Override
	public final boolean p_Execute(String[] t_args){
		if(bb_std_lang.length(t_args)==0){
			// With no arguments the value is flipped as 1 minus itself, so 0 becomes 1 and 1
			// becomes 0.
			bb_generated.g_tDebug_ForceChances.m_value=1.0f-bb_generated.g_tDebug_ForceChances.m_value;
		}else{
			// The first argument is trimmed and parsed as an integer. Text that is not an integer
			// makes Integer.parseInt throw NumberFormatException.
			bb_generated.g_tDebug_ForceChances.m_value=(float)Integer.parseInt(t_args[0].trim());
		}
		// The value is cast to int for display, so a fraction would be truncated.
		c_DebugConsole.m_Notify("Force Match Chances Set to: "+String.valueOf((int)bb_generated.g_tDebug_ForceChances.m_value));
		return true;
	}
}
