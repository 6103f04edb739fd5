/*
 * Backs the club profile view. It keeps two screen gadgets in static fields while the screen is
 * active: a dialog root whose "state" variable can be set, and a reserves list whose child cards
 * can be cleared, added, fetched and offset. setClubInfo copies one club's name, colours,
 * strength, league and squad figures into generated tweak values for the screen to read. A typical
 * refresh clears the reserves, adds the cards, then calls offsetReserves so the new children are
 * laid out.
 */
package uk.seltedor.nsfc;

class ClubProfileScreen extends c_GScreen {
    static c_GGadget dialogRoot;
    static c_GGadget reservesList;
    static ClubProfileScreen instPool;
    
    /**
     * Runs the shared c_TScreen_ClubProfile activation first, then binds the two gadgets.
     */
    @Override
    public final int p_OnActive() {
        c_TScreen_ClubProfile.m_OnActive();
        ClubProfileScreen.dialogRoot = c_GGadget.m_CreateDurable(this, "DialogRoot", 0, 0);
        ClubProfileScreen.reservesList = c_GGadget.m_CreateDurable(this, "ReservesList", 0, 0);
        return 0;
    }
    
    @Override
    public final int p_Shelve() {
        super.p_Shelve();
        ClubProfileScreen.dialogRoot = null;
        ClubProfileScreen.reservesList = null;
        return 0;
    }
    
    /**
     * This is the only helper that tolerates an inactive screen; it returns silently while
     * dialogRoot is null, before activation or after shelving.
     */
    public static void setDialogState(String state) {
        if (ClubProfileScreen.dialogRoot == null) {
            return;
        }
        ClubProfileScreen.dialogRoot.p_Var("state").p_Set8(new c_EX_String().m_EX_String_new(state));
    }
    
    /**
     * Unlike setDialogState, this and the other reserves helpers dereference reservesList without
     * a check, so they need the screen to be active.
     */
    public static void clearReserves() {
        ClubProfileScreen.reservesList.m_root.p_ClearChildren();
    }
    
    /**
     * The gadget name wraps the id, so cardid "42" requests "M_ReserveSlot:(42)", and the raw id
     * is passed as well.
     */
    public static void addReserveCard(String cardid) {
        c_GGadget card = c_GGadget.m_ManufactureDisposable2("M_ReserveSlot:(" + cardid + ")", cardid);
        ClubProfileScreen.reservesList.p_AddChild2(card);
    }
    
    public static c_Gel getReserveCard(int index) {
        return ClubProfileScreen.reservesList.p_GetChild(index);
    }
    
    /**
     * Fetches the "Offset" doodad from the list root as a c_ChildrenOffset and applies it to that
     * root's children; call it after the children have been added.
     */
    public static int offsetReserves() {
        c_ChildrenOffset offset = bb_std_lang.as(c_ChildrenOffset.class, ClubProfileScreen.reservesList.m_root.p_GetDoodad("Offset"));
        offset.p_OffsetChildren(ClubProfileScreen.reservesList.m_root);
        return 0;
    }
    
    /**
     * The club is cast to c_TClub to read its league id, so the argument must be a c_TClub at
     * runtime or the cast throws. Always returns 0.
     */
    public static int setClubInfo(c_TBase_Team c) {
        bb_generated.g_tClubProfile_Name.m_value = c.m_tla;
        bb_generated.g_tClubProfile_TeamCol1.m_value = c.m_colshirthome1;
        bb_generated.g_tClubProfile_TeamCol2.m_value = c.m_colshirthome2;
        bb_generated.g_tClubProfile_TeamStrength.m_value = c.m_strength;
        bb_generated.g_tClubProfile_Id.m_value = c.m_id;
        c_TCompetition league = c_TCompetition.m_SelectById(((c_TClub) c).m_leagueid);
        bb_generated.g_tClubProfile_LeagueName.m_value = league.m_name;
        bb_generated.g_tClubProfile_Energy.m_value = c.p_GetSquadEnergy(true);
        bb_generated.g_tClubProfile_Happiness.m_value = c.p_GetSquadHappiness(true);
        // The squad figures are computed at call time, so the screen shows a snapshot taken when
        // this method runs.
        bb_generated.g_tClubProfile_StartersRating.m_value = c.p_GetSquadRating2(true, true, false, false, true);
        return 0;
    }
    
    public final ClubProfileScreen init() {
        this.m_GScreen_new();
        return this;
    }
    
    public static ClubProfileScreen createPool() {
        return new ClubProfileScreen().init();
    }
    
    @Override
    public final c_Instantiatable p__Inst_Pool() {
        return ClubProfileScreen.instPool;
    }
    
    @Override
    public final c_Instantiatable p__Inst_Fact() {
        return new ClubProfileScreen().init();
    }
}
