/*
 * Builds the list of staff rows under a durable hook gadget, showing only the staff whose
 * m_stafftype equals the filter tweak. The filter, the sort type and the reverse flag live in
 * tweak values named by a category, so they persist between uses. p_Init6 must run first, because
 * it binds the tweaks, the staff list and the hook. Every rebuild goes through p_UpdateTable2,
 * which sorts m_staff, shelves the old rows and adds new rows. Rows refer back to people by their
 * index in the sorted m_staff. p_HitGadget2 routes UI messages for filtering, sorting and opening
 * a profile.
 */
package uk.seltedor.nsfc;

class c_BaseStaffListController {
    c_ArrayList33 m_staff = null;
    c_TweakValueFloat m_twk_Filter = null;
    c_TweakValueFloat m_twk_SortType = null;
    c_TweakValueFloat m_twk_SortReversed = null;
    c_GGadget m_listHook = null;
    String m_shell = bb_empty.g_emptyString;
    /**
     * Number of rows added by the last p_UpdateEntries2, which counts only the staff that pass the
     * filter.
     */
    int m_addedCount = 0;
    String m_hookId = bb_empty.g_emptyString;

    public final c_BaseStaffListController m_BaseStaffListController_new() {
        return this;
    }

    public final c_GGadget p_AddEntry2(c_IStaffListEntry t_entry, int t_index) {
        c_Message t_clickParamHolder;
        c_GGadget t_row = t_entry.p_Create();
        // The row ref combines the hook id and the index, so hook "StaffList" with index 3 gives
        // the hash of "StaffList3".
        t_row.m_root.m_ref = bb_gel.g_HashRef(this.m_hookId + String.valueOf(t_index));
        if (t_row.m_root.m_doodad != null && (t_clickParamHolder = bb_std_lang.as(c_Message.class, t_row.p_GetElementDoodadByRef(0, "ClickMessage"))) != null) {
            // The row's click message carries the index into m_staff as its parameter.
            // p_OnRowClicked later reads this value back to find the same person.
            t_clickParamHolder.p_SetParam(String.valueOf(t_index));
        }
        this.m_listHook.m_root.p_AddLocalChild(t_row.m_root);
        return t_row;
    }

    public final c_GGadget p_AddEntry3(c_Person_Staff t_ps, int t_index) {
        c_IStaffListEntry t_entry = new c_BaseStaffListEntryGeneral().m_BaseStaffListEntryGeneral_new(t_ps);
        return p_AddEntry2(t_entry, t_index);
    }

    public final void p_Clear() {
        this.m_listHook.m_root.p_ShelveChildren();
    }

    public final void p_HitGadget2(String t_msgPrefix, String t_name, String t_param) {
        // Ignores messages outside this list's prefix. The numeric handlers below throw
        // NumberFormatException if the parameter is not an integer.
        if (!t_name.startsWith(t_msgPrefix)) {
            return;
        }
        if (t_name.compareTo(t_msgPrefix + ".cmb_Filter") == 0) {
            p_OnComboFilter2(Integer.parseInt(t_param.trim()));
        } else if (t_name.compareTo(t_msgPrefix + ".btn_ViewStaff") == 0) {
            p_OnRowClicked(Integer.parseInt(t_param.trim()), true, bb_empty.g_emptyString);
        } else if (t_name.compareTo(t_msgPrefix + ".btn_Sort") == 0) {
            p_OnSortBy2(t_param, true);
        }
    }

    public final void p_Init6(String t_category, c_ArrayList33 t_staff, String t_hook, boolean t_resetTweaks, String t_screenShell) {
        p_InitTweaks(t_category);
        this.m_staff = t_staff;
        this.m_shell = t_screenShell;
        this.m_listHook = c_GGadget.m_CreateDurable2(this.m_shell, t_hook, 0, 0);
        this.m_hookId = t_hook;
        // Restarts the shared entry counter so that card slot ids for this list begin at 0.
        c_BaseStaffListEntryCommon.m_id = 0;
        if (t_resetTweaks) {
            p_ResetTweaks();
        }
        p_UpdateTable2();
    }

    public final void p_InitTweaks(String t_category) {
        this.m_twk_Filter = c_TweakValueFloat.m_Get(t_category, "FilterSelected");
        this.m_twk_SortType = c_TweakValueFloat.m_Get(t_category, "SortingBy");
        this.m_twk_SortReversed = c_TweakValueFloat.m_Get(t_category, "SortingReversed");
    }

