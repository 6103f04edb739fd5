/*
 * Ticker that lists banned players by surname, each followed by a count in brackets.
 */
package uk.seltedor.nsfc;

class c_Ticker_CurrentBans extends c_Ticker {
	public final c_Ticker_CurrentBans m_Ticker_CurrentBans_new() {
		super.m_Ticker_new();
		return this;
	}
	@Override
	public final int p_Activate3(c_GGadget t_template, int t_id) {
		String t_banned = bb_class_locale.g_LText("TICKER_BANNEDPLAYERS",false,
				bb_class_locale.g_LLCODE_NONE);
		// The text is built once at activation, so bans that change later show only at the next
		// activation.
		this.m_text = t_banned;
		c_ArrayList10 t_bannedPlayers = bb_gamestate.g_player.p_GetBannedPlayers();
		int t_players = t_bannedPlayers.p_Size();
		for (int t_i = 0; t_i < t_players; t_i = t_i + 1) {
			c_Person_Player t_p = t_bannedPlayers.p_Get6(t_i);
			if (t_i > 0) {
				m_text += ", ";
			}
			m_text += t_p.m_lname + " " + c_TextLTR.m_LTR("(" + String.valueOf(t_p.m_ban) + ")");
		}
		super.p_Activate3(t_template, t_id);
		return 0;
	}
	@Override
	public final int p_Priority() {
		// Scores -1, and is never spawned, while there is no valid player or nobody is banned.
		// Otherwise each call raises the score by one.
		if (c_TPlayer.m_ValidPlayerExists() && bb_gamestate.g_player.p_GetBannedPlayersCount() != 0) {
			m_showRequests += 1;
			return m_showRequests;
		}
		return -1;
	}
}
