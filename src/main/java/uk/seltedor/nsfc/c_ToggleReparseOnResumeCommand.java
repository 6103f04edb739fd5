/*
 * Console command that inverts the shell's reparse-on-resume flag and echoes the new state. It
 * ignores its arguments and always returns true.
 */
package uk.seltedor.nsfc;

class c_ToggleReparseOnResumeCommand extends Command
{
    public final c_ToggleReparseOnResumeCommand m_ToggleReparseOnResumeCommand_new()
    {
        super.m_Command_new();
        p_AddCommandNames(new String[] { "togglereparse" });
        return this;
    }

    @Override
    public final boolean p_Execute(String[] arguments)
    {
        c_GShell.m_reparseOnResume = !(c_GShell.m_reparseOnResume);
        c_DebugConsole.m_Notify(c_GShell.m_reparseOnResume ? "Reparse on resume Enabled" : "Reparse on resume Disabled");
        return true;
    }

}
