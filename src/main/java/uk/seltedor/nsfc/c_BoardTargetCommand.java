/*
 * Debug console command, registered as "btarget" and "bt", that forces the state of one board
 * target by index, or of all of them.
 */
package uk.seltedor.nsfc;

class c_BoardTargetCommand extends Command
{
    @Override
    public final boolean p_Execute(final String[] items)
    {
        // Needs at least a target and a state; with fewer items it prints the expected format
        // instead.
        if (bb_std_lang.length(items) >= 2) {
            final String val = items[1];
            if (items[0].compareTo("all") == 0) {
                c_BoardTarget.m_ForceAll(val);
            }
            else {
                // Any target other than "all" must parse as an integer, or Integer.parseInt
                // throws.
                final int idx = Integer.parseInt(items[0].trim());
                c_BoardTarget.m_ForceState(idx, val);
            }
        }
        else {
            c_DebugConsole.m_Notify("Format bt:index[0-2-all]:undone/done/claimed");
        }
        // Reports the command as handled even when only the format hint was shown.
        return true;
    }
    
    public final c_BoardTargetCommand m_BoardTargetCommand_new()
    {
        super.m_Command_new();
        this.p_AddCommandName("btarget");
        this.p_AddCommandName("bt");
        return this;
    }
}
