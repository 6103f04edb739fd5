/*
 * Expression that reports whether the current cached-draw gel is dirty. m_finderIndex picks how
 * the gel is found; only finder 1 finds one, the one in QgrCurrent.ref, and every other finder
 * yields null. m_fieldIndex picks the field. p_Make steps past the token and skips the bracket
 * arguments. It matches ".Dirty", cuts that suffix from the phrase and rewinds to the brackets so
 * they are parsed next. Every accessor returns an empty or zero result when no gel is found.
 */
package uk.seltedor.nsfc;

class c_EX_Accessor_GelDrawCached extends ComboExpression{
	static c_EX_Accessor_GelDrawCached m__inst_pool;
	// Reuses a pooled instance when one is free, otherwise makes a new one
	public static c_EX_Accessor_GelDrawCached m__Inst_Allocate(){
		if(c_EX_Accessor_GelDrawCached.m__inst_pool.p_Alone())return (c_EX_Accessor_GelDrawCached)(c_EX_Accessor_GelDrawCached.m__inst_pool.p__Inst_Fact());
		c_EX_Accessor_GelDrawCached.m__inst_pool.m_nxt.m__flags=0;
		return (c_EX_Accessor_GelDrawCached)(c_EX_Accessor_GelDrawCached.m__inst_pool.m_nxt.p_Remove3());
	}
	public static c_EX_Accessor_GelDrawCached m__Inst_CreatePool(){
		return new c_EX_Accessor_GelDrawCached().m_EX_Accessor_GelDrawCached_new2();
	}
	public final c_EX_Accessor_GelDrawCached m_EX_Accessor_GelDrawCached_new(int finder){
		super.m_ComboExpression_new();
		this.m_finderIndex=finder;
		return this;
	}
	public final c_EX_Accessor_GelDrawCached m_EX_Accessor_GelDrawCached_new2(){
		super.m_ComboExpression_new();
		return this;
	}
	public final c_GelDrawCached p_Find_DrawCached(){
		// Finds the gel held in QgrCurrent.ref; callers treat a null result as no instance.
		return (bb_std_lang.as(c_GelDrawCached.class,QgrCurrent.ref));
	}
	public final c_GelDrawCached p_GetInst(){
		int f=m_finderIndex;
		if(f==1) return p_Find_DrawCached();
		return null;
	}
	int m_finderIndex=0;
	int m_fieldIndex=0;
	@Override
	public final c_GColour p_AsColour(){
		if(p_GetInst()==null) return null;
		return c_GColour.white;
	}
	@Override
	public final float p_AsFloat(){
		c_GelDrawCached inst=p_GetInst();
		if(inst==null) return 0.0f;
		int f=m_fieldIndex;
		if(f==0){
			// Clean only while the source still carries the same key
			return  inst.m_source!=null && inst.m_source.m_cleanKey==inst.m_cleanKey ? 0.0f : 1.0f;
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
		c_EX_Accessor_GelDrawCached inst=((c_EX_Accessor_GelDrawCached)m_instance);
		// Both indices must travel to the copy, or it would look up a different finder or field.
		inst.m_finderIndex=this.m_finderIndex;
		inst.m_fieldIndex=this.m_fieldIndex;
		return 0;
	}
	@Override
	public final c_Expression p_Make(){
		// m_tokenLengths is indexed by the finder, so it needs an entry for every finder value
		// used. The minus one leaves the cursor one short of the token's end.
		c_Phrase.m_toke+= c_EX_Accessor_GelDrawCached.m_tokenLengths[m_finderIndex]-1;
		c_EX_Accessor_GelDrawCached e=c_EX_Accessor_GelDrawCached.m__Inst_Allocate();
		e.m_finderIndex=m_finderIndex;
		int tk=c_Phrase.m_toke;
		c_Phrase.m_SkipBrackets();
		int ke=c_Phrase.m_toke;
		if(c_Phrase.m_Match(".Dirty",true)){
			e.m_fieldIndex=0;
		}
		// Cut the field suffix out and go back to the bracket start
		c_Phrase.m_Snip(ke,c_Phrase.m_toke);
		// Rewinding to just after the token lets the bracketed arguments be parsed as children.
		c_Phrase.m_toke=tk;
		return (e);
	}
	@Override
	public final int p_ParamsAfter(){
		int f=m_finderIndex;
		// Finder 1 reads the global current reference and takes no operand; any other finder
		// expects one.
		if(f==1) return 0;
		return 1;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_EX_Accessor_GelDrawCached().m_EX_Accessor_GelDrawCached_new2());
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_Accessor_GelDrawCached.m__inst_pool;
	}
	static int[] m_tokenLengths;
}
