/*
 * Colour literal node. p_Make consumes the token, then scans forward through the shared source
 * line while c_GColour.validChar accepts each character. It builds the colour from that span and
 * moves the parse cursor past it. Each literal is a new object rather than a pooled one, and it is
 * always constant.
 */
package uk.seltedor.nsfc;

// Colour literal, read straight from the source line when parsed.
class c_EX_Colour extends c_EX_NonInstantiated
{
	static String m_TOKEN;
	public final String p_token()
	{
		return m_TOKEN;
	}
	
	public final c_EX_Colour m_EX_Colour_new(c_GColour t_c)
	{
		super.m_EX_NonInstantiated_new();
		// Stores a new c_GColour initialised from t_c rather than t_c itself.
		m_col=(new c_GColour().initFromColour(t_c));
		return this;
	}
	public final c_EX_Colour m_EX_Colour_new2()
	{
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_Colour m__inst_pool;
	public static c_EX_Colour m__Inst_CreatePool()
	{
		return new c_EX_Colour().m_EX_Colour_new2();
	}
	public final c_Instantiatable p__Inst_Pool()
	{
		return (c_Instantiatable)m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact()
	{
		return (c_Instantiatable)new c_EX_Colour().m_EX_Colour_new2();
	}
	
	static int m_tokenLength;
	/**
	 * This field stays null for nodes built by the no-argument constructor until p_Make or a
	 * caller sets it.
	 */
	c_GColour m_col=null;
	public final c_GColour p_AsColour()
	{
		return m_col;
	}
	public final String p_AsString()
	{
		return m_col.p_ToString2();
	}
	public final c_Expression p_Make()
	{
		c_EX_Colour t_col=new c_EX_Colour().m_EX_Colour_new2();
		c_Phrase.m_toke+=m_tokenLength;
		int t_p=c_Phrase.m_toke;
		// The scan also stops at the end of the line. For example, from cursor 5 with characters 5
		// to 10 valid and 11 invalid, the span [5,11) is used and the cursor becomes 11. If the
		// first character is invalid, the span is empty.
		while(t_p<bb_std_lang.length(c_Phrase.m_line)){
			if(c_GColour.validChar(c_Phrase.m_line[t_p])==0){
				break;
			}
			t_p=t_p+1;
		}
		t_col.m_col=new c_GColour().initFromChars(c_Phrase.m_line,c_Phrase.m_toke,t_p);
		c_Phrase.m_toke=t_p;
		return (c_Expression)((t_col));
	}
	public final boolean p_IsConst()
	{
		return true;
	}
};
