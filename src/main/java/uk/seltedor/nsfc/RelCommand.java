/*
 * Debug command named rel. It sets the player's board, fans or sponsor relation, or all three,
 * from its two arguments, and then updates the club tweaks.
 */
package uk.seltedor.nsfc;

class RelCommand extends Command {

    public final RelCommand init() {
        super.m_Command_new();
        p_AddCommandName("rel");
        return this;
    }

    @Override
    public final boolean p_Execute(String[] line) {
        if (bb_std_lang.length(line) >= 2) {
            String who = line[0];
            // A level that is not an integer makes parseInt throw NumberFormatException.
            int howMuch = Integer.parseInt(line[1].trim());
            if (who.compareTo("board") == 0) {
                bb_gamestate.g_player.m_relation_Board = howMuch;
            } else if (who.compareTo("fans") == 0) {
                bb_gamestate.g_player.m_relation_Fans = howMuch;
            } else if (who.compareTo("sponsor") == 0) {
                bb_gamestate.g_player.m_relation_Sponsor = howMuch;
            } else if (who.compareTo("all") == 0) {
                bb_gamestate.g_player.m_relation_Board = howMuch;
                bb_gamestate.g_player.m_relation_Fans = howMuch;
                bb_gamestate.g_player.m_relation_Sponsor = howMuch;
            }
            // This also runs when the name matches none of the four choices, in which case the
            // relations stay unchanged.
            bb_gamestate.g_player.m_tweaks.p_UpdateClubTweaks(false);
        } else {
            c_DebugConsole.m_Notify("Format rel:board/fans/sponsor/all:level");
        }
        // Returns true on both paths, including after printing the format message.
        return true;
    }
}
