/*
 * Parses "(NAME=VALUE)" or "(NAME)" at the shared buffer position. It scans to '(' (40), then to
 * '=' (61) or ')' (41), and looks up or creates the named constant in c_ParseBuffer.m_consts. The
 * value text is appended to m_constvals.
 */
package uk.seltedor.nsfc;

class c_ParseConst extends c_BufferParsable{
	public final c_ParseConst m_ParseConst_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_p){
		String t_s=c_ParseBuffer.m_source;
		int t_at2=c_ParseBuffer.m_at;
		int t_ch=t_s.charAt(t_at2);
		while(t_ch!=40){
			t_at2+=1;
			t_ch=t_s.charAt(t_at2);
		}
		t_at2+=1;
		t_ch=t_s.charAt(t_at2);
		int t_at3=t_at2;
		while(t_ch!=61 && t_ch!=41){
			t_at3+=1;
			t_ch=t_s.charAt(t_at3);
		}
		c_Node12 t_nd=c_ParseBuffer.m_consts.p_GetNodeMatchingAt(t_s,t_at2);
		// "(NAME)" with no '=' sets the constant to 0 (defining it if needed) and stores nothing.
		if(t_ch==41){
			if(t_nd==null){
				t_nd=c_ParseBuffer.m_consts.p_SetGetNode(bb_std_lang.slice(t_s,t_at2,t_at3), 0);
			}
			t_nd.p_SetValue2(0);
			return 0;
		}
		if(t_nd==null){
			t_nd=c_ParseBuffer.m_consts.p_SetGetNode(bb_std_lang.slice(t_s,t_at2,t_at3), 0);
		}
		// The node holds the start offset of the text in m_constvals, not the text. For example,
		// with m_constunp at 10, "(W=12)" stores '1','2',0 at 10..12, sets W to 10 and leaves
		// m_constunp at 13.
		t_nd.p_SetValue2(c_ParseBuffer.m_constunp);
		t_at3+=1;
		t_ch=t_s.charAt(t_at3);
		while(t_ch!=41){
			c_ParseBuffer.m_constvals[c_ParseBuffer.m_constunp]=t_ch;
			c_ParseBuffer.m_constunp+=1;
			t_at3+=1;
			t_ch=t_s.charAt(t_at3);
		}
		// The zero marks where this value's text ends inside the shared m_constvals strip.
		c_ParseBuffer.m_constvals[c_ParseBuffer.m_constunp]=0;
		c_ParseBuffer.m_constunp+=1;
		c_ParseBuffer.m_at=t_at3;
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
