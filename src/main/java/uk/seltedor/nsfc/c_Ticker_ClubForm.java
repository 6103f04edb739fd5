/*
 * Ticker that shows the club's recent form, by replacing $form in the localized text.
 */
package uk.seltedor.nsfc;

class c_Ticker_ClubForm extends c_Ticker {
	public final c_Ticker_ClubForm m_Ticker_ClubForm_new() {
		super.m_Ticker_new();
		return this;
	}
	@Override
	public final int p_Activate3(c_GGadget t_template,int t_id) {
		String t_clubForm = bb_class_locale.g_LText("TICKER_CLUBFORM",false,bb_class_locale.g_LLCODE_NONE);
		m_text = bb_std_lang.replace(t_clubForm,"$form",bb_gamestate.g_player.m_myclub.p_GetStringForm());
		super.p_Activate3( t_template, t_id);
		return 0;
	}
	@Override
	public final int p_Priority() {
		// Eligible only with a valid player and form for 5 matches. Each eligible call raises the
		// score by one, so a long wait wins a spawn.
		if (c_TPlayer.m_ValidPlayerExists() && bb_gamestate.g_player.m_myclub.p_FormExistsForMatches(5)) {
			m_showRequests += 1;
			return m_showRequests;
		}
		return -1;
	}
}
