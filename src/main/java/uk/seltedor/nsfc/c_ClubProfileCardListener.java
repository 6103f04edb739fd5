/*
 * Card engine listener for the club profile screen. Combine and switch checks always pass, but the
 * drag, combine and swap handlers do nothing and return false. Tapping a player card opens that
 * player's profile screen unless a match team is set.
 */
package uk.seltedor.nsfc;

class c_ClubProfileCardListener implements c_CardEngineListener {
    public final c_ClubProfileCardListener m_ClubProfileCardListener_new() {
        return this;
    }
    
    public final boolean p_CheckCombinable(c_CardSlotData t_focused, c_CardSlotData t_dropped) {
        return true;
    }
    
    public final boolean p_CheckSwitchable(c_CardSlotData t_focused, c_CardSlotData t_dropped) {
        return true;
    }
    
    public final void p_OnDropEnded(c_CardSlotData t_dropped) {
    }
    
    public final boolean p_OnCombine(c_CardSlotData t_focused, c_CardSlotData t_dropped) {
        return false;
    }
    
    public final boolean p_OnDrag(c_CardSlotData t_dragged) {
        return false;
    }
    
    public final boolean p_OnSwap(c_CardSlotData t_focused, c_CardSlotData t_dropped) {
        return false;
    }
    
    public final boolean p_OnTap(c_CardSlotData t_tapped) {
        boolean t_ret = true;
        // With a match team set the tap returns false. Otherwise it returns true, even when the
        // card is not a player card.
        if (c_TScreen_ClubProfile.m_matchteam != null) {
            t_ret = false;
        } else {
            c_PlayerCard t_playercard = bb_std_lang.as(c_PlayerCard.class, t_tapped.p_GetCard());
            if (t_playercard!= null) {
                bb_std_lang.print("Opening player profile");
                c_Person_Player t_player = t_playercard.p_GetPlayer();
                // The profile receives the team sorted with the arguments 25 and false, the club
                // screen's ID and the player's own club.
                ProfilePlayerScreen.setUpScreen(t_player, c_TScreen_ClubProfile.m_GetSortedTeam(25, false), c_TScreen_ClubProfile.m_ID, c_TClub.m_SelectById(t_player.m_clubid, false), bb_empty.g_emptyString, true);
            } else {
                bb_std_lang.print("No player! say what?");
            }
        }
        return t_ret;
    }
    
}
