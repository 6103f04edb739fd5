/*
 * Adds the "date" debug console command. It prints the player's current day, week and year. It
 * notifies the console and returns false when no player exists.
 */
package uk.seltedor.nsfc;

class CurrentDateCommand extends Command {
    public CurrentDateCommand() {

    }

    // methods

    public final CurrentDateCommand init() {
        super.m_Command_new();
        p_AddCommandNames(new String[]{"date"});
        return this;
    }

    @Override
    public final boolean p_Execute(String[] input) {
        // This check comes first because the date is read through g_player.
        if (bb_gamestate.g_player == null) {
            c_DebugConsole.m_Notify("Player not setup");
            return false;
        }

        String date = "Current Day: " + bb_gamestate.g_player.m_date.getDay() + " " + "Week: " + bb_gamestate.g_player.m_date.p_GetWeek()
                + " Year: " + bb_gamestate.g_player.m_date.p_GetYear();

        c_DebugConsole.m_Notify(date);
        return true;
    }
}
