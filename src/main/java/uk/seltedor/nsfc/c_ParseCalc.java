/*
 * Evaluates a "Set:" statement: it expands the line, takes the name between '(' and '=', and takes
 * the expression up to the bracket that balances. It evaluates the expression through c_Phrase's
 * shared line fields and appends the result to the constants pool as a zero-terminated run.
 */
package uk.seltedor.nsfc;

/**
 * "Set:(NAME=expression)": works out the expression now and makes its value the constant NAME,
 * as Const: would with that text.
 */
class c_ParseCalc extends c_BufferParsable{
	public final c_ParseCalc m_ParseCalc_new(){
		super.m_BufferParsable_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word){
		c_ParseBuffer.m_ExpandLine2(false);
		int[] t_b=c_ParseBuffer.m_activeBuff;
		int t_end=c_ParseBuffer.m_endparse;
		int t_i=0;
		// With no '(' on the line, the name range starts past the end and the name comes out
		// empty, so nothing is bound.
		while(t_i<t_end && t_b[t_i]!=40){
			t_i+=1;
		}
		int t_ns=t_i+1;
		int t_ne=t_ns;
		while(t_ne<t_end && t_b[t_ne]!=61 && t_b[t_ne]!=41){
			t_ne+=1;
		}
		String t_name=bb_std_lang.fromCharsRange(t_b,t_ns,t_ne).trim();
		// the expression runs from '=' to the ')' that closes the statement
		int t_es=t_ne+1;
		int t_ee=t_es;
		// The depth starts at 1 for the opening bracket. In "(N=(2+3)*4)" it goes to 2 and back to
		// 1, then the final ')' brings it to 0.
		int t_depth=1;
		while(t_ee<t_end){
			if(t_b[t_ee]==40){
				t_depth+=1;
			}else if(t_b[t_ee]==41){
				t_depth-=1;
				if(t_depth==0){
					break;
				}
			}
			t_ee+=1;
		}
		String t_value=bb_empty.g_emptyString;
		if(t_name.length()>0 && t_es<t_ee){
			c_Phrase.m_line=t_b;
			c_Phrase.m_toke=t_es;
			c_Phrase.m_length=t_ee;
			c_Phrase.m_ParseLine(false);
			c_Expression t_e=c_Phrase.m_parsed.p_GetParameter();
			if(t_e!=null){
				t_value=t_e.p_AsString();
			}
			c_Phrase.m_parsed.p_Clear();
		}
		if(t_name.length()>0){
			// Each binding takes a fresh offset at m_constunp. A redefined name points at its new
			// run, and its old text stays in m_constvals.
			c_Node12 t_nd=c_ParseBuffer.m_consts.p_SetGetNode(t_name,0);
			t_nd.p_SetValue2(c_ParseBuffer.m_constunp);
			for(int t_c=0;t_c<t_value.length();t_c=t_c+1){
				c_ParseBuffer.m_constvals[c_ParseBuffer.m_constunp]=t_value.charAt(t_c);
				c_ParseBuffer.m_constunp+=1;
			}
			// m_ExpandLine copies a constant's value up to this 0.
			c_ParseBuffer.m_constvals[c_ParseBuffer.m_constunp]=0;
			c_ParseBuffer.m_constunp+=1;
		}
		c_ParseBuffer.m_NextLine();
		return 0;
	}
}
