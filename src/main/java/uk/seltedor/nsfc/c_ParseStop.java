/*
 * Ends the current parse early and records this parser's type as the stop reason.
 */
package uk.seltedor.nsfc;

class c_ParseStop extends c_BufferParsable{
	int m_type;
	static int m_reason;
	public final c_ParseStop m_ParseStop_new(int t_t){
		super.m_BufferParsable_new();
		this.m_type=0;
		this.m_type=t_t;
		return this;
	}
	public final c_ParseStop m_ParseStop_new2(){
		super.m_BufferParsable_new();
		this.m_type=0;
		return this;
	}
	@Override public final int p_Parse(String t_word){
		// Type 3 leaves the line unconsumed when an else keyword or '>' follows, so that text
		// stays available.
		if(m_type==3 && (c_ParseBuffer.m_CompareAt(c_ParseStop.m_s_else)==0 || c_ParseBuffer.m_CompareCharAt(62)==0)){
			c_ParseBuffer.m_earlyOut=true;
			c_ParseStop.m_reason=m_type;
			return 0;
		}
		c_ParseBuffer.m_NextLine();
		c_ParseBuffer.m_earlyOut=true;
		c_ParseStop.m_reason=m_type;
		return 0;
	}
	static String m_s_else;
}
