/*
 * Builds the advice panel and the other values of the "Overview" tweak category from the shared
 * game state in bb_gamestate.g_player. getAdviceType runs a fixed order of checks, some gated by
 * draws from a generator seeded with the game date, and returns an integer advice code.
 * getAdviceString, getAdviceButtonString and getUpsellType each map that one code to a localized
 * message, a button label and an upsell key, while getPositionFromAdvice and getSideFromAdvice map
 * recruitment codes to a position group and a side. populateTweaks is the entry point: it stores
 * the category in tweakCategory, writes the advice and league values, then calls setNextOpponent
 * and setTransferWindowStatus, which write into that same category.
 */
package uk.seltedor.nsfc;

class OverviewController {
    /**
     * Target of every p_SetString and p_Set4 call in this class. It stays null until
     * populateTweaks assigns it, so setNextOpponent and setTransferWindowStatus must only run
     * after that assignment, or they dereference null.
     */
    c_TweakCategory tweakCategory = null;

    /**
     * Maps an advice code to the label of the advice button. For codes 19, 29, 30, 42, 43 to 45
     * and 46 the upsellType argument picks between two labels: an empty key gives a screen label
     * such as "Club", "Squad" or "League", and a non-empty key gives a purchase label. Code 0, and
     * any code without a branch (16, or anything above 49), returns the empty string. Facility
     * codes 10 to 17 pass the same facility indices as getAdviceString, so the button and the
     * message name the same facility.
     */
    public static String getAdviceButtonString(int adviceType, String upsellType) {
        String res = bb_empty.g_emptyString;
        int adviceVal = adviceType;
        String upsell = upsellType;

        if (adviceVal == 0)
        {
            res = bb_empty.g_emptyString;
        }
        else if (adviceVal == 1 || adviceVal == 2 || adviceVal == 3 || adviceVal == 4 || adviceVal == 5)
        {
            res = bb_class_locale.g_LText("Staff", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 6 || adviceVal == 7 || adviceVal == 8)
        {
            res = bb_class_locale.g_LText("Club", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 9)
        {
            res = bb_class_locale.g_LText("Squad", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 10)
        {
            res = bb_gamestate.g_player.p_GetStringFacilityName(6, false);
        }
        else if (adviceVal == 11)
        {
            res = bb_gamestate.g_player.p_GetStringFacilityName(7, false);
        }
        else if (adviceVal == 12)
        {
            res = bb_gamestate.g_player.p_GetStringFacilityName(8, false);
        }
        else if (adviceVal == 13)
        {
            res = bb_gamestate.g_player.p_GetStringFacilityName(11, false);
        }
        else if (adviceVal == 14)
        {
            res = bb_gamestate.g_player.p_GetStringFacilityName(10, false);
        }
        else if (adviceVal == 15)
        {
            res = bb_gamestate.g_player.p_GetStringFacilityName(9, false);
        }
        else if (adviceVal == 17)
        {
            res = bb_gamestate.g_player.p_GetStringFacilityName(0, false);
        }
        else if (adviceVal == 18)
        {
            res = bb_class_locale.g_LText("facilities_Stadium", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 19)
        {
            // Code 19 is the low-attendance advice. With no upsell key it gets the "Club" label.
            // With a key it gets the adviceButton_AddBux label, the same pair used by code 46.
            if (upsell.compareTo(bb_empty.g_emptyString) == 0)
            {
                res = bb_class_locale.g_LText("Club", false, bb_class_locale.g_LLCODE_NONE);
            }
            else
            {
                res = bb_class_locale.g_LText("adviceButton_AddBux", false, bb_class_locale.g_LLCODE_NONE);
            }
        }
        else if (adviceVal == 20)
        {
            res = bb_class_locale.g_LText("Board Targets", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 21)
        {
            // The four branches for codes 21 to 28 give the same GetPlayers label. Their grouping
            // matches the position groups 0 to 3 that getPositionFromAdvice returns for these
            // codes.
            res = bb_class_locale.g_LText("adviceButton_GetPlayers", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 22 || adviceVal == 23 || adviceVal == 24)
        {
            res = bb_class_locale.g_LText("adviceButton_GetPlayers", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 25 || adviceVal == 26 || adviceVal == 27)
        {
            res = bb_class_locale.g_LText("adviceButton_GetPlayers", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 28)
        {
            res = bb_class_locale.g_LText("adviceButton_GetPlayers", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 29 || adviceVal == 30)
        {
            if (upsell.compareTo(bb_empty.g_emptyString) == 0)
            {
                res = bb_class_locale.g_LText("Squad", false, bb_class_locale.g_LLCODE_NONE);
            }
            else
            {
                res = bb_class_locale.g_LText("adviceButton_GetPlayers", false, bb_class_locale.g_LLCODE_NONE);
            }
        }
        else if (adviceVal == 31)
        {
            res = bb_class_locale.g_LText("person_Profile", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 32 || adviceVal == 33 || adviceVal == 34)
        {
            res = bb_class_locale.g_LText("Squad", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 42)
        {
            // Code 42 (form concerns) is tested before the 35 to 41 branch. Since the values do
            // not overlap, the order has no effect on the result.
            if (upsell.compareTo(bb_empty.g_emptyString) == 0)
            {
                res = bb_class_locale.g_LText("League", false, bb_class_locale.g_LLCODE_NONE);
            }
            else
            {
                res = bb_class_locale.g_LText("adviceButton_GetPlayers", false, bb_class_locale.g_LLCODE_NONE);
            }
        }
        else if (adviceVal == 35 || adviceVal == 36 || adviceVal == 37 || adviceVal == 38 || adviceVal == 39 || adviceVal == 40 || adviceVal == 41)
        {
            res = bb_class_locale.g_LText("adviceButton_GetPlayers", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 43 || adviceVal == 44 || adviceVal == 45)
        {
            if (upsell.compareTo(bb_empty.g_emptyString) == 0)
            {
                res = bb_class_locale.g_LText("League", false, bb_class_locale.g_LLCODE_NONE);
            }
            else
            {
                res = bb_class_locale.g_LText("adviceButton_GetRetries", false, bb_class_locale.g_LLCODE_NONE);
            }
        }
        else if (adviceVal == 46)
        {
            if (upsell.compareTo(bb_empty.g_emptyString) == 0)
            {
                res = bb_class_locale.g_LText("Club", false, bb_class_locale.g_LLCODE_NONE);
            }
            else
            {
                res = bb_class_locale.g_LText("adviceButton_AddBux", false, bb_class_locale.g_LLCODE_NONE);
            }
        }
        else if (adviceVal == 47)
        {
            res = bb_class_locale.g_LText("Club", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 48)
        {
            res = bb_class_locale.g_LText("adviceButton_LowEnergy", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 49)
        {
            // Code 49 is the tip of the day, whose button only closes it with an "Ok" label.
            res = bb_class_locale.g_LText("Ok", false, bb_class_locale.g_LLCODE_NONE);
        }
        return res;
    }

    /**
     * Builds the advice message for a code by fetching a localized template and replacing one
     * placeholder, such as $stafftype, $relationship, $facility, $position, $average_age,
     * $playername or $clubname. Several branches read live state (facility levels, squad age, the
     * unhappiest player, the next fixture, the next tip id), so the text reflects the state at
     * call time. Codes without a branch, such as 16, return the empty string.
     */
    public static String getAdviceString(int adviceType) {
        String res = bb_empty.g_emptyString;
        int adviceVal = adviceType;
        // stringTex1 and stringTex2 are scratch values reused across branches. stringTex1 usually
        // holds the placeholder value, and stringTex2 holds the away team, the tip id or the tip
        // separator.
        String stringTex1 = bb_empty.g_emptyString;
        String stringTex2 = bb_empty.g_emptyString;

        if (adviceVal == 0)
        {
            res = bb_class_locale.g_LText("advice_None", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 1)
        {
            // Codes 1 to 5 pass staff type 0 to 4, that is the code minus one, into the shared
            // HireStaff template. getAdviceType picks them from unoccupied facility indices 6, 7,
            // 8, 11 and 9, in that order of codes.
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_HireStaff", false, bb_class_locale.g_LLCODE_NONE), "$stafftype", c_Person.m_GetStringStaffType(0, false, bb_class_locale.g_LLCODE_NONE));
        }
        else if (adviceVal == 2)
        {
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_HireStaff", false, bb_class_locale.g_LLCODE_NONE), "$stafftype", c_Person.m_GetStringStaffType(1, false, bb_class_locale.g_LLCODE_NONE));
        }
        else if (adviceVal == 3)
        {
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_HireStaff", false, bb_class_locale.g_LLCODE_NONE), "$stafftype", c_Person.m_GetStringStaffType(2, false, bb_class_locale.g_LLCODE_NONE));
        }
        else if (adviceVal == 4)
        {
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_HireStaff", false, bb_class_locale.g_LLCODE_NONE), "$stafftype", c_Person.m_GetStringStaffType(3, false, bb_class_locale.g_LLCODE_NONE));
        }
        else if (adviceVal == 5)
        {
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_HireStaff", false, bb_class_locale.g_LLCODE_NONE), "$stafftype", c_Person.m_GetStringStaffType(4, false, bb_class_locale.g_LLCODE_NONE));
        }
        else if (adviceVal == 6)
        {
            // Codes 6, 7 and 8 select relationship_1, _2 and _3. getAdviceType returns 6 for the
            // fans relation, 7 for the board and 8 for the sponsor, each when that relation is
            // below 20.
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_RelationshipLow", false, bb_class_locale.g_LLCODE_NONE), "$relationship", bb_class_locale.g_LText("relationship_1", false, bb_class_locale.g_LLCODE_NONE));
        }
        else if (adviceVal == 7)
        {
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_RelationshipLow", false, bb_class_locale.g_LLCODE_NONE), "$relationship", bb_class_locale.g_LText("relationship_2", false, bb_class_locale.g_LLCODE_NONE));
        }
        else if (adviceVal == 8)
        {
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_RelationshipLow", false, bb_class_locale.g_LLCODE_NONE), "$relationship", bb_class_locale.g_LText("relationship_3", false, bb_class_locale.g_LLCODE_NONE));
        }
        else if (adviceVal == 9)
        {
            res = bb_class_locale.g_LText("advice_HappinessLow", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 10)
        {
            // Codes 10 to 15 and 17 feed one facility index into the same template: 10→6, 11→7,
            // 12→8, 13→11, 14→10, 15→9 and 17→0. No branch handles 16, so that code yields an
            // empty message.
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_FacilityUpgrade", false, bb_class_locale.g_LLCODE_NONE), "$facility", bb_gamestate.g_player.p_GetStringFacilityName(6, false));
        }
        else if (adviceVal == 11)
        {
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_FacilityUpgrade", false, bb_class_locale.g_LLCODE_NONE), "$facility", bb_gamestate.g_player.p_GetStringFacilityName(7, false));
        }
        else if (adviceVal == 12)
        {
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_FacilityUpgrade", false, bb_class_locale.g_LLCODE_NONE), "$facility", bb_gamestate.g_player.p_GetStringFacilityName(8, false));
        }
        else if (adviceVal == 13)
        {
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_FacilityUpgrade", false, bb_class_locale.g_LLCODE_NONE), "$facility", bb_gamestate.g_player.p_GetStringFacilityName(11, false));
        }
        else if (adviceVal == 14)
        {
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_FacilityUpgrade", false, bb_class_locale.g_LLCODE_NONE), "$facility", bb_gamestate.g_player.p_GetStringFacilityName(10, false));
        }
        else if (adviceVal == 15)
        {
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_FacilityUpgrade", false, bb_class_locale.g_LLCODE_NONE), "$facility", bb_gamestate.g_player.p_GetStringFacilityName(9, false));
        }
        else if (adviceVal == 17)
        {
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_FacilityUpgrade", false, bb_class_locale.g_LLCODE_NONE), "$facility", bb_gamestate.g_player.p_GetStringFacilityName(0, false));
        }
        else if (adviceVal == 18)
        {
            // When m_facilities[1] equals 6, the stadium message is replaced by the no-advice
            // text. Code 18 can therefore show "advice_None" even though getAdviceType chose it.
            if (bb_gamestate.g_player.m_facilities[1] == 6)
            {
                res = bb_class_locale.g_LText("advice_None", false, bb_class_locale.g_LLCODE_NONE);
            }
            else
            {
                res = bb_class_locale.g_LText("advice_StadiumCapacity", false, bb_class_locale.g_LLCODE_NONE);
            }
        }
        else if (adviceVal == 19)
        {
            res = bb_class_locale.g_LText("advice_LowAttendance", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 20)
        {
            res = bb_class_locale.g_LText("advice_BoardTargets", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 21)
        {
            // Each recruitment text joins a position string with a side string; for example, code
            // 23 gives m_strPOSD + m_strPOSL. The Weak codes 35 to 41 use the same pairs offset by
            // 13, so 22 and 35 both use POSD+POSC, and 28 and 41 both use POSF+POSC.
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Cover", false, bb_class_locale.g_LLCODE_NONE), "$position", c_TFormation.m_strPOSGK);
        }
        else if (adviceVal == 22)
        {
            stringTex1 = c_TFormation.m_strPOSD + c_TFormation.m_strPOSC;
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Cover", false, bb_class_locale.g_LLCODE_NONE), "$position", stringTex1);
        }
        else if (adviceVal == 23)
        {
            stringTex1 = c_TFormation.m_strPOSD + c_TFormation.m_strPOSL;
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Cover", false, bb_class_locale.g_LLCODE_NONE), "$position", stringTex1);
        }
        else if (adviceVal == 24)
        {
            stringTex1 = c_TFormation.m_strPOSD + c_TFormation.m_strPOSR;
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Cover", false, bb_class_locale.g_LLCODE_NONE), "$position", stringTex1);
        }
        else if (adviceVal == 25)
        {
            stringTex1 = c_TFormation.m_strPOSM + c_TFormation.m_strPOSC;
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Cover", false, bb_class_locale.g_LLCODE_NONE), "$position", stringTex1);
        }
        else if (adviceVal == 26)
        {
            stringTex1 = c_TFormation.m_strPOSM + c_TFormation.m_strPOSL;
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Cover", false, bb_class_locale.g_LLCODE_NONE), "$position", stringTex1);
        }
        else if (adviceVal == 27)
        {
            stringTex1 = c_TFormation.m_strPOSM + c_TFormation.m_strPOSR;
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Cover", false, bb_class_locale.g_LLCODE_NONE), "$position", stringTex1);
        }
        else if (adviceVal == 28)
        {
            stringTex1 = c_TFormation.m_strPOSF + c_TFormation.m_strPOSC;
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Cover", false, bb_class_locale.g_LLCODE_NONE), "$position", stringTex1);
        }
        else if (adviceVal == 29)
        {
            // The cast truncates the average before formatting, so an average age of 24.9 is shown
            // as 24.
            stringTex1 = c_TextLTR.m_LTR2((int) bb_gamestate.g_player.p_GetAveragePlayerAge(true));
            res =        bb_std_lang.replace(bb_class_locale.g_LText("advice_AverageAgeLow", false, bb_class_locale.g_LLCODE_NONE), "$average_age", stringTex1);
        }
        else if (adviceVal == 30)
        {
            stringTex1 = c_TextLTR.m_LTR2((int) bb_gamestate.g_player.p_GetAveragePlayerAge(true));
            res =        bb_std_lang.replace(bb_class_locale.g_LText("advice_AverageAgeHigh", false, bb_class_locale.g_LLCODE_NONE), "$average_age", stringTex1);
        }
        else if (adviceVal == 31)
        {
            //unhappiestPlayer
            stringTex1 = bb_gamestate.g_player.p_GetUnhappiestPlayer().m_lname;
            // This branch relies on p_GetUnhappiestPlayer returning a player. getAdviceType only
            // returns 31 after it has seen a non-null player with happiness below 33.
            res =        bb_std_lang.replace(bb_class_locale.g_LText("advice_UnhappiestPlayer", false, bb_class_locale.g_LLCODE_NONE), "$playername", stringTex1);
        }
        else if (adviceVal == 32)
        {
            res = bb_class_locale.g_LText("advice_ConcernsSelection", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 33)
        {
            res = bb_class_locale.g_LText("advice_ConcernsDevelopment", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 34)
        {
            res = bb_class_locale.g_LText("advice_ConcernsContract", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 42)
        {
            // Code 42 belongs with the other concern messages even though its number comes after
            // the Weak range 35 to 41.
            res = bb_class_locale.g_LText("advice_ConcernsForm", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 35)
        {
            stringTex1 = c_TFormation.m_strPOSD + c_TFormation.m_strPOSC;
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Weak", false, bb_class_locale.g_LLCODE_NONE), "$position", stringTex1);
        }
        else if (adviceVal == 36)
        {
            stringTex1 = c_TFormation.m_strPOSD + c_TFormation.m_strPOSL;
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Weak", false, bb_class_locale.g_LLCODE_NONE), "$position", stringTex1);
        }
        else if (adviceVal == 37)
        {
            stringTex1 = c_TFormation.m_strPOSD + c_TFormation.m_strPOSR;
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Weak", false, bb_class_locale.g_LLCODE_NONE), "$position", stringTex1);
        }
        else if (adviceVal == 38)
        {
            stringTex1 = c_TFormation.m_strPOSM + c_TFormation.m_strPOSC;
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Weak", false, bb_class_locale.g_LLCODE_NONE), "$position", stringTex1);
        }
        else if (adviceVal == 39)
        {
            stringTex1 = c_TFormation.m_strPOSM + c_TFormation.m_strPOSL;
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Weak", false, bb_class_locale.g_LLCODE_NONE), "$position", stringTex1);
        }
        else if (adviceVal == 40)
        {
            stringTex1 = c_TFormation.m_strPOSM + c_TFormation.m_strPOSR;
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Weak", false, bb_class_locale.g_LLCODE_NONE), "$position", stringTex1);
        }
        else if (adviceVal == 41)
        {
            stringTex1 = c_TFormation.m_strPOSF + c_TFormation.m_strPOSC;
            res = bb_std_lang.replace(bb_class_locale.g_LText("advice_Weak", false, bb_class_locale.g_LLCODE_NONE), "$position", stringTex1);
        }
        else if (adviceVal == 43 || adviceVal == 44 || adviceVal == 45)
        {
            // Codes 43 to 45 share the opponent lookup, and this branch expects a next fixture to
            // exist. getAdviceType returns 44 and 45 only after its own non-null check on
            // p_GetNextFixture2(0).
            c_TFixture fixture = bb_gamestate.g_player.m_myclub.p_GetNextFixture2(0);
            stringTex2 = fixture.getStringAwayTeam();
            stringTex1 = stringTex2;
            // The opponent defaults to the away team. If our club is the away side, the home team
            // is shown instead. For example, in a fixture where we play away at club 12, club 12's
            // name fills $clubname.
            if (bb_gamestate.g_player.m_myclub.p_GetNextFixture2(0).p_GetAwayTeamId(null) == bb_gamestate.g_player.m_myclub.m_id)
            {
                stringTex1 = fixture.getStringHomeTeam();
            }
            // Code 43 uses the league template, 44 the cup template, and 45 the continental
            // template. The continental template also fills $compname with the fixture's
            // competition name. getAdviceType picks 44 for a cup fixture and 45 for a competition
            // whose locale is 1.
            if (adviceVal == 43)
            {
                res = bb_std_lang.replace(bb_class_locale.g_LText("advice_NextGame", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(stringTex1));
            }
            else if (adviceVal == 44)
            {
                res = bb_std_lang.replace(bb_class_locale.g_LText("advice_NextGame_Cup", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(stringTex1));
            }
            else
            {
                res = bb_std_lang.replace(bb_std_lang.replace(bb_class_locale.g_LText("advice_NextGame_Continent", false, bb_class_locale.g_LLCODE_NONE), "$clubname", c_TextLTR.m_LTR(stringTex1)), "$compname", c_TextLTR.m_LTR(fixture.getStringCompetition()));
            }
        }
        else if (adviceVal == 46)
        {
            res = bb_class_locale.g_LText("advice_TicketRise", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 47)
        {
            res = bb_class_locale.g_LText("advice_TicketLower", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 48)
        {
            res = bb_class_locale.g_LText("advice_LowEnergy", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (adviceVal == 49)
        {
            // The tip key is built from the next tip id; an id of 7 gives the key
            // MSGINSTANT_SIMONREAD_TIPS_7.
            stringTex2 = String.valueOf(bb_gamestate.g_player.p_GetNextTipId());
            stringTex1 = bb_class_locale.g_LText("MSGINSTANT_SIMONREAD_TIPS_" + stringTex2, false, bb_class_locale.g_LLCODE_NONE);
            stringTex2 = "¦";
            // The tip text follows the separator; without one the whole text is used
            int id = stringTex1.indexOf(stringTex2, 0);
            // For the text "x¦Hello", indexOf returns 1, the increment makes it 2, and the slice
            // returns "Hello".
            id += 1;
            res = bb_std_lang.slice(stringTex1, id);
        }
        return res;
    }

    /**
     * Maps a recruitment or weakness code to the position group that getAdviceType tested for it.
     * Code 21 gives 0; the m_strPOSD codes 22–24 and 35–37 give 1; the m_strPOSM codes 25–27 and
     * 38–40 give 2; the m_strPOSF codes 28 and 41 give 3. Every other code gives -1. These values
     * equal the first argument passed to p_CountPlayersByPosition or p_GetSquadRatingByPosition
     * when that code was chosen; for example, 25 comes from position 2.
     */
    public static int getPositionFromAdvice(int adviceType) {

        int result = 0;
        if (adviceType == 21)
        {
            result = 0;
        }
        else if (adviceType == 22 || adviceType == 23 || adviceType == 24|| adviceType == 35 || adviceType == 36 || adviceType == 37)
        {
            result = 1;
        }
        else if (adviceType == 25 || adviceType == 26 || adviceType == 27|| adviceType == 38 || adviceType == 39 || adviceType == 40)
        {
            result = 2;
        }
        else if (adviceType == 28 || adviceType == 41)
        {
            result = 3;
        }
        else
        {
            result = -1;
        }
        return result;

    }

    /**
     * Maps a recruitment or weakness code to the side that getAdviceType tested for it. The
     * m_strPOSC codes give 1, the m_strPOSL codes give 0 and the m_strPOSR codes give 2. Code 21
     * and all other codes give -1. These values equal the last argument passed to
     * p_CountPlayersByPosition or p_GetSquadRatingByPosition; for example, 23 was chosen with side
     * 0.
     */
    public static int getSideFromAdvice(int adviceType) {

        int result = 0;
        if (adviceType == 21)
        {
            result = -1;
        }
        else if (adviceType == 22 || adviceType == 25 || adviceType == 28 || adviceType == 35 || adviceType == 38 || adviceType == 41)
        {
            result = 1;
        }
        else if (adviceType == 23 || adviceType == 26 || adviceType == 36 || adviceType == 39)
        {
            result = 0;
        }
        else if (adviceType == 24 || adviceType == 27 || adviceType == 37 || adviceType == 40)
        {
            result = 2;
        }
        else
        {
            result = -1;
        }
        return result;

    }



    /**
     * Returns the existing instance without building anything, so callers share its tweakCategory.
     */
    public final OverviewController newOverviewController() {
        return this;
    }

    /**
     * Calls getAdviceType again rather than reading the stored "AdviceType" tweak. Because that
     * method reseeds from the game date first, the code matches the one stored by populateTweaks,
     * provided the date and state are unchanged and no called method draws random numbers of its
     * own.
     */
    public final String getAdviceButtonString() {
        int adviceType = getAdviceType();
        return getAdviceButtonString(adviceType, getUpsellType(adviceType));
    }

    public final String getAdviceString() {
        int adviceType = getAdviceType();
        return getAdviceString(adviceType);
    }

    /**
     * Returns the first advice code whose condition holds, checked in a fixed priority. The checks
     * run in this order: three unconditional checks (low energy 48, fewer than two keepers 21, one
     * board-target match left 20); a tip draw; staffing and facility checks; the position-shortage
     * passes; and the next fixture type. After those come blocks each gated by g_RandBool, a
     * second facility pass, and finally 43 when a next fixture exists, otherwise 49. Reaching code
     * 0 is possible only through the rating block.
     */
    public final int getAdviceType() {
        c_Person_Player player = null;

        // Seed from the game date so the same advice is picked until the date changes
        bb_random.g_Seed = bb_gamestate.g_player.m_date.m_sdate;

        if (bb_gamestate.g_player.p_LowEnergyUpsell())
        {
            return 48;
        }
        if (bb_gamestate.g_player.p_CountAvailableKeepers() < 2)
        {
            //Less than two Keepers Available.
            return 21;
        }
        if (c_BoardTarget.m_MatchesRemaining() == 1)
        {
            return 20;
        }
        // When g_MyRand(4) returns 1, the tip (49) beats every check below it. With the seed set
        // above, this depends only on the game date.
        if (bb_various.g_MyRand(4) == 1)
        {
            return 49;
        }

        // If there are ANY un-occupied facility spaces...
        int emptyFacility = bb_gamestate.g_player.p_GetUnoccupiedFacility();
        // The unoccupied facility index selects the staff code: 6→1, 7→2, 8→3, 11→4 and 9→5. Any
        // other value falls through to the facility checks.
        if (emptyFacility == 6)
        {
            return 1;
        }
        if (emptyFacility == 7)
        {
            return 2;
        }
        if (emptyFacility == 8)
        {
            return 3;
        }
        if (emptyFacility == 11)
        {
            return 4;
        }
        if (emptyFacility == 9)
        {
            return 5;
        }
        // In the first facility pass, an entry equal to 0 that is not locked from construction
        // returns its upgrade code. The indices are checked in the order 6, 7, 11, 9, 8, 10, so
        // index 11 (code 13) outranks index 8 (code 12). A matching pass for the value 1 runs much
        // later, after the random-gated squad checks.
        if (bb_gamestate.g_player.m_facilities[6] == 0 && !bb_gamestate.g_player.p_LockedFromConstruction(6))
        {
            return 10;
        }
        if (bb_gamestate.g_player.m_facilities[7] == 0 && !bb_gamestate.g_player.p_LockedFromConstruction(7))
        {
            return 11;
        }
        if (bb_gamestate.g_player.m_facilities[11] == 0 && !bb_gamestate.g_player.p_LockedFromConstruction(11))
        {
            return 13;
        }
        if (bb_gamestate.g_player.m_facilities[9] == 0 && !bb_gamestate.g_player.p_LockedFromConstruction(9))
        {
            return 15;
        }
        if (bb_gamestate.g_player.m_facilities[8] == 0 && !bb_gamestate.g_player.p_LockedFromConstruction(8))
        {
            return 12;
        }
        if (bb_gamestate.g_player.m_facilities[10] == 0 && !bb_gamestate.g_player.p_LockedFromConstruction(10))
        {
            return 14;
        }

        //Shortage of players by position and side
        for (int rand = 1; rand <= 3; rand++)
        {
            if (bb_gamestate.g_player.p_CountPlayersByPosition(1, true, false, 1) < rand)
            {
                return 22;
            }
            if (bb_gamestate.g_player.p_CountPlayersByPosition(2, true, false, 1) < rand)
            {
                return 25;
            }
            if (bb_gamestate.g_player.p_CountPlayersByPosition(3, true, false, 1) < rand)
            {
                return 28;
            }
            if (bb_gamestate.g_player.p_CountPlayersByPosition(1, true, false, 0) < bb_math2.g_Min(rand, 2))
            {
                return 23;
            }
            if (bb_gamestate.g_player.p_CountPlayersByPosition(1, true, false, 2) < bb_math2.g_Min(rand, 2))
            {
                return 24;
            }
            if (bb_gamestate.g_player.p_CountPlayersByPosition(2, true, false, 0) < bb_math2.g_Min(rand, 2))
            {
                return 26;
            }
            if (bb_gamestate.g_player.p_CountPlayersByPosition(2, true, false, 2) < bb_math2.g_Min(rand, 2))
            {
                return 27;
            }
        }

        // Only cup fixtures (44) and locale-1 competitions (45) return here. A league fixture
        // falls through, so its message 43 is used only as the final fallback.
        c_TFixture fixture = bb_gamestate.g_player.m_myclub.p_GetNextFixture2(0);
        if (fixture != null)
        {
            c_TCompetition comp = c_TCompetition.m_SelectById(fixture.m_compid);
            if (fixture.p_IsCup(false))
            {
                return 44;
            }
            if (comp.locale == 1)
            {
                return 45;
            }
        }

        // Each g_RandBool call consumes one draw from the date-seeded sequence, and the calls
        // happen in order. Adding or removing a draw, or reordering blocks, changes which later
        // blocks run on a given date. A mainTip of 1 gives 18, -1 gives 19, and any other value
        // falls through.
        if (bb_various.g_RandBool())
        {
            int mainTip = bb_gamestate.g_player.p_CheckAttendanceLevel();
            if (mainTip == 1)
            {
                return 18;
            }
            if (mainTip == -1)
            {
                return 19;
            }
        }

        if (bb_various.g_RandBool())
        {
            // The board relation is tested before the fans and the sponsor. The sponsor relation
            // counts only when p_GotSponsor is true. The threshold for all three is 20.
            if (bb_gamestate.g_player.m_relation_Board < 20.0f)
            {
                return 7;
            }
            if (bb_gamestate.g_player.m_relation_Fans < 20.0f)
            {
                return 6;
            }
            if (bb_gamestate.g_player.p_GotSponsor() && bb_gamestate.g_player.m_relation_Sponsor < 20.0f)
            {
                return 8;
            }
        }

        if (bb_various.g_RandBool())
        {
            // Advice 9 fires when overall squad happiness is below 30 and the draw succeeds.
            if (bb_gamestate.g_player.p_GetSquadHappiness(false) < 30.0f)
            {
                return 9;
            }
        }

        if (bb_various.g_RandBool())
        {
            player = bb_gamestate.g_player.p_GetUnhappiestPlayer();
            if (player != null)
            {
                // A single player below 33 happiness yields advice 31. A null result from
                // p_GetUnhappiestPlayer skips the block.
                float happiness = player.p_GetHappiness();
                if (happiness < 33.0f)
                {
                    return 31;
                }
            }
        }

        if (bb_various.g_RandBool())
        {
            int contracts = 0;
            int development = 0;

            // Counts non-prospect squad members whose development or contract concern exceeds 50
            // percent. A player can add to both counts.
            c_IDepEnumerator6 en1 = bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
            while (en1.p_HasNext())
            {
                player = en1.p_NextObject();
                if (player.m_prospect != 0)
                {
                    //skip Prospects
                    continue;
                }
                if (player.p_GetPercentageConcern_Development() > 50.0f)
                {
                    development += 1;
                }
                if (player.p_GetPercentageConcern_Contract() > 50.0f)
                {
                    contracts += 1;
                }
            }
            // Development wins only if it also beats contracts. Example: development 5 and
            // contracts 6 give 34. Development 5 and contracts 3 give 33. Development 4 and
            // contracts 4 give nothing.
            if (development > 4 && development > contracts)
            {
                return 33;
            }
            if (contracts > 4)
            {
                return 34;
            }
        }

        if (bb_various.g_RandBool())
        {
            int selections = 0;
            int forms = 0;

            c_IDepEnumerator6 en2 = bb_gamestate.g_player.m_list_squad.p_ObjectEnumerator();
            while (en2.p_HasNext())
            {
                player = en2.p_NextObject();
                if (player.m_prospect != 0)
                {
                    //skip Prospects
                    continue;
                }
                if (player.p_GetPercentageConcern_Management(false) > 50.0f)
                {
                    selections += 1;
                }
                if (player.p_GetPercentageConcern_Form() > 50.0f)
                {
                    forms += 1;
                }
            }
            // Selection concerns need more than 4 and more than the form count, and form concerns
            // need more than 8. Example: selections 5 and forms 9 skip 32 and return 42.
            if (selections > 4 && selections > forms)
            {
                return 32;
            }
            if (forms > 8)
            {
                return 42;
            }
        }

        // In the second facility pass, entries equal to 1 use the same index order and lock test
        // as the first pass.
        if (bb_gamestate.g_player.m_facilities[6] == 1 && !bb_gamestate.g_player.p_LockedFromConstruction(6))
        {
            return 10;
        }
        if (bb_gamestate.g_player.m_facilities[7] == 1 && !bb_gamestate.g_player.p_LockedFromConstruction(7))
        {
            return 11;
        }
        if (bb_gamestate.g_player.m_facilities[11] == 1 && !bb_gamestate.g_player.p_LockedFromConstruction(11))
        {
            return 13;
        }
        if (bb_gamestate.g_player.m_facilities[9] == 1 && !bb_gamestate.g_player.p_LockedFromConstruction(9))
        {
            return 15;
        }
        if (bb_gamestate.g_player.m_facilities[8] == 1 && !bb_gamestate.g_player.p_LockedFromConstruction(8))
        {
            return 12;
        }
        if (bb_gamestate.g_player.m_facilities[10] == 1 && !bb_gamestate.g_player.p_LockedFromConstruction(10))
        {
            return 14;
        }

        if (bb_various.g_RandBool())
        {
            // A value above 2 gives the raise advice (46) and one below -2 gives the lower advice
            // (47). Values from -2 to 2 give no advice. p_TicketPriceAffect is called separately
            // for each test.
            if (bb_gamestate.g_player.p_TicketPriceAffect() > 2.0f)
            {
                return 46;
            }
            if (bb_gamestate.g_player.p_TicketPriceAffect() < -2.0f)
            {
                return 47;
            }
        }

        // g_RandBool is evaluated before the window test, so a draw is consumed even when the
        // transfer window is closed.
        if (bb_various.g_RandBool() && bb_gamestate.g_player.p_TransferWindowIsOpen(false))
        {
            // A truncated average above 28 gives 30 (too old) and one below 25 gives 29 (too
            // young). Averages of 25 to 28 fall through.
            int averageAge = (int) bb_gamestate.g_player.p_GetAveragePlayerAge(false);
            if (averageAge > 28)
            {
                return 30;
            }
            if (averageAge < 25)
            {
                return 29;
            }
        }

        if (bb_various.g_RandBool())
        {
            // Pick the position rated lowest below the overall squad rating
            float tmpRating = bb_gamestate.g_player.p_GetSquadRating(false, false, false, false);
            float lowestRating = tmpRating;
            int adviceType = 0;

            tmpRating = bb_gamestate.g_player.p_GetSquadRatingByPosition(1, true, false, 1);
            if (tmpRating < lowestRating)
            {
                adviceType = 35;
                lowestRating = tmpRating;
            }

            tmpRating = bb_gamestate.g_player.p_GetSquadRatingByPosition(2,true ,false, 1);
            if (tmpRating < lowestRating)
            {
                adviceType = 38;
                lowestRating = tmpRating;
            }

            tmpRating = bb_gamestate.g_player.p_GetSquadRatingByPosition(3, true, false, 1);
            if (tmpRating < lowestRating)
            {
                adviceType = 41;
                lowestRating = tmpRating;
            }
            tmpRating = bb_gamestate.g_player.p_GetSquadRatingByPosition(1, true, false, 0);
            if (tmpRating < lowestRating)
            {
                adviceType = 36;
                lowestRating = tmpRating;
            }
            tmpRating = bb_gamestate.g_player.p_GetSquadRatingByPosition(1, true, false, 2);
            if (tmpRating < lowestRating)
            {
                adviceType = 37;
                lowestRating = tmpRating;
            }

            tmpRating = bb_gamestate.g_player.p_GetSquadRatingByPosition(2, true, false, 0);
            if (tmpRating < lowestRating)
            {
                adviceType = 39;
                lowestRating = tmpRating;
            }
            tmpRating = bb_gamestate.g_player.p_GetSquadRatingByPosition(2, true, false, 2);
            if (tmpRating < lowestRating)
            {
                adviceType = 40;
            }
            return adviceType;
        }

        // In the fallback, code 43 requires a next fixture from p_GetNextFixture; otherwise the
        // tip (49) is shown.
        if (bb_gamestate.g_player.p_GetNextFixture() != null)
        {
            return 43;
        }
        return 49;
    }

    /**
     * Lists, joined with ", ", the names of competitions other than div that still involve the
     * club. A competition qualifies if it is a cup, or if it has compType 0 and locale 1 or 2. A
     * fixture counts if it is unplayed (result 0), or if the club won the current round of a
     * single-leg tie, in which case the next-round competition is listed instead. An empty fixture
     * list gives the empty string.
     */
    public final String getCupCompetitions(c_TCompetition div) {
        c_List47 activeCups = new c_List47().m_List_new();
        c_ArrayList14 fixtures = bb_gamestate.g_player.m_myclub.p_GetFixtureList(-1, 0);

        for (int i = 0, size = fixtures.p_Size(); i < size; i++)
        {
            c_TFixture fixture = fixtures.p_Get6(i);
            // The league passed in is excluded because populateTweaks already shows it under
            // LeaguePosDesc.
            if (fixture.m_compid == div.id)
            {
                continue;
            }
            c_TCompetition competition = c_TCompetition.m_SelectById(fixture.m_compid);
            // Because && binds tighter than ||, this reads as "cup, or (compType 0 and locale 1 or
            // 2)".
            if (competition.p_IsCup(false) || competition.compType == 0 && (competition.locale == 1 || competition.locale == 2))
            {
                //and domestic comps
                boolean found = false;
                boolean difServing = false;
                // For a single-leg competition in its current round, a fixture won by the player's
                // club replaces competition with its next round. difServing keeps that round even
                // though the fixture's result is set.
                if (competition.legs == 1 && competition.isThisCurrentCupRound() != 0)
                {
                    if (fixture.p_GetWinningTeamId() == bb_gamestate.g_player.m_clubid)
                    {
                        competition = competition.getCupNextRound(true);
                        difServing = true;
                    }
                }
                if (fixture.m_result == 0 || difServing)
                { // if result = 0, the comp is still alive
                    // also if a team won the tie, need to search to see if they're already listed
                    c_Node93 node = activeCups.p_FirstNode();
                    // Duplicates are found by reference equality with a linear scan. Several
                    // fixtures pointing at the same competition object are therefore listed once.
                    while (node != null)
                    {
                        if (node.p_Value() == competition)
                        {
                            found = true;
                            break;
                        }
                        node = node.p_NextNode();
                    }
                    if (!found) // if not, copy details over
                    {
                        activeCups.p_AddLast(competition);
                    }
                }
            }
        }
        c_Node93 node = activeCups.p_FirstNode();
        String Output = "";
        while (node != null)
        {
            c_TCompetition competition = node.p_Value();
            node = node.p_NextNode();

            // The separator is added only once Output is non-empty, so the entries A and B give
            // "A, B" with no leading comma.
            if (Output.compareTo(bb_empty.g_emptyString) != 0)
            {
                Output += ", ";
            }
            Output += c_TextLTR.m_LTR(competition.m_name);
        }
        return Output;
    }

    /**
     * Returns the upsell key for an advice code, but only when c_UpsellHelper reports that key as
     * active; otherwise it returns the empty string. Two if-chains run in sequence. The first
     * covers codes up to 28, with a generic cover key as fallback for 21 to 28. The second covers
     * 29 to 49, with a generic weak key as fallback for 35 to 41. Codes 1 to 8, 10 to 18, 20, 47
     * and 49 never get a key.
     */
    public final String getUpsellType(int advice) {
        String res = bb_empty.g_emptyString;
        int adviceVal = advice;

        if (adviceVal == 0)
        {
            res = bb_empty.g_emptyString;
        }
        else if (adviceVal == 1 || adviceVal == 2 || adviceVal == 3 || adviceVal == 4 || adviceVal == 5)
        {
            res = bb_empty.g_emptyString;
        }
        else if (adviceVal == 6 || adviceVal == 7 || adviceVal == 8)
        {
            res = bb_empty.g_emptyString;
        }
        else if (adviceVal == 9)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_LOWHAPPINESS))
            {
                res = c_UpsellTypes.m_OVERVIEW_LOWHAPPINESS;
            }
        }
        else if (adviceVal == 10 || adviceVal == 11 || adviceVal == 12)
        {
            res = bb_empty.g_emptyString;
        }
        else if (adviceVal == 13 || adviceVal == 14 || adviceVal == 15)
        {
            res = bb_empty.g_emptyString;
        }
        else if (adviceVal == 17 || adviceVal == 18)
        {
            res = bb_empty.g_emptyString;
        }
        else if (adviceVal == 19)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_LOWATTENDANCE))
            {
                res = c_UpsellTypes.m_OVERVIEW_LOWATTENDANCE;
            }
        }
        else if (adviceVal == 20)
        {
            res = bb_empty.g_emptyString;
        }
        else if (adviceVal == 21)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_COVER_GK))
            {
                res = c_UpsellTypes.m_OVERVIEW_COVER_GK;
            }
        }
        else if (adviceVal == 22 || adviceVal == 23 || adviceVal == 24)
        {
            //3 defensive.
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_COVER_D))
            {
                res = c_UpsellTypes.m_OVERVIEW_COVER_D;
            }
        }
        else if (adviceVal == 25 || adviceVal == 26 || adviceVal == 27)
        {
            //3 midfield.
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_COVER_M))
            {
                res = c_UpsellTypes.m_OVERVIEW_COVER_M;
            }
        }
        else if (adviceVal == 28)
        {
            //Forwards.
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_COVER_F))
            {
                res = c_UpsellTypes.m_OVERVIEW_COVER_F;
            }
        }
        // If no position-specific cover key is active for codes 21 to 28, the generic cover key is
        // tried. Example: code 23 with COVER_D inactive and COVER_GENERAL active returns
        // COVER_GENERAL.
        if ((res.compareTo(bb_empty.g_emptyString) == 0) && (adviceVal >= 21) && (adviceVal <= 28))
        {
            //all the recruitment messages are the same so have a generic one if no specific one has been selected for purchase
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_COVER_GENERAL))
            {
                res = c_UpsellTypes.m_OVERVIEW_COVER_GENERAL;
            }
        }

        // Codes handled by the first chain match no branch in this second chain, so their result
        // is kept. Only code 0 is reset again here.
        if (adviceVal == 0)
        {
            res = bb_empty.g_emptyString;
        }
        else if (adviceVal == 29 || adviceVal == 30)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_AVERAGEAGE))
            {
                res = c_UpsellTypes.m_OVERVIEW_AVERAGEAGE;
            }
        }
        else if (adviceVal == 31)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_UNHAPPYPLAYER))
            {
                res = c_UpsellTypes.m_OVERVIEW_UNHAPPYPLAYER;
            }
        }
        else if (adviceVal == 32)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_CONCERNSSELECTION))
            {
                res = c_UpsellTypes.m_OVERVIEW_CONCERNSSELECTION;
            }
        }
        else if (adviceVal == 33)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_CONCERNSDEVELOPMENT))
            {
                res = c_UpsellTypes.m_OVERVIEW_CONCERNSDEVELOPMENT;
            }
        }
        else if (adviceVal == 34)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_CONCERNSCONTRACT))
            {
                res = c_UpsellTypes.m_OVERVIEW_CONCERNSCONTRACT;
            }
        }
        else if (adviceVal == 35 || adviceVal == 36 || adviceVal == 37)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_WEAK_D))
            {
                res = c_UpsellTypes.m_OVERVIEW_WEAK_D;
            }
        }
        else if (adviceVal == 38 || adviceVal == 39 || adviceVal == 40)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_WEAK_M))
            {
                res = c_UpsellTypes.m_OVERVIEW_WEAK_M;
            }
        }
        else if (adviceVal == 41)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_WEAK_F))
            {
                res = c_UpsellTypes.m_OVERVIEW_WEAK_F;
            }
        }
        // This test heads the rest of the chain. Codes 35 to 41 with no specific key try
        // WEAK_GENERAL. Codes 42 to 49 fail its range check and fall into the else-if branches
        // below.
        if ((res.compareTo(bb_empty.g_emptyString) == 0) && (adviceVal >= 35) && (adviceVal <= 41))
        {
            //all the recruitment messages are the same so have a generic one if no specific one has been selected for purchase
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_WEAK_GENERAL))
            {
                res = c_UpsellTypes.m_OVERVIEW_WEAK_GENERAL;
            }
        }
        else if (adviceVal == 42)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_CONCERNSFORM))
            {
                res = c_UpsellTypes.m_OVERVIEW_CONCERNSFORM;
            }
        }
        else if (adviceVal == 43 || adviceVal == 44 || adviceVal == 45)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_NEXTGAME))
            {
                res = c_UpsellTypes.m_OVERVIEW_NEXTGAME;
            }
        }
        else if (adviceVal == 46)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_TICKETRISE))
            {
                res = c_UpsellTypes.m_OVERVIEW_TICKETRISE;
            }
        }
        else if (adviceVal == 47)
        {
            res = bb_empty.g_emptyString;
        }
        else if (adviceVal == 48)
        {
            if (c_UpsellHelper.m_Get().p_IsUpsellActive(c_UpsellTypes.m_OVERVIEW_LOWENERGY))
            {
                res = c_UpsellTypes.m_OVERVIEW_LOWENERGY;
            }
        }
        else if (adviceVal == 49)
        {
            res = bb_empty.g_emptyString;
        }

        return res;
    }

    /**
     * Writes the next opponent's short name and a fixture summary into tweakCategory. It returns
     * without writing when there is no next fixture, which leaves the placeholders set by
     * populateTweaks in place.
     */
    public final void setNextOpponent(c_TCompetition div) {
        c_TFixture fixture = bb_gamestate.g_player.m_myclub.p_GetNextFixture2(0);
        if (fixture == null)
        {
            return;
        }
        c_TCompetition competition = c_TCompetition.m_SelectById(fixture.m_compid);
        // The rival defaults to the home team with the "Away" venue. Both are swapped when our
        // club is the home side.
        c_TClub rival = c_TClub.m_SelectById(fixture.p_GetHomeTeamId(null), false);
        String venue = bb_class_locale.g_LText("sla_Away", false, bb_class_locale.g_LLCODE_NONE);
        if (fixture.p_GetHomeTeamId(null) == bb_gamestate.g_player.m_myclub.m_id)
        {
            rival = c_TClub.m_SelectById(fixture.p_GetAwayTeamId(null), false);
            venue = bb_class_locale.g_LText("sla_Home", false, bb_class_locale.g_LLCODE_NONE);
        }
        String NextPos = bb_empty.g_emptyString;
        // A league-position prefix, uppercased in the player's language and followed by a space,
        // is added only when the fixture belongs to div, the league passed in.
        if (competition.id == div.id)
        {
            NextPos = c_TLocale.m_ToUpper(div.p_GetStringTeamPosition(rival.m_id), c_TPlayer.m_opLanguage) + " ";
        }

        tweakCategory.p_SetString("NextOpponent", c_TextLTR.m_LTR(rival.m_tla));
        // NextFixture is built as the rival's short name, the venue in brackets, the optional
        // position and the competition name. The brackets go through m_LTR_Symbols so they follow
        // the text direction.
        tweakCategory.p_SetString("NextFixture", c_TextLTR.m_LTR(rival.m_tla) + " " + c_TextLTR.m_LTR_Symbols("(") + venue + c_TextLTR.m_LTR_Symbols(")") + " " + NextPos + c_TextLTR.m_LTR(competition.m_name));
    }

    public final void setTransferWindowStatus() {
        // The sign of the result selects the message. A positive value counts matches until the
        // window closes, 0 means it opens next season, and a negative value counts matches until
        // it opens. Example: -3 gives the "opens in X matches" text with 3.
        int matches = bb_gamestate.g_player.p_TransferWindowRemaining(true);

        String status = bb_empty.g_emptyString;
        String info = bb_empty.g_emptyString;

        if (matches > 0)
        {
            status = bb_class_locale.g_LText("transferWindowStatus_Open", false, bb_class_locale.g_LLCODE_NONE);

            if (matches == 1)
            {
                info = bb_class_locale.g_LText("transferWindowStatus_ClosesNextMatch", false, bb_class_locale.g_LLCODE_NONE);
            }
            else
            {
                info = bb_std_lang.replace(bb_class_locale.g_LText("transferWindowStatus_ClosesXMatches", false, bb_class_locale.g_LLCODE_NONE), "$num", c_TextLTR.m_LTR2(matches));
            }
        }
        else
        {
            status = bb_class_locale.g_LText("transferWindowStatus_Closed", false, bb_class_locale.g_LLCODE_NONE);

            if (matches == 0)
            {
                info = bb_class_locale.g_LText("transferWindowStatus_OpensNextSeason", false, bb_class_locale.g_LLCODE_NONE);
            }
            else
            {
                info = bb_std_lang.replace(bb_class_locale.g_LText("transferWindowStatus_OpensXMatches", false, bb_class_locale.g_LLCODE_NONE), "$num", c_TextLTR.m_LTR2(-matches));
            }
        }

        tweakCategory.p_SetString("TransferWindowStatus", status);
        tweakCategory.p_SetString("TransferWindowStatusInfo", info);
    }

    /**
     * Fills the "Overview" tweak category. It must run before setNextOpponent and
     * setTransferWindowStatus, since it assigns tweakCategory. The advice code is computed once
     * and shared by the message, the stored type and the upsell key. League standing, cup list,
     * scorers, assists, injuries, bans, fixture and transfer window are written only when the club
     * has an actual league.
     */
    public final void populateTweaks() {
        tweakCategory = c_Tweaks.getCategory("Overview");

        int advice = getAdviceType();

        tweakCategory.p_SetString("Greeting", bb_gamestate.g_player.p_GetStringTimeOfDayGreeting());

        tweakCategory.p_SetString("Advice", getAdviceString(advice));
        tweakCategory.p_Set4("AdviceType", advice);
        tweakCategory.p_SetString("UpsellType", getUpsellType(advice));

        c_TCompetition currentComp = bb_gamestate.g_player.m_myclub.p_GetActualLeague(false);

        // With no actual league, none of the fields below are written, so they keep whatever the
        // category held before.
        if (currentComp != null)
        {
            tweakCategory.p_Set4("LeaguePos", currentComp.p_GetTeamPosition(bb_gamestate.g_player.m_myclub.m_id));
            // playedFixIndex is the total number of fixtures in the list, and played subtracts
            // those remaining. Example: 38 fixtures with 10 remaining show 28/38.
            int playedFixIndex = bb_gamestate.g_player.m_myclub.p_GetFixtureList(-1, 0).p_Size();
            int played = playedFixIndex - bb_gamestate.g_player.m_myclub.p_CountFixturesRemaining();
            // In inverted text mode, the bracketed part is assembled in reverse: the closing
            // bracket first, then the total, "/", the played label and the played count, with the
            // opening bracket last. Each number goes through m_LTR2.
            if (c_TextLTR.m_invertText)
            {
                tweakCategory.p_SetString("LeaguePosDesc", c_TLocale.m_ToUpper(currentComp.p_GetStringTeamPosition(bb_gamestate.g_player.m_myclub.m_id), c_TPlayer.m_opLanguage) + " " + c_TextLTR.m_LTR(currentComp.m_name) + ")" + c_TextLTR.m_LTR2(playedFixIndex) + "/" + bb_class_locale.g_LText("sla_Played", false, bb_class_locale.g_LLCODE_NONE) + c_TextLTR.m_LTR2(played) + "(");
            }
            else {
                tweakCategory.p_SetString("LeaguePosDesc", c_TLocale.m_ToUpper(currentComp.p_GetStringTeamPosition(bb_gamestate.g_player.m_myclub.m_id), c_TPlayer.m_opLanguage) + " " + currentComp.m_name + " (" + bb_class_locale.g_LText("sla_Played", false, bb_class_locale.g_LLCODE_NONE) + played + "/" + playedFixIndex + ")");
            }

            tweakCategory.p_SetString("CupCompetitions", getCupCompetitions(currentComp));
            tweakCategory.p_SetString("TopScorers", bb_gamestate.g_player.p_GetListTopScorerString());
            tweakCategory.p_SetString("MostAssists", bb_gamestate.g_player.p_GetListTopAssisterString());
            tweakCategory.p_SetString("Injuries", bb_gamestate.g_player.p_GetInjuriesString(true));
            tweakCategory.p_SetString("Bans", bb_gamestate.g_player.p_GetBansString(true));

            // Placeholders are written first so they remain if setNextOpponent finds no next
            // fixture and returns early.
            tweakCategory.p_SetString("NextOpponent", bb_class_locale.g_LText("profile_concernsNone", false, bb_class_locale.g_LLCODE_NONE));
            tweakCategory.p_SetString("NextFixture", bb_class_locale.g_LText("profile_concernsNone", false, bb_class_locale.g_LLCODE_NONE));
            setNextOpponent(currentComp);

            setTransferWindowStatus();
        }
    }


}
