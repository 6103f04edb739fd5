/*
 * Holds the data id and the gadget made for one texture id.
 */
package uk.seltedor.nsfc;

class c_TexturePrepData {
	String m_dataId = bb_empty.g_emptyString;
	c_GGadget m_gadget = null;
	public final c_TexturePrepData m_TexturePrepData_new() {
		return this;
	}
}
