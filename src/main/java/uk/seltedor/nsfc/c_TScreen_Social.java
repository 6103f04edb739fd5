/*
 * Drives the social screen, which lists messages and tweets from one shared list, m_msgsToShow,
 * drawn by two filters. m_SetUpScreen and m_ReturnFromProfile both go through m_Refresh, which
 * rebuilds the list and filters and then reapplies any controller selection saved in
 * m_CTRLSelectType and m_CTRLSelectIndex. Profile buttons save that selection before opening a
 * profile, so returning can restore it. Dismiss handlers remove a message, fetch the list again
 * and reselect near the removed position. Every gadget event is also forwarded to the DOL
 * controller when one exists.
 */
package uk.seltedor.nsfc;

class c_TScreen_Social {
    /**
     * Pending selection to restore on refresh: type 0 for messages, 1 for tweets, -1 for none.
     * Profile buttons set it, and m_SetCTRLSelected clears it.
     */
    static int m_CTRLSelectIndex;
    static int m_CTRLSelectType;
    static c_DOLController_Social m_DOLController;
    static String m_SHELL;
    static int m_currentFilter;
    static c_MessageFilter_Msgs m_msgsFilter;
    /**
     * Shared by both filters; positions in this list are distinct from each message's
     * runtimeIndex.
     */
    static c_ArrayList29 m_msgsToShow;
    static String m_s_btn_Close;
    static String m_s_btn_Msgs;
    static String m_s_btn_Social;
    static String m_s_msg_ButtonProfile;
    static String m_s_msg_ButtonMessage;
    static String m_s_msg_Dismissed;
    static String m_s_tweet_ButtonProfile;
    static String m_s_tweet_Dismissed;
    static c_MessageFilter_Tweets m_tweetsFilter;

    public static void m_OnButtonClose(boolean force) {
        m_DOLController.p_Close(force);
    }

    /**
     * When what is below 0, the arguments pass through unchanged. Example: with what 0, itemIndex
     * 3 and matching messages at positions 1 and 5, position 5 is selected; with a match only at
     * 1, position 1 is selected; with no match, type and index become -1. The UI receives the
     * message's runtimeIndex, not its position, and the pending selection is cleared afterwards.
     */
    public static void m_SetCTRLSelected(int what, int itemIndex) {
        int selectIndex = itemIndex;
        int selectType = what;
        if (what >= 0) {
            // First matching message at or after itemIndex, else the last matching one before it
            int found = -1;
            int size = m_msgsToShow.p_Size();
            for (int i = 0; i < size; i++) {
                c_Messages msg = m_msgsToShow.p_Get6(i);
                if ((what == 1 && c_MessageFilter_Tweets.m_IsValidMessage(msg)) || (what == 0 && c_MessageFilter_Msgs.m_IsValidMessage(msg))) {
                    found = i;
                    if (i >= itemIndex) {
                        break;
                    }
                }
            }
            if (found >= 0) {
                selectIndex = m_msgsToShow.p_Get6(found).runtimeIndex;
            } else {
                selectType = -1;
                selectIndex = -1;
            }
        }
        c_UIScreen_Social.m_SetCTRLSelected(selectType, selectIndex);
        m_CTRLSelectType = -1;
        m_CTRLSelectIndex = -1;
    }

    public static void m_Refresh() {
        m_currentFilter = 0;
        // Shows only messages dated from the previous fixture on, or from the player's current
        // date when there is no previous fixture; a player must exist.
        c_TFixture pf = bb_gamestate.g_player.p_GetPrevFixture();
        int sinceDate;
        if (pf != null) {
            sinceDate = pf.m_sdate;
        } else {
            sinceDate = bb_gamestate.g_player.m_date.m_sdate;
        }
        m_msgsFilter = new c_MessageFilter_Msgs().m_MessageFilter_Msgs_new(m_SHELL, "SocialMessage_", sinceDate);
        m_tweetsFilter = new c_MessageFilter_Tweets().m_MessageFilter_Tweets_new(m_SHELL, "SocialTweet_", sinceDate);
        // Both filters draw from the same fetched list. The unread count is then reset, and the
        // two count tweaks take the number of entries each filter created.
        m_msgsToShow = c_Messages.m_GetMessages(-1, true);
        m_msgsFilter.p_ShowMessages(m_msgsToShow);
        m_tweetsFilter.p_ShowMessages(m_msgsToShow);
        c_Messages.m_ResetUnreadCount();
        bb_generated.g_tMessages_MessagesCount.m_value = m_msgsFilter.p_GetCreatedCount();
        bb_generated.g_tMessages_SocialCount.m_value = m_tweetsFilter.p_GetCreatedCount();
        m_SetCTRLSelected(m_CTRLSelectType, m_CTRLSelectIndex);
    }

    public static void m_OnButtonFilter_Msgs() {
        m_currentFilter = 0;
        m_msgsFilter.p_ShowMessages(m_msgsToShow);
    }

    public static void m_OnButtonFilter_Social() {
        m_currentFilter = 1;
        m_tweetsFilter.p_ShowMessages(m_msgsToShow);
    }

    /**
     * Person type 2 opens the staff profile, and any other type is cast to a player; null does
     * nothing.
     */
    public static void m_OpenPersonProfile(c_Person person, String screen) {
        if (person != null) {
            if (person.p_GetPersonType() == 2) {
                c_TScreen_ProfileStaff.m_SetUpScreen(person, null, screen, true);
            } else {
                ProfilePlayerScreen.setUpScreen((c_Person_Player) person, null, screen, null, bb_empty.g_emptyString, true);
            }
        }
    }

