/*
 * Fills the shared c_TickerManager with seven tickers in a fixed order. It returns 0 at once,
 * without changing anything, if the manager already reports that it is initialised.
 */
package uk.seltedor.nsfc;

class bb_class_managertickers {
	public static int g_InitialiseTickers(){
		c_TickerManager t_manager=c_TickerManager.m_Get();
		//Already initialised
		if(t_manager.p_IsInitialized()){
			return 0;
		}
		// Clearing first means any tickers the manager held before are dropped, so only the seven
		// added below remain.
		t_manager.p_Clear();
		t_manager.p_AddTicker(new c_Ticker_NextMatch().m_Ticker_NextMatch_new());
		t_manager.p_AddTicker(new c_Ticker_CurrentInjuries().m_Ticker_CurrentInjuries_new());
		t_manager.p_AddTicker(new c_Ticker_CurrentBans().m_Ticker_CurrentBans_new());
		t_manager.p_AddTicker(new c_Ticker_LeaguePosition().m_Ticker_LeaguePosition_new());
		t_manager.p_AddTicker(new c_Ticker_ClubForm().m_Ticker_ClubForm_new());
		t_manager.p_AddTicker(new c_Ticker_Relationships().m_Ticker_Relationships_new());
		t_manager.p_AddTicker(new c_Ticker_TransferWindow().m_Ticker_TransferWindow_new());
		return 0;
	}
}
