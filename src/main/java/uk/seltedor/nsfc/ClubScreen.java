/*
 * Fills the club screen's generated tweak values from the current player's club, fans, stadium,
 * shop and reputation. The tweaks are the only state these static helpers share. The show methods
 * read from the game state or a finance record, and some then reuse the band setters so that each
 * band and its derived value stay in step. The screen's own activate and shelve steps add nothing
 * beyond what the base shelve does.
 */
package uk.seltedor.nsfc;

class ClubScreen extends c_GScreen {
    static ClubScreen instPool;
    
    /**
     * Reputation comes from the club's strength, while manager reputation comes from the player's
     * raw star level.
     */
    public static void showClubDetails() {
        bb_generated.g_tClub_Reputation.m_value = bb_gamestate.g_player.m_myclub.m_strength;
        bb_generated.g_tClub_ManagerReputation.m_value = bb_gamestate.g_player.p_GetRawStarLevel();
        // Wraps the star level in brackets with the text helpers, so level 3 gives " (3)".
        bb_generated.g_tClub_ManagerReputationString.m_value = c_TextLTR.m_LTR_Symbols(" (") + c_TextLTR.m_LTR2(bb_gamestate.g_player.p_GetRawStarLevel()) + c_TextLTR.m_LTR_Symbols(")");
        bb_generated.g_tClub_SquadSize.m_value = bb_gamestate.g_player.p_CountSquad(true, true, false, false, false, false);
        bb_generated.g_tClub_StaffSize.m_value = bb_gamestate.g_player.p_CountStaff();
    }
    
    /**
     * When the player has no previous fixture, the last result is set to the empty string rather
     * than left holding an old score.
     */
    public static void showFanDetails() {
        bb_generated.g_tClub_AverageAttendance.m_value = bb_gamestate.g_player.p_GetAverageAttendance(true);
        c_TFixture lastfixture = bb_gamestate.g_player.p_GetPrevFixture();
        if (lastfixture != null) {
            bb_generated.g_tClub_LastResult.m_value = lastfixture.getStringScore();
        } else {
            bb_generated.g_tClub_LastResult.m_value = bb_empty.g_emptyString;
        }
    }
    
    /**
     * The band indexes g_CBANDS_TICKETS directly, so any band outside that array's range throws;
     * the price and the band index are written together.
     */
    public static void setTicketPriceBand(int band) {
        bb_generated.g_tClub_TicketPrice.m_value = bb_class_player.g_CBANDS_TICKETS[band];
        bb_generated.g_tClub_TicketPriceBand.m_value = band;
    }
    
    /**
     * Attendance and gate takings come from the supplied record. The price is then refreshed from
     * the player's current ticket band.
     */
    public static int showStadiumDetails(c_FinanceRecord financerec) {
        bb_generated.g_tClub_StadiumCapacity.m_value = bb_gamestate.g_player.p_GetStadiumCapacity();
        bb_generated.g_tClub_LastAttendance.m_value = financerec.m_attendance;
        bb_generated.g_tClub_LastAttendanceEarnings.m_value = financerec.m_gatereceipts;
        bb_generated.g_tClub_HighestAttendance.m_value = bb_gamestate.g_player.p_GetHighestAttendance(true);
        ClubScreen.setTicketPriceBand(bb_gamestate.g_player.m_priceband_tickets);
        return 0;
    }
    
    /**
     * Stores the band and the player's formatted shop prices for that band side by side.
     */
    public static void setShopPriceBand(int band) {
        bb_generated.g_tClub_ShopPricesBand.m_value = band;
        bb_generated.g_tClub_ShopPrices.m_value = bb_gamestate.g_player.p_GetStringClubShopPrices(band);
    }
    
    public static int showShopDetails(c_FinanceRecord financerec) {
        bb_generated.g_tClub_ShopSales.m_value = financerec.m_shopsales;
        ClubScreen.setShopPriceBand(bb_gamestate.g_player.m_priceband_clubshop);
        return 0;
    }
    
    /**
     * Delegates entirely to the player's tweak updater with false; it sets no club tweak itself.
     * Always returns 0.
     */
    public static int showRelationshipDetails() {
        bb_gamestate.g_player.m_tweaks.p_UpdateClubTweaks(false);
        return 0;
    }
    
    /**
     * The tweak is a float, so the flag is stored as 1.0 or 0.0.
     */
    public static int setShopEnabled(boolean shopenabled) {
        bb_generated.g_tClub_ShopEnabled.m_value = (float) (shopenabled ? 1 : 0);
        return 0;
    }
    
    /**
     * Builds the image name from the level, so level 4 gives "Profile_Star4", and a new gadget
     * handle is created on each call.
     */
    public static void setReputationImage(int level) {
        c_GGadget reputation = c_GGadget.m_CreateDisposable3("ReputationRatingImage", 0, 0);
        reputation.p_SetElementImage(0, "Profile_Star" + level);
    }
    
    public static void setViewCombo(int index) {
        bb_generated.g_tClub_ViewComboSelected.m_value = index;
    }
    
    public static void setCurrentTicketPriceBand(int index) {
        bb_generated.g_tClub_CurrentTicketPriceBand.m_value = index;
    }
    
    public static void setCurrentShopPricesBand(int index) {
        bb_generated.g_tClub_CurrentShopPricesBand.m_value = index;
    }
    
    public static void setTab(int tab) {
        bb_generated.g_tClub_CurrentTab.m_value = tab;
    }
    
    /**
     * Performs no binding of its own and does not call the base activation.
     */
    @Override
    public final int p_OnActive() {
        return 0;
    }
    
    @Override
    public final int p_Shelve() {
        super.p_Shelve();
        return 0;
    }
    
    public final ClubScreen init() {
        this.m_GScreen_new();
        return this;
    }
    
    public static ClubScreen createPool() {
        return new ClubScreen().init();
    }
    
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return ClubScreen.instPool;
    }
    
    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new ClubScreen().init();
    }
}