    public final void p_OnComboFilter2(int t_filter) {
        this.m_twk_Filter.m_value = (float) t_filter;
        p_UpdateTable2();
    }

    public final c_Person_Staff p_OnRowClicked(int t_index, boolean t_updateTweaks, String t_returnscreen) {
        if (t_index < 0) {
            return null;
        }
        // Gathers everyone who matches the current filter, so the profile screen can page through
        // that category.
        c_ArrayList33 t_staffInCategory = new c_ArrayList33().m_ArrayList_new();
        int t_i = 0;
        int t_count = this.m_staff.p_Size();
        while (t_i < t_count) {
            c_Person_Staff t_s = this.m_staff.p_Get6(t_i);
            if (t_s.m_stafftype == this.m_twk_Filter.p_Output()) {
                t_staffInCategory.p_Add47(t_s);
            }
            t_i++;
        }
        // The index is a position in the whole sorted m_staff, not in the filtered rows, which
        // matches the parameter set in p_AddEntry2.
        c_Person_Staff t_j = this.m_staff.p_Get6(t_index);
        c_TScreen_ProfileStaff.m_SetUpScreen(t_j, t_staffInCategory, t_returnscreen, true);
        return t_j;
    }

    public final void p_OnSortBy2(String t_param, boolean t_updateTweaks) {
        if (t_updateTweaks) {
            // The parameter is "type|reversed". For "3|0" while the list is already sorted by type
            // 3, only the reverse flag toggles (1-0 becomes 1) and the second field is ignored.
            // For any other current type, the sort becomes type 3, not reversed.
            String[] t_picked = bb_std_lang.split(t_param, "|");
            int t_type = Integer.parseInt(t_picked[0].trim());
            int t_reversed = Integer.parseInt(t_picked[1].trim());
            if (((float) t_type) == this.m_twk_SortType.p_Output()) {
                this.m_twk_SortReversed.m_value = 1.0f - this.m_twk_SortReversed.p_Output();
            } else {
                this.m_twk_SortType.m_value = (float) t_type;
                this.m_twk_SortReversed.m_value = (float) t_reversed;
            }
        }
        p_UpdateTable2();
    }

    public final void p_ResetSorting() {
        this.m_twk_SortType.m_value = 6.0f;
        this.m_twk_SortReversed.m_value = 1.0f;
    }

    public final void p_ResetTweaks() {
        this.m_twk_Filter.m_value = 0.0f;
        p_ResetSorting();
    }

    public final void p_SetEntryTemplates() {
        // Sets the static state that every entry reads while building its row, and resets the slot
        // counter so each rebuild reuses the same slot ids.
        c_BaseStaffListEntryCommon.m_shell = this.m_shell;
        c_BaseStaffListEntryGeneral.m_template = c_GTemplate.createDurable2(this.m_shell, "RowViewGeneral", 0, 0);
        c_BaseStaffListEntryCommon.m_id = 0;
        c_BaseStaffListEntryCommon.m_faceId = "StaffListFace";
    }

    public final void p_UpdateEntries2() {
        p_SetEntryTemplates();
        int t_i = 0;
        this.m_addedCount = 0;
        int t_count = this.m_staff.p_Size();
        while (t_i < t_count) {
            c_Person_Staff t_s = this.m_staff.p_Get6(t_i);
            if (t_s.m_stafftype == this.m_twk_Filter.p_Output()) {
                // t_i is the index in the full list, so a row's index can skip numbers when other
                // staff types lie between entries.
                p_AddEntry3(t_s, t_i);
                this.m_addedCount++;
            }
            t_i++;
        }
    }

    public final void p_UpdateTable2() {
        // Sets the shared static sort key before sorting. The list is reversed only when the tweak
        // is exactly 1.0.
        c_Person_Staff.m_sortby = (int) this.m_twk_SortType.p_Output();
        boolean t_reverse = this.m_twk_SortReversed.p_Output() == 1.0f;
        this.m_staff.p_Sort2(t_reverse, null);
        p_Clear();
        p_UpdateEntries2();
        // Offsets the rows only when at least one child row was added.
        if (this.m_listHook.m_root.m_child != null) {
            c_VerticalList t_offsetList = bb_std_lang.as(c_VerticalList.class, this.m_listHook.p_GetElementDoodadByRef(0, "Offset"));
            if (t_offsetList != null) {
                t_offsetList.p_OffsetChildren(this.m_listHook.m_root);
            }
        }
    }
}
