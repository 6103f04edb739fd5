/*
 * Shows the player's transfer window status string as the ticker text, used as returned with no
 * template substitution. The priority increases on each poll whenever a valid player exists.
 */
package uk.seltedor.nsfc;

class c_Ticker_TransferWindow extends c_Ticker
{
    public final c_Ticker_TransferWindow m_Ticker_TransferWindow_new()
    {
        super.m_Ticker_new();
        return this;
    }

    @Override
    public final int p_Activate3(c_GGadget template,int id)
    {

        m_text = bb_gamestate.g_player.p_GetStringTransferWindowStatus();

        super.p_Activate3(template, id);

        return 0;
    }

    @Override
    public final int p_Priority()
    {
        if (!(c_TPlayer.m_ValidPlayerExists()))
        {
            return -1;
        } //No player

        m_showRequests += 1;
        return m_showRequests;
    }

}
