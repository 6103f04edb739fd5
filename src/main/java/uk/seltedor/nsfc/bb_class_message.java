/*
 * Builds a serialised news message for a text key: it picks a numbered variant of the key, then
 * appends name and value entries for fill text, teams, a person, the manager and numbers. The
 * template text looked up for the chosen key decides whether hyperlink ids and ban or injury
 * entries are added. The ban and injury entries also add their random lengths to the player's
 * counters, so each call can change game state as well as returning a string.
 */
package uk.seltedor.nsfc;

class bb_class_message {
    static String g_CHYPERLINK_CLOSING_TAG;
    static String g_CHYPERLINK_CLUB_TAG;
    static String[] g_CHYPERLINK_INJECTION_KEYS;
    static String[] g_CHYPERLINK_INJECTION_VALUES;
    static String g_CHYPERLINK_PERSON_TAG;
    static String g_CHYPERLINK_STAFF_TAG;
    static String g_CMESSAGESTRING_OLD_SEPERATOR;
    /**
     * Written after every name and after every value, so the result is a flat run of name, value
     * pairs that starts with the chosen key.
     */
    static String g_CMESSAGESTRING_SEPERATOR;
    static String g_CMESSAGE_LINK_NONE;
    static String g_CMESSAGE_LINK_PERSON_ABOUT;
    static String g_CMESSAGE_LINK_PERSON_FROM;

