/*
 * Expression whose integer value is p_Find10 run on the first child, used as a
 * c_SerialisableWithSearch, with the second child as its argument. Float and bool results derive
 * from that integer. It reports itself as non-constant, and p_ParamsAfter of 2 tells the parser
 * that both operands follow the token.
 */
package uk.seltedor.nsfc;

class c_EX_IndexFinder extends c_Expression_2
{
	public final c_EX_IndexFinder m_EX_IndexFinder_new(){
		super.m_Expression_2_new();
		return this;
	}
	public final boolean p_AsBool(){
		// A result of 0 or below is false; e.g. 3 gives true, while 0 or -1 gives false.
		return p_AsInt()>0;
	}
	public final float p_AsFloat(){
		return (float)(p_AsInt());
	}
	public final int p_AsInt(){
		// The first child is expected to be a c_SerialisableWithSearch for this call.
		return bb_std_lang.as(c_SerialisableWithSearch.class,m_children0).p_Find10(m_children1);
	}
	public final int p_Bake2(c_PooledNode2 t_e){
		return 0;
	}
	public static c_EX_IndexFinder m__Inst_CreatePool(){
		return new c_EX_IndexFinder().m_EX_IndexFinder_new();
	}
	static c_EX_IndexFinder m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){return m__inst_pool;}
	public final c_Instantiatable p__Inst_Fact(){return new c_EX_IndexFinder().m_EX_IndexFinder_new();}
	public final boolean p_IsConst(){
		return false;
	}
	public static c_EX_IndexFinder m__Inst_Allocate(){
		c_EX_IndexFinder t_h=c_EX_IndexFinder.m__inst_pool;
		if(t_h.p_Alone()){
			return (c_EX_IndexFinder)t_h.p__Inst_Fact();
		}else{
			t_h.m_nxt.m__flags=0;
			return (c_EX_IndexFinder)(t_h.m_nxt.p_Remove3());
		}
	}
	static c_EX_IndexFinder m_inst;
	static int m_tokenLength;
	static String m_TOKEN;
	public final String p_token(){return m_TOKEN;}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		// No tuple is requested here, unlike the tuple-based expressions.
		return m__Inst_Allocate();
	}
	public final int p_ParamsAfter(){
		return 2;
	}
}
