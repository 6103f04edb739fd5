package uk.seltedor.nsfc;

/**
 * Where a slot found for a glyph lies in the font texture: its row, its place in the row, its
 * overall index and its top-left texel; index -1 when none was found.
 */
class c_SlotInfo
{
	int m_u=65535;
	int m_v=65535;
	int m_row=-1;
	int m_slot=-1;
	int m_index=-1;
	public final c_SlotInfo m_SlotInfo_new(){
		return this;
	}
	/**
	 * True when a slot was found, that is when the index is not -1.
	 */
	public final boolean isValid(){
		return m_index!=-1;
	}
}
