/*
 * Consumes a cel-sequence directive by moving the shared parse buffer to the next line; the flag
 * taken by the first constructor is kept in m_overlapping.
 */
package uk.seltedor.nsfc;

class c_ParseCelSequence extends c_BufferParsable{
	boolean m_overlapping=false;
	public final c_ParseCelSequence m_ParseCelSequence_new(boolean t_overlap2){
		super.m_BufferParsable_new();
		m_overlapping=t_overlap2;
		return this;
	}
	public final c_ParseCelSequence m_ParseCelSequence_new2(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_p){
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
