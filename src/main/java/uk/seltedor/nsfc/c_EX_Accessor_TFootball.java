package uk.seltedor.nsfc;

class c_EX_Accessor_TFootball extends ComboExpression
{
	static int[] m_tokenLengths;
	int m_finderIndex=0;
	int m_fieldIndex=0;
	public static c_EX_Accessor_TFootball m__Inst_Allocate(){
		c_EX_Accessor_TFootball obj=c_EX_Accessor_TFootball.m__inst_pool;
		if (!obj.p_Alone()) {
			obj.m_nxt.m__flags=0;
			obj=(c_EX_Accessor_TFootball)obj.m_nxt.p_Remove3();
		} else {
			obj=(c_EX_Accessor_TFootball)obj.p__Inst_Fact();
		}
		return obj;
	}
	static c_EX_Accessor_TFootball m__inst_pool;
	public static c_EX_Accessor_TFootball m__Inst_CreatePool(){
		return new c_EX_Accessor_TFootball().m_EX_Accessor_TFootball_new2();
	}
	public final c_EX_Accessor_TFootball m_EX_Accessor_TFootball_new(int finder){
		super.m_ComboExpression_new();
		m_finderIndex=finder;
		return this;
	}
	public final c_EX_Accessor_TFootball m_EX_Accessor_TFootball_new2(){
		super.m_ComboExpression_new();
		return this;
	}
	/**
	 * Finder 1 needs no argument; any other index reports one.
	 */
	public final int p_ParamsAfter(){
		if(m_finderIndex==1){
			return 0;
		}
		return 1;
	}
	public final c_TFootball p_Find_activeball(){
		return (bb_class_matchenginesoccer.g_activeball);
	}
	public final c_TFootball p_GetInst(){
		if(m_finderIndex==1){
			return p_Find_activeball();
		}
		return null;
	}
	/**
	 * A missing ball and an index outside 0 to 2 both yield 0.0, so a zero cannot tell a ball at
	 * the origin from no ball.
	 */
	public final float p_AsFloat(){
		c_TFootball t=p_GetInst();
		if((t)==null){
			return 0.0f;
		}
		if(m_fieldIndex==0){
			return t.m_x;
		}
		if(m_fieldIndex==1){
			return t.m_y;
		}
		if(m_fieldIndex==2){
			return t.m_z;
		}
		return 0.0f;
	}
	/**
	 * No ball gives the empty string; a present ball gives a single space.
	 */
	public final String p_AsString(){
		c_TFootball t=p_GetInst();
		if((t)==null){
			return "";
		}
		return " ";
	}
	/**
	 * Returns null when there is no ball and white otherwise, whatever the field index.
	 */
	public final c_GColour p_AsColour(){
		c_TFootball t=p_GetInst();
		if((t)==null){
			return null;
		}
		return c_GColour.white;
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		(((c_EX_Accessor_TFootball)(m_instance))).m_finderIndex=m_finderIndex;
		(((c_EX_Accessor_TFootball)(m_instance))).m_fieldIndex=m_fieldIndex;
		return 0;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_Accessor_TFootball().m_EX_Accessor_TFootball_new2();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_Accessor_TFootball.m__inst_pool;
	}
	public final c_Expression p_Make(){
		// m_tokenLengths must hold an entry for m_finderIndex; a length of 1 leaves the cursor
		// where it is.
		c_Phrase.m_toke+=c_EX_Accessor_TFootball.m_tokenLengths[m_finderIndex]-1;
		c_EX_Accessor_TFootball this2=c_EX_Accessor_TFootball.m__Inst_Allocate();
		this2.m_finderIndex=m_finderIndex;
		// The cursor is restored after the suffix span is snipped, leaving it just past the finder
		// name.
		int backupToke=c_Phrase.m_toke;
		c_Phrase.m_SkipBrackets();
		int recordingStartToke=c_Phrase.m_toke;
		if(c_Phrase.m_Match(".x",true)){
			this2.m_fieldIndex=0;
		}
		if(c_Phrase.m_Match(".y",true)){
			this2.m_fieldIndex=1;
		}
		if(c_Phrase.m_Match(".z",true)){
			this2.m_fieldIndex=2;
		}
		c_Phrase.m_Snip(recordingStartToke,c_Phrase.m_toke);
		c_Phrase.m_toke=backupToke;
		return this2;
	}
	public final int p_Bake2(c_PooledNode2 pex){
		return 0;
	}
}
