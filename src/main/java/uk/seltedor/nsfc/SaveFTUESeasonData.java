/*
 * Debug command registered under the debug screen's m_s_saveFTUESeasonData name. Running it
 * triggers that same debug gadget with an empty argument and always reports success.
 */
package uk.seltedor.nsfc;

class SaveFTUESeasonData extends Command
{
	public final SaveFTUESeasonData m_SaveFTUESeasonData_new()
	{
		super.m_Command_new();
		this.p_AddCommandName(c_TScreen_Debug.m_s_saveFTUESeasonData);
		return this;
	}

	public final boolean p_Execute(String[] t_args)
	{
		boolean t_success=true;
		c_TScreen_Debug.m_HitGadget(c_TScreen_Debug.m_s_saveFTUESeasonData,bb_empty.g_emptyString);
		return t_success;
	}
}
