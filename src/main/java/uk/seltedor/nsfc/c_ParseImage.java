/*
 * Consumes an image directive by moving the shared parse buffer to the next line; the constructor
 * flag is kept in m_filled.
 */
package uk.seltedor.nsfc;

class c_ParseImage extends c_BufferParsable{
	boolean m_filled=false;
	public final c_ParseImage m_ParseImage_new(boolean t_fill){
		super.m_BufferParsable_new();
		m_filled=t_fill;
		return this;
	}
	public final c_ParseImage m_ParseImage_new2(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_p){
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
