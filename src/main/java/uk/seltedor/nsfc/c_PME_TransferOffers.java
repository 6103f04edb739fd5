package uk.seltedor.nsfc;

class c_PME_TransferOffers
    extends PreMatchEvent
{

    // Player a transfer offer is pending for
    c_Person_Player m_offered_person = null;


    //------------------------------------------------------------------------------
    //
    // Constructor and initialisation.
    //
    //------------------------------------------------------------------------------

    public final c_PME_TransferOffers
    m_PME_TransferOffers_new(final String homeContinueText)
    {
        super.m_PreMatchEvent_new();
        m__Home_Continue_Btn_Name = homeContinueText;
        p_Refresh();
        return this;
    }


    public final c_PME_TransferOffers
    m_PME_TransferOffers_new2()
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
        // Precondition: m_offered_person is non-null, which it is whenever p_Refresh triggered.
        // Returns false if the player left the squad.
        if (!bb_gamestate.g_player.p_IsInSquad(m_offered_person.m_id))
        {
            // The player is no longer in the squad
            return false;
        }

        // Create a transfer offer for the offered person
        bb_gamestate.g_player.p_CreateTransferOffer(m_offered_person);
        return true;
    }


    @Override
    public final void
    p_Process2()
    {
        // Offer handled; remember the match count it was checked at
        m_offered_person = null;
        // Recording the count stops p_Refresh from offering again until another match is played.
        bb_gamestate.g_player.m_offer_check = bb_gamestate.g_player.p_GetMatchesPlayed(1);
    }


    @Override
    public final void
    p_Refresh()
    {
        // At most one offer check per match played
        bb_std_lang.print("Offercheck="+bb_gamestate.g_player.m_offer_check);
        // At most one offer check per match played. Once m_offer_check reaches the matches played,
        // nothing triggers.
        if (bb_gamestate.g_player.p_GetMatchesPlayed(1) <= bb_gamestate.g_player.m_offer_check)
        {
            p_SetWillTrigger(false);
            return;
        }

        // Offers only come after more than 3 matches, or past year 1. Otherwise the trigger is
        // left as it was.
        if (   (bb_gamestate.g_player.p_GetMatchesPlayed(1) > 3)
            || (bb_gamestate.g_player.m_date.p_GetYear() > 1))
        {
            // Look for a new offer if there is none or the offered player has left the squad
            if (   (m_offered_person == null)
                || (bb_gamestate.g_player.p_GetSquadPlayer(m_offered_person.m_id) != m_offered_person))
            {
                m_offered_person = bb_gamestate.g_player.p_GetTransferOffer();
            }

            // Triggers only when an offer was found. A null result clears the trigger.
            p_SetWillTrigger(m_offered_person != null);
        }
    }

}
