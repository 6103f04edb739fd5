/*
 * Runs the "fa" console command, which sets facility levels on bb_gamestate.g_player from a word
 * and an integer level, then refreshes the player's facility tweaks. The words map to the slot ids
 * listed in FacilityUtils. With fewer than two arguments it only prints the expected format.
 */
package uk.seltedor.nsfc;

class FacilityCommand extends Command {
	public final FacilityCommand m_FacilityCommand_new() {
		super.m_Command_new();
		p_AddCommandName("fa");
		return this;
	}
	@Override
	public final boolean p_Execute(String[] t_args) {
		if (bb_std_lang.length(t_args) >= 2) {
			String t_qualifier = t_args[0];
			// A non-numeric level makes Integer.parseInt throw NumberFormatException before any
			// slot is written.
			int t_level = Integer.parseInt(t_args[1].trim());
			if (t_qualifier.compareTo("stadium") == 0) {
				// A stadium level above 5 rebuilds instead of storing a level, and returns early
				// so the tweak refresh is skipped: "stadium 6" rebuilds, while "stadium 5" writes
				// 5 into slots 0 to 5.
				if (t_level > 5) {
					bb_gamestate.g_player.p_StadiumRebuild();
					return true;
				} else {
					// stadium, its four stands and the corners
					bb_gamestate.g_player.m_facilities[0] = t_level;
					bb_gamestate.g_player.m_facilities[3] = t_level;
					bb_gamestate.g_player.m_facilities[1] = t_level;
					bb_gamestate.g_player.m_facilities[2] = t_level;
					bb_gamestate.g_player.m_facilities[4] = t_level;
					bb_gamestate.g_player.m_facilities[5] = t_level;
				}
			} else {
				if (t_qualifier.compareTo("shop") == 0) {
					bb_gamestate.g_player.m_facilities[10] = t_level;
				} else {
					if (t_qualifier.compareTo("scout") == 0) {
						bb_gamestate.g_player.m_facilities[11] = t_level;
					} else {
						if (t_qualifier.compareTo("medic") == 0) {
							bb_gamestate.g_player.m_facilities[9] = t_level;
						} else {
							if (t_qualifier.compareTo("fitness") == 0) {
								bb_gamestate.g_player.m_facilities[7] = t_level;
							} else {
								if (t_qualifier.compareTo("training") == 0) {
									bb_gamestate.g_player.m_facilities[6] = t_level;
								} else {
									if (t_qualifier.compareTo("youth") == 0) {
										bb_gamestate.g_player.m_facilities[8] = t_level;
									}
								}
							}
						}
					}
				}
			}
			// Also runs for an unrecognised word that changed no slot.
			bb_gamestate.g_player.m_tweaks.p_UpdateFacilitiesTweaks();
		} else {
			c_DebugConsole.m_Notify("Format fa:stadium/shop/scout/medic/fitness/training/youth:level");
		}
		return true;
	}
}
