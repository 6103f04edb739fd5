/*
 * Produces a general staff row by cloning the shared template, filling the common fields and
 * setting the row's highlight message.
 */
package uk.seltedor.nsfc;

class c_BaseStaffListEntryGeneral extends c_BaseStaffListEntryCommon {
    /**
     * Shared row template, created by the controller's p_SetEntryTemplates before any row is
     * built.
     */
    static c_GTemplate m_template = null;

    public final c_BaseStaffListEntryGeneral m_BaseStaffListEntryGeneral_new(c_Person_Staff t_p) {
        super.m_BaseStaffListEntryCommon_new(t_p);
        return this;
    }

    public final c_BaseStaffListEntryGeneral m_BaseStaffListEntryGeneral_new2() {
        super.m_BaseStaffListEntryCommon_new2();
        return this;
    }

    @Override // uk.seltedor.nsfc.c_IStaffListEntry
    public final c_GGadget p_Create() {
        return p_UpdateRow(m_template.p_CloneDisposable());
    }

    @Override // uk.seltedor.nsfc.c_BaseStaffListEntryCommon
    public final c_GGadget p_UpdateRow(c_GGadget t_row) {
        c_GGadget t_rower = p_SetCommonInfo(t_row);
        // p_SetCommonInfo has already incremented m_id, so the first row, whose face slot ends in
        // 0, posts "profilestaff.highlightStaff1".
        p_SetOnPostMessage(t_rower, "profilestaff.highlightStaff" + String.valueOf(m_id), "OnPost");
        return t_rower;
    }
}
