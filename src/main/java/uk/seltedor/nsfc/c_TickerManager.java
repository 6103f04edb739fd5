/*
 * Singleton that owns the list of tickers and the gadgets they show on. p_SetUp9 must run first,
 * because it creates the template and the tape that p_Spawn and p_AddChild2 use. p_HitGadget maps
 * gadget events onto p_Spawn and p_ShelveItem. p_UpdateTweaks fills the shared ticker values with
 * transfer window, relationship, injury and ban text.
 */
package uk.seltedor.nsfc;

class c_TickerManager {
	static c_TickerManager m_instance;
	c_List26 m_tickerList = new c_List26().m_List_new();
	/**
	 * Template slots are used in turn by p_Spawn. With one slot, m_nextTickerTemplate always wraps
	 * back to 0.
	 */
	c_GGadget[] m_tickerTemplate = new c_GGadget[1];
	int m_nextTickerTemplate = 0;
	c_GGadget m_tickerTape = null;
	/**
	 * Increases on each spawn, so each shown ticker gets a new id that p_ShelveItem can later
	 * match.
	 */
	int m_spawnId = 0;
	static String m_s_spawnNext;
	static String m_s_shelveItem;
	public static c_TickerManager m_Get() {
		if (m_instance == null) {
			m_instance = new c_TickerManager().m_TickerManager_new();
		}
		return m_instance;
	}
	public final c_TickerManager m_TickerManager_new() {
		return this;
	}
	public final void p_AddChild2(c_GGadget t_g) {
		m_tickerTape.p_AddLocalChild2(t_g);
	}
	public final void p_AddTicker(c_Ticker t_t) {
		m_tickerList.p_AddLast41(t_t);
	}
	public final void p_Clear() {
		m_tickerList.p_Clear();
	}
	/**
	 * The parameter of a shelve event is parsed as the id of the ticker to shelve.
	 */
	public final int p_HitGadget(String t_name,String t_param) {
		if (t_name.compareTo(m_s_spawnNext) == 0) {
			p_Spawn();
		} else {
			if (t_name.compareTo(m_s_shelveItem) == 0) {
				p_ShelveItem(bb_numberparser.g_TryStrToInt(t_param));
			}
		}
		return 0;
	}
	/**
	 * Initialized here just means at least one ticker has been added.
	 */
	public final boolean p_IsInitialized() {
		return !m_tickerList.p_IsEmpty();
	}
	public final int p_Reset3() {
		for (c_Node55 t_node = m_tickerList.p_FirstNode(); t_node != null; t_node = t_node.p_NextNode()) {
			c_Ticker t_t = t_node.p_Value();
			t_t.p_Reset3();
		}
		return 0;
	}
	public final int p_SetUp9(String t_shell,boolean t_reset,boolean t_spawn) {
		m_tickerTemplate[0] = c_GGadget.m_CreateDurable2(t_shell,"Ticker1",0,0);
		m_nextTickerTemplate = 0;
		m_tickerTape = c_GGadget.m_CreateDurable2(t_shell,"TickerTape",0,0);
		if (t_reset) {
			p_Reset3();
		}
		if (t_spawn) {
			p_Spawn();
		}
		return 0;
	}
	/**
	 * Only the first ticker that is active and has a matching id is shelved.
	 */
	public final void p_ShelveItem(int t_id) {
		for (c_Node55 t_node = m_tickerList.p_FirstNode(); t_node != null; t_node = t_node.p_NextNode()) {
			c_Ticker t_existing = t_node.p_Value();
			if (t_existing.m_id == t_id && t_existing.m_active) {
				t_existing.p_Shelve();
				break;
			}
		}
	}
	/**
	 * p_Priority is called on every inactive ticker, and the subclasses raise their m_showRequests
	 * counter on each call. Tickers left waiting therefore gain priority, while the chosen one
	 * restarts at 0. Returns null when no ticker scores above -1.
	 */
	public final c_Ticker p_Spawn() {
		int t_highest = -1;
		c_Ticker t_toUse = null;
		// pick the inactive ticker with the highest priority
		for (c_Node55 t_node = m_tickerList.p_FirstNode(); t_node != null; t_node = t_node.p_NextNode()) {
			c_Ticker t_checking = t_node.p_Value();
			if (!t_checking.m_active) {
				int t_prior = t_checking.p_Priority();
				// Strict comparison, so on a tie the earlier ticker in the list wins.
				if (t_prior > t_highest) {
					t_highest = t_prior;
					t_toUse = t_checking;
				}
			}
		}
		if (t_toUse != null) {
			t_toUse.p_Activate3(this.m_tickerTemplate[m_nextTickerTemplate],m_spawnId);
			t_toUse.m_showRequests = 0;
			m_spawnId += 1;
			m_nextTickerTemplate += 1;
			if (m_nextTickerTemplate == bb_std_lang.length(m_tickerTemplate)) {
				m_nextTickerTemplate = 0;
			}
		}
		return t_toUse;
	}
	public final int p_Update2() {
		for (c_Node55 t_node = m_tickerList.p_FirstNode(); t_node != null; t_node = t_node.p_NextNode()) {
			c_Ticker t_current = t_node.p_Value();
			t_current.p_Update2();
		}
		return 0;
	}
	public final void p_UpdateTweaks() {
		// A positive count means the window is open for that many more league games. Zero or below
		// means it is closed, and the negated count is the number of games until it opens.
		int t_leagueGames = bb_gamestate.g_player.p_TransferWindowRemaining(true);
		String t_transferStatus;
		String t_transferStatusInfo;
		int t_neg;
		if (t_leagueGames > 0) {
			bb_generated.g_tcTicker.p_Set4("TransferWindowOpen",1.0f);
			bb_generated.g_tcTicker.p_Set4("TransferWindowGames",t_leagueGames);
			t_transferStatus = bb_class_locale.g_LText("transferWindowStatus_Open",false,bb_class_locale.g_LLCODE_NONE);
			bb_generated.g_tcTicker.p_SetString("TransferWindowStatus",t_transferStatus);
			if (t_leagueGames != 1) {
				t_transferStatusInfo = bb_class_locale.g_LText("transferWindowStatus_ClosesXMatches",false,bb_class_locale.g_LLCODE_NONE);
				t_transferStatusInfo = bb_std_lang.replace(t_transferStatusInfo,"$num",c_TextLTR.m_LTR2(t_leagueGames));
				bb_generated.g_tcTicker.p_SetString("TransferWindowStatusInfo",t_transferStatusInfo);
			} else {
				t_transferStatusInfo = bb_class_locale.g_LText("transferWindowStatus_ClosesNextMatch",false,bb_class_locale.g_LLCODE_NONE);
				bb_generated.g_tcTicker.p_SetString("TransferWindowStatusInfo",t_transferStatusInfo);
			}
		} else {
			bb_generated.g_tcTicker.p_Set4("TransferWindowOpen",0.0f);
			// Example: -3 gives TransferWindowGames 3 and the OpensXMatches text with $num set to
			// "3". A count of 0 gives the OpensNextSeason text instead.
			t_neg = -t_leagueGames;
			bb_generated.g_tcTicker.p_Set4("TransferWindowGames",t_neg);
			t_transferStatus = bb_class_locale.g_LText("transferWindowStatus_Closed",false,bb_class_locale.g_LLCODE_NONE);
			bb_generated.g_tcTicker.p_SetString("TransferWindowStatus",t_transferStatus);
			if (t_leagueGames != 0) {
				t_transferStatusInfo = bb_class_locale.g_LText("transferWindowStatus_OpensXMatches",false,bb_class_locale.g_LLCODE_NONE);
				t_transferStatusInfo = bb_std_lang.replace(t_transferStatusInfo,"$num",c_TextLTR.m_LTR2(t_neg));
				bb_generated.g_tcTicker.p_SetString("TransferWindowStatusInfo",t_transferStatusInfo);
			} else {
				t_transferStatusInfo = bb_class_locale.g_LText("transferWindowStatus_OpensNextSeason",false,bb_class_locale.g_LLCODE_NONE);
				bb_generated.g_tcTicker.p_SetString("TransferWindowStatusInfo",t_transferStatusInfo);
			}
		}
		String t_relsText = bb_class_locale.g_LText("TICKER_REL_FANS",false,bb_class_locale.g_LLCODE_NONE);
		// The relationship value is cast to int, which cuts off any fraction.
		t_relsText = bb_std_lang.replace(t_relsText,"$num",c_TextLTR.m_LTR2((int)bb_gamestate.g_player.p_GetRelationship(1)));
		bb_generated.g_tcTicker.p_SetString("FanHappiness",t_relsText);
		t_relsText = bb_class_locale.g_LText("TICKER_REL_BOARD",false,bb_class_locale.g_LLCODE_NONE);
		t_relsText = bb_std_lang.replace(t_relsText,"$num",c_TextLTR.m_LTR2((int)bb_gamestate.g_player.p_GetRelationship(2)));
		bb_generated.g_tcTicker.p_SetString("BoardSatisfaction",t_relsText);
		t_relsText = bb_class_locale.g_LText("TICKER_REL_SPONSOR",false,bb_class_locale.g_LLCODE_NONE);
		t_relsText = bb_std_lang.replace(t_relsText,"$num",c_TextLTR.m_LTR2((int)bb_gamestate.g_player.p_GetRelationship(3)));
		bb_generated.g_tcTicker.p_SetString("SponsorRelationship",t_relsText);
		String t_text = bb_empty.g_emptyString;
		c_ArrayList10 t_injuredPlayers = bb_gamestate.g_player.p_GetInjuredPlayers();
		int t_players = t_injuredPlayers.p_Size();
		// t_neg is reused here as the loop index. Each entry reads as the surname plus the count
		// in brackets, for example "Smith (2), Jones (4)".
		for (t_neg = 0; t_neg < t_players; t_neg = t_neg + 1) {
			c_Person_Player t_p = t_injuredPlayers.p_Get6(t_neg);
			if (t_neg > 0) {
				t_text = t_text + ", ";
			}
			t_text = t_text + t_p.m_lname + " " + c_TextLTR.m_LTR("(" + String.valueOf(t_p.m_injured) + ")");
		}
		// With no entries, Injuries is not written and keeps its previous value.
		if (t_text.compareTo(bb_empty.g_emptyString) != 0) {
			String t_injText = bb_class_locale.g_LText("TICKER_INJUREDPLAYERS",false,bb_class_locale.g_LLCODE_NONE);
			t_injText = t_injText + t_text;
			bb_generated.g_tcTicker.p_SetString("Injuries",t_injText);
		}
		t_text = bb_empty.g_emptyString;
		c_ArrayList10 t_bannedPlayers = bb_gamestate.g_player.p_GetBannedPlayers();
		t_players = t_bannedPlayers.p_Size();
		for (t_neg = 0; t_neg < t_players; t_neg = t_neg + 1) {
			c_Person_Player t_p2 = t_bannedPlayers.p_Get6(t_neg);
			if (t_neg > 0) {
				t_text = t_text + ", ";
			}
			t_text = t_text + t_p2.m_lname + " " + c_TextLTR.m_LTR("(" + String.valueOf(t_p2.m_ban) + ")");
		}
		// Suspensions likewise keeps its previous value when nobody is banned.
		if (t_text.compareTo(bb_empty.g_emptyString) != 0) {
			String t_injText2 = bb_class_locale.g_LText("TICKER_BANNEDPLAYERS",false,bb_class_locale.g_LLCODE_NONE);
			t_injText2 = t_injText2 + t_text;
			bb_generated.g_tcTicker.p_SetString("Suspensions",t_injText2);
		}
	}
}
