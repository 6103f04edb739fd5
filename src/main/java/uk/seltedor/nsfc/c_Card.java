/*
 * Base card type supplying defaults that subclasses override: type 0, no person, enabled, and a
 * sell price taken from quality. Cards compare by cid. Two static helpers report whether a player
 * screen or a staff screen is currently shown.
 */
package uk.seltedor.nsfc;

class c_Card implements ICompareGrouping, c_IDepComparable {
    static int m_sortby = 0;

    int cid = 0;
    int quality = -1;

    public final c_Card init() {
        return this;
    }

    public static boolean m_IsPlayerScreenActive() {
        String currentScreenName = c_GShell.m_GetCurrent2().name;
        c_GScreen playerProfileScreen = c_GShell.m_GetCurrent(ProfilePlayerScreen.shell);

        // True when the current screen is the formation menu or squad, or when the player profile
        // shell's current screen is profileplayer.
        return   currentScreenName.compareTo(c_TScreen_FormationMenu.m_ID) == 0
                || currentScreenName.compareTo("squad") == 0
                || (playerProfileScreen != null && playerProfileScreen.name.compareTo("profileplayer") == 0);
    }

    public static boolean m_IsStaffScreenActive(boolean ignorePostMatch) {
        String currentScreenName = c_GShell.m_GetCurrent2().name;
        c_GScreen staffProfileScreen = c_GShell.m_GetCurrent(c_TScreen_ProfileStaff.m_SHELL);

        if (staffProfileScreen != null && staffProfileScreen.name.compareTo("profilestaff") == 0){
            return true;
        } else {
            // With ignorePostMatch set, the staff screen counts only when the post-match state
            // outputs 0; without it, the name check alone decides.
            return currentScreenName.compareTo("staff") == 0 && (!ignorePostMatch || (ignorePostMatch && bb_generated.g_tStaff_PostMatchState.p_Output() == 0.0f));
        }
    }
    
    public c_Person getPerson(){
        return null;
    }
    
    public String getStoreTweakName() {
        return bb_empty.g_emptyString;
    }

    public boolean isEnabled() {
        return true;
    }

    public int getType() {
        return 0;
    }
    
    // get the type in string format
    public String getTypeFilter() {
        // Only types 1 to 4 map to a filter; every other type, including 0, 5 and 6, gives the
        // empty string.
        int tp = getType();
        if(tp == 1)
            return c_CardFilters.m_STAFF;
        if(tp == 2)
            return c_CardFilters.m_PLAYER;
        if(tp == 3)
            return c_CardFilters.m_MANAGER;
        if(tp == 4)
            return c_CardFilters.m_COACHING;
        return bb_empty.g_emptyString;
    }

    public int getCarouselFilter() {
        return 0;
    }

    @Override
    public int p_Compare8(Object o) {
        // Orders cards by ascending cid: a card with cid 5 compared against one with cid 3 returns
        // 1.
        if (bb_std_lang.as(c_Card.class, o).cid < cid)
            return 1;
        if (bb_std_lang.as(c_Card.class, o).cid > cid)
            return -1;
        return 0;
    }

    public boolean sameGroup(Object o) {
        return false;
    }
    
    public int p_GetSellPrice() {
        //return base amount depending on quality
        if(quality == 0)
            return 500;
        if(quality == 1)
            return 1000;
        if(quality == 2)
            return 1500;
        if(quality == 3)
            return 2000;
        if(quality == 4)
            return 2500;
        return 100;
    }
}
