/*
 * Console command "skipweeks" that moves the player's date forward by the given number of weeks,
 * seven days each, playing fixtures day by day.
 */
package uk.seltedor.nsfc;

class SkipWeeksCommand extends Command {
	public SkipWeeksCommand init(){
		m_Command_new();
		p_AddCommandName("skipweeks");
		return this;
	}
    @Override
    public final boolean p_Execute(String[] sTokens) {
        int j;
        if (bb_std_lang.length(sTokens) == 0) {
            c_DebugConsole.m_Notify("Not enough parameters");
            return false;
        }
        
        c_TFixture lastFixture = null;
        // Advance day by day, updating stats and finances once per played fixture
        for (j = Integer.parseInt(sTokens[0].trim()) * 7; j > 0; j--) {
            c_TFixture next = bb_gamestate.g_player.p_GetNextFixture();
            // Stops early once no fixture is left, even if days remain.
            if (next == null) break;
            c_TCompetition.m_PlayFixtures();
            bb_gamestate.g_player.m_date.addDays(1);
            // Stats and finances are updated for the previous fixture only when the next fixture
            // differs from the one last recorded. This way each fixture is counted once even
            // though several days pass.
            if (lastFixture != next && bb_gamestate.g_player.p_GetPrevFixture() != null) {
                bb_gamestate.g_player.p_UpdateMyStats(bb_gamestate.g_player.p_GetPrevFixture());
                bb_gamestate.g_player.p_UpdateFinancesPostMatch();
                lastFixture = next;
            }
        }
        return true;
    }
}
