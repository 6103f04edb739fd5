/*
 * Supplies parser hooks: reading a line's prefix characters into language flags, reporting a parse
 * exception, and clearing any pending branch at each new line.
 */
package uk.seltedor.nsfc;

class c_ParserCallbacks implements c_IPrefixParser,c_IParseExceptionHandler,c_INextLine{
	public final c_ParserCallbacks m_ParserCallbacks_new(){
		return this;
	}
	/**
	 * Flags start at 1; '.' adds 2, '!' adds 8 and ':' adds 4, plus 2 more when neither of the
	 * others came first, so ':' alone gives 7 and returns one past the start.
	 */
	@Override public final int p_ParsePrefix(String t_source,int t_at){
		c_Language.m_Flags=1;
		char t_c=t_source.charAt(t_at);
		if(t_c==46){
			c_Language.m_Flags|=2;
			t_at++;
		}
		t_c=t_source.charAt(t_at);
		if(t_c==33){
			c_Language.m_Flags|=8;
			t_at++;
		}
		t_c=t_source.charAt(t_at);
		if(t_c==58){
			if((c_Language.m_Flags&(2|8))==0){
				c_Language.m_Flags|=2;
			}
			c_Language.m_Flags|=4;
			t_at++;
		}
		return t_at;
	}
	static c_ParserCallbacks m_inst;
	@Override public final int p_Handle(ThrowableObject t_ex,String t_parsing,int t_linenum){
		c_Language.m_ParseError("UIScript line caused exception ("+t_parsing+" line "+String.valueOf(t_linenum)+")",false);
		if((bb_std_lang.as(c_SpineException.class,t_ex))!=null){
			c_Language.m_ParseError(bb_std_lang.as(c_SpineException.class,t_ex).m_message,false);
		}
		bb_std_lang.debugStop();
		return 0;
	}
	@Override public final int p_NextLine(){
		c_ParseBranch.m_PendingBranch=null;
		return 0;
	}
}
