/*
 * Makes a separator row: p_Create clones the static template, and p_UpdateRow returns the row
 * unchanged because there is no player data to fill.
 */
package uk.seltedor.nsfc;

class c_BaseSquadListEntrySeparator extends Object implements c_ISquadListEntry{
	static c_GTemplate m_template;
	public final c_BaseSquadListEntrySeparator m_BaseSquadListEntrySeparator_new(){
		return this;
	}
	@Override
	public c_GGadget p_Create(){
		c_GGadget t_tmp=m_template.p_CloneDisposable();
		t_tmp=p_UpdateRow(t_tmp);
		return t_tmp;
	}
	@Override
	public final c_GGadget p_UpdateRow(c_GGadget t_row){
		return t_row;
	}
}
