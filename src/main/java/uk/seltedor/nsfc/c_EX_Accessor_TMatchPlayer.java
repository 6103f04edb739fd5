package uk.seltedor.nsfc;

class c_EX_Accessor_TMatchPlayer extends ComboExpression
{
	static int[] m_tokenLengths;
	int m_finderIndex=0;
	int m_fieldIndex=0;
	public static c_EX_Accessor_TMatchPlayer m__Inst_Allocate(){
		c_EX_Accessor_TMatchPlayer obj=c_EX_Accessor_TMatchPlayer.m__inst_pool;
		if (!obj.p_Alone()) {
			obj.m_nxt.m__flags=0;
			obj=(c_EX_Accessor_TMatchPlayer)obj.m_nxt.p_Remove3();
		} else {
			obj=(c_EX_Accessor_TMatchPlayer)obj.p__Inst_Fact();
		}
		return obj;
	}
	static c_EX_Accessor_TMatchPlayer m__inst_pool;
	public static c_EX_Accessor_TMatchPlayer m__Inst_CreatePool(){
		return new c_EX_Accessor_TMatchPlayer().m_EX_Accessor_TMatchPlayer_new2();
	}
	public final c_EX_Accessor_TMatchPlayer m_EX_Accessor_TMatchPlayer_new(int finder){
		super.m_ComboExpression_new();
		m_finderIndex=finder;
		return this;
	}
	public final c_EX_Accessor_TMatchPlayer m_EX_Accessor_TMatchPlayer_new2(){
		super.m_ComboExpression_new();
		return this;
	}
	/**
	 * Finder 1 takes no argument; finder 2 reads its id from m_children[0].
	 */
	public final int p_ParamsAfter(){
		if(m_finderIndex==1){
			return 0;
		}
		return 1;
	}
	public final c_TMatchPlayer p_Find_TMatchPlayerFromId(c_Expression key){
		// Returns null without a lookup while c_TMatchPlayer.m_gstack is unset. Otherwise the key
		// is truncated, so 12.6 selects id 12.
		if(!((c_TMatchPlayer.m_gstack)!=null)){
			return null;
		}
		return c_TMatchPlayer.m_SelectById((int)(key.p_AsFloat()));
	}
	public final c_TMatchPlayer p_Find_ballcontroller(){
		// Returns null when there is no active ball. With a ball, the result is its
		// m_controlledby, and if that is null the As methods fall back to their no-player
		// defaults.
		if(!((bb_class_matchenginesoccer.g_activeball)!=null)){
			return null;
		}
		return bb_class_matchenginesoccer.g_activeball.m_controlledby;
	}
	public final c_TMatchPlayer p_GetInst(){
		if(m_finderIndex==1){
			return p_Find_ballcontroller();
		}
		if(m_finderIndex==2){
			return p_Find_TMatchPlayerFromId(m_children[0]);
		}
		return null;
	}
	public final float p_AsFloat(){
		c_TMatchPlayer t=p_GetInst();
		if((t)==null){
			return 0.0f;
		}
		// Indices outside 0 to 2 give 0.0, the same as when there is no player.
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
	public final String p_AsString(){
		c_TMatchPlayer t=p_GetInst();
		if((t)==null){
			return "";
		}
		return " ";
	}
	public final c_GColour p_AsColour(){
		c_TMatchPlayer t=p_GetInst();
		if((t)==null){
			return null;
		}
		return c_GColour.white;
	}
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		(((c_EX_Accessor_TMatchPlayer)(m_instance))).m_finderIndex=m_finderIndex;
		(((c_EX_Accessor_TMatchPlayer)(m_instance))).m_fieldIndex=m_fieldIndex;
		return 0;
	}
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_Accessor_TMatchPlayer().m_EX_Accessor_TMatchPlayer_new2();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return c_EX_Accessor_TMatchPlayer.m__inst_pool;
	}
	public final c_Expression p_Make(){
		// Skips all but one of the finder's tokens; m_tokenLengths must have an entry for this
		// index.
		c_Phrase.m_toke+=c_EX_Accessor_TMatchPlayer.m_tokenLengths[m_finderIndex]-1;
		c_EX_Accessor_TMatchPlayer this2=c_EX_Accessor_TMatchPlayer.m__Inst_Allocate();
		this2.m_finderIndex=m_finderIndex;
		// Restoring the cursor after m_Snip leaves it just past the finder name, so the bracketed
		// id stays ahead of the cursor.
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
