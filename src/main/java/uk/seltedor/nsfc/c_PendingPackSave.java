/*
 * Tracks product ids queued by m_StartAwardCardPack but not yet opened, using two static lists:
 * unsavedPacks holds every pending id, and claimedPacks holds those redeemed since the last career
 * save. The unclaimed set is computed as unsavedPacks minus claimedPacks, with one occurrence
 * removed per claim. Pending ids are persisted joined by "?" in a per-slot state entry. Loading
 * merges that entry with field 13 of the career slot data.
 */
package uk.seltedor.nsfc;

class c_PendingPackSave {
    static c_List8 claimedPacks;
    static c_List8 unsavedPacks;

    /**
     * Empties slot i's pending-pack state entry; the in-memory lists are untouched.
     */
    public static void m_DeleteSlotUnopenedPack(int i) {
        bb_app.g_SaveState2("career" + String.valueOf(i) + "_pendingpack.monkeystate", "");
    }

    /**
     * Copies unsavedPacks, then removes the first match of each claimed id. An id pending twice
     * and claimed once therefore stays once in the result.
     */
    public static c_List8 m_GetPendingUnclaimed() {
        c_List8 list8 = new c_List8().m_List_new();
        c_Enumerator16 enumerator = unsavedPacks.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            list8.p_AddLast9(enumerator.p_NextObject());
        }
        c_Enumerator16 enumerator2 = claimedPacks.p_ObjectEnumerator();
        while (enumerator2.p_HasNext()) {
            list8.p_RemoveFirst3(enumerator2.p_NextObject());
        }
        return list8;
    }

    /**
     * Returns "" for no pending ids; otherwise every id in unsavedPacks, claimed or not, joined as
     * "a?b".
     */
    public static String getUnopenedCardPackData() {
        if (unsavedPacks.p_Count() == 0) {
            return "";
        }
        c_StringStack stringStack = new c_StringStack().m_StringStack_new2();
        c_Enumerator16 enumerator = unsavedPacks.p_ObjectEnumerator();
        while (enumerator.p_HasNext()) {
            stringStack.p_Push26(enumerator.p_NextObject());
        }
        return stringStack.p_Join("?");
    }

    /**
     * Counts unclaimed ids whose product is a hard or URL card pack with data, a bux product or a
     * special product. The three checks are separate, so a product matching several kinds counts
     * once per match.
     */
    public static int m_GetValidUnopenedPacksCount() {
        if (unsavedPacks.p_Count() == 0) {
            return 0;
        }
        c_List8 pendingUnclaimed = m_GetPendingUnclaimed();
        int i = 0;
        for (c_Node18 node18 = pendingUnclaimed.p_FirstNode(); node18 != null; node18 = node18.p_NextNode()) {
            String value = node18.p_Value();
            c_Product product = c_Store.m_Inst2().p_GetProduct(value);
            if (product != null) {
                ProductHardCardPack productHardCardPack = bb_std_lang.as(ProductHardCardPack.class, product);
                ProductUrlCardPack productURLCardPack = bb_std_lang.as(ProductUrlCardPack.class, product);
                c_CardPackData cardPackData = null;
                if (productHardCardPack != null) {
                    cardPackData = productHardCardPack.getCardPackData();
                } else if (productURLCardPack != null) {
                    cardPackData = productURLCardPack.getCardPackData();
                }
                if (cardPackData != null) {
                    i++;
                }
                if (((c_ProductBux) bb_std_lang.as(c_ProductBux.class, product)) != null) {
                    i++;
                }
                if (((c_ProductSpecial) bb_std_lang.as(c_ProductSpecial.class, product)) != null) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * Makes unsavedPacks the unclaimed set, clears the claims and writes the reduced list to the
     * slot's state. Clearing the claims first would leave redeemed ids pending.
     */
    public static void m_HandleCareerSave() {
        printAllPacks();
        unsavedPacks = m_GetPendingUnclaimed();
        claimedPacks.p_Clear();
        saveUnopenedPackData();
        printAllPacks();
    }

    /**
     * Rebuilds unsavedPacks from career slot field 13, then from the slot's pending state entry,
     * skipping empty pieces. An id present in both sources is added twice.
     */
    public static void m_LoadUnopenedCardPackData() {
        unsavedPacks.p_Clear();
        String careerSlotData = c_GameSave.m_GetCareerSlotData(13);
        String[] split = bb_std_lang.split(careerSlotData, "?");
        String[] split2 = bb_std_lang.split(bb_app.g_LoadState2("career" + String.valueOf(c_GameSave.m_opSaveSlot) + "_pendingpack.monkeystate"), "?");
        for (String str : split) {
            if (str.length() > 0) {
                unsavedPacks.p_AddLast9(str);
            }
        }
        for (String str2 : split2) {
            if (str2.length() > 0) {
                unsavedPacks.p_AddLast9(str2);
            }
        }
        printAllPacks();
    }

    /**
     * Walks the unclaimed ids in list order and passes over any without a product or of no
     * awardable kind. It does not add the awarded id to claimedPacks.
     */
    public static void m_OpenUnopenedPacks() {
        c_List8 pendingUnclaimed = m_GetPendingUnclaimed();
        for (c_Node18 node18 = pendingUnclaimed.p_FirstNode(); node18 != null; node18 = node18.p_NextNode()) {
            String value = node18.p_Value();
            c_Product product = c_Store.m_Inst2().p_GetProduct(value);
            if (product != null) {
                ProductHardCardPack productHardCardPack = bb_std_lang.as(ProductHardCardPack.class, product);
                ProductUrlCardPack productURLCardPack = bb_std_lang.as(ProductUrlCardPack.class, product);
                c_CardPackData cardPackData = null;
                if (productHardCardPack != null) {
                    cardPackData = productHardCardPack.getCardPackData();
                } else if (productURLCardPack != null) {
                    cardPackData = productURLCardPack.getCardPackData();
                }
                // Only the first awardable pack is opened per call
                if (cardPackData != null) {
                    new c_AwardCardPack().m_AwardCardPack_new(cardPackData).p_Award();
                    return;
                }
                c_ProductBux productBux = bb_std_lang.as(c_ProductBux.class, product);
                if (productBux != null) {
                    productBux.p_AwardProductDirect();
                    return;
                }
                c_ProductSpecial productSpecial = bb_std_lang.as(c_ProductSpecial.class, product);
                if (productSpecial != null) {
                    productSpecial.p_AwardProductDirect();
                    return;
                }
            }
        }
    }

    public static void printAllPacks() {
    }

    /**
     * Records one claim of str; when c_FTUE is not enabled, it also quick-saves the player.
     */
    public static void m_RedeemCardPack(String str) {
        claimedPacks.p_AddLast9(str);
        if (!c_FTUE.m_Get().p_IsEnabled()) {
            bb_gamestate.g_player.p_QuickSave(false);
        }
        printAllPacks();
    }

    /**
     * Writes under the current m_opSaveSlot, so that slot must already be set.
     */
    public static void saveUnopenedPackData() {
        String unopenedCardPackData = getUnopenedCardPackData();
        bb_app.g_SaveState2("career" + String.valueOf(c_GameSave.m_opSaveSlot) + "_pendingpack.monkeystate", unopenedCardPackData);
    }

    /**
     * Queues str and, when c_FTUE is not enabled, persists the whole pending list. Otherwise the
     * id stays only in memory until a later save.
     */
    public static void m_StartAwardCardPack(String str) {
        unsavedPacks.p_AddLast9(str);
        if (!c_FTUE.m_Get().p_IsEnabled()) {
            saveUnopenedPackData();
        }
        printAllPacks();
    }
}
