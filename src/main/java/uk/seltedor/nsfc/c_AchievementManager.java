/*
 * Loads achievements from a JSON table into one shared list, keeps them current as the tweak
 * values they watch change, and pays out their rewards when claimed. m_GetInstance hands out the
 * single manager; loadAchievements fills and sorts allAchievements, and processSavedData then
 * matches the player's saved strings to that list by position, so it must run after loading. UI
 * gadget hits arrive through hitGadget, which either claims an achievement or changes a tweak and
 * refreshes the achievements screen. The unclaimed-count tweak is raised by
 * onAchievementCompleteCallback, lowered by claimAchievement and can be rebuilt from scratch by
 * updateUnclaimedAchievementTweak.
 */
package uk.seltedor.nsfc;

class c_AchievementManager
{
    /**
     * The single manager, created on first call to m_GetInstance and reused after that.
     */
    static c_AchievementManager instance;
    /**
     * Every loaded achievement, sorted with m_sortby 1 once loading ends; saved strings and counts
     * are read in this order.
     */
    c_ArrayList17 allAchievements = new c_ArrayList17().m_ArrayList_new();
    /**
     * Keys parsed from a "/"-joined string by loadPendingSteamAchFromString and joined back the
     * same way by savePendingSteamAchToString.
     */
    c_StringArrayList pendingSteamAchievements = new c_StringArrayList().m_StringArrayList_new();
    /**
     * The gadget name that hitGadget treats as a tweak update; achievementClaimedClickedId below
     * is the one it treats as a claim.
     */
    static String achievementUpdateTweak;
    static String achievementClaimedClickedId;

    public static c_AchievementManager m_GetInstance()
    {
        if (instance == null) {
            instance = new c_AchievementManager().init();
        }
        return instance;
    }

    public final c_AchievementManager init()
    {
        return this;
    }

    public final int achievementCount()
    {
        return allAchievements.p_Size();
    }

    public final void awardSteamAchievementIfNeeded(String keyId)
    {
    }

    public final void awardPs4Achievement(c_BaseAchievement forAchievement)
    {
    }

    public final void awardPendingSteamAchievements()
    {
    }

    /**
     * Pays out at most once: an achievement that is not completed, or is already claimed, is left
     * alone. After paying, the unclaimed count drops by one and a quick save is queued so the
     * claim is kept.
     */
    public final void claimAchievement(int id, int screenPosX, int screenPosY)
    {
        c_BaseAchievement a = getAchievement(id);
        if (a.p_GetIsCompleted() && !a.p_GetIsClaimed()) {
            a.p_ClaimReward();
            c_AchievementRewarder.m_GetInstance().p_GiveReward(id, screenPosX, screenPosY, a.p_GetRewardType(), a.p_GetRewardAmount());
            bb_generated.g_tAchievements_UnclaimedCount.m_value--;
            bb_gamestate.g_player.p_QueueQuickSave(true);
        }
    }

    /**
     * The achievement is initialised against the tweak it watches and its target, and activated
     * only on request, so progressive parts built with false stay inactive under their parent.
     */
    public final IncrementalAchievement createIncrementalAchievement(int id, String name, String desc, String tweakCategory, String tweakName, int targetValue, String rewardType, int rewardAmount, boolean activateAchievement, String intValToString, c_StringMap6 vars, String keyIdStr)
    {
        IncrementalAchievement iAch = new IncrementalAchievement().m_IncrementalAchievement_new(id, name, desc, vars, keyIdStr);
        iAch.p_InitializeAchievement(tweakCategory, tweakName, targetValue, rewardType, rewardAmount, intValToString);
        if (activateAchievement) {
            iAch.p_ActivateAchievement();
        }
        return iAch;
    }

    public final c_StandardAchievement createStandardAchievement(int id, String name, String desc, String tweakCategory, String tweakName, String rewardType, int rewardAmount, boolean activateAchievement, c_StringMap6 vars, String keyIdStr)
    {
        c_StandardAchievement sAch = new c_StandardAchievement().m_StandardAchievement_new(id, name, desc, vars, keyIdStr);
        sAch.p_InitializeAchievement(tweakCategory, tweakName, rewardType, rewardAmount);
        if (activateAchievement) {
            sAch.p_ActivateAchievement();
        }
        return sAch;
    }

