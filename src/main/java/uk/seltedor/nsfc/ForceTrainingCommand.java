/*
 * Starts a training drill from console arguments. The drill name is mapped to a race type and a
 * coaching-card type. The player, level and attempt count are then taken from optional numeric
 * arguments or defaults. Finally a training match is set up with a new coaching card, and the
 * console is closed.
 */
package uk.seltedor.nsfc;

class ForceTrainingCommand extends Command
{
    /**
     * Registers the single name "training" after the base Command initialisation.
     */
    public final ForceTrainingCommand m_ForceTrainingCommand_new()
    {
        super.m_Command_new();
        p_AddCommandNames(new String[]{"training"});
        return this;
    }

    // Starts a training drill: Type, then optional PlayerID, Level and Attempts.
    @Override
    public final boolean p_Execute(String[] args){
        c_Person_Player player;
        // -1 marks "no drill matched". Only raceType is checked later, but every drill name sets
        // both values.
        int cardType = -1;
        int raceType = -1;
        if(bb_gamestate.g_player == null){
            c_DebugConsole.m_Notify("ERROR: Player is Null");
            return false;
        }
        if(bb_std_lang.length(args) > 0){
            String str = args[0];
            // Example: "dribble_poles" gives raceType 22 and cardType 2. Names are matched exactly
            // and case-sensitively.
            if(str.compareTo("shooting") == 0){
                raceType = 21;
                cardType = 1;
            } else if(str.compareTo("setpiece_shoot") == 0){
                raceType = 23;
                cardType = 1;
            } else if(str.compareTo("setpiece_pass") == 0){
                raceType = 24;
                cardType = 1;
            } else if(str.compareTo("setpiece_pass2") == 0){
                raceType = 25;
                cardType = 1;
            } else if(str.compareTo("setpiece_penalty") == 0){
                raceType = 26;
                cardType = 1;
            } else if(str.compareTo("setpiece_corner") == 0){
                raceType = 27;
                cardType = 1;
            } else if(str.compareTo("passing") == 0){
                raceType = 28;
                cardType = 1;
            } else if(str.compareTo("heading_pass") == 0){
                raceType = 29;
                cardType = 1;
            } else if(str.compareTo("heading_shoot") == 0){
                raceType = 30;
                cardType = 1;
            } else if(str.compareTo("dribble_poles") == 0){
                raceType = 22;
                cardType = 2;
            } else if(str.compareTo("strength") == 0){
                raceType = 31;
                cardType = 4;
            } else if(str.compareTo("dribble_zone") == 0){
                raceType = 33;
                cardType = 2;
            } else if(str.compareTo("tackling") == 0){
                raceType = 32;
                cardType = 0;
            }
        }
        // Fails when no arguments are given or the first one named no drill.
        if(bb_std_lang.length(args) == 0 || raceType == -1){
            c_DebugConsole.m_Notify("ERROR: Type Not Correct. Parameters are Type:PlayerID(opt):Level(opt):Attempts(opt)");
            c_DebugConsole.m_Notify("Type must be one of the following: shooting, setpiece_shoot, setpiece_pass,setpiece_pass2");
            c_DebugConsole.m_Notify("setpiece_penalty, setpiece_corner, passing, heading_pass, heading_shoot, dribble_poles, strength");
            return false;
        }
        if(bb_std_lang.length(args) > 1){
            // The ID is trimmed and parsed. A non-numeric value throws NumberFormatException out
            // of this method, because only the usage notices above are handled here.
            player = c_Person_Player.m_GetPlayer(Integer.parseInt(args[1].trim()), 0);
        } else {
            player = bb_gamestate.g_player.m_list_squad.p_Get6(0);
        }
        // Defaults are level 1 and 3 attempts. Example: "training passing 42 2" uses player 42,
        // level 2 and 3 attempts.
        int level = 1;
        if(bb_std_lang.length(args) > 2){
            level = Integer.parseInt(args[2].trim());
        }
        int attempts = 3;
        if(bb_std_lang.length(args) > 3){
            attempts = Integer.parseInt(args[3].trim());
        }
        // The attempt count goes into the coaching card rather than directly into the training
        // set-up. The console closes only after set-up succeeds.
        c_TMatch.m_SetUpTraining(raceType, level, player, new c_CoachingCard().m_CoachingCard_new(cardType, 0, 1, attempts, 0, false));
        c_DebugConsole.m_Close();
        return true;
    }
}
