/*
 * Debug console command "ftue" that reports the current FTUE step with no arguments, or sets the
 * Ftue/Step tweak from the first argument, then notifies the console.
 */
package uk.seltedor.nsfc;

class c_SetFTUEStepCommand extends Command {

	public final c_SetFTUEStepCommand m_SetFTUEStepCommand_new() {
		super.m_Command_new();

		this.p_AddCommandName("ftue");

		return this;
	}

	@Override
	public final boolean p_Execute(String[] arguments) {
		String response;
		if(bb_std_lang.length(arguments) == 0) {
			response = "Current FTUE Step: " + bb_generated.g_tFtue_Step.p_Output();
		} else {	
			// Input is trimmed so surrounding spaces parse; Float.parseFloat throws
			// NumberFormatException on non-numeric text.
			c_TweakValueFloat.m_Set("Ftue", "Step", Float.parseFloat(arguments[0].trim()));
			response = "FTUE Step set to: " + arguments[0];
		}

		c_DebugConsole.m_Notify(response);

		return true;
	}
}