    /**
     * Tries list index id first, which hits when ids match positions, and otherwise searches every
     * entry; id 0 always takes the search. For example, id 5 with m__ID 5 at index 5 returns at
     * once. Gives null when no achievement has the id.
     */
    public final c_BaseAchievement getAchievement(int id)
    {
        if (id > 0 && id < allAchievements.p_Size() && allAchievements.p_Get6(id).m__ID == id) {
            return allAchievements.p_Get6(id);
        } else {
            for (int i = 0; i < allAchievements.p_Size(); i++) {
                if (allAchievements.p_Get6(i).m__ID == id) {
                    return allAchievements.p_Get6(i);
                }
            }
        }
        return null;
    }

    /**
     * Exact key match; the first match in list order, or null.
     */
    public final c_BaseAchievement getAchievementByKey(String keyStringId)
    {
        int len = achievementCount();
        for (int pos = 0; pos < len; ++pos) {
            c_BaseAchievement ba = allAchievements.p_Get6(pos);
            if (ba.p_GetKeyIDString().compareTo(keyStringId) == 0) {
                return ba;
            }
        }
        return null;
    }

    /**
     * A new list of every achievement whose tweak category and tweak name both equal the given
     * ones; empty when none do.
     */
    public final c_ArrayList17 getAchievementsForTweak(String category, String name)
    {
        c_ArrayList17 achievementList = new c_ArrayList17().m_ArrayList_new();
        for (int cnt = 0; cnt < allAchievements.p_Size(); ++cnt) {
            c_BaseAchievement achievement = allAchievements.p_Get6(cnt);
            if (achievement.p_GetTweakCategory().compareTo(category) == 0 &&
               achievement.p_GetTweakName().compareTo(name) == 0) {
                achievementList.p_AddLast(achievement);
            }
        }
        return achievementList;
    }

    /**
     * Counts achievements that are completed and active; with onlyCountClaimed, only the claimed
     * ones among them.
     */
    public final int getCompletedCount(boolean onlyCountClaimed)
    {
        int cnt = 0;
        int len = allAchievements.p_Size();
        for (int index = 0; index < len; ++index) {
            c_BaseAchievement a = allAchievements.p_Get6(index);
            if (a.p_GetIsCompleted() && a.m__Is_Active) {
                if (!onlyCountClaimed || a.p_GetIsClaimed()) {
                    cnt += 1;
                }
            }
        }
        return cnt;
    }

    public final c_ArrayList17 getSortedAchievements(boolean reverse, int sortMethod)
    {
        c_ArrayList17 outArray = new c_ArrayList17().m_ArrayList_new();
        for (int i = 0; i < allAchievements.p_Size(); i++) {
            outArray.p_Add(allAchievements.p_Get6(i));
        }
        // m_sortby is static, so the chosen method stays set after this returns and governs later
        // sorts too; allAchievements keeps its own order because a copy is sorted.
        c_BaseAchievement.m_sortby = sortMethod;
        outArray.p_Sort2(reverse, null);
        return outArray;
    }

    public final boolean hasAchievement(String keyStringId)
    {
        // False both for an unknown key and for a known achievement not yet completed.
        boolean has = false;
        int len = achievementCount();
        for (int pos = 0; pos < len; ++pos) {
            c_BaseAchievement ba = allAchievements.p_Get6(pos);
            if (ba.p_GetKeyIDString().compareTo(keyStringId) == 0) {
                has = ba.p_GetIsCompleted();
                break;
            }
        }
        return has;
    }

