/*
 * On accept, releases the stored player, sets the transfer-in-progress value to zero, and leaves
 * the player profile.
 */
package uk.seltedor.nsfc;

class c_CallFunc_ReleasePlayer extends CallFuncBase {

    public c_CallFunc_ReleasePlayer()
    {
        super();
    }

    public final c_CallFunc_ReleasePlayer m_CallFunc_ReleasePlayer_new(c_Person_Player plyr)
    {
        super.init();
        m_plyr = plyr;
        return this;
    }
    public final c_CallFunc_ReleasePlayer m_CallFunc_ReleasePlayer_new2()
    {
        super.init();
        return this;
    }
    @Override
    public final void onAccept()
    {
        bb_gamestate.g_player.p_ReleasePlayer(m_plyr, true);
        bb_generated.g_tTransfer_InProgress.m_value = 0.0F;        
        // Unlike c_CallFunc_ProfileReleasePlayer, this returns to the previous screen before the
        // emulated close.
        ProfilePlayerScreen.returnToPreviousScreen();
        ProfilePlayerScreen.onButtonClose(1, false); //emulate player closing his profile screen for him
    }

    c_Person_Player m_plyr = null;
};
