/*
 * Consumes a multiple-images directive by moving the shared parse buffer to the next line without
 * reading it.
 */
package uk.seltedor.nsfc;

class c_ParseMultipleImages extends c_BufferParsable{
	public final c_ParseMultipleImages m_ParseMultipleImages_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_p){
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
