package uk.seltedor.nsfc;

class c_EX_Accessor_TBase_Team extends ComboExpression
{
	/**
	 * Holds the token count for each finder, indexed by m_finderIndex; p_Make skips all but one of
	 * these tokens.
	 */
	static int[] m_tokenLengths;
	int m_finderIndex=0;
	int m_fieldIndex=0;
	public static c_EX_Accessor_TBase_Team m__Inst_Allocate(){
		c_EX_Accessor_TBase_Team obj=c_EX_Accessor_TBase_Team.m__inst_pool;
		if (!obj.p_Alone()) {
			obj.m_nxt.m__flags=0;
			obj=(c_EX_Accessor_TBase_Team)obj.m_nxt.p_Remove3();
		} else {
			obj=(c_EX_Accessor_TBase_Team)obj.p__Inst_Fact();
		}
		return obj;
	}
	static c_EX_Accessor_TBase_Team m__inst_pool;
	public static c_EX_Accessor_TBase_Team m__Inst_CreatePool(){
		return new c_EX_Accessor_TBase_Team().m_EX_Accessor_TBase_Team_new2();
	}
	public final c_EX_Accessor_TBase_Team m_EX_Accessor_TBase_Team_new(int finder){
		super.m_ComboExpression_new();
		m_finderIndex=finder;
		return this;
	}
	public final c_EX_Accessor_TBase_Team m_EX_Accessor_TBase_Team_new2(){
		super.m_ComboExpression_new();
		return this;
	}
	public final c_TBase_Team p_Find_MatchHomeTeam(){
		return (c_TMatch.m_team1);
	}
	public final c_TBase_Team p_Find_MatchAwayTeam(){
		return (c_TMatch.m_team2);
	}
	/**
	 * Finders 1 and 2 take no arguments and report zero; any other index reports one.
	 */
	public final int p_ParamsAfter(){
		if(m_finderIndex==1){
			return 0;
		}
		if(m_finderIndex==2){
			return 0;
		}
		return 1;
	}
	public final c_TBase_Team p_GetInst(){
		if(m_finderIndex==1){
			return p_Find_MatchHomeTeam();
		}
		if(m_finderIndex==2){
			return p_Find_MatchAwayTeam();
		}
		return null;
	}
	public final float p_AsFloat(){
		c_TBase_Team t=p_GetInst();
		if((t)==null){
			return 0.0f;
		}
		return 0.0f;
	}
	public final String p_AsString(){
		c_TBase_Team t=p_GetInst();
		if((t)==null){
			return "";
		}
		// Indices 0 to 6 give the name, short name, tla and the four shirt-colour strings. A found
		// team with any other index gives a single space, unlike the empty string returned when
		// there is no team.
		if(m_fieldIndex==0){
			return t.m_name;
		}
		if(m_fieldIndex==1){
			return t.m_shortname;
		}
		if(m_fieldIndex==2){
			return t.m_tla;
		}
		if(m_fieldIndex==3){
			return t.m_colshirthome1;
		}
		if(m_fieldIndex==4){
			return t.m_colshirthome2;
		}
		if(m_fieldIndex==5){
			return t.m_colshirtaway1;
		}
		if(m_fieldIndex==6){
			return t.m_colshirtaway2;
		}
		return " ";
	}
	public final c_GColour p_AsColour(){
		c_TBase_Team t=p_GetInst();
		if((t)==null){
			return null;
		}
		return c_GColour.white;
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		(((c_EX_Accessor_TBase_Team)(m_instance))).m_finderIndex=m_finderIndex;
		(((c_EX_Accessor_TBase_Team)(m_instance))).m_fieldIndex=m_fieldIndex;
		return 0;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_Accessor_TBase_Team().m_EX_Accessor_TBase_Team_new2();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_Accessor_TBase_Team.m__inst_pool;
	}
	public final c_Expression p_Make(){
		// With a token length of 3 the cursor moves 2 tokens ahead. The template's own finder
		// index is then copied to the new instance.
		c_Phrase.m_toke+=c_EX_Accessor_TBase_Team.m_tokenLengths[m_finderIndex]-1;
		c_EX_Accessor_TBase_Team this2=c_EX_Accessor_TBase_Team.m__Inst_Allocate();
		this2.m_finderIndex=m_finderIndex;
		// The cursor is saved before the brackets and restored at the end. Only the span from
		// after the brackets to the matched suffix goes to m_Snip, and the cursor ends just after
		// the finder name.
		int backupToke=c_Phrase.m_toke;
		c_Phrase.m_SkipBrackets();
		int recordingStartToke=c_Phrase.m_toke;
		if(c_Phrase.m_Match(".name",true)){
			this2.m_fieldIndex=0;
		}
		if(c_Phrase.m_Match(".shortname",true)){
			this2.m_fieldIndex=1;
		}
		if(c_Phrase.m_Match(".tla",true)){
			this2.m_fieldIndex=2;
		}
		if(c_Phrase.m_Match(".colshirthome1",true)){
			this2.m_fieldIndex=3;
		}
		if(c_Phrase.m_Match(".colshirthome2",true)){
			this2.m_fieldIndex=4;
		}
		if(c_Phrase.m_Match(".colshirtaway1",true)){
			this2.m_fieldIndex=5;
		}
		if(c_Phrase.m_Match(".colshirtaway2",true)){
			this2.m_fieldIndex=6;
		}
		c_Phrase.m_Snip(recordingStartToke,c_Phrase.m_toke);
		c_Phrase.m_toke=backupToke;
		return this2;
	}
	/**
	 * Returns 0 without reading pex.
	 */
	public final int p_Bake2(c_PooledNode2 pex){
		return 0;
	}
}
