/*
 * Awards a boost card by creating it from its data and adding it to the player's manager cards
 * when creation succeeds. The new card is shown unless silent, and the player's card tweaks are
 * refreshed either way. p_GetCard returns null until p_Award2 runs.
 */
package uk.seltedor.nsfc;

class c_AwardBoostCard implements c_IAwardCard {

    c_BoostCardData m_cd = null;
    c_ManagerCard m_mc = null;

    public final c_AwardBoostCard m_AwardBoostCard_new(c_BoostCardData t_cd) {
        this.m_cd = t_cd;
        return this;
    }

    public final c_AwardBoostCard m_AwardBoostCard_new2() {
        return this;
    }

    public final void p_Award2(boolean t_silent) {
        this.m_mc = (c_ManagerCard)this.m_cd.p_CreateCard();
        if (this.m_mc != null) {
            bb_gamestate.g_player.m_list_managercards.p_AddLast51(this.m_mc);
        }
        if (!t_silent) {
            this.p_Show();
        }
        bb_gamestate.g_player.m_tweaks.p_UpdateCardTweaks();
    }

    @Override public final c_Card p_GetCard() {
        return this.m_mc;
    }

    public final void p_Show() {
        if (this.m_mc != null) {
            c_TScreen_NewCard.m_ShowCard(this.m_mc, bb_empty.g_emptyString, bb_empty.g_emptyString, null);
        }
    }
}