    public final int hitGadget(String pName, String pValue)
    {
        if (pName.compareTo(achievementClaimedClickedId) == 0) {
            /*
               pValue is "id/x/y": the achievement to claim and the
               position the claim was made from.
             */
            String[] splitStrings = bb_std_lang.split(pValue, "/");
            // For example "12/340.5/80" claims id 12 from (340, 80): the coordinates are parsed as
            // floats and truncated.
            int id = bb_numberparser.g_TryStrToInt(splitStrings[0]);
            int screenPosX = (int)Float.parseFloat(splitStrings[1].trim());
            int screenPosY = (int)Float.parseFloat(splitStrings[2].trim());
            claimAchievement(id, screenPosX, screenPosY);

            // The screen is refreshed whether or not the claim paid out.
            c_BaseAchievement ach = getAchievement(id);
            ManagerScreen.achievements.p_UpdateAchievement(ach);
            ManagerScreen.achievements.p_UpdateTotalProgress();
        } else if (pName.compareTo(achievementUpdateTweak) == 0) {
            /*
                pValue is "category/name/value/mode": mode "increment" adds value
                to the tweak, anything else sets the tweak to value.
            */
            String[] splitStrings = bb_std_lang.split(pValue, "/");
            boolean doAdd = false;
            // Compared case-insensitively; with neither word doAdd stays false, so the value is
            // set.
            if (splitStrings[3].toLowerCase().compareTo("increment") == 0) {
                doAdd = true;
            }
            if (splitStrings[3].toLowerCase().compareTo("set") == 0) {
                doAdd = false;
            }

            // For example "Matches/Won/1/increment" adds 1 to the tweak Matches/Won and then
            // updates every achievement.
            updateAchievementTweak(splitStrings[0], splitStrings[1], Float.parseFloat(splitStrings[2].trim()),doAdd);

            // Each achievement watching the changed tweak is redrawn on the achievements screen.
            c_ArrayList17 achievementList = getAchievementsForTweak(splitStrings[0], splitStrings[1]);
            for (int i = 0; i < achievementList.p_Size(); i++) {
                c_BaseAchievement ach = achievementList.p_Get6(i);
                if (ach != null) ManagerScreen.achievements.p_UpdateAchievement(ach);
            }


        }
        return 0;
    }

    public final void loadAchievements()
    {
        // Cleared first, so a reload replaces the list instead of appending to it.
        allAchievements.p_Clear();
        c_PathStack pathStack = new c_PathStack().m_PathStack_new();
        pathStack.p_SetPath("monkey://data/Achievements/");
        String fullPathToFile = pathStack.p_FindPath("achievements.txt");
        String fileContents = bb_app.g_LoadString(fullPathToFile);

        c_JsonObject achievementsJsonObject = null;
        try {
            // On a parse failure bb_std_lang.error throws, so loading stops there.
            achievementsJsonObject = new c_JsonObject().initJsonObject3(fileContents);
        } catch (ThrowableObject throwableObject) {
            bb_disclog.g_DiscLog("Achievement Manager: LoadAchievements: Error in achievements.txt file");
            bb_std_lang.error("Achievement Manager: LoadAchievements : Error in achievements.txt file");
            achievementsJsonObject = null;
        }

        // Language errors are suppressed while entries are built and turned back on after the
        // loop.
        c_Language.m_suppressErrors = true;
        c_StringMap10 dataTable = achievementsJsonObject.getData();
        c_Node24 dataTableNode = dataTable.p_FirstNode();
        c_KeyEnumerator9 achKeyEnum = dataTable.p_Keys().p_ObjectEnumerator();

        while (achKeyEnum.p_HasNext()) {
            String key = achKeyEnum.p_NextObject();
            // Each entry's key is the achievement's key string and its value an array: [0] id, [1]
            // type name, [2] sort id, and the type's own fields from [3] on.
            c_JsonArray vars = bb_std_lang.as(c_JsonArray.class,dataTable.p_Get(key));
            c_BaseAchievement newAch = null;
            int id = vars.getInt(0);
            String type = vars.getString(1);
            if (type.compareTo("Type_Standard") == 0) {
                newAch = loadStandardAchievement(id,vars,key,true,3,0);
            } else if (type.compareTo("Type_Incremental") == 0) {
                newAch = loadIncrementalAchievement(id,vars,key,true, 3, 0);
            } else if (type.compareTo("Type_Progressive") == 0) {
                newAch = loadProgressiveAchievement(id,vars,key,true);
            }
            // An unknown type name leaves newAch null, so that entry is skipped.
            if (newAch != null) {
                newAch.m__Sort_ID = vars.getInt(2);
                allAchievements.p_AddLast(newAch);
            }

            dataTableNode = dataTableNode.p_NextNode();

        }

        c_Language.m_suppressErrors = false;

        // processSavedData relies on this order.
        c_BaseAchievement.m_sortby = 1;
        allAchievements.p_Sort2(false, null);


    }

