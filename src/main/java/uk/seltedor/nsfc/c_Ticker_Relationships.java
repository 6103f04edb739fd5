/*
 * Fills a ticker line with the player's relationship values for board, fans, press and sponsors.
 * Its priority grows on each poll while a valid player exists.
 */
package uk.seltedor.nsfc;

class c_Ticker_Relationships extends c_Ticker
{
    public final c_Ticker_Relationships m_Ticker_Relationships_new()
    {
        super.m_Ticker_new();
        return this;
    }

    @Override
    public final int p_Activate3(c_GGadget template,int id)
    {

        m_text = bb_class_locale.g_LText("TICKER_RELATIONSHIPS", false, bb_class_locale.g_LLCODE_NONE);
        // p_GetRelationship takes a numeric selector: 2 feeds $board, 1 $fans, 4 $press and 3
        // $sponsors. The int cast truncates, so 67.9 is shown as 67.
        m_text = bb_std_lang.replace(m_text, "$board", c_TextLTR.m_LTR2((int)bb_gamestate.g_player.p_GetRelationship(2)));
        m_text = bb_std_lang.replace(m_text, "$fans", c_TextLTR.m_LTR2((int)bb_gamestate.g_player.p_GetRelationship(1)));
        m_text = bb_std_lang.replace(m_text, "$press", c_TextLTR.m_LTR2((int)bb_gamestate.g_player.p_GetRelationship(4)));
        m_text = bb_std_lang.replace(m_text, "$sponsors", c_TextLTR.m_LTR2((int)bb_gamestate.g_player.p_GetRelationship(3)));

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
