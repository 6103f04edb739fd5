package uk.seltedor.nsfc;

class ClubScreen extends GScreen {
    static ClubScreen instPool;
    
    public static void showClubDetails() {
        Generated.tClubReputation.value = GameState.player.myclub.strength;
        Generated.tClubManagerReputation.value = GameState.player.getRawStarLevel();
        // The manager level is written twice. It goes in raw as a number, and as a " (n)" string
        // built through TextLTR, so the brackets follow text direction.
        Generated.tClubManagerReputationString.value = TextLTR.ltrSymbols(" (") + TextLTR.ltr(GameState.player.getRawStarLevel()) + TextLTR.ltrSymbols(")");
        Generated.tClubSquadSize.value = GameState.player.countSquad(true, true, false, false, false, false);
        Generated.tClubStaffSize.value = GameState.player.countStaff();
    }
    
    public static void showFanDetails() {
        Generated.tClubAverageAttendance.value = GameState.player.getAverageAttendance(true);
        TFixture lastfixture = GameState.player.getPrevFixture();
        // getPrevFixture can return null. The result label is then blanked so it does not keep
        // showing an older score.
        if (lastfixture != null) {
            Generated.tClubLastResult.value = lastfixture.getStringScore();
        } else {
            Generated.tClubLastResult.value = Empty.emptyString;
        }
    }
    
    public static void setTicketPriceBand(int band) {
        // band indexes CBANDS_TICKETS directly. An out-of-range band throws here, before either
        // value is written, so the price and the band stay consistent.
        Generated.tClubTicketPrice.value = ClassPlayer.CBANDS_TICKETS[band];
        Generated.tClubTicketPriceBand.value = band;
    }
    
    /**
     * financerec must be non-null. The ticket price shown comes from the player's stored band, not
     * from tClubCurrentTicketPriceBand.
     */
    public static int showStadiumDetails(FinanceRecord financerec) {
        Generated.tClubStadiumCapacity.value = GameState.player.getStadiumCapacity();
        Generated.tClubLastAttendance.value = financerec.attendance;
        Generated.tClubLastAttendanceEarnings.value = financerec.gateReceipts;
        Generated.tClubHighestAttendance.value = GameState.player.getHighestAttendance(true);
        ClubScreen.setTicketPriceBand(GameState.player.priceBandTickets);
        return 0;
    }
    
    public static void setShopPriceBand(int band) {
        Generated.tClubShopPricesBand.value = band;
        // The price text is derived from the band by the player, so band and text are always set
        // together.
        Generated.tClubShopPrices.value = GameState.player.getStringClubShopPrices(band);
    }
    
    public static int showShopDetails(FinanceRecord financerec) {
        Generated.tClubShopSales.value = financerec.shopSales;
        ClubScreen.setShopPriceBand(GameState.player.priceBandClubShop);
        return 0;
    }
    
    public static int showRelationshipDetails() {
        GameState.player.tweaks.updateClubTweaks(false);
        return 0;
    }
    
    public static int setShopEnabled(boolean shopenabled) {
        // Tweak values are floats, so the flag is stored as 1 or 0.
        Generated.tClubShopEnabled.value = (float) (shopenabled ? 1 : 0);
        return 0;
    }
    
    public static void setReputationImage(int level) {
        // The image name is built from the level, e.g. level 3 gives "Profile_Star3". The gadget
        // is looked up by name on every call.
        Gadget reputation = Gadget.createDisposable("ReputationRatingImage", 0, 0);
        reputation.setElementImage(0, "Profile_Star" + level);
    }
    
    public static void setViewCombo(int index) {
        Generated.tClubViewComboSelected.value = index;
    }
    
    public static void setCurrentTicketPriceBand(int index) {
        Generated.tClubCurrentTicketPriceBand.value = index;
    }
    
    public static void setCurrentShopPricesBand(int index) {
        Generated.tClubCurrentShopPricesBand.value = index;
    }
    
    public static void setTab(int tab) {
        Generated.tClubCurrentTab.value = tab;
    }
    
    @Override
    public final int onActive() {
        return 0;
    }
    
    @Override
    public final int shelve() {
        super.shelve();
        return 0;
    }
    
    public final ClubScreen init() {
        this.initGScreen();
        return this;
    }
    
    public static ClubScreen createPool() {
        return new ClubScreen().init();
    }
    
    @Override
    public final Instantiatable getPool() {
        return ClubScreen.instPool;
    }
    
    @Override
    public final Instantiatable createInstance() {
        return new ClubScreen().init();
    }
}
