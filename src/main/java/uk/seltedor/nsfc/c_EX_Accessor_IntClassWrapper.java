/*
 * Expression for the player's next build price for a key. Finder 1 evaluates the first child,
 * truncates it to an int and passes it with -1 to p_GetNextBuildPrice. It wraps the result, and
 * field 0 reads the wrapper's value. p_Make steps past the token, notes the bracket position and
 * skips the brackets. It matches ".value", cuts that suffix and rewinds so the bracket argument
 * becomes the child. Any other finder yields null.
 */
package uk.seltedor.nsfc;

class c_EX_Accessor_IntClassWrapper extends ComboExpression{
	static c_EX_Accessor_IntClassWrapper m__inst_pool;
	// Reuses a pooled instance when one is free, otherwise makes a new one
	public static c_EX_Accessor_IntClassWrapper m__Inst_Allocate(){
		if(c_EX_Accessor_IntClassWrapper.m__inst_pool.p_Alone())return (c_EX_Accessor_IntClassWrapper)(c_EX_Accessor_IntClassWrapper.m__inst_pool.p__Inst_Fact());
		c_EX_Accessor_IntClassWrapper.m__inst_pool.m_nxt.m__flags=0;
		return (c_EX_Accessor_IntClassWrapper)(c_EX_Accessor_IntClassWrapper.m__inst_pool.m_nxt.p_Remove3());
	}
	public static c_EX_Accessor_IntClassWrapper m__Inst_CreatePool(){
		return new c_EX_Accessor_IntClassWrapper().m_EX_Accessor_IntClassWrapper_new2();
	}
	public final c_EX_Accessor_IntClassWrapper m_EX_Accessor_IntClassWrapper_new(int finder){
		super.m_ComboExpression_new();
		this.m_finderIndex=finder;
		return this;
	}
	public final c_EX_Accessor_IntClassWrapper m_EX_Accessor_IntClassWrapper_new2(){
		super.m_ComboExpression_new();
		return this;
	}
	public final IntClassWrapper p_Find_GetNextBuildPrice(c_Expression key){
		// A key of 2.9 is truncated to 2 before the lookup.
		return IntClassWrapper.getWorking2(bb_gamestate.g_player.p_GetNextBuildPrice((int)(key.p_AsFloat()),-1));
	}
	public final IntClassWrapper p_GetInst(){
		int f=m_finderIndex;
		// Needs m_children[0] to exist; p_ParamsAfter asks for one operand so the parser supplies
		// it.
		if(f==1) return p_Find_GetNextBuildPrice(m_children[0]);
		return null;
	}
	int m_finderIndex=0;
	int m_fieldIndex=0;
	@Override
	public final c_GColour p_AsColour(){
		// p_GetInst runs the price lookup again on every call, so the colour, float and string
		// accessors each recompute it.
		if(p_GetInst()==null) return null;
		return c_GColour.white;
	}
	@Override
	public final float p_AsFloat(){
		IntClassWrapper inst=p_GetInst();
		if(inst==null) return 0.0f;
		int f=m_fieldIndex;
		if(f==0){
			// The int value is widened to float, so values above 16777216 can round; 16777217
			// comes out as 16777216.
			return inst.value;
		}
		return 0.0f;
	}
	@Override
	public final String p_AsString(){
		if(p_GetInst()==null) return "";
		return " ";
	}
	@Override
	public final int p_Bake2(c_PooledNode2 arg_e){
		return 0;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_EX_Accessor_IntClassWrapper inst=((c_EX_Accessor_IntClassWrapper)m_instance);
		inst.m_finderIndex=this.m_finderIndex;
		inst.m_fieldIndex=this.m_fieldIndex;
		return 0;
	}
	@Override
	public final c_Expression p_Make(){
		// Takes the token length for this finder from the table, less one, the same way as the
		// other table-driven accessors.
		c_Phrase.m_toke+= c_EX_Accessor_IntClassWrapper.m_tokenLengths[m_finderIndex]-1;
		c_EX_Accessor_IntClassWrapper e=c_EX_Accessor_IntClassWrapper.m__Inst_Allocate();
		e.m_finderIndex=m_finderIndex;
		int tk=c_Phrase.m_toke;
		c_Phrase.m_SkipBrackets();
		int ke=c_Phrase.m_toke;
		if(c_Phrase.m_Match(".value",true)){
			e.m_fieldIndex=0;
		}
		// Cut the field suffix out and go back to the bracket start
		c_Phrase.m_Snip(ke,c_Phrase.m_toke);
		c_Phrase.m_toke=tk;
		return (e);
	}
	@Override
	public final int p_ParamsAfter(){
		// One operand after the token, whatever the finder.
		return 1;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_EX_Accessor_IntClassWrapper().m_EX_Accessor_IntClassWrapper_new2());
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_Accessor_IntClassWrapper.m__inst_pool;
	}
	static int[] m_tokenLengths;
}
