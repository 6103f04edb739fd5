/*
 * Contract for an object that supplies the cohort name, reads and sets cohort readiness, takes
 * setup state and saves.
 */
package uk.seltedor.nsfc;

interface c_CloudCallbacks{
	public String p_GetCohortName();
	public void p_Save();
	public void p_SetSetupState(int t_state);
	public int p_GetCohortReady();
	public void p_SetCohortReady(int t_ready);
}
