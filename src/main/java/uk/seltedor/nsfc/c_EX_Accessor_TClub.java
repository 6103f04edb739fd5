package uk.seltedor.nsfc;

class c_EX_Accessor_TClub extends ComboExpression
{
	static int[] m_tokenLengths;
	int m_finderIndex=0;
	int m_fieldIndex=0;
	public static c_EX_Accessor_TClub m__Inst_Allocate(){
		c_EX_Accessor_TClub obj=c_EX_Accessor_TClub.m__inst_pool;
		if (!obj.p_Alone()) {
			obj.m_nxt.m__flags=0;
			obj=(c_EX_Accessor_TClub)obj.m_nxt.p_Remove3();
		} else {
			obj=(c_EX_Accessor_TClub)obj.p__Inst_Fact();
		}
		return obj;
	}
	static c_EX_Accessor_TClub m__inst_pool;
	public static c_EX_Accessor_TClub m__Inst_CreatePool(){
		return new c_EX_Accessor_TClub().m_EX_Accessor_TClub_new2();
	}
	public final c_EX_Accessor_TClub m_EX_Accessor_TClub_new(int finder){
		super.m_ComboExpression_new();
		m_finderIndex=finder;
		return this;
	}
	public final c_EX_Accessor_TClub m_EX_Accessor_TClub_new2(){
		super.m_ComboExpression_new();
		return this;
	}
	/**
	 * Every finder takes one argument, which p_GetInst reads from m_children[0].
	 */
	public final int p_ParamsAfter(){
		return 1;
	}
	public final c_TClub p_Find_Club(c_Expression key){
		// The key's float is truncated toward zero, so 7.9 looks up id 7 and -0.5 looks up id 0.
		return c_TClub.m_SelectById((int)(key.p_AsFloat()),false);
	}
	public final c_TClub p_GetInst(){
		if(m_finderIndex==1){
			return p_Find_Club(m_children[0]);
		}
		return null;
	}
	public final float p_AsFloat(){
		c_TClub t=p_GetInst();
		if((t)==null){
			return 0.0f;
		}
		// Only strength (index 1) is numeric, and other indices give 0.0 here. In p_AsString,
		// index 1 gives a single space.
		if(m_fieldIndex==1){
			return t.m_strength;
		}
		return 0.0f;
	}
	public final String p_AsString(){
		c_TClub t=p_GetInst();
		if((t)==null){
			return "";
		}
		if(m_fieldIndex==0){
			// Index 0 comes from the club's p_GetStringForm, not from a stored field.
			return t.p_GetStringForm();
		}
		if(m_fieldIndex==2){
			return t.m_colshirthome1;
		}
		if(m_fieldIndex==3){
			return t.m_colshirthome2;
		}
		if(m_fieldIndex==4){
			return t.m_colshirtaway1;
		}
		if(m_fieldIndex==5){
			return t.m_colshirtaway2;
		}
		return " ";
	}
	public final c_GColour p_AsColour(){
		c_TClub t=p_GetInst();
		if((t)==null){
			return null;
		}
		return c_GColour.white;
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		(((c_EX_Accessor_TClub)(m_instance))).m_finderIndex=m_finderIndex;
		(((c_EX_Accessor_TClub)(m_instance))).m_fieldIndex=m_fieldIndex;
		return 0;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_Accessor_TClub().m_EX_Accessor_TClub_new2();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_Accessor_TClub.m__inst_pool;
	}
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=c_EX_Accessor_TClub.m_tokenLengths[m_finderIndex]-1;
		c_EX_Accessor_TClub this2=c_EX_Accessor_TClub.m__Inst_Allocate();
		this2.m_finderIndex=m_finderIndex;
		// Saving and restoring the cursor means only the suffix span after the brackets reaches
		// m_Snip, and the cursor ends just after the finder name.
		int backupToke=c_Phrase.m_toke;
		c_Phrase.m_SkipBrackets();
		int recordingStartToke=c_Phrase.m_toke;
		if(c_Phrase.m_Match(".form",true)){
			this2.m_fieldIndex=0;
		}
		if(c_Phrase.m_Match(".strength",true)){
			this2.m_fieldIndex=1;
		}
		if(c_Phrase.m_Match(".colshirthome1",true)){
			this2.m_fieldIndex=2;
		}
		if(c_Phrase.m_Match(".colshirthome2",true)){
			this2.m_fieldIndex=3;
		}
		if(c_Phrase.m_Match(".colshirtaway1",true)){
			this2.m_fieldIndex=4;
		}
		if(c_Phrase.m_Match(".colshirtaway2",true)){
			this2.m_fieldIndex=5;
		}
		c_Phrase.m_Snip(recordingStartToke,c_Phrase.m_toke);
		c_Phrase.m_toke=backupToke;
		return this2;
	}
	public final int p_Bake2(c_PooledNode2 pex){
		return 0;
	}
}