    /**
     * Parts are built inactive and without key/value pairs of their own (ignoreExternalIds 1). A
     * part array holds its type name at [0], its sort id at [1] and its fields from [2]. The sort
     * id, counted from 1, picks the part's slot, so parts with sort ids 1..n land in order
     * whatever order the file lists them in.
     */
    public final c_ProgressiveAchievement loadProgressiveAchievement(int id,
            c_JsonArray vars,
            String keyIdStr,
            boolean activateAchievement)
    {
        // loop through and load all parts of the progressive achievement
        c_BaseAchievement[] parts = null;
        int root = 4;
        boolean hasIncremental = false;
        // Layout: index 3 holds the part count, the parts follow from index 4, and one flat
        // key/value array comes after them, e.g. 3 parts sit at 4..6 with the pairs at 7.
        parts = new c_BaseAchievement[vars.getInt(3)];
        for (int i = 0; i < parts.length; ++i)
        {
            String typeStr = "";

            c_JsonArray partVars = bb_std_lang.as(c_JsonArray.class,vars.get(i+root));

            IncrementalAchievement newIAch = null;
            c_StandardAchievement newSAch = null;
            int offset = 2;
            typeStr = partVars.getString(0);

            if (typeStr.compareTo("Type_Incremental") == 0)
            {
                hasIncremental = true;
                newIAch = loadIncrementalAchievement(id,partVars,keyIdStr,false, offset, 1);
            }
            else if (typeStr.compareTo("Type_Standard") == 0)
            {
                hasIncremental = false;
                newSAch = loadStandardAchievement(id,partVars,keyIdStr,false, offset, 1);
            }


            // Both branches set hasIncremental, so it reflects only the current part.
            if (hasIncremental && newIAch != null)
            {
                newIAch.m__Sort_ID = partVars.getInt(1);
                parts[newIAch.m__Sort_ID-1] = newIAch;
            }
            else if (hasIncremental == false && newSAch != null)
            {
                newSAch.m__Sort_ID = partVars.getInt(1);
                parts[newSAch.m__Sort_ID-1] = newSAch;
            }
        }

        c_StringMap6 extraVars = new c_StringMap6().m_StringMap_new();
        c_JsonArray partVars = bb_std_lang.as(c_JsonArray.class,vars.get(root+parts.length));
        // Reads pairs two at a time; endLoop is length minus one, so a trailing odd entry is
        // dropped, e.g. ["a","1","b"] gives only a mapped to "1".
        int loop = 0;
        int endLoop = partVars.length()-1;
        String keyTmp = "";
        while (loop < endLoop)
        {
            keyTmp = partVars.getString(loop);
            loop += 1;
            extraVars.p_Add(keyTmp, partVars.getString(loop));
            loop += 1;
        }

        // finally, initialise entire progressive achievement.
        c_ProgressiveAchievement pAch = new c_ProgressiveAchievement().m_ProgressiveAchievement_new2(id,extraVars,keyIdStr);
        pAch.p_InitializeAchievement2(parts );
        if (activateAchievement) pAch.p_ActivateAchievement();
        return pAch;
    }

