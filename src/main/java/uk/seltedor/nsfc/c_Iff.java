/*
 * Turns a parsed condition into a branch node and evaluates it later. p_Parse reads the condition
 * from the phrase buffer, picks one of eight two-operand subclasses by the operator token or falls
 * back to a plain c_Iff, and registers the node. p_Update4 then passes the condition's truth to
 * p_Process.
 */
package uk.seltedor.nsfc;

class c_Iff extends Branch1
{
	public final c_Iff m_Iff_new(){
		super.m_Branch_1_new();
		return this;
	}
	static c_Iff m__inst_pool;
	public static c_Iff m__Inst_CreatePool(){
		return new c_Iff().m_Iff_new();

	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_Iff.m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_Iff().m_Iff_new();
	}
	/**
	 * If the pool reports p_Alone, a new instance comes from p__Inst_Fact; otherwise the next
	 * linked node has its m__flags cleared and is unlinked by p_Remove3 and reused. m__inst_pool
	 * must be set before the first call, since it is dereferenced here.
	 */
	public static c_Iff m__Inst_Allocate(){
		c_Instantiatable t__inst_pool=c_Iff.m__inst_pool;
		c_Instantiatable t__inst;
		if(t__inst_pool.p_Alone()){
			t__inst=t__inst_pool.p__Inst_Fact();
		}else{
			t__inst_pool.m_nxt.m__flags=0;
			t__inst=t__inst_pool.m_nxt.p_Remove3();
		}
		return (c_Iff)t__inst;
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		Class<c_Expression_2> t_ExpressionClass_1=c_Expression_2.class;
		// The condition is the first parameter of the popped tuple; c_EX_Null.m_inst is passed as
		// the default to p_PopParameter.
		c_Phrase t_block=c_Phrase.m_parsed.p_PopTupleContents();
		c_Expression t_exp=t_block.p_PopParameter(c_EX_Null.m_inst);
		c_Expression_2 t_opex=bb_std_lang.as(t_ExpressionClass_1,t_exp);
		Branch2 t_b2=null;
		c_Branch t_br=null;
		if(((t_opex)!=null) ){
			// Only a c_Expression_2 reaches this token match; t_br stays null when the cast fails
			// or the token matches none of the eight operators.
			String t_token=t_exp.p_token();
			if(t_token.compareTo(c_EX_And.m_TOKEN)==0){
				t_b2=c_IffAnd.m__Inst_Allocate();
				t_br=t_b2;
			}else{
				if(t_token.compareTo(c_EX_Or.m_TOKEN)==0){
					t_b2=c_IffOr.m__Inst_Allocate();
					t_br=t_b2;
				}else{
					if(t_token.compareTo(c_EX_Equal.m_TOKEN)==0){
						t_b2=c_IffEqual.m__Inst_Allocate();
						t_br=t_b2;
					}else{
						if(t_token.compareTo(c_EX_NotEqual.m_TOKEN)==0){
							t_b2=c_IffNotEqual.m__Inst_Allocate();
							t_br=t_b2;
						}else{
							if(t_token.compareTo(c_EX_Greater.m_TOKEN)==0){
								t_b2=c_IffGT.m__Inst_Allocate();
								t_br=t_b2;
							}else{
								if(t_token.compareTo(c_EX_Less.m_TOKEN)==0){
									t_b2=c_IffLT.m__Inst_Allocate();
									t_br=t_b2;
								}else{
									if(t_token.compareTo(c_EX_GreaterEqual.m_TOKEN)==0){
										t_b2=c_IffGTE.m__Inst_Allocate();
										t_br=t_b2;
									}else{
										if(t_token.compareTo(c_EX_LessEqual.m_TOKEN)==0){
											t_b2=c_IffLTE.m__Inst_Allocate();
											t_br=t_b2;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if(((t_br)!=null) ){
			// The operands move to the branch and are nulled on the operator node, so the branch
			// becomes their only holder before that node is shelved.
			t_b2.m_exps0=t_opex.m_children0;
			t_b2.m_exps1=t_opex.m_children1;
			t_opex.m_children0=null;
			t_opex.m_children1=null;
			t_opex.p_Shelve();
		}else{
			// Fallback path: for a c_Expression_2 with an unmatched token, or any other
			// expression, a plain c_Iff keeps the whole expression in m_exps0 and tests its
			// p_AsBool.
			c_Iff t_bif=m__Inst_Allocate();
			t_br=t_bif;
			t_bif.m_exps0=t_exp;
		}
		t_br.p_SetAllFlags(c_Language.m_Flags);
		t_br.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_br);
		t_block.p_Shelve();
		// The finished branch is left in m_PendingBranch for later parsing steps; the method
		// always returns 0.
		c_ParseBranch.m_PendingBranch=t_br;
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_ge){
		p_Process(t_ge,m_exps0.p_AsBool());
		return 0;
	}
}
