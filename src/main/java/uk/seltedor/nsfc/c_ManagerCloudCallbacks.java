/*
 * Backs the cloud cohort callbacks with tweak values. The cohort name is read from
 * CloudCache/Cohort, the ready flag and setup state are stored as floats under Cloud, reads
 * truncate the float to int, and saving calls the player's global data save.
 */
package uk.seltedor.nsfc;

class c_ManagerCloudCallbacks implements c_CloudCallbacks {
    c_ManagerCloudCallbacks() {
    }

    public final c_ManagerCloudCallbacks m_ManagerCloudCallbacks_new() {
        return this;
    }

    @Override
    public final String p_GetCohortName() {
        return c_TweakValueString.m_Get("CloudCache", "Cohort").p_OutputString();
    }

    @Override
    public final int p_GetCohortReady() {
        return (int) c_TweakValueFloat.m_Get("Cloud", "CohortReady").m_value;
    }

    @Override
    public final void p_Save() {
        c_TPlayer.m_SaveGlobalData();
    }

    @Override
    public final void p_SetCohortReady(int t_var) {
        c_TweakValueFloat.m_Set("Cloud", "CohortReady", t_var);
    }

    @Override
    public final void p_SetSetupState(int t_var) {
        c_TweakValueFloat.m_Set("Cloud", "SetupState", t_var);
    }
}