    /**
     * t_team, t_otherteam and t_p may each be null, which leaves out their entries; t_years and
     * t_num are written as plain numbers, and t_num is also written as a cash amount.
     */
    public static String g_ParseNews(String t_txt, c_TBase_Team t_team, c_TBase_Team t_otherteam, int t_years, int t_num, c_Person t_p) {
        int tries = 100;
        int rand;
        // Pick a random numbered variant of the text key whose localised text has no "@" in it
        while (true) {
            // The range argument is tries, which drops by one on each pass, so the loop stops
            // after at most 100 draws even when every variant contains "@".
            rand = bb_various.g_MyRand(tries);
            tries--;
            if (bb_class_locale.g_LText(t_txt + rand, false, bb_class_locale.g_LLCODE_NONE).indexOf("@") == -1 || tries == 0) {
                break;
            }
        }
        bb_various.g_Applog("Count=" + String.valueOf(tries));
        String key = t_txt;
        // A positive count means a draw passed the check; for example, a pass on the first draw
        // leaves tries at 99 and the key is t_txt plus the drawn number. At zero the drawn number
        // is not used: the key becomes t_txt plus "1" when that text lacks "@", and otherwise
        // stays t_txt.
        if (tries > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(t_txt);
            sb.append(String.valueOf(rand));
            key = sb.toString();
        } else if (bb_class_locale.g_LText(t_txt + "1", false, bb_class_locale.g_LLCODE_NONE).indexOf("@") == -1) {
            StringBuilder sb = new StringBuilder();
            sb.append(t_txt);
            sb.append("1");
            key = sb.toString();
        }
        // The template text of the chosen key is read once here and searched below to decide which
        // optional entries to add.
        String text = bb_class_locale.g_LText(key, false, bb_class_locale.g_LLCODE_NONE);
        String base = key + g_CMESSAGESTRING_SEPERATOR;
        // The three fill entries are always added, and each takes a randomly numbered localised
        // variant.
        String withLateFill = base + "$fill_latefortraining" + g_CMESSAGESTRING_SEPERATOR + bb_class_locale.g_LText("MSGINSTANT_PERSON_INCIDENT_FILL_LATEFORTRAINING" + String.valueOf(bb_various.g_MyRand(5)), true, bb_class_locale.g_LLCODE_NONE) + g_CMESSAGESTRING_SEPERATOR;
        String withMissedFill = withLateFill + "$fill_missedtraining" + g_CMESSAGESTRING_SEPERATOR + bb_class_locale.g_LText("MSGINSTANT_PERSON_INCIDENT_FILL_MISSEDTRAINING" + String.valueOf(bb_various.g_MyRand(5)), true, bb_class_locale.g_LLCODE_NONE) + g_CMESSAGESTRING_SEPERATOR;
        String msg = withMissedFill + "$fill_scandalignore" + g_CMESSAGESTRING_SEPERATOR + bb_class_locale.g_LText("MSGINSTANT_REPORTER_SCANDAL_FILL_IGNORE" + String.valueOf(bb_various.g_MyRand(5)), true, bb_class_locale.g_LLCODE_NONE) + g_CMESSAGESTRING_SEPERATOR;
        if (t_team != null) {
            msg = msg + "$clubname" + g_CMESSAGESTRING_SEPERATOR + c_TextLTR.m_LTR(t_team.m_tla) + g_CMESSAGESTRING_SEPERATOR;
            // The id entry is added only when the template mentions the token, so a template
            // without it carries no link for that team.
            if (text.indexOf("$clubname") != -1) {
                msg = msg + "$clubnamehyperlinkid" + g_CMESSAGESTRING_SEPERATOR + String.valueOf(t_team.m_id) + g_CMESSAGESTRING_SEPERATOR;
            }
        }
        if (t_otherteam != null) {
            String withOpposing = msg + "$opposingclubname" + g_CMESSAGESTRING_SEPERATOR + c_TextLTR.m_LTR(t_otherteam.m_tla) + g_CMESSAGESTRING_SEPERATOR;
            if (text.indexOf("$opposingclubname") != -1) {
                withOpposing = withOpposing + "$opposingclubnamehyperlinkid" + g_CMESSAGESTRING_SEPERATOR + String.valueOf(t_otherteam.m_id) + g_CMESSAGESTRING_SEPERATOR;
            }
            // The other team also fills $offerclubname, which has its own conditional id entry.
            msg = withOpposing + "$offerclubname" + g_CMESSAGESTRING_SEPERATOR + c_TextLTR.m_LTR(t_otherteam.m_tla) + g_CMESSAGESTRING_SEPERATOR;
            if (text.indexOf("$offerclubname") != -1) {
                msg = msg + "$offerclubnamehyperlinkid" + g_CMESSAGESTRING_SEPERATOR + String.valueOf(t_otherteam.m_id) + g_CMESSAGESTRING_SEPERATOR;
            }
        }
        if (t_p != null) {
            // The player, staff and last name tokens all take the person's m_lname.
            String withPlayerName = msg + "$playername" + g_CMESSAGESTRING_SEPERATOR + t_p.m_lname + g_CMESSAGESTRING_SEPERATOR;
            String withStaffName = withPlayerName + "$staffname" + g_CMESSAGESTRING_SEPERATOR + t_p.m_lname + g_CMESSAGESTRING_SEPERATOR;
            String withLastName = withStaffName + "$lastname" + g_CMESSAGESTRING_SEPERATOR + t_p.m_lname + g_CMESSAGESTRING_SEPERATOR;
            String withValue = withLastName + "$value" + g_CMESSAGESTRING_SEPERATOR + bb_various.g_GetStringCash(t_p.p_GetValue(), true, 0) + g_CMESSAGESTRING_SEPERATOR;
            String withPosition;
            // as returns null when t_p is not a player, so a non-player gets their staff type as
            // the position.
            if (bb_std_lang.as(c_Person_Player.class, t_p) != null) {
                withPosition = withValue + "$position" + g_CMESSAGESTRING_SEPERATOR + bb_std_lang.as(c_Person_Player.class, t_p).p_GetMyStringPosition(false, true, bb_class_locale.g_LLCODE_NONE) + g_CMESSAGESTRING_SEPERATOR;
            } else {
                withPosition = withValue + "$position" + g_CMESSAGESTRING_SEPERATOR + t_p.p_GetMyStringStaffType(true, bb_class_locale.g_LLCODE_NONE) + g_CMESSAGESTRING_SEPERATOR;
            }
            String withFamily = withPosition + "$randomfamilymember" + g_CMESSAGESTRING_SEPERATOR + t_p.p_GetRandomFamilyMember(true, bb_class_locale.g_LLCODE_NONE) + g_CMESSAGESTRING_SEPERATOR;
            c_List31 pets = t_p.p_GetListLivingPets();
            // Only the first living pet is used; when there is none, both pet tokens are left out.
            if (pets.p_Count() > 0) {
                c_Pet pet = pets.p_First();
                String withPetType = withFamily + "$pettype" + g_CMESSAGESTRING_SEPERATOR + pet.p_GetStringType2(true, bb_class_locale.g_LLCODE_NONE) + g_CMESSAGESTRING_SEPERATOR;
                withFamily = withPetType + "$petname" + g_CMESSAGESTRING_SEPERATOR + pet.m_name + g_CMESSAGESTRING_SEPERATOR;
            }
            String withHobby = withFamily + "$hobby" + g_CMESSAGESTRING_SEPERATOR + t_p.p_GetStringHobby(true, bb_class_locale.g_LLCODE_NONE) + g_CMESSAGESTRING_SEPERATOR;
            String withMusic = withHobby + "$musictaste" + g_CMESSAGESTRING_SEPERATOR + t_p.p_GetStringMusicTaste(true, bb_class_locale.g_LLCODE_NONE) + g_CMESSAGESTRING_SEPERATOR;
            msg = withMusic + "$age" + g_CMESSAGESTRING_SEPERATOR + c_TextLTR.m_LTR2(t_p.p_GetAge()) + g_CMESSAGESTRING_SEPERATOR;
        }
        // These four entries are always added. The manager name comes from the player in the
        // global game state, and t_num fills both $num and $cashamount.
        String withManager = msg + "$managername" + g_CMESSAGESTRING_SEPERATOR + bb_gamestate.g_player.p_GetName(false) + g_CMESSAGESTRING_SEPERATOR;
        String withYears = withManager + "$years" + g_CMESSAGESTRING_SEPERATOR + c_TextLTR.m_LTR2(t_years) + g_CMESSAGESTRING_SEPERATOR;
        String withNum = withYears + "$num" + g_CMESSAGESTRING_SEPERATOR + c_TextLTR.m_LTR2(t_num) + g_CMESSAGESTRING_SEPERATOR;
        String result = withNum + "$cashamount" + g_CMESSAGESTRING_SEPERATOR + bb_various.g_GetStringCash(t_num, true, 0) + g_CMESSAGESTRING_SEPERATOR;
        // The ban length comes from g_MyRand2(6, 12), is written after an empty #BAN marker entry,
        // and is added to the player's m_ban. t_p must be a c_Person_Player whenever the template
        // has this token, because the cast result is dereferenced directly.
        if (text.indexOf("$banlength") != -1) {
            int banLength = bb_various.g_MyRand2(6, 12);
            String withBanTag = result + "#BAN" + g_CMESSAGESTRING_SEPERATOR + bb_empty.g_emptyString + g_CMESSAGESTRING_SEPERATOR;
            result = withBanTag + "$banlength" + g_CMESSAGESTRING_SEPERATOR + String.valueOf(banLength) + g_CMESSAGESTRING_SEPERATOR;
            bb_std_lang.as(c_Person_Player.class, t_p).m_ban += banLength;
        }
        // Injuries follow the same pattern: a g_MyRand2(4, 10) length, an empty #INJURY marker,
        // and the length added to m_injured, again requiring t_p to be a player.
        if (text.indexOf("$injurylength") != -1) {
            int injuryLength = bb_various.g_MyRand2(4, 10);
            String withInjuryTag = result + "#INJURY" + g_CMESSAGESTRING_SEPERATOR + bb_empty.g_emptyString + g_CMESSAGESTRING_SEPERATOR;
            result = withInjuryTag + "$injurylength" + g_CMESSAGESTRING_SEPERATOR + String.valueOf(injuryLength) + g_CMESSAGESTRING_SEPERATOR;
            bb_std_lang.as(c_Person_Player.class, t_p).m_injured += injuryLength;
        }
        // The result holds only the key and the pairs; the template text itself is not included.
        return result;
    }
}
