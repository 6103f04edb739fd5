/*
 * Shows the income screen for a newly signed sponsor and handles its two actions. m_SetUpScreen
 * must run first: it stores the sponsor in the shared static field, sets the income screen version
 * to 1 and fills in the description, player name, sponsor and upfront amount. m_OnAddToBank
 * credits that upfront payment to the bank. m_OnButtonContinue returns to the club's sponsors
 * view, marks the sponsor's slot signed and sets the version to 2.
 */
package uk.seltedor.nsfc;

class c_TScreen_SponsorIncome{
    static c_Sponsor m_sponsor;
    public static void m_OnAddToBank(){
        bb_gamestate.g_player.p_UpdateBank(m_sponsor.m_upfrontpayment, "upFrontSponsorPayment", true, true);

    }
    public static void m_OnButtonContinue(){
        c_TScreen_Club.m_SetUpScreen(new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new(), true, 0);
        c_TScreen_Club.m_OnButtonViewSponsors();
        // The overlay numbers its slots from 1, as its setup loop does, so a sponsor type of 0
        // marks slot 1.
        c_UIScreen_SponsorsOverlay.m_SetSponsorSigned(m_sponsor.m_sponsortype+1, true);
        c_TScreen_Income.m_version=2;
    }

    public static void m_SetUpScreen(c_Sponsor _sponsor, int type){
        c_TScreen_Income.m_CreateScreen();
        c_TScreen.m_SetActive("income", bb_empty.g_emptyString, true, 0, new c_Transition_SlideFromRight().m_Transition_SlideFromRight_new());
        c_TScreen_Income.m_version=1;
        m_sponsor=_sponsor;

        String description;

        description=bb_class_locale.g_LText("income_newSponsor", false, bb_class_locale.g_LLCODE_NONE);
        // The "$type" placeholder is replaced with the localised type name; type 2, for example,
        // looks up "SponsorType_2".
        description= bb_std_lang.replace(description, "$type", bb_class_locale.g_LText("SponsorType_"+String.valueOf(type), false, bb_class_locale.g_LLCODE_NONE));
        c_UIScreen_Income.m_SetDescription(description);


        c_UIScreen_Income.m_SetPlayerName(bb_gamestate.g_player.m_fullname,bb_gamestate.g_player.m_myclub.m_tla);


        c_UIScreen_Income.m_ShowSponsor(m_sponsor);
        c_UIScreen_Income.m_SetIncomeAmount(m_sponsor.m_upfrontpayment);

    }


}
