/*
 * Ends a contents block: it moves past the line and raises m_earlyOut, which the callers of m_Go
 * shown here clear once m_Go returns.
 */
package uk.seltedor.nsfc;

class c_ParseEndContents extends c_BufferParsable{
	public final c_ParseEndContents m_ParseEndContents_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_p){
		c_ParseBuffer.m_NextLine();
		c_ParseBuffer.m_earlyOut=true;
		return 0;
	}
}
