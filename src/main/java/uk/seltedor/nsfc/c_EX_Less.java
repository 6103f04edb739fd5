/*
 * Represents the less-than operator in the pooled expression tree. Parsing its token yields this
 * node, or a less-or-equal node when '=' follows, and evaluation compares the two children.
 */
package uk.seltedor.nsfc;

class c_EX_Less extends c_EX_FloatComparison{
	public final c_EX_Less m_EX_Less_new() {
		super.m_EX_FloatComparison_new();
		return this;
	}
	static String m_TOKEN;
	@Override public final String p_token(){
		return m_TOKEN;
	}
	static c_EX_Less m__inst_pool;
	static c_EX_Less m_inst;
	static int m_tokenLength;
	public static c_EX_Less m__Inst_CreatePool(){
		return new c_EX_Less().m_EX_Less_new();
	}
	@Override public final c_Instantiatable p__Inst_Pool() {
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact() {
		return new c_EX_Less().m_EX_Less_new();
	}
	@Override public final boolean p_AsBool(){
		// True only when p_Compare6 is strictly negative, so equal operands such as 2 and 2 give
		// false.
		return this.m_children0.p_Compare6(this.m_children1) < 0.0F;
	}
	public static c_EX_Less m__Inst_Allocate(){
		final c_EX_Less p = m__inst_pool;
		// An empty pool gets a fresh node from the factory. Otherwise the node after the pool head
		// has its flags cleared to 0 and is unlinked by p_Remove3 before being returned.
		if(p.p_Alone()) {
			return(c_EX_Less)p.p__Inst_Fact();
		}
		
		p.m_nxt.m__flags = 0;
		return(c_EX_Less)p.m_nxt.p_Remove3();
	}
	@Override public final c_Expression p_Make(){
		c_Phrase.m_toke += m_tokenLength;
		// a following '=' turns '<' into '<='
		if(c_Phrase.m_line[c_Phrase.m_toke] == 61) {
			c_Phrase.m_toke += 1;
			return c_EX_LessEqual.m__Inst_Allocate();
		}
		return c_EX_Less.m__Inst_Allocate();
	}
	@Override public final c_PooledNode2 p_ForceComplete(final c_PooledNode2 t_e){
		// Marks the phrase as changed, shelves this node and puts the shared c_EX_LAngle instance
		// in its place, then resumes at the next node.
		c_Phrase.m_phraseChanged = true;
		this.p_Shelve();
		t_e.p_SetValue11(c_EX_LAngle.m_inst);
		return t_e.p_NextNode();
	}
}