    /**
     * Fields from initOffset: name, description, tweak category, tweak name, reward type, reward
     * amount, then the key/value pairs array unless ignoreExternalIds is nonzero. With initOffset
     * 3, the name is at [3], the reward amount at [8] and the pairs at [9].
     */
    public final c_StandardAchievement loadStandardAchievement(int id,
            c_JsonArray vars,
            String keyIdStr,
            boolean activateAchievement,
            int initOffset,
            int ignoreExternalIds )
    {
        String rewardType = "";
        int rewardAmount = 0;
        String name = "";
        String desc = "";
        String tweakCat = "";
        String tweakName = "";
        c_StringMap6 extraVars = new c_StringMap6().m_StringMap_new();
        int offset = initOffset;
        try
        {
            name = vars.getString(0 + offset);
            desc = vars.getString(1+offset);
            tweakCat = vars.getString(2+offset);
            tweakName = vars.getString(3+offset);
            rewardType = vars.getString(4+offset);
            rewardAmount = vars.getInt(5+offset);

            if (ignoreExternalIds == 0) {
                c_JsonArray extraVarsJson = bb_std_lang.as(c_JsonArray.class,vars.get(6+offset));
                int loop = 0;
                int endLoop = extraVarsJson.length()-1;
                String keyTmp = "";
                while (loop < endLoop) {
                    keyTmp = extraVarsJson.getString(loop);
                    loop += 1;
                    extraVars.p_Add(keyTmp, extraVarsJson.getString(loop) );
                    loop += 1;
                }
            }


        }
        catch (ThrowableObject e)
        {
            // bb_std_lang.error throws after the log entry, so a badly formatted entry never
            // reaches createStandardAchievement.
            bb_disclog.g_DiscLog("Achievement Manager: LoadStandardAchievment - Could not load Standard Achievement.Please check format of achievements");
            bb_std_lang.error("Achievement Manager: LoadStandardAchievment - Could not load Standard Achievement.Please check format of achievements");
        }

        return createStandardAchievement(id, name, desc, tweakCat, tweakName, rewardType, rewardAmount, activateAchievement, extraVars,keyIdStr);
    }

    /**
     * Fields from the offset: name, description, tweak category, tweak name, target value, reward
     * type, reward amount, value-to-string format, then the pairs array unless ignoreExternalIds
     * is nonzero. With offset 3 the target is at [7] and the pairs at [11]; as parts, with offset
     * 2, the target is at [6].
     */
    public final IncrementalAchievement loadIncrementalAchievement(int id,
            c_JsonArray vars,
            String keyIdStr,
            boolean activateAchievement,
            int _initOffset,
            int ignoreExternalIds)
    {
        String name = "";
        String desc = "";
        String tweakCat = "";
        String tweakName = "";
        String rewardType = "";
        String intToStr = "";
        int rewardAmount = 0;
        int targetValue = 0;

        c_StringMap6 extraVars = new c_StringMap6().m_StringMap_new();

        int offset = _initOffset;
        try
        {
            name = vars.getString(0+offset);
            desc = vars.getString(1+offset);
            tweakCat = vars.getString(2+offset);
            tweakName = vars.getString(3+offset);
            targetValue = vars.getInt(4+offset);
            rewardType = vars.getString(5+offset);
            rewardAmount = vars.getInt(6+offset);
            intToStr = vars.getString(7+offset);

            if (ignoreExternalIds == 0) {
                c_JsonArray extraVarsJson = bb_std_lang.as(c_JsonArray.class,vars.get(8+offset));
                int loop = 0;
                int endLoop = extraVarsJson.length()-1;
                String keyTmp = "";
                while (loop < endLoop) {
                    keyTmp = extraVarsJson.getString(loop);
                    loop += 1;
                    extraVars.p_Add(keyTmp, extraVarsJson.getString(loop) );
                    loop += 1;
                }
            }
        }
        catch (ThrowableObject e)
        {
            // As in loadStandardAchievement, the error throws, so no achievement is built from a
            // bad entry.
            bb_disclog.g_DiscLog("Achievement Manager: LoadIncrementAchievements: Could not load Incremental Achievement.Please Check Format of achievements");
            bb_std_lang.error("Achievement Manager: LoadIncrementAchievements: Could not load Incremental Achievement.Please Check Format of achievements");
        }
        return createIncrementalAchievement(id, name, desc, tweakCat, tweakName, targetValue, rewardType, rewardAmount, activateAchievement, intToStr, extraVars,keyIdStr);
    }

    /**
     * Replaces the pending keys with the "/"-separated ones and tries to award them straight away.
     * An empty string yields one empty key, as split always returns one more element than there
     * are separators.
     */
    public final void loadPendingSteamAchFromString(String steamAchString)
    {

        pendingSteamAchievements.p_Clear();

        String splitToken = "/";
        String[] splitString = bb_std_lang.split(steamAchString, splitToken);
        for (int s = 0; s < bb_std_lang.length(splitString); ++s) {
            pendingSteamAchievements.p_AddString(splitString[s]);
        }
        awardPendingSteamAchievements();

    }

