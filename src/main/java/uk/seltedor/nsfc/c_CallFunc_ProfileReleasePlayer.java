/*
 * On accept, releases the stored player from the user's club and then closes the player profile as
 * if its close button had been pressed.
 */
package uk.seltedor.nsfc;

class c_CallFunc_ProfileReleasePlayer extends CallFuncBase {

    public c_CallFunc_ProfileReleasePlayer()
    {
        super();
    }

    public final c_CallFunc_ProfileReleasePlayer m_CallFunc_ProfileReleasePlayer_new(c_Person_Player plyr)
    {
        super.init();
        // This is the player onAccept releases; m_CallFunc_ProfileReleasePlayer_new2 leaves it
        // null.
        m_plyr = plyr;
        return this;
    }
    public final c_CallFunc_ProfileReleasePlayer m_CallFunc_ProfileReleasePlayer_new2()
    {
        super.init();
        return this;
    }
    
    @Override
    public final void onAccept()
    {
        bb_gamestate.g_player.p_ReleasePlayer(m_plyr, true);
        ProfilePlayerScreen.onButtonClose(1, false); //emulate player closing his profile screen for him
    }

    c_Person_Player m_plyr = null;
};
