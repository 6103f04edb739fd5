/*
 * Fills a cloned row gadget with one staff member's name, age, contract, value, rating,
 * negotiation flag and card slots. The static m_shell, m_faceId and m_id are shared by all entries
 * and are set by the list controller before rows are built. p_SetCommonInfo calls p_SetFace last.
 * p_SetFace keys the face slot and the card-area slot with the current m_id and then increments
 * it, so each row gets the next pair of slot ids.
 */
package uk.seltedor.nsfc;

abstract class c_BaseStaffListEntryCommon implements c_IStaffListEntry {
    c_Person_Staff m_data = null;
    /**
     * Shared counter used in slot ids. Incremented once per row in p_SetFace.
     */
    static int m_id;
    static String m_faceId;
    static String m_shell;

    public final c_BaseStaffListEntryCommon m_BaseStaffListEntryCommon_new(c_Person_Staff t_p) {
        this.m_data = t_p;
        return this;
    }

    public final c_BaseStaffListEntryCommon m_BaseStaffListEntryCommon_new2() {
        return this;
    }

    @Override // uk.seltedor.nsfc.c_IStaffListEntry
    public abstract c_GGadget p_Create();

    public final void p_SetAge(c_GGadget t_row) {
        t_row.p_CreateDisposableSubGadget("Age", 0, 0).p_SetText(c_TextLTR.m_LTR2(this.m_data.p_GetAge()));
    }

    public final void p_SetCardArea(c_GGadget t_row, String t_slotId) {
        CardAreaSlot t_cardArea = (CardAreaSlot) t_row.p_CreateDisposableSubGadget("CardArea", 0, 0).p_GetElementDoodadByIndex(0, 0);
        t_cardArea.linkedSlotId = t_slotId;
        // The card-area slot shares its number with the face slot, for example
        // "StaffListCardArea0" alongside the face slot "StaffListFace0".
        c_CardSlotData t_slot = c_CardEngine.m_Get().p_GetSlot("StaffListCardArea" + String.valueOf(m_id));
        t_slot.p_SetShell(m_shell);
        // Each staff type gets the manager filter plus its own boost card filter. Other types
        // leave the slot's filter and combinations unchanged.
        if (this.m_data.m_stafftype == 0) {
            t_slot.p_SetFilter(c_CardFilters.m_MANAGER + "|" + c_CardFilters.m_STAFFBOOST_SKILLSCOACH);
            t_slot.p_SetCombinations(c_CardFilters.m_MANAGER + "|" + c_CardFilters.m_STAFFBOOST_SKILLSCOACH);
        } else if (this.m_data.m_stafftype == 1) {
            t_slot.p_SetFilter(c_CardFilters.m_MANAGER + "|" + c_CardFilters.m_STAFFBOOST_FITNESSCOACH);
            t_slot.p_SetCombinations(c_CardFilters.m_MANAGER + "|" + c_CardFilters.m_STAFFBOOST_FITNESSCOACH);
        } else if (this.m_data.m_stafftype == 2) {
            t_slot.p_SetFilter(c_CardFilters.m_MANAGER + "|" + c_CardFilters.m_STAFFBOOST_YOUTHCOACH);
            t_slot.p_SetCombinations(c_CardFilters.m_MANAGER + "|" + c_CardFilters.m_STAFFBOOST_YOUTHCOACH);
        } else if (this.m_data.m_stafftype == 4) {
            t_slot.p_SetFilter(c_CardFilters.m_MANAGER + "|" + c_CardFilters.m_STAFFBOOST_PHYSIO);
            t_slot.p_SetCombinations(c_CardFilters.m_MANAGER + "|" + c_CardFilters.m_STAFFBOOST_PHYSIO);
        } else if (this.m_data.m_stafftype == 3) {
            t_slot.p_SetFilter(c_CardFilters.m_MANAGER + "|" + c_CardFilters.m_STAFFBOOST_SCOUT);
            t_slot.p_SetCombinations(c_CardFilters.m_MANAGER + "|" + c_CardFilters.m_STAFFBOOST_SCOUT);
        }
        // The card in the slot is set to null.
        t_slot.p_SetCard2(null, true);
        t_cardArea.p_SetSlotData(t_slot);
    }

    public final c_GGadget p_SetCommonInfo(c_GGadget t_row) {
        p_SetName(t_row);
        p_SetAge(t_row);
        p_SetContract(t_row);
        p_SetValue12(t_row);
        p_SetRating(t_row);
        p_SetWillingToNegotiate(t_row);
        p_SetFace(t_row);
        return t_row;
    }

    public final void p_SetContract(c_GGadget t_row) {
        t_row.p_CreateDisposableSubGadget("Contract", 0, 0).p_SetText(c_TextLTR.m_LTR2(this.m_data.m_contract));
    }

    public final void p_SetFace(c_GGadget t_row) {
        c_GGadget t_faceGadget = t_row.p_CreateDisposableSubGadget("Face", 0, 0);
        c_CardFace t_face = (c_CardFace) t_faceGadget.p_GetElementDoodadByIndex(0, 0);
        String t_slotId = m_faceId + String.valueOf(m_id);
        c_CardSlotData t_slot = c_CardEngine.m_Get().p_GetSlot(t_slotId);
        t_slot.p_SetCard2(new c_StaffCard().m_StaffCard_new(this.m_data), true);
        t_slot.p_SetFilter("STAFFLIST");
        t_slot.p_SetShell(m_shell);
        t_face.p_SetSlotData(t_slot);
        // The card area is linked to this face slot id before m_id is incremented, so both slots
        // use the same number.
        p_SetCardArea(t_row, t_slotId);
        m_id++;
    }

    public final void p_SetName(c_GGadget t_row) {
        t_row.p_CreateDisposableSubGadget("Name", 0, 0).p_SetText(this.m_data.p_GetName3(true, false));
    }

    public final void p_SetOnPostMessage(c_GGadget t_row, String t_msg, String t_ref) {
        c_OnMessage onmsg = bb_std_lang.as(c_OnMessage.class, t_row.p_GetElementDoodadByRef(0, "OnPost"));
        // Shelves the existing first expression of the OnPost handler before replacing it with a
        // fixed string message.
        onmsg.m_exps[0].p_Shelve();
        onmsg.m_exps[0] = new c_EX_String().m_EX_String_new(t_msg);
    }

    public final void p_SetRating(c_GGadget t_row) {
        t_row.p_CreateDisposableSubGadget("Rating", 0, 0).p_SetText(c_TextLTR.m_LTR2(this.m_data.p_GetStarRating()));
        t_row.p_Var("type").p_Set18(this.m_data.p_GetCardColourId());
    }

    public final void p_SetValue12(c_GGadget t_row) {
        // An empty sku shows the staff member's cash value. Any other sku shows that sku's price
        // from the social hub instead.
        t_row.p_CreateDisposableSubGadget("Value", 0, 0).p_SetText(this.m_data.m_sku.compareTo(bb_empty.g_emptyString) == 0 ? bb_various.g_GetStringCash(this.m_data.p_GetValue(), true, 0) : c_TextLTR.m_LTR(c_SocialHub.m_Instance2().p_GetPrice(this.m_data.m_sku)));
    }

    public final void p_SetWillingToNegotiate(c_GGadget t_row) {
        int t = 0;
        if (this.m_data.p_IsWillingToNegotiate(false, false)) {
            t = 1;
        }
        // The row variable becomes 1 when the staff member is willing to negotiate and 0
        // otherwise.
        t_row.p_Var("willing").p_Set18(t);
    }

    public abstract c_GGadget p_UpdateRow(c_GGadget c_ggadget);
}
