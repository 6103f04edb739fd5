/*
 * Parses a one-value tuple into the angular drag of the physical body being parsed.
 */
package uk.seltedor.nsfc;

//AngularDrag_Helper
class c_AngularDrag_Helper extends c_BufferParsable{
	public final c_AngularDrag_Helper m_AngularDrag_Helper_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase t_ph=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		// A missing value sets the drag to zero.
		c_Physical.m_parsing.m_angularDrag=t_ph.p_PopFloat(0.0f);
		t_ph.p_Shelve();
		return 0;
	}
}
