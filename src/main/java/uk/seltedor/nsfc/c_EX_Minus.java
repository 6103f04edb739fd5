/*
 * Subtraction node that also handles unary minus. During collapse it decides from its neighbours
 * whether to act as a binary operator or to negate the operand on its right.
 */
package uk.seltedor.nsfc;

class c_EX_Minus extends c_EX_InlineFloatOp{

	public final c_EX_Minus m_EX_Minus_new(){
		super.m_EX_InlineFloatOp_new();
		return this;
	}

	@Override
	public final String p_token(){
		return c_EX_Minus.m_TOKEN;
	}

	static c_EX_Minus m__inst_pool;
	static c_EX_Minus m_inst;
	static String m_TOKEN;
	static int m_tokenLength;

	public static c_EX_Minus m__Inst_CreatePool(){
		return new c_EX_Minus().m_EX_Minus_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_Minus().m_EX_Minus_new();
	}

	public static c_EX_Minus m__Inst_Allocate(){
		final c_EX_Minus p = c_EX_Minus.m__inst_pool;
		if(p.p_Alone()){
			return(c_EX_Minus)p.p__Inst_Fact();
		}
		
		p.m_nxt.m__flags = 0;
		return(c_EX_Minus)p.m_nxt.p_Remove3();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_Minus.m__inst_pool;
	}

	@Override
	public final float p_AsFloat(){
		return m_children0.p_AsFloat() - m_children1.p_AsFloat();
	}
	@Override
	public final c_Expression p_Make(){
		c_Phrase.m_toke += c_EX_Minus.m_tokenLength;
		return c_EX_Minus.m__Inst_Allocate();
	}
	@Override
	public final c_PooledNode2 p_Collapse(final c_PooledNode2 t_e){
		c_EX_Float cexf;
		if(!p_Complete()){
			c_PooledNode2 t_l = t_e.p_PrevNode();
			c_PooledNode2 t_r = t_e.p_NextNode();
			// A left neighbour is taken as a left operand, so normal binary collapse applies, when
			// it does not block to the right and is either not an inline float operator or already
			// complete.
			if(t_l != null && !t_l.p_Value().p_BlockRight() && (bb_std_lang.as(c_EX_InlineFloatOp.class, t_l.p_Value()) == null || t_l.p_Value().p_Complete())){
				return super.p_Collapse(t_e);
			}
			// unary minus: negate a following constant or subtract from zero
			if(t_r != null && t_r.p_Value().p_Complete()){
				c_Phrase.m_phraseChanged = true;
				cexf = bb_std_lang.as(c_EX_Float.class, t_r.p_Value());
				if(cexf != null){
					// A float constant is folded directly: '- 3' becomes a single constant -3
					// node. The old constant is shelved, this minus node is removed, and collapse
					// resumes at that node.
					t_r.p_SetValue11(new c_EX_Float().m_EX_Float_new2(-cexf.p_AsFloat()));
					cexf.p_Shelve();
					t_e.p_Remove3();
					return t_r;
				}
				// Any other complete operand gets a zero constant prepended, turning '-x' into '0
				// - x' for the binary collapse below.
				t_e.p_Prepend(c_EX_Float.m_zero);
			}
			return super.p_Collapse(t_e);
		}
		return t_e.p_NextNode();
	}
}
