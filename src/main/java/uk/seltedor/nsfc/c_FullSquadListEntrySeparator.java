/*
 * A labelled separator row. The constructor with text stores that text, the no-argument
 * constructor keeps the empty default, and Create writes the text into the SeparatorText
 * sub-gadget of the base row.
 */
package uk.seltedor.nsfc;

class c_FullSquadListEntrySeparator extends c_BaseSquadListEntrySeparator{
	String m_text=bb_empty.g_emptyString;
	public final c_FullSquadListEntrySeparator m_FullSquadListEntrySeparator_new(String t_txt){
		super.m_BaseSquadListEntrySeparator_new();
		m_text=t_txt;
		return this;
	}
	public final c_FullSquadListEntrySeparator m_FullSquadListEntrySeparator_new2(){
		super.m_BaseSquadListEntrySeparator_new();
		return this;
	}
	public final c_GGadget p_Create(){
		c_GGadget t_row=super.p_Create();
		t_row.p_CreateDisposableSubGadget("SeparatorText",0,0).p_SetText(m_text);
		return t_row;
	}
}