    /**
     * Queues a quick message with the achievement's name, raises the unclaimed count, queues a
     * quick save and passes the achievement on to both award hooks.
     */
    public final void onAchievementCompleteCallback(c_BaseAchievement ba)
    {
        c_TQuickMessage.m_Enqueue(new c_QuickAchievementMessage().m_QuickAchievementMessage_new2(ba.p_GetName2()), 3000);
        bb_generated.g_tAchievements_UnclaimedCount.m_value++;
        bb_gamestate.g_player.p_QueueQuickSave(true);
        awardSteamAchievementIfNeeded(ba.p_GetKeyIDString());
        awardPs4Achievement(ba);
    }

    /**
     * Saved strings are matched by position: entry i of the player's m_achievements goes to the
     * i-th achievement in the sorted list, so the saved array must follow that order and hold at
     * least as many entries.
     */
    public final void processSavedData()
    {
        int len = allAchievements.p_Size();
        for (int index = 0; index < len; ++index) {
            allAchievements.p_Get6(index).p_ProcessSaveString(bb_gamestate.g_player.m_achievements[index]);
        }
    }

    public final void resetAllAchievements()
    {
        int len = achievementCount();
        for (int pos = 0; pos < len; ++pos) {
            c_BaseAchievement ba = allAchievements.p_Get6(pos);
            if (ba != null) {
                ba.p_ResetAchievement();
            }
        }
    }

    /**
     * Keys joined with "/" between them and none trailing; an empty list gives the empty string.
     */
    public final String savePendingSteamAchToString()
    {
        String stringRep = bb_empty.g_emptyString;
        int i = 0;
        while (i < pendingSteamAchievements.p_Size())
        {
            stringRep = stringRep + pendingSteamAchievements.p_GetString3(i);
            if (i < pendingSteamAchievements.p_Size() - 1) stringRep = stringRep + "/";
            i += 1;
        }
        return stringRep;
    }

    /**
     * Asks every achievement to recheck itself; both tweak-update methods call this after changing
     * a value.
     */
    public final void update()
    {
        for (int i = 0; i < allAchievements.p_Size(); ++i) {
            allAchievements.p_Get6(i).p_Update2();
        }

    }

    public final int updateAchievementTweak(String category, String name, float val, boolean addToCurrentVal)
    {
        // While the FTUE is enabled nothing changes and no update runs.
        if (c_FTUE.m_Get().p_IsEnabled()) return 0;
        // do not allow unlocks during FTUE
        c_TweakValueFloat t = c_TweakValueFloat.m_Get(category,name);
        // An unknown tweak changes nothing, but the update still runs.
        if (t != null) {
            if (addToCurrentVal == true) {
                t.m_value = t.m_value + val;
            } else {
                t.m_value = val;
            }
        }
        update();

        return 0;
    }
    /**
     * Same as updateAchievementTweak, but the tweak is the one used by the achievement with this
     * key; an unknown key skips the update as well.
     */
    public final int p_UpdateAchievementTweak2(String achKeyIdStr, float val, boolean addToCurrentVal)
    {
        if (c_FTUE.m_Get().p_IsEnabled()) return 0;
        // do not allow unlocks during FTUE
        c_BaseAchievement a = getAchievementByKey(achKeyIdStr);
        if (a != null){
            c_TweakValueFloat t = a.p_GetUsedTweak();
            if (t != null) {
                if (addToCurrentVal == true) {
                    t.m_value = t.m_value + val;
                } else {
                    t.m_value = val;
                }
            }
            update();
        }
        return 0;
    }

    /**
     * Recounts from the list instead of trusting the running total, e.g. three completed active
     * achievements of which one is claimed set the count to 2.
     */
    public final void updateUnclaimedAchievementTweak()
    {
        int cnt = 0;
        int len = allAchievements.p_Size();
        for (int index = 0; index < len; ++index) {
            c_BaseAchievement a = allAchievements.p_Get6(index);
            if (a.p_GetIsCompleted() && a.m__Is_Active) {
                if (!a.p_GetIsClaimed()) {
                    cnt += 1;
                }
            }

        }
        bb_generated.g_tAchievements_UnclaimedCount.m_value = (float)cnt;
    }
}
