/*
 * Reads one float from the parse tuple into the restitution of the physical being parsed, with 0
 * as the default.
 */
package uk.seltedor.nsfc;

class c_Restitution_Helper extends c_BufferParsable {
	
	public final c_Restitution_Helper m_Restitution_Helper_new() {
		super.m_BufferParsable_new();		
		return this;
	}
	
	@Override
	public final int p_Parse(String n) {
		c_Phrase p = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_Physical.m_parsing.m_restitution = p.p_PopFloat( 0.0F );
		p.p_Shelve();
		return 0;
	}
}
