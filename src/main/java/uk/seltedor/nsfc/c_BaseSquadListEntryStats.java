/*
 * Builds a stats-view row: p_Create clones the static m_template, which must be set first, and
 * p_UpdateRow fills it with the base class's common player fields.
 */
package uk.seltedor.nsfc;

class c_BaseSquadListEntryStats extends c_BaseSquadListEntryCommon
{
	static c_GTemplate m_template;
	public final c_BaseSquadListEntryStats m_BaseSquadListEntryStats_new(c_Person_Player t_p){
		super.m_BaseSquadListEntryCommon_new(t_p);
		return this;
	}
	public final c_BaseSquadListEntryStats m_BaseSquadListEntryStats_new2(){
		super.m_BaseSquadListEntryCommon_new2();
		return this;
	}
	@Override
	public c_GGadget p_Create(){
		c_GGadget t_tmp=m_template.p_CloneDisposable();
		t_tmp=p_UpdateRow(t_tmp);
		return t_tmp;
	}
	@Override
	public c_GGadget p_UpdateRow(c_GGadget t_row){
		t_row=p_SetCommonInfo(t_row);
		return t_row;
	}
}
