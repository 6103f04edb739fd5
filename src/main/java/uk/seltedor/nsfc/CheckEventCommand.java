/*
 * Console command for "event" or "ev" that prints the cohort AnalyticsHelper reports for its first
 * argument, or a usage hint.
 */
package uk.seltedor.nsfc;

class CheckEventCommand extends Command {

	public final CheckEventCommand initCheckEventCommand(){
		super.m_Command_new();
		p_AddCommandName("event");
		p_AddCommandName("ev");
		
		return this;
	}

	@Override
	public final boolean p_Execute(String[] args) {
		if(bb_std_lang.length(args) >= 1){
			String cohort = AnalyticsHelper.getCohortFor(args[0]);
			bb_std_lang.print(cohort);
		}else{
			c_DebugConsole.m_Notify("Format ev:event");
		}
		return true;
	}

}
