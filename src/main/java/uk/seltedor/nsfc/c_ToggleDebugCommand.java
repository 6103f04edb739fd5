/*
 * Console command, answering to two names, that flips the Debug/DebugEnabled float tweak between 0
 * and 1 and reports the new state.
 */
package uk.seltedor.nsfc;

class c_ToggleDebugCommand extends Command
{
    public final c_ToggleDebugCommand m_ToggleDebugCommand_new()
    {
        super.m_Command_new();
        p_AddCommandNames(new String[] {
            "toggledebug", "debugtoggle" });
        return this;
    }

    @Override
    public final boolean p_Execute(String[] arguments)
    {
        final c_TweakValueFloat twk = c_TweakValueFloat.m_Get("Debug", "DebugEnabled");
        if (twk != null) {
            // Abs(v - 1) maps 1 to 0 and 0 to 1. Other values also change, such as 0.25 to 0.75,
            // which reports as enabled.
            twk.m_value = bb_math2.g_Abs2(twk.m_value - 1.0f);
            c_DebugConsole.m_Notify(twk.m_value == 0.0f ? "Debug Disabled" : "Debug Enabled");
            return true;
        }
        // Returned when no such tweak is registered.
        return false;
    }

}
