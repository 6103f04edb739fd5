package uk.seltedor.nsfc;

class ClubProfileScreen extends GScreen {
    static Gadget dialogRoot;
    static Gadget reservesList;
    static ClubProfileScreen instPool;
    
    @Override
    public final int onActive() {
        // TScreenClubProfile.onActive runs before dialogRoot and reservesList exist. Anything it
        // calls must not rely on them.
        TScreenClubProfile.onActive();
        ClubProfileScreen.dialogRoot = Gadget.createDurable(this, "DialogRoot", 0, 0);
        ClubProfileScreen.reservesList = Gadget.createDurable(this, "ReservesList", 0, 0);
        return 0;
    }
    
    @Override
    public final int shelve() {
        super.shelve();
        ClubProfileScreen.dialogRoot = null;
        ClubProfileScreen.reservesList = null;
        return 0;
    }
    
    /**
     * Only this helper tolerates an inactive screen. The reserve helpers below dereference
     * reservesList unchecked and need the screen active.
     */
    public static void setDialogState(String state) {
        if (ClubProfileScreen.dialogRoot == null) {
            return;
        }
        ClubProfileScreen.dialogRoot.var("state").set(new ExString().init(state));
    }
    
    public static void clearReserves() {
        ClubProfileScreen.reservesList.root.clearChildren();
    }
    
    public static void addReserveCard(String cardid) {
        // The card id is embedded in the template name and also names the gadget, e.g. "abc" gives
        // "M_ReserveSlot:(abc)".
        Gadget card = Gadget.manufactureDisposable("M_ReserveSlot:(" + cardid + ")", cardid);
        ClubProfileScreen.reservesList.addChild(card);
    }
    
    public static Gel getReserveCard(int index) {
        Gel card = ClubProfileScreen.reservesList.getChild(index);
        return card;
    }
    
    public static int offsetReserves() {
        // Lays out the current reserve cards through the ChildrenOffset doodad named "Offset" on
        // the list root.
        ChildrenOffset offset = StdLang.as(ChildrenOffset.class, ClubProfileScreen.reservesList.root.getDoodad("Offset"));
        offset.offsetChildren(ClubProfileScreen.reservesList.root);
        return 0;
    }
    
    public static int setClubInfo(TBaseTeam c) {
        Generated.tClubProfileName.value = c.tla;
        Generated.tClubProfileTeamCol1.value = c.colShirtHome1;
        Generated.tClubProfileTeamCol2.value = c.colShirtHome2;
        Generated.tClubProfileTeamStrength.value = c.strength;
        Generated.tClubProfileId.value = c.id;
        // c must be a TClub, or the cast throws. The league lookup is dereferenced unchecked, so
        // leagueId must match a competition.
        TCompetition league = TCompetition.selectById(((TClub) c).leagueId);
        Generated.tClubProfileLeagueName.value = league.name;
        Generated.tClubProfileEnergy.value = c.getSquadEnergy(true);
        Generated.tClubProfileHappiness.value = c.getSquadHappiness(true);
        Generated.tClubProfileStartersRating.value = c.getSquadRating(true, true, false, false, true);
        return 0;
    }
    
    public final ClubProfileScreen init() {
        this.initGScreen();
        return this;
    }
    
    public static ClubProfileScreen createPool() {
        return new ClubProfileScreen().init();
    }
    
    @Override
    public final Instantiatable getPool() {
        return ClubProfileScreen.instPool;
    }
    
    @Override
    public final Instantiatable createInstance() {
        return new ClubProfileScreen().init();
    }
}
