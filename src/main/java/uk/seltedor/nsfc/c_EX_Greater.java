/*
 * Comparison expression that is true when its first child compares above its second. The parser
 * hook p_Make consumes the token and yields c_EX_GreaterEqual instead when an '=' follows. Nodes
 * come from a pool, and a new one is built only when the pool is empty.
 */
package uk.seltedor.nsfc;

class c_EX_Greater extends c_EX_FloatComparison
{
	public final c_EX_Greater m_EX_Greater_new(){
		super.m_EX_FloatComparison_new();
		return this;
	}
	public static c_EX_Greater m__Inst_CreatePool(){
		return new c_EX_Greater().m_EX_Greater_new();
	}
	static c_EX_Greater m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){return m__inst_pool;}
	public final c_Instantiatable p__Inst_Fact(){return new c_EX_Greater().m_EX_Greater_new();}
	public final boolean p_AsBool(){
		// Only a positive p_Compare6 result counts, so equal values give false.
		return m_children0.p_Compare6(m_children1)>.0f;
	}
	static c_EX_Greater m_inst;
	/**
	 * If the pool head stands alone, the factory builds a new node; otherwise the node after the
	 * head has its m__flags cleared and is unlinked with p_Remove3.
	 */
	public static c_EX_Greater m__Inst_Allocate(){
		c_EX_Greater t_=c_EX_Greater.m__inst_pool;
		if(t_.p_Alone()){
			return (c_EX_Greater)t_.p__Inst_Fact();
		}else{
			t_.m_nxt.m__flags=0;
			return (c_EX_Greater)(t_.m_nxt.p_Remove3());
		}
	}
	static int m_tokenLength;
	static String m_TOKEN;
	public final String p_token(){return m_TOKEN;}
	public final c_Expression p_Make(){
		// The cursor moves past the token before the next character is checked.
		c_Phrase.m_toke+=m_tokenLength;
		// A following '=' turns the token into ">="
		if(c_Phrase.m_line[c_Phrase.m_toke]==61){
			c_Phrase.m_toke+=1;
			return c_EX_GreaterEqual.m__Inst_Allocate();
		}
		return m__Inst_Allocate();
	}
}
