/*
 * Keeps the game's message inbox: news items, messages from people and tweets, held in one shared
 * static queue, plus instant messages that go straight to a message screen. Each creator fills a
 * new instance, stamps it with the next runtime index and the player's date, and turns the raw key
 * text into display text with localiseMessage. localiseMessage localises the subject words, fills
 * in key/value pairs, then resolves or strips hyperlink tags. News and person messages are also
 * counted into the assistant's unread counters by priority. p_GetWriteData writes one
 * slash-separated record per message and m_LoadMessage rebuilds it, re-resolving the sender and
 * subject person from their saved references. p_Compare8 orders the queue for m_GetMessages and
 * m_SortAndPurge.
 */
package uk.seltedor.nsfc;

class c_Messages
implements c_IDepComparable
{
    /**
     * Separator that getSubject and getText split the cached localised text on, giving a subject
     * part and a body part.
     */
    static String splitChar;
    /**
     * Counter behind getNextRuntimeIndex; it starts at the Java default of 0, so the first index
     * handed out is 1.
     */
    static int nextRuntimeIndex;
    /**
     * Shared inbox list, null until the first queued message; the create and load methods create
     * it lazily, but m_RemoveMessage uses it without a null check.
     */
    static c_ArrayList29 queue;
    /**
     * Written before a character type by p_GetWriteData; m_LoadMessage recognises a "C" tag before
     * the first underscore, with the type after it.
     */
    static String characterPrefix;
    /**
     * Written before a player id; m_LoadMessage recognises a "P" tag before the first underscore,
     * with the id after it.
     */
    static String playerPrefix;
    /**
     * Written before a staff id; m_LoadMessage recognises an "S" tag before the first underscore,
     * with the id after it.
     */
    static String staffPrefix;
    /**
     * Written between a fan character's type and its face seed, which m_LoadMessage reads as the
     * third underscore-separated part.
     */
    static String underscore;

    // non-static members
    String onContinue = bb_empty.g_emptyString;
    c_Person personAbout = null;
    c_Person personFrom = null;
    /**
     * Read messages sort below unread ones in p_Compare8, and m_CountMessages can skip them.
     */
    boolean viewed = false;
    /**
     * Display text with link markup removed, cached so list views need not strip it again; rebuilt
     * whenever localisedText is.
     */
    String localisedTextStripped = bb_empty.g_emptyString;
    /**
     * Display text with link markup resolved, rebuilt by m_RefreshStoredPerson when a referenced
     * person is replaced.
     */
    String localisedText = bb_empty.g_emptyString;
    /**
     * Raw text: subject keys, then key/value pairs, all joined by the message separator; only this
     * form is saved, and the localised forms are rebuilt on load.
     */
    String text = bb_empty.g_emptyString;
    float   byAmount = 0.0f;
    int     affectRelation = 0;
    /**
     * Embedded in each generated profile link as the p: parameter, so a clicked link can be traced
     * back to this message; it is not saved and is reissued on load.
     */
    int     runtimeIndex = 0;
    /**
     * Left null by m_CreateSimpleMessage, which never queues its result; p_Compare8, getDateStamp
     * and m_GetMessages read it without a null check.
     */
    c_TMyDate date = null;
    int     msgType = 0;
    /**
     * Wall-clock milliseconds at creation, restored from the save, used only as a tie-breaker in
     * p_Compare8.
     */
    int secs = 0;
    /**
     * 2, 1 and 0 feed the high, medium and low unread counters; the default -1 matches none of
     * them.
     */
    int     msgPriority = -1;

    /**
     * Empties the list but keeps the object; the unread counters are left as they are.
     */
    public static int m_ClearAll()
    {
        if (c_Messages.queue != null)
        {
            c_Messages.queue.p_Clear();
        }
        return 0;
    }

    /**
     * With justNew, only unread messages dated on or after the previous fixture's date count. With
     * no previous fixture, only unread messages dated on or after today count. Example: previous
     * fixture on day 50, so an unread message from day 48 is skipped and one from day 50 counts.
     * Priorities outside 0 to 2 are never counted.
     */
    public static int m_CountMessages(boolean justNew, boolean updateTweaks)
    {
        if (c_Messages.queue == null || c_Messages.queue.p_IsEmpty()) return 0;
        c_TFixture dummy = bb_gamestate.g_player.p_GetPrevFixture();
        int minDate = dummy != null ? dummy.m_sdate : bb_gamestate.g_player.m_date.m_sdate;
        int highCount = 0;
        int medCount = 0;
        int lowCount = 0;
        c_IDepEnumerator20 msgenum = c_Messages.queue.p_ObjectEnumerator();
        while (msgenum.p_HasNext())
        {
            c_Messages msg = msgenum.p_NextObject();
            if (!justNew || (justNew && msg.date.m_sdate >= minDate && !msg.viewed))
            {
                if (msg.msgPriority == 2)
                {
                    highCount++;
                }
                else if (msg.msgPriority == 1)
                {
                    medCount++;
                }
                else if (msg.msgPriority == 0)
                {
                    lowCount++;
                }
            }
        }
        int total = highCount + medCount + lowCount;
        bb_various.g_Applog("CountMessages:" + String.valueOf(total));
        // Overwrites the counters instead of adding to them, resynchronising whatever
        // increaseUnreadCount accumulated.
        if (updateTweaks)
        {
            bb_generated.g_tAssistant_UnreadHighMessages.m_value = highCount;
            bb_generated.g_tAssistant_UnreadMediumMessages.m_value = medCount;
            bb_generated.g_tAssistant_UnreadLowMessages.m_value = lowCount;
        }

        return total;
    }

    /**
     * News always comes from the character of type 3, gets msgType 2 and is counted as unread at
     * priority pri.
     */
    public static c_Messages m_CreateNews(String txt, c_Person pabout, int relationship, int byAmt, int pri)
    {
        bb_various.g_Applog("CreateNews:" + txt);
        // Without a sponsor, a sponsor relationship change is dropped.
        if(relationship == 3 && !bb_gamestate.g_player.p_GotSponsor())
        {
            byAmt = 0;
            relationship = 0;
        }
        // The int byAmt is widened to the float byAmount below.
        c_Messages pnew = new c_Messages().init();

        pnew.personFrom = bb_gamestate.g_player.p_GetCharacterByType(3);
        pnew.personAbout = pabout;
        pnew.text = txt;
        pnew.runtimeIndex = c_Messages.getNextRuntimeIndex();
        pnew.date = c_TMyDate.m_CopyDate(bb_gamestate.g_player.m_date);
        pnew.secs = diddy.systemMillisecs();
        pnew.msgType = 2;
        pnew.msgPriority = pri;
        pnew.affectRelation = relationship;
        pnew.byAmount = byAmt;
        // Localised before the message is queued, so the cached texts are ready the first time the
        // inbox is drawn.
        pnew.localisedText = c_Messages.localiseMessage(pnew.text, pnew, false);
        pnew.localisedTextStripped = c_Messages.stripHyperlinks(pnew.localisedText);

        bb_std_lang.print(txt);
        bb_std_lang.print(String.valueOf(byAmt));

        if (c_Messages.queue == null)
        {
            c_Messages.queue = new c_ArrayList29().m_ArrayList_new();
        }
        // Appending marks the save dirty and bumps the counter for the message's priority; all
        // three steps go together so the counters match the queue.
        c_Messages.queue.p_AddLast(pnew);
        bb_gamestate.g_player.p_QueueQuickSave(true);
        c_Messages.increaseUnreadCount(pnew, 1);
        return pnew;
    }

    /**
     * Returns null without queuing anything when there is no sender, so callers must allow for a
     * null result.
     */
    public static c_Messages m_CreatePersonMessage(c_Person pfrom, String txt, c_Person pabout, int msgType, int priority)
    {
        if (pfrom == null)
        {
            bb_std_lang.print("Message from null person");
            return null;
        }
        c_Messages pnew = new c_Messages().init();

        pnew.personFrom = pfrom;
        pnew.personAbout = pabout;
        pnew.text = txt;
        pnew.runtimeIndex = c_Messages.getNextRuntimeIndex();
        pnew.date = c_TMyDate.m_CopyDate(bb_gamestate.g_player.m_date);
        pnew.secs = diddy.systemMillisecs();
        pnew.msgType = msgType;
        pnew.msgPriority = priority;
        pnew.localisedText = c_Messages.localiseMessage(pnew.text, pnew, false);
        pnew.localisedTextStripped = c_Messages.stripHyperlinks(pnew.localisedText);

        if (c_Messages.queue == null)
        {
            c_Messages.queue = new c_ArrayList29().m_ArrayList_new();
        }
        c_Messages.queue.p_AddLast(pnew);
        bb_gamestate.g_player.p_QueueQuickSave(true);
        c_Messages.increaseUnreadCount(pnew, 1);
        bb_std_lang.print("Message.CreateMessage:" + txt);
        return pnew;
    }

    /**
     * Builds a message that is not queued, dated, saved or counted. A non-empty subject is
     * prefixed with a broken-bar character after it; only txt is localised, and the subject text
     * is kept exactly as passed.
     */
    public static c_Messages m_CreateSimpleMessage(String subject, String txt, c_Person pfrom, c_Person pabout)
    {
        c_Messages pnew = new c_Messages().init();
        pnew.localisedText = bb_empty.g_emptyString;
        pnew.text = bb_empty.g_emptyString;
        if (subject.compareTo(bb_empty.g_emptyString) != 0)
        {
            pnew.text = subject + "\u00a6";
            pnew.localisedText = subject + "\u00a6";
        }
        pnew.text = pnew.text + txt;
        pnew.runtimeIndex = c_Messages.getNextRuntimeIndex();
        pnew.personFrom = pfrom;
        pnew.personAbout = pabout;
        pnew.localisedText = pnew.localisedText + c_Messages.localiseMessage(txt, pnew, false);
        pnew.localisedTextStripped = c_Messages.stripHyperlinks(pnew.localisedText);
        return pnew;
    }

    /**
     * Tweets get msgType 1 and are localised with links stripped, so localisedText and
     * localisedTextStripped hold the same text. Tweets are queued and saved but never added to the
     * unread counters, and the method always returns 0.
     */
    public static int m_CreateTweet(c_Person pfrom, String txt, int relationship, float changeby, c_Person pabout, boolean alert)
    {
        c_Messages pnew = new c_Messages().init();
        pnew.personFrom = pfrom;
        pnew.personAbout = pabout;
        pnew.text = txt;
        pnew.runtimeIndex = c_Messages.getNextRuntimeIndex();
        pnew.date = c_TMyDate.m_CopyDate(bb_gamestate.g_player.m_date);
        pnew.secs = diddy.systemMillisecs();
        pnew.msgType = 1;

        pnew.affectRelation = relationship;
        pnew.byAmount = changeby;
        pnew.localisedText = c_Messages.localiseMessage(pnew.text, pnew, true);
        pnew.localisedTextStripped = c_Messages.stripHyperlinks(pnew.localisedText);

        // Only a positive relationship code reaches the player's disruptive-tweet handling, with
        // changeby as the amount.
        if (relationship > 0)
        {
            bb_gamestate.g_player.p_DisruptiveTweet(relationship, changeby);
        }

        // Don't spawn the tweet while the FTUE is enabled.
        if(alert && !c_FTUE.m_Get().p_IsEnabled())
        {
            Tweet.m_Spawn(pnew);
        }

        // The tweet is queued whether or not the pop-up was spawned.
        if (c_Messages.queue == null)
        {
            c_Messages.queue = new c_ArrayList29().m_ArrayList_new();
        }
        c_Messages.queue.p_AddLast(pnew);
        bb_gamestate.g_player.p_QueueQuickSave(true);
        bb_std_lang.print("Messages.CreateTweet:" + txt);
        return 0;
    }

    /**
     * Builds the raw text format that localiseMessage parses: the template key, then for each pair
     * its key and value, each followed by the separator. Example: template "k" with pairs
     * {"$a","5"} gives "k", SEP, "$a", SEP, "5", SEP. Keys are trimmed but values are not; a blank
     * key or a final key with no value is skipped, and an odd-length array drops its last entry.
     */
    public static String m_GetFormattedMessageString(String cLocalisedMessageString, String[] aryVarPairs)
    {
        int numSubs = bb_std_lang.length(aryVarPairs);
        String returnString = cLocalisedMessageString;
        String findStr = "";
        String subsStd = "";
        // The template must end in a separator so the first appended key starts a new token.
        if (!returnString.endsWith(bb_class_message.g_CMESSAGESTRING_SEPERATOR))
        {
            returnString = returnString + bb_class_message.g_CMESSAGESTRING_SEPERATOR;
        }
        for (int j = 0; j < numSubs; j += 2)
        {
            if (numSubs > j)
            {
                findStr = aryVarPairs[j].trim();
                if (findStr.compareTo(bb_empty.g_emptyString) != 0)
                {
                    int valueIndex = j + 1;
                    if (numSubs > valueIndex)
                    {
                        subsStd = aryVarPairs[valueIndex];
                        returnString = returnString + findStr + bb_class_message.g_CMESSAGESTRING_SEPERATOR + subsStd + bb_class_message.g_CMESSAGESTRING_SEPERATOR;
                    }
                }
            }
        }
        return returnString;
    }

    // Returns the matching messages as a new list; old messages can also be purged from the queue.
    public static c_ArrayList29 m_GetMessages(int msgType, boolean removeMailOlderThanOneMonth)
    {
        if (c_Messages.queue == null)
        {
            return null;
        }

        // The shared queue is sorted in place, so callers see the queue reordered as a side
        // effect.
        c_Messages.queue.p_Sort2(true, null);

        // copy the queue
        c_ArrayList29 newList = new c_ArrayList29().m_ArrayList_new();
        int len = c_Messages.queue.p_Size();
        for (int i = 0; i < len; i++)
        {
            c_Messages def = c_Messages.queue.p_Get6(i);
            // The purge deletes from the shared queue, not just the copy. A message goes if its
            // year differs from today's or it is more than four weeks behind. Example: message
            // week 10 against current week 15 gives 14 < 15, so it is removed; week 11 gives 15 <
            // 15, so it is kept.
            if (removeMailOlderThanOneMonth &&
                    (def.date.p_GetYear() != bb_gamestate.g_player.m_date.p_GetYear() ||
                     def.date.p_GetWeek() + 4 < bb_gamestate.g_player.m_date.p_GetWeek()))
            {
                c_Messages.queue.p_RemoveAt(i);
                // Stepping i and len back keeps the index on the element that slid into the
                // removed slot.
                i--;
                len--;
            }
            else if ((msgType < 0) ||
                     (def.msgType == msgType) ||
                     (msgType == 4 && def.isPersonMessage()))
            {
                newList.p_Add(def);
            }
        }
        return newList;
    }

    /**
     * Pre-increment, so indexes are unique and start at 1 for the life of the process.
     */
    public static int getNextRuntimeIndex()
    {
        return c_Messages.nextRuntimeIndex+=1;
    }

    /**
     * Rewrites each opening tag that starts with "<hyperlink" by comparing the whole tag text with
     * the known person, club and staff tags. A recognised tag with a target becomes a profile link
     * carrying this message's runtimeIndex and a target selector between marker characters. Any
     * other tag is deleted together with the next closing tag after it. Remaining closing tags are
     * finally turned into the short marker. With a null inbox, or no tag, the text comes back
     * unchanged.
     */
    public static String handleHyperLinks(String localisedMessage, c_Messages inbox)
    {
        String returnString = localisedMessage;
        if (inbox == null)
        {
            return localisedMessage;
        }
        int curPos = 0;
        int nextPos = 0;
        int curEndPos = 0;
        // move to first link
        curPos = returnString.indexOf("<hyperlink", curPos);
        if(curPos < 0)
        {
            return localisedMessage;
        }
        nextPos = returnString.indexOf(">", curPos);
        String linkStr = bb_empty.g_emptyString;
        String tagStr = bb_empty.g_emptyString;
        boolean replace = false;
        boolean remove = false;
        // Where the last club id ended in the raw text; starting at -1 makes the first search
        // begin at the start of the string, so each club tag consumes the next id in order.
        int lastPos = -1;
        int prevTagEndPos = 0;
        while (curPos >= 0)
        {
            nextPos = returnString.indexOf(">", curPos);
            curEndPos = returnString.indexOf("</hyperlink>", nextPos);
            tagStr = bb_std_lang.slice(returnString, curPos, nextPos + 1);
            // A person tag needs a subject person; the link points at personAbout.
            if (tagStr.compareTo(bb_class_message.g_CHYPERLINK_PERSON_TAG) == 0)
            {
                if (inbox.personAbout == null)
                {
                    remove = true;
                }
                else
                {
                    linkStr = "\u00ac<hyperlink m:social.msg_Profile p:" + String.valueOf(inbox.runtimeIndex) + bb_class_message.g_CMESSAGESTRING_SEPERATOR + bb_class_message.g_CMESSAGE_LINK_PERSON_ABOUT + ">\u00ac";
                    replace = true;
                }
            }
            else if (tagStr.compareTo(bb_class_message.g_CHYPERLINK_CLUB_TAG) == 0)
            {
                // the club id follows the "hyperlinkid" key in the raw text
                int matchPos = inbox.text.indexOf("hyperlinkid" + bb_class_message.g_CMESSAGESTRING_SEPERATOR, lastPos);
                if (matchPos > -1)
                {
                    // Skips the 11-character key plus one separator character to reach the id; a
                    // non-numeric id makes Integer.parseInt throw NumberFormatException.
                    matchPos += 12;
                    lastPos = inbox.text.indexOf(bb_class_message.g_CMESSAGESTRING_SEPERATOR, matchPos);
                    String clubIdStr = bb_std_lang.slice(inbox.text, matchPos, lastPos);
                    int clubId = Integer.parseInt(clubIdStr.trim());
                    c_TClub club = c_TClub.m_SelectById(clubId, false);
                    if (club != null)
                    {
                        linkStr = "\u00ac<hyperlink m:social.msg_Profile p:" + String.valueOf(inbox.runtimeIndex) + bb_class_message.g_CMESSAGESTRING_SEPERATOR + bb_class_message.g_CMESSAGE_LINK_NONE + bb_class_message.g_CMESSAGESTRING_SEPERATOR + clubIdStr + ">\u00ac";
                        replace = true;
                    }
                    else
                    {
                        remove = true;
                    }
                }
                else
                {
                    remove = true;
                }
            }
            else if (tagStr.compareTo(bb_class_message.g_CHYPERLINK_STAFF_TAG) == 0)
            {
                if (inbox.personAbout != null && inbox.personAbout.p_GetPersonType() == 2)
                {
                    linkStr = "\u00ac<hyperlink m:social.msg_Profile p:" + String.valueOf(inbox.runtimeIndex) + bb_class_message.g_CMESSAGESTRING_SEPERATOR + bb_class_message.g_CMESSAGE_LINK_PERSON_ABOUT + ">\u00ac";
                    replace = true;
                }
                else if (inbox.personFrom != null && inbox.personFrom.p_GetPersonType() == 2)
                {
                    linkStr = "\u00ac<hyperlink m:social.msg_Profile p:" + String.valueOf(inbox.runtimeIndex) + bb_class_message.g_CMESSAGESTRING_SEPERATOR + bb_class_message.g_CMESSAGE_LINK_PERSON_FROM + ">\u00ac";
                    replace = true;
                }
                else
                {
                    remove = true;
                }
            }
            else
            {
                // unknown tag, so just strip it
                remove = true;
            }

            if (replace)
            {
                returnString = c_Messages.replaceStrSection(returnString, linkStr, curPos, nextPos + 1);
                replace = false;
            }
            // The closing tag is removed first because it lies after the opening tag, so curPos
            // and nextPos stay valid for the second removal.
            if (remove)
            {
                // remove partner
                int closePos = returnString.indexOf("</hyperlink>", nextPos);
                if (closePos > -1)
                {
                    returnString = c_Messages.removeStrSection(returnString, closePos, closePos + 12);
                }
                returnString = c_Messages.removeStrSection(returnString, curPos, nextPos + 1);
                // The removed text has shifted what follows back, so the search resumes just past
                // the end recorded for the last kept tag.
                curPos = returnString.indexOf("<hyperlink", prevTagEndPos + 1);
                remove = false;
            }
            else
            {
                // After a replacement, the search starts past the first '>' from curPos, which
                // closes the new link tag, so that tag is not processed again.
                curPos = returnString.indexOf("<hyperlink", returnString.indexOf(">", curPos) + 1);
                prevTagEndPos = nextPos;
            }
        }

        returnString = bb_std_lang.replace(returnString, bb_class_message.g_CHYPERLINK_CLOSING_TAG, "\u00acs\u00ac");
        return returnString;
    }

    /**
     * Adds by to the counter matching the message's priority; any other priority changes nothing.
     */
    public static void increaseUnreadCount(c_Messages inbox, int by)
    {
        if (inbox.msgPriority == 2)
        {
            bb_generated.g_tAssistant_UnreadHighMessages.m_value = bb_generated.g_tAssistant_UnreadHighMessages.m_value + by;
        }
        else if (inbox.msgPriority == 1)
        {
            bb_generated.g_tAssistant_UnreadMediumMessages.m_value = bb_generated.g_tAssistant_UnreadMediumMessages.m_value + by;
        }
        else if (inbox.msgPriority == 0)
        {
            bb_generated.g_tAssistant_UnreadLowMessages.m_value = bb_generated.g_tAssistant_UnreadLowMessages.m_value + by;
        }
    }

    /**
     * For every injection key, walks its occurrences from last to first, so text inserted at or
     * after one occurrence never shifts the earlier ones still to be visited. INJECTION_VALUES[i]
     * is the opening text paired with INJECTION_KEYS[i], so the two arrays must stay
     * index-aligned.
     */
    public static String injectHyperlinks(String localisedMessage)
    {
        String returnString = localisedMessage;
        for (int i = 0; i < bb_std_lang.length(bb_class_message.g_CHYPERLINK_INJECTION_KEYS); i++)
        {
            int injectLength = bb_class_message.g_CHYPERLINK_INJECTION_KEYS[i].length();
            int foundPos = returnString.lastIndexOf(bb_class_message.g_CHYPERLINK_INJECTION_KEYS[i]);
            int foundValPos = 0;
            int closePos = 0;
            while (foundPos > -1)
            {
                int keyEndPos = foundPos + injectLength;
                boolean addClose = false;
                boolean hlink = true;
                // a closing tag is needed unless one directly follows the key
                closePos = returnString.indexOf(bb_class_message.g_CHYPERLINK_CLOSING_TAG, foundPos);
                // No closing tag is added when one directly follows the key. Otherwise, when no
                // closing tag appears later and the short marker directly follows, none is added
                // either. In every other case one is inserted.
                if (closePos == keyEndPos || closePos <= -1)
                {
                    boolean closeMissing = closePos < 0;
                    int altClosePos = returnString.indexOf("\u00acs\u00ac", foundPos);
                    addClose = !((altClosePos == keyEndPos || !closeMissing) && (altClosePos >= 0 || !closeMissing));
                }
                else
                {
                    addClose = true;
                }
                if (addClose)
                {
                    // Inserted after the key first, which leaves foundPos valid for the insertion
                    // before the key.
                    returnString = c_Messages.replaceStrSection(returnString, bb_class_message.g_CHYPERLINK_CLOSING_TAG, keyEndPos, keyEndPos);
                }
                // an opening value is needed unless one directly precedes the key
                foundValPos = returnString.lastIndexOf(bb_class_message.g_CHYPERLINK_INJECTION_VALUES[i], foundPos);
                // The opening value is skipped when it already sits directly before the key. It is
                // also skipped when the value appears nowhere before the key but a marker
                // character sits directly before it.
                if (bb_class_message.g_CHYPERLINK_INJECTION_VALUES[i].length() + foundValPos == foundPos || foundValPos <= -1)
                {
                    boolean valueMissing = foundValPos < 0;
                    int prevPos = foundPos - 1;
                    int markerPos = returnString.lastIndexOf("\u00ac", prevPos);
                    if ((markerPos == prevPos || !valueMissing) && (markerPos >= 0 || !valueMissing))
                    {
                        hlink = false;
                    }
                }
                if (hlink)
                {
                    returnString = c_Messages.replaceStrSection(returnString, bb_class_message.g_CHYPERLINK_INJECTION_VALUES[i], foundPos, foundPos);
                }
                // Searching backwards from one before the current match moves to the previous
                // occurrence and ignores anything inserted here.
                foundPos = foundPos - 1;
                foundPos = returnString.lastIndexOf(bb_class_message.g_CHYPERLINK_INJECTION_KEYS[i], foundPos);
            }
        }
        return returnString;
    }

    /**
     * Builds a type-9 message and hands it straight to the message screen with the caller's
     * msgType, callback and buttons, which differ from the message's own fields. The message is
     * not queued, saved or counted, and it stays undated when the player or the player's date is
     * missing; the method always returns 0.
     */
    public static int m_InstantMessage(c_Person pfrom, String txt, c_Person pabout, String onContinueEvent, int msgType, CallFuncBase callbackFunc, int buttons)
    {
        c_Messages pnew = new c_Messages().init();
        pnew.personFrom = pfrom;
        pnew.personAbout = pabout;
        pnew.text = txt;
        pnew.runtimeIndex = c_Messages.getNextRuntimeIndex();
        if (bb_gamestate.g_player != null && bb_gamestate.g_player.m_date != null)
        {
            pnew.date = c_TMyDate.m_CopyDate(bb_gamestate.g_player.m_date);
        }
        pnew.msgType = 9;
        pnew.onContinue = onContinueEvent;
        pnew.localisedText = c_Messages.localiseMessage(pnew.text, pnew, false);
        pnew.localisedTextStripped = c_Messages.stripHyperlinks(pnew.localisedText);
        c_TScreen_Message.m_QueueMessage2(pnew, msgType, callbackFunc, buttons);

        bb_std_lang.print("Messages.InstantMessage:" + txt);
        return 0;
    }

    /**
     * Rebuilds one message from the fields p_GetWriteData wrote, in the same order, and queues it
     * without counting it as unread or triggering a save. Messages more than 30 days older than
     * today are dropped: with today at day 100, day 69 is dropped and day 70 is kept.
     */
    public static int m_LoadMessage(String cPerson, String cTextMessage, int dDate, int nTime, int nMsgType, int nRel, float nChange, int lViewed, String cPersonAbout, int nPriority)
    {
        String cMessage = cTextMessage;
        if (dDate < (bb_gamestate.g_player.m_date.m_sdate - 30))
        {
            return 0;
        }

        c_Messages pnew = new c_Messages().init();

        // References read as "P_id" for a player, "S_id" for staff, "C_type" for a character and
        // "C_2_faceseed" for a fan; an unrecognised tag leaves the person null.
        if (cPerson.compareTo(bb_empty.g_emptyString) != 0)
        {
            String[] aryTmp = bb_std_lang.split(cPerson, "_");
            String cResult = aryTmp[0];
            if (cResult.compareTo("P") == 0)
            {
                pnew.personFrom = bb_gamestate.g_player.p_GetPlayerById(bb_numberparser.g_TryStrToInt(aryTmp[1]), true);
            }
            else if (cResult.compareTo("S") == 0)
            {
                pnew.personFrom = bb_gamestate.g_player.p_GetStaffById(bb_numberparser.g_TryStrToInt(aryTmp[1]));
            }
            else if (cResult.compareTo("C") == 0)
            {
                int nCharType = bb_numberparser.g_TryStrToInt(aryTmp[1]);
                if (nCharType == 2)
                {
                    pnew.personFrom = bb_gamestate.g_player.p_GetFanByFaceseed(bb_numberparser.g_TryStrToInt(aryTmp[2]));
                }
                else
                {
                    pnew.personFrom = bb_gamestate.g_player.p_GetCharacterByType(nCharType);
                }
            }
        }

        if (cPersonAbout.compareTo(bb_empty.g_emptyString) != 0)
        {
            String[] aryTmp = bb_std_lang.split(cPersonAbout, "_");
            String cResult = aryTmp[0];
            if (cResult.compareTo("P") == 0)
            {
                pnew.personAbout = bb_gamestate.g_player.p_GetPlayerById(bb_numberparser.g_TryStrToInt(aryTmp[1]), true);
            }
            else if (cResult.compareTo("S") == 0)
            {
                pnew.personAbout = bb_gamestate.g_player.p_GetStaffById(bb_numberparser.g_TryStrToInt(aryTmp[1]));
            }
            else if (cResult.compareTo("C") == 0)
            {
                int nCharType = bb_numberparser.g_TryStrToInt(aryTmp[1]);
                if (nCharType == 2)
                {
                    pnew.personAbout = bb_gamestate.g_player.p_GetFanByFaceseed(bb_numberparser.g_TryStrToInt(aryTmp[2]));
                }
                else
                {
                    pnew.personAbout = bb_gamestate.g_player.p_GetCharacterByType(nCharType);
                }
            }
        }

        // older saves use the old separator
        boolean isNewMessage = cTextMessage.indexOf(bb_class_message.g_CMESSAGESTRING_SEPERATOR) != -1;
        if (!isNewMessage)
        {
            cMessage = bb_std_lang.replace(cTextMessage, bb_class_message.g_CMESSAGESTRING_OLD_SEPERATOR, bb_class_message.g_CMESSAGESTRING_SEPERATOR);
        }
        pnew.text = cMessage;
        pnew.runtimeIndex = c_Messages.getNextRuntimeIndex();
        pnew.date = c_TMyDate.m_Create(dDate, 1, 1);
        pnew.secs = nTime;
        pnew.msgType = nMsgType;
        pnew.msgPriority = nPriority;

        pnew.affectRelation = nRel;
        pnew.byAmount = nChange;
        pnew.viewed = lViewed != 0;
        // With no sender, person messages fall back to the assistant, tweets are dropped, and
        // other types keep a null sender.
        if (pnew.personFrom == null)
        {
            if (pnew.isPersonMessage())
            {
                pnew.personFrom = bb_gamestate.g_assistant;
            }
            else if (nMsgType == 1)
            {
                return 0;
            }
        }

        pnew.localisedText = c_Messages.localiseMessage(pnew.text, pnew, false);
        pnew.localisedTextStripped = c_Messages.stripHyperlinks(pnew.localisedText);

        if (c_Messages.queue == null)
        {
            c_Messages.queue = new c_ArrayList29().m_ArrayList_new();
        }
        c_Messages.queue.p_AddLast(pnew);
        return 0;
    }

    /**
     * Splits the raw text on the separator and looks up each space-separated word of the first
     * token, appending a space after each; the result therefore ends in a space. Each later
     * key/value pair then replaces every occurrence of the key in that text with the value passed
     * through LocaliseLater. An empty input returns an empty string.
     */
    public static String localiseMessage(String nonLocalisedMessage, c_Messages inbox, boolean stripLinks)
    {
        if (nonLocalisedMessage.compareTo(bb_empty.g_emptyString) == 0)
        {
            return bb_empty.g_emptyString;
        }
        String[] messageTokens = bb_std_lang.split(nonLocalisedMessage, bb_class_message.g_CMESSAGESTRING_SEPERATOR);
        int totalTokens = bb_std_lang.length(messageTokens);
        String localisedMessage = "";
        int i = 0;
        if (totalTokens > 0)
        {
            String[] subject = bb_std_lang.split(messageTokens[0], " ");
            i = 0;
            while(i < bb_std_lang.length(subject))
            {
                localisedMessage = localisedMessage + bb_class_locale.g_LText(subject[i], false, bb_class_locale.g_LLCODE_NONE) + " ";
                i++;
            }
        }
        // Injection runs on the localised template before any values are substituted, so it only
        // sees template text.
        if (!stripLinks)
        {
            localisedMessage = c_Messages.injectHyperlinks(localisedMessage);
        }
        // the remaining tokens are key/value pairs
        for (int idx = 1; idx < totalTokens; idx += 2)
        {
            if (totalTokens > idx)
            {
                String find = messageTokens[idx].trim();
                if (find.compareTo(bb_empty.g_emptyString) != 0)
                {
                    int valueIdx = idx + 1;
                    if (totalTokens > valueIdx)
                    {
                        String replace = bb_class_locale.g_LocaliseLater(messageTokens[valueIdx], 0);
                        // A value containing "$" has every "$" removed and is looked up again as a
                        // text key.
                        if (replace.indexOf("$") != -1)
                        {
                            replace = bb_class_locale.g_LText(bb_std_lang.replace(replace, "$", bb_empty.g_emptyString), false, bb_class_locale.g_LLCODE_NONE);
                        }
                        localisedMessage = bb_std_lang.replace(localisedMessage, find, replace);
                    }
                }
            }
        }
        // Tweets strip links; other messages resolve them against this message's people and
        // runtime index before final token replacement.
        if (stripLinks)
        {
            localisedMessage = c_Messages.stripHyperlinks(localisedMessage);
        }
        else
        {
            localisedMessage = c_Messages.handleHyperLinks(localisedMessage, inbox);
        }
        localisedMessage = c_TLocale.m_ReplaceTokens2(localisedMessage);
        return localisedMessage;
    }

    /**
     * Rebinds queued messages whose sender or subject has id nId after that person is reloaded,
     * looking the id up as staff when nType is 2 and as a player otherwise. The id is matched
     * without checking the old person's type.
     */
    public static void m_RefreshStoredPerson(int nId, int nType, boolean fromPerson, boolean aboutPerson)
    {
        if (c_Messages.queue == null)
        {
            return;
        }

        int len = c_Messages.queue.p_Size();
        for (int i = 0; i < len; i++)
        {
            c_Messages m = c_Messages.queue.p_Get6(i);
            if (fromPerson)
            {
                // staff that can no longer be found fall back to the assistant
                if (m.personFrom != null && m.personFrom.m_id == nId)
                {
                    // A staff sender that can no longer be found becomes the assistant, but a
                    // subject person is simply set to whatever the lookup returns, which may be
                    // null.
                    if(nType == 2)
                    {
                        m.personFrom = bb_gamestate.g_player.p_GetStaffById(nId);
                        if(m.personFrom == null)
                        {
                            m.personFrom = bb_gamestate.g_assistant;
                        }
                    }
                    else
                    {
                        m.personFrom = bb_gamestate.g_player.p_GetPlayerById(nId, true);
                    }
                }
            }
            if (aboutPerson)
            {
                if (m.personAbout != null && m.personAbout.m_id == nId)
                {
                    if (nType == 2)
                    {
                        m.personAbout = bb_gamestate.g_player.p_GetStaffById(nId);
                    }
                    else
                    {
                        m.personAbout = bb_gamestate.g_player.p_GetPlayerById(nId, true);
                    }
                }
            }
            // Every message is re-localised when either flag is set, matched or not.
            if (fromPerson || aboutPerson)
            {
                m.localisedText = c_Messages.localiseMessage(m.text, m, false);
                m.localisedTextStripped = c_Messages.stripHyperlinks(m.localisedText);
            }
        }
    }

    /**
     * Requires the queue to exist; the unread counters are not adjusted.
     */
    public static void m_RemoveMessage(c_Messages m)
    {
        c_Messages.queue.p_Remove(m);
    }

    /**
     * Cuts the half-open range [x1, x2). Example: "abcdef" with 1 and 3 gives "adef".
     */
    public static String removeStrSection(String str, int x1, int x2)
    {
        return bb_std_lang.slice(str, 0, x1) + (bb_std_lang.slice(str, x2));
    }

    /**
     * Replaces [x1, x2) with newStr; with x1 equal to x2 it is a pure insertion, which
     * injectHyperlinks relies on.
     */
    public static String replaceStrSection(String str, String newStr, int x1, int x2)
    {
        return bb_std_lang.slice(str, 0, x1) + newStr + (bb_std_lang.slice(str, x2));
    }

    public static void m_ResetUnreadCount()
    {
        bb_generated.g_tAssistant_UnreadHighMessages.m_value = 0.0f;
        bb_generated.g_tAssistant_UnreadMediumMessages.m_value = 0.0f;
        bb_generated.g_tAssistant_UnreadLowMessages.m_value = 0.0f;
    }

    /**
     * After sorting, removes from the tail until 30 remain, so which messages survive depends
     * entirely on the sort order; it always returns 0.
     */
    public static int m_SortAndPurge()
    {
        if (c_Messages.queue != null && !c_Messages.queue.p_IsEmpty())
        {
            c_Messages.queue.p_Sort2(true, null);
            // keep at most 30 messages
            while (c_Messages.queue.p_Size() > 30)
            {
                c_Messages.queue.p_RemoveLast();
            }
        }
        return 0;
    }

    /**
     * Removes each opening link tag together with one closing form after it, preferring the
     * 12-character "</hyperlink>" over the 3-character short marker. A marker character directly
     * before or after the opening tag is removed with it. The scan restarts from the beginning
     * after every removal until no opening tag is left.
     */
    public static String stripHyperlinks(String txt)
    {
        if (txt.indexOf("<hyperlink") == -1)
        {
            return txt;
        }
        int startPos = txt.indexOf("<hyperlink", 0);
        while (true)
        {
            int tagEndPos = txt.indexOf(">", startPos);
            if (startPos < 0)
            {
                return txt;
            }
            // remove the closing tag, either the full one or the short marker
            int closeLength = 12;
            int closePos = txt.indexOf("</hyperlink>", tagEndPos);
            if (closePos < 0)
            {
                closePos = txt.indexOf("\u00acs\u00ac", tagEndPos);
                closeLength = 3;
            }
            if (closePos > -1)
            {
                // The closing form goes first because it lies after the opening tag, so startPos
                // and tagEndPos stay valid.
                txt = c_Messages.removeStrSection(txt, closePos, closeLength + closePos);
            }
            // include surrounding markers in the removed opening tag
            int markerPos = txt.indexOf("\u00ac", startPos - 2);
            int prevPos = startPos - 1;
            if (markerPos == prevPos && prevPos > -1)
            {
                startPos--;
            }
            int nextMarkerPos = txt.indexOf("\u00ac", tagEndPos);
            int nextPos = tagEndPos + 1;
            if (nextMarkerPos == nextPos && nextPos < txt.length())
            {
                tagEndPos = nextPos;
            }
            txt = c_Messages.removeStrSection(txt, startPos, tagEndPos + 1);
            startPos = txt.indexOf("<hyperlink", 0);
        }
    }

    /**
     * Lets construction chain as new c_Messages().init().
     */
    public final c_Messages init()
    {
        return this;
    }

    @Override
    public final int p_Compare8(Object cmp)
    {
        if(cmp == this)
        {
            return 0;
        }
        c_Messages compareTo = (c_Messages)cmp;
        if (!this.viewed && compareTo.viewed)
        {
            return 1;
        }
        else if (this.viewed && !compareTo.viewed)
        {
            return -1;
        }
        else if (this.viewed && compareTo.viewed)
        {
            if (this.date.m_sdate > compareTo.date.m_sdate)
            {
                return 1;
            }
            else if (this.date.m_sdate < compareTo.date.m_sdate)
            {
                return -1;
            }
            else if (this.secs > compareTo.secs)
            {
                return 1;
            }
            else if (this.secs < compareTo.secs)
            {
                return -1;
            }
            else if (this.msgPriority > compareTo.msgPriority)
            {
                return 1;
            }
            else if (this.msgPriority < compareTo.msgPriority)
            {
                return -1;
            }
        }
        else
        {
            if (this.date.m_sdate > compareTo.date.m_sdate)
            {
                return 1;
            }
            else if (this.date.m_sdate < compareTo.date.m_sdate)
            {
                return -1;
            }
            else if (this.msgPriority > compareTo.msgPriority)
            {
                return 1;
            }
            else if (this.msgPriority < compareTo.msgPriority)
            {
                return -1;
            }
            else if (this.secs > compareTo.secs)
            {
                return 1;
            }
            else if (this.secs < compareTo.secs)
            {
                return -1;
            }
        }
        if (this.personFrom != null && compareTo.personFrom != null)
        {
            if (this.personFrom.m_id > compareTo.personFrom.m_id)
            {
                return 1;
            }
            else if (this.personFrom.m_id < compareTo.personFrom.m_id)
            {
                return -1;
            }
        }
        if (this.personAbout != null && compareTo.personAbout != null)
        {
            if (this.personAbout.m_id > compareTo.personAbout.m_id)
            {
                return 1;
            }
            else if (this.personAbout.m_id < compareTo.personAbout.m_id)
            {
                return -1;
            }
        }
        int checkCompare = this.localisedText.compareTo(compareTo.localisedText);
        if (checkCompare != 0)
        {
            return -checkCompare;
        }
        checkCompare = this.text.compareTo(compareTo.text);
        return -checkCompare;
    }

    /**
     * Derives the age d in days from today minus the message date. Over 60 days it gives months as
     * d/30, so 75 shows 2. From 31 to 60 it gives one month, and from 14 to 30 weeks as d/7, so 20
     * shows 2. From 7 to 13 it gives one week, from 2 to 6 the day count, 1 gives one day and 0
     * gives today. A future date gives an empty string.
     */
    public final String getDateStamp()
    {
        String ret = bb_empty.g_emptyString;
        if (bb_gamestate.g_player.m_date.m_sdate > (this.date.m_sdate + 60))
        {
            ret = bb_class_locale.g_LText("date_NumMonthsAgo", false, bb_class_locale.g_LLCODE_NONE);
            String strWeek = String.valueOf((bb_gamestate.g_player.m_date.m_sdate - this.date.m_sdate) / 30);
            String prettyStrWeek = c_TextLTR.m_LTR(strWeek);
            ret = bb_std_lang.replace(ret, "$num", prettyStrWeek);
        }
        else if (bb_gamestate.g_player.m_date.m_sdate > (this.date.m_sdate + 30))
        {
            ret = bb_class_locale.g_LText("date_1MonthAgo", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (bb_gamestate.g_player.m_date.m_sdate > (this.date.m_sdate + 13))
        {
            ret = bb_class_locale.g_LText("date_NumWeeksAgo", false, bb_class_locale.g_LLCODE_NONE);
            String strWeek = String.valueOf((bb_gamestate.g_player.m_date.m_sdate - this.date.m_sdate) / 7);
            String prettyStrWeek = c_TextLTR.m_LTR(strWeek);
            ret = bb_std_lang.replace(ret, "$num", prettyStrWeek);
        }
        else if (bb_gamestate.g_player.m_date.m_sdate > (this.date.m_sdate + 6))
        {
            ret = bb_class_locale.g_LText("date_1WeekAgo", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (bb_gamestate.g_player.m_date.m_sdate > (this.date.m_sdate + 1))
        {
            ret = bb_class_locale.g_LText("date_NumDaysAgo", false, bb_class_locale.g_LLCODE_NONE);
            String strWeek = String.valueOf(bb_gamestate.g_player.m_date.m_sdate - this.date.m_sdate);
            String prettyStrWeek = c_TextLTR.m_LTR(strWeek);
            ret = bb_std_lang.replace(ret, "$num", prettyStrWeek);
        }
        else if (bb_gamestate.g_player.m_date.m_sdate > this.date.m_sdate)
        {
            ret = bb_class_locale.g_LText("date_1DayAgo", false, bb_class_locale.g_LLCODE_NONE);
        }
        else if (bb_gamestate.g_player.m_date.m_sdate == this.date.m_sdate)
        {
            ret = bb_class_locale.g_LText("date_Today", false, bb_class_locale.g_LLCODE_NONE);
        }
        else
        {
            ret = bb_empty.g_emptyString;
        }
        return ret;
    }

    /**
     * Returns the cached text; nothing is localised here.
     */
    public final String getRawText(boolean stripLinks)
    {
        if (stripLinks)
        {
            return this.localisedTextStripped;
        }
        else
        {
            return this.localisedText;
        }
    }

    /**
     * Text with no separator has no subject and gives an empty string.
     */
    public final String getSubject(boolean stripLinks)
    {
        String[] messageTokens = bb_std_lang.split(stripLinks ? this.localisedTextStripped : this.localisedText, c_Messages.splitChar);
        if (bb_std_lang.length(messageTokens) > 1)
        {
            return messageTokens[0];
        }
        else
        {
            return bb_empty.g_emptyString;
        }
    }

    /**
     * The second part when a separator is present, otherwise the whole text; anything after a
     * second separator is not returned.
     */
    public final String getText(boolean stripLinks)
    {
        int numArgs = 0;
        String[] messageTokens = bb_std_lang.split(stripLinks ? this.localisedTextStripped : this.localisedText, c_Messages.splitChar);
        numArgs = bb_std_lang.length(messageTokens);
        if (numArgs > 1)
        {
            return messageTokens[1];
        }
        else
        {
            return messageTokens[0];
        }
    }

    public final boolean isNewsMessage()
    {
        return (this.msgType == 2);
    }

    /**
     * Both type 0 and type 3 count as person messages, for the msgType 4 filter in m_GetMessages
     * and for the sender fallback in m_LoadMessage.
     */
    public final boolean isPersonMessage()
    {
        return this.msgType == 0 || this.msgType == 3;
    }

    public final boolean isTweet()
    {
        return this.msgType == 1;
    }

    /**
     * Appends one record: sender ref, text, date, secs, type, relation, amount, viewed as 1 or 0,
     * subject ref, then priority. Each field ends in '/' (ASCII 47) and the record ends in '*'
     * (ASCII 42). The order matches m_LoadMessage's parameters, and the method always returns 0.
     */
    public final int p_GetWriteData(c_StringBuilder saveFile)
    {
        String personIndexStr = bb_empty.g_emptyString;
        // A sender of any other person type, or no sender, writes an empty reference, which the
        // loader leaves as null.
        if (this.personFrom != null)
        {
            switch (this.personFrom.p_GetPersonType())
            {
                case 1:
                    personIndexStr = c_Messages.playerPrefix;
                    saveFile.p_Append2(personIndexStr);
                    saveFile.p_Append(this.personFrom.m_id);
                    break;
                case 2:
                    personIndexStr = c_Messages.staffPrefix;
                    saveFile.p_Append2(personIndexStr);
                    saveFile.p_Append(this.personFrom.m_id);
                    break;
                case 3:
                    // Fans (character type 2) also need their face seed, because the loader finds
                    // them by seed rather than by type.
                    c_Person_Character pchar = (c_Person_Character)this.personFrom;
                    saveFile.p_Append2(c_Messages.characterPrefix);
                    saveFile.p_Append(pchar.m_chartype);
                    if (pchar.m_chartype == 2)
                    {
                        saveFile.p_Append2(underscore);
                        saveFile.p_Append(pchar.m_faceseed);
                    }
                    break;
                default:
                    break;
            }
        }
        saveFile.p_AppendChar(47);
        // Only the raw text is saved; localised text and runtimeIndex are rebuilt when the message
        // is loaded.
        saveFile.p_Append2(this.text);
        saveFile.p_AppendChar(47);
        saveFile.p_Append(this.date.m_sdate);
        saveFile.p_AppendChar(47);
        saveFile.p_Append(this.secs);
        saveFile.p_AppendChar(47);
        saveFile.p_Append(this.msgType);
        saveFile.p_AppendChar(47);
        saveFile.p_Append(this.affectRelation);
        saveFile.p_AppendChar(47);
        saveFile.p_Append7(this.byAmount);
        saveFile.p_AppendChar(47);
        saveFile.p_Append(this.viewed ? 1 : 0);
        saveFile.p_AppendChar(47);
        personIndexStr = bb_empty.g_emptyString;
        if (this.personAbout != null)
        {
            switch (this.personAbout.p_GetPersonType())
            {
                case 1:
                    personIndexStr = c_Messages.playerPrefix;
                    saveFile.p_Append2(personIndexStr);
                    saveFile.p_Append(this.personAbout.m_id);
                    break;
                case 2:
                    personIndexStr = c_Messages.staffPrefix;
                    saveFile.p_Append2(personIndexStr);
                    saveFile.p_Append(this.personAbout.m_id);
                    break;
                case 3:
                    c_Person_Character pchar = (c_Person_Character)this.personAbout;
                    saveFile.p_Append2(c_Messages.characterPrefix);
                    saveFile.p_Append(pchar.m_chartype);
                    if (pchar.m_chartype == 2)
                    {
                        saveFile.p_Append2(underscore);
                        saveFile.p_Append(pchar.m_faceseed);
                    }
                    break;
                default:
                    break;
            }
        }
        saveFile.p_AppendChar(47);
        saveFile.p_Append(this.msgPriority);
        saveFile.p_AppendChar(47);
        saveFile.p_AppendChar(42);
        return 0;
    }
}
