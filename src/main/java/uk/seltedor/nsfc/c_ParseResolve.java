/*
 * Binds a named constant to the expanded text of an expression. The name is read after the first
 * '(' up to '=' or ')', and it is found or created. Its value becomes the offset where the text is
 * stored, zero-terminated, in the shared constant buffer.
 */
package uk.seltedor.nsfc;

class c_ParseResolve extends c_BufferParsable{
	public final c_ParseResolve m_ParseResolve_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override public final int p_Parse(String t_word){
		String t_str=c_ParseBuffer.m_source;
		int t_i=c_ParseBuffer.m_at;
		char t_c=t_str.charAt(t_i);
		while(t_c!=40){
			t_i++;
			t_c=t_str.charAt(t_i);
		}
		t_i++;
		t_c=t_str.charAt(t_i);
		int t_si=t_i;
		while(t_c!=61 && t_c!=41){
			t_i++;
			t_c=t_str.charAt(t_i);
		}
		c_Node12 t_node=c_ParseBuffer.m_consts.p_GetNodeMatchingAt(t_str,t_si);
		if((t_node)==null){
			t_node=c_ParseBuffer.m_consts.p_SetGetNode(bb_std_lang.slice(t_str,t_si,t_i),0);
		}
		c_ParseBuffer.m_at=t_i+1;
		c_ParseBuffer.m_ExpandLine2(false);
		int[] t_b=c_ParseBuffer.m_activeBuff;
		int t_u=c_ParseBuffer.m_constunp;
		t_node.p_SetValue2(t_u);
		int[] t_v=c_ParseBuffer.m_constvals;
		int t_ch=t_b[0];
		int t_np=1;
		// Depth 1 covers the call's own closing parenthesis, and depth 2 covers an expression that
		// opens with one; the character that ends the copy is not stored.
		if(t_ch==40){
			t_np=2;
		}
		int t_cn=0;
		while(t_np>0 && t_cn<c_ParseBuffer.m_endparse){
			t_v[t_u]=t_ch;
			t_u=t_u+1;
			t_cn=t_cn+1;
			t_ch=t_b[t_cn];
			if(t_ch==40){
				t_np=t_np+1;
			}
			if(t_ch==41){
				t_np=t_np-1;
			}
		}
		t_v[t_u]=0;
		c_ParseBuffer.m_constunp=t_u+1;
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
