/*
 * Pre-match event that announces the manager-of-the-month award. The constructor compares
 * m_lastManagerMonth with the next fixture's month, and when a month is pending it asks for the
 * winning club over that month's date range. If another club won, it creates a news item and calls
 * p_Process2 at once to advance the month. If the player's own club won, the event triggers:
 * p_Display counts the win and shows the reporter message, and p_Process2 advances the month
 * afterwards.
 */
package uk.seltedor.nsfc;

class c_PME_ManagerOfTheMonth
    extends PreMatchEvent
{

    /**
     * Stays -1 unless a pending month was checked and a winner was found.
     */
    int m_clubid = -1;

    //------------------------------------------------------------------------------
    //
    // Constructor and initialisation.
    //
    //------------------------------------------------------------------------------

    public final c_PME_ManagerOfTheMonth
    m_PME_ManagerOfTheMonth_new(final String homeContinueText)
    {
        super.m_PreMatchEvent_new();
        m__Home_Continue_Btn_Name = homeContinueText;

        // Check if there is a current manager of the month
        final c_TFixture nextFixt = bb_gamestate.g_player.p_GetNextFixture();
        // A null next fixture skips the whole check. Months are compared as plain numbers: with
        // m_lastManagerMonth 3 and the next fixture in month 4, a month is pending.
        if ((nextFixt != null) && (bb_gamestate.g_player.m_lastManagerMonth < nextFixt.getDate().p_GetMonth()))
        {
            // The date is built from 1, m_lastManagerMonth*4 and the current year, passed as they
            // stand; only the month start and end dates of the result are used.
            final c_TMyDate checkMonth = c_TMyDate.m_Create(
                1,
                (bb_gamestate.g_player.m_lastManagerMonth*4),
                bb_gamestate.g_player.m_date.p_GetYear());
            m_clubid = bb_gamestate.g_player.p_GetManagerOfTheMonth(checkMonth.p_GetMonthStartSDate(), checkMonth.p_GetMonthEndSDate());

            // A negative id means no winner was found, and the month is not advanced, so the same
            // range is checked again next time.
            if (m_clubid >= 0)
            {
                // If another club has won it, create a news item and move the month on
                if (m_clubid != bb_gamestate.g_player.m_clubid)
                {
                    final String news = bb_class_message.g_ParseNews(
                        "MSGSOCIALMEDIUM_REPORTER_NEWS_MANAGEROFMONTH",
                        c_TClub.m_SelectById(m_clubid, false),
                        null,
                        0,
                        0,
                        null);
                    c_Messages.m_CreateNews(
                        news,
                        null,
                        0,
                        0,
                        1);
                    // Move the last update on
                    p_Process2();
                }
            }
        }

        // Triggers only when the player's own club won; when another club won, the news was
        // already created and the month moved on above.
        if (m_clubid == bb_gamestate.g_player.m_clubid)
        {
            p_SetWillTrigger(true);
        }
        else
        {
            p_SetWillTrigger(false);
        }

        return this;
    }


    public final c_PME_ManagerOfTheMonth
    m_PME_ManagerOfTheMonth_new2()
    {
        super.m_PreMatchEvent_new();
        return this;
    }


    //------------------------------------------------------------------------------
    //
    // Methods inherited from parent class.
    //
    //------------------------------------------------------------------------------

    @Override
    public final boolean
    p_Display()
    {
        // Custom display function to do the pop-up and deal with the callback
        bb_gamestate.g_player.m_managerMonthWins++;
        // The win count is raised before the message is built, so each call to p_Display adds one.
        // The parsed text itself, not a message key, goes to the character of type 3 along with
        // the manager-of-month callback.
        final String news = bb_class_message.g_ParseNews(
            "MSGINSTANT_REPORTER_NEWS_MANAGEROFMONTH_PLAYER",
            bb_gamestate.g_player.m_myclub,
            null,
            0,
            0,
            null);
        c_Messages.m_InstantMessage(
            bb_gamestate.g_player.p_GetCharacterByType(3),
            news,
            null,
            bb_empty.g_emptyString,
            3,
            new CallFuncManagerOfMonth().init(),
            0);
        return true;
    }


    /**
     * The month jumps straight to the next fixture's month, which can skip several months at once;
     * without a next fixture it steps by one. This runs both from the constructor, when another
     * club won, and after the player's own award is shown.
     */
    @Override
    public final void
    p_Process2()
    {
        // Move the last checked month on to the next fixture's month
        final c_TFixture nextFixt = bb_gamestate.g_player.p_GetNextFixture();
        if (nextFixt != null)
        {
            bb_gamestate.g_player.m_lastManagerMonth = nextFixt.getDate().p_GetMonth();
        }
        else
        {
            bb_gamestate.g_player.m_lastManagerMonth++;
        }
    }

}
