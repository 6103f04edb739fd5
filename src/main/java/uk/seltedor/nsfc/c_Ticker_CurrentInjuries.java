/*
 * Ticker that lists injured players by surname, each followed by a count in brackets.
 */
package uk.seltedor.nsfc;

class c_Ticker_CurrentInjuries extends c_Ticker {
	public final c_Ticker_CurrentInjuries m_Ticker_CurrentInjuries_new() {
		super.m_Ticker_new();
		return this;
	}
	@Override
	public final int p_Activate3(c_GGadget t_template, int t_id) {
		String t_injured = bb_class_locale.g_LText("TICKER_INJUREDPLAYERS",false,
				bb_class_locale.g_LLCODE_NONE);
		// The text is built once at activation, so injuries that change later show only at the
		// next activation.
		this.m_text = t_injured;
		c_ArrayList10 t_injuredPlayers = bb_gamestate.g_player.p_GetInjuredPlayers();
		int t_players = t_injuredPlayers.p_Size();
		for (int t_i = 0; t_i < t_players; t_i = t_i + 1) {
			c_Person_Player t_p = t_injuredPlayers.p_Get6(t_i);
			if (t_i > 0) {
				m_text += ", ";
			}
			m_text += t_p.m_lname + " " + c_TextLTR.m_LTR("(" + String.valueOf(t_p.m_injured) + ")");
		}
		super.p_Activate3(t_template, t_id);
		return 0;
	}
	@Override
	public final int p_Priority() {
		// Scores -1, and is never spawned, while there is no valid player or nobody is injured.
		// Otherwise each call raises the score by one.
		if (c_TPlayer.m_ValidPlayerExists() && bb_gamestate.g_player.p_GetInjuredPlayersCount() != 0) {
			m_showRequests += 1;
			return m_showRequests;
		}
		return -1;
	}
}
