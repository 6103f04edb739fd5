/*
 * Fills a ticker line announcing the player's next fixture from a localized template: week, home
 * team, away team and competition code. Its priority climbs on each poll once a player, a club and
 * a next fixture all exist.
 */
package uk.seltedor.nsfc;

class c_Ticker_NextMatch extends c_Ticker
{
    public final c_Ticker_NextMatch m_Ticker_NextMatch_new()
    {
        super.m_Ticker_new();
        return this;
    }

    @Override
    public final int p_Activate3(c_GGadget template,int id)
    {

        // The fixture is fetched once and used for every placeholder below.
        c_TFixture TargetedFixture = bb_gamestate.g_player.p_GetNextFixture();

        m_text = bb_class_locale.g_GetLocaleText("TICKER_NEXTMATCH");
        m_text = bb_std_lang.replace(m_text, "$week", c_TextLTR.m_LTR2(TargetedFixture.getDate().p_GetWeek()));
        m_text = bb_std_lang.replace(m_text, "$hometeam", TargetedFixture.getStringHomeTeam());
        m_text = bb_std_lang.replace(m_text, "$awayteam", TargetedFixture.getStringAwayTeam());
        // The competition is found from the fixture's competition id, and only its m_tla field is
        // shown.
        m_text = bb_std_lang.replace(m_text, "$competition", c_TextLTR.m_LTR(c_TCompetition.
                m_SelectById(TargetedFixture.m_compid).m_tla));

        super.p_Activate3(template, id);

        return 0;
    }

    @Override
    public final int p_Priority()
    {
        // A missing player, club or upcoming fixture gives -1; otherwise the counter is bumped and
        // returned.
        if (bb_gamestate.g_player == null || bb_gamestate.g_player.m_myclub == null ||
                bb_gamestate.g_player.p_GetNextFixture() == null) {
            return -1;
        }

        m_showRequests += 1;
        return m_showRequests;
    }

}