    public static void m_OnMessageButtonProfile(int messageID) {
        c_Messages msg = null;
        int pos = -1;
        // The loop does not break, so if a runtimeIndex repeats, the last match wins.
        for (int i = 0; i < m_msgsToShow.p_Size(); i++) {
            if (m_msgsToShow.p_Get6(i).runtimeIndex == messageID) {
                msg = m_msgsToShow.p_Get6(i);
                pos = i;
            }
        }
        // A missing message or a sender of person type 3 opens nothing and leaves the pending
        // selection untouched.
        if (msg == null || msg.personFrom.p_GetPersonType() == 3) {
            return;
        }
        m_OpenPersonProfile(msg.personFrom, "social");
        // Saved so that the refresh after returning reselects this entry.
        m_CTRLSelectType = 0;
        m_CTRLSelectIndex = pos;
    }

    public static void m_OnMessageButtonMessage(int messageID) {
        c_Messages msg = null;
        int pos = -1;
        for (int i = 0; i < m_msgsToShow.p_Size(); i++) {
            if (m_msgsToShow.p_Get6(i).runtimeIndex == messageID) {
                msg = m_msgsToShow.p_Get6(i);
                pos = i;
            }
        }
        if (msg == null) {
            return;
        }
        // Falls back to the sender when the message is about nobody; person type 3 again opens
        // nothing.
        c_Person personAbout = msg.personAbout;
        if (personAbout == null) {
            personAbout = msg.personFrom;
        }
        if (personAbout.p_GetPersonType() == 3) {
            return;
        }
        m_OpenPersonProfile(personAbout, "social");
        m_CTRLSelectType = 0;
        m_CTRLSelectIndex = pos;
    }

    public static void m_OnMessageDismissed(int messageID) {
        // Takes the first position whose runtimeIndex matches.
        int found = 0;
        int size = m_msgsToShow.p_Size();
        for (int i = 0; i < size; i++) {
            if (m_msgsToShow.p_Get6(i).runtimeIndex == messageID) {
                found = i;
                break;
            }
        }
        // The list is fetched again after the removal; selection then moves to the next matching
        // message at or after the removed position.
        c_Messages.m_RemoveMessage(m_msgsToShow.p_RemoveAt(found));
        m_msgsToShow = c_Messages.m_GetMessages(-1, true);
        bb_generated.g_tMessages_MessagesCount.m_value--;
        m_SetCTRLSelected(0, found);
        ControllerUI.disableAll();
    }

    public static void m_OnTweetButtonProfile(int messageID) {
        c_Messages msg = null;
        int pos = -1;
        for (int i = 0; i < m_msgsToShow.p_Size(); i++) {
            if (m_msgsToShow.p_Get6(i).runtimeIndex == messageID) {
                msg = m_msgsToShow.p_Get6(i);
                pos = i;
            }
        }
        if (msg == null || msg.personFrom.p_GetPersonType() == 3) {
            return;
        }
        m_OpenPersonProfile(msg.personFrom, "social");
        m_CTRLSelectType = 1;
        m_CTRLSelectIndex = pos;
    }

    public static void m_OnTweetDismissed(int messageID) {
        int size = m_msgsToShow.p_Size();
        for (int i = 0; i < size; i++) {
            if (m_msgsToShow.p_Get6(i).runtimeIndex == messageID) {
                c_Messages.m_RemoveMessage(m_msgsToShow.p_RemoveAt(i));
                m_msgsToShow = c_Messages.m_GetMessages(-1, true);
                bb_generated.g_tMessages_SocialCount.m_value--;
                // The tweet's UI element id is the filter id followed by the message id.
                c_UIScreen_Social.m_RemoveTweet(m_tweetsFilter.m_id + String.valueOf(messageID));
                m_SetCTRLSelected(1, i);
                ControllerUI.disableAll();
                return;
            }
        }
    }

    public static void m_HitGadget(String id, String value) {
        if (id.compareTo(m_s_btn_Msgs) == 0) {
            m_OnButtonFilter_Msgs();
        } else if (id.compareTo(m_s_btn_Social) == 0) {
            m_OnButtonFilter_Social();
        } else if (id.compareTo(m_s_msg_ButtonProfile) == 0) {
            m_OnMessageButtonProfile(bb_numberparser.g_TryStrToInt(value));
        } else if (id.compareTo(m_s_msg_ButtonMessage) == 0) {
            m_OnMessageButtonMessage(bb_numberparser.g_TryStrToInt(value));
        } else if (id.compareTo(m_s_msg_Dismissed) == 0) {
            m_OnMessageDismissed(bb_numberparser.g_TryStrToInt(value));
        } else if (id.compareTo(m_s_tweet_ButtonProfile) == 0) {
            m_OnTweetButtonProfile(bb_numberparser.g_TryStrToInt(value));
        } else if (id.compareTo(m_s_tweet_Dismissed) == 0) {
            m_OnTweetDismissed(bb_numberparser.g_TryStrToInt(value));
        } else if (id.compareTo(m_s_btn_Close) == 0) {
            m_OnButtonClose(true);
        }
        // Runs for every id, including the ones handled above.
        if (m_DOLController != null) {
            m_DOLController.p_ProcessMessage(id, value);
        }
    }

    public static void m_SetUpScreen(int filter) {
        // Nothing is refreshed unless the controller reports that it initialised. The pending
        // selection is cleared first, so the refresh selects nothing.
        if (m_DOLController.p_InitializeDOLScreen()) {
            m_CTRLSelectType = -1;
            m_CTRLSelectIndex = -1;
            m_Refresh();
            c_FTUE.m_Get().p_SetContextHint("Social", 1, false);
        }
    }

    public static void m_ReturnFromProfile() {
        m_Refresh();
    }
}
