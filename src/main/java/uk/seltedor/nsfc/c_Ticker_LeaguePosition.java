/*
 * Builds a ticker message giving the player's club position in its current league. The priority
 * rises by one on each poll while a position exists, and is -1 when there is no player, no league,
 * or no position.
 */
package uk.seltedor.nsfc;

class c_Ticker_LeaguePosition extends c_Ticker
{
    public final c_Ticker_LeaguePosition m_Ticker_LeaguePosition_new()
    {
        super.m_Ticker_new();
        return this;
    }

    @Override
    public final int p_Activate3(c_GGadget template,int id)
    {

        c_TCompetition theactualcomp = bb_gamestate.g_player.m_myclub.p_GetActualLeague(true);
        // The localized template has two placeholders: $comp becomes the league name wrapped by
        // m_LTR, and $pos becomes the club's position string.
        m_text = bb_std_lang.replace(bb_std_lang.replace(bb_class_locale.g_LText("TICKER_LEAGUEPOSITION", false,
                bb_class_locale.g_LLCODE_NONE), "$comp", c_TextLTR.m_LTR(theactualcomp.m_name)), "$pos",
                theactualcomp.p_GetStringTeamPosition(bb_gamestate.g_player.m_myclub.m_id));

        // The base activation is called only after m_text holds the finished message.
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

        c_TCompetition TheActualComp = bb_gamestate.g_player.m_myclub.p_GetActualLeague(true);
        String TeamPositionString = TheActualComp == null ? "-" : TheActualComp.p_GetStringTeamPosition
                (bb_gamestate.g_player.m_clubid);
        // No league (the first-time guide's club), an empty string and "-" all count as having no position.
        if (TeamPositionString.compareTo(bb_empty.g_emptyString) == 0 || TeamPositionString.compareTo("-") == 0) { //Aint got a position!
            return -1;
        }
        else {
            // Each poll that finds a position adds one to the counter and returns it, so a counter
            // at 2 becomes 3 and 3 is returned.
            m_showRequests += 1;
            return m_showRequests;
        }

    }

}
