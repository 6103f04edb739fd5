/*
 * Doodad that adds a fixed amount to a float tweak value on each update. p_Parse takes an object
 * from the pool, reads the tweak's two name strings and the amount from the parse buffer, and
 * appends it to the current doodad host. p_ImprintInstance copies the amount and tweak reference
 * into an instance, and p_Shelve drops the reference.
 */
package uk.seltedor.nsfc;

class c_ModifyTweak extends c_Doodad{
	float m_amount=0.0f;
	c_TweakValueFloat m_tweak=null;
	public final c_ModifyTweak m_ModifyTweak_new(){
		super.m_Doodad_new();
		return this;
	}
	/**
	 * With a null tweak nothing changes. For example, an amount of 0.5 over 10 updates raises the
	 * value by 5.
	 */
	@Override
	public final int p_Update4(c_Gel t_ge){
		if(m_tweak!=null){
			m_tweak.m_value+=m_amount;
		}
		return 0;
	}
	static c_ModifyTweak m__inst_pool;
	public static c_ModifyTweak m__Inst_CreatePool(){
		return new c_ModifyTweak().m_ModifyTweak_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_ModifyTweak.m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_ModifyTweak().m_ModifyTweak_new();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_ModifyTweak t_i=bb_std_lang.as(c_ModifyTweak.class, m_instance);
		t_i.m_amount=m_amount;
		t_i.m_tweak=m_tweak;
		return 0;
	}
	/**
	 * The reference is cleared before the base shelve, so a pooled object keeps no link to the
	 * tweak.
	 */
	@Override
	public final int p_Shelve(){
		m_tweak=null;
		super.p_Shelve();
		return 0;
	}
	/**
	 * If the pool holds only its head, a new object is built instead. Otherwise the node after the
	 * head has its flags cleared and is unlinked and returned. m__inst_pool must be set before the
	 * first call.
	 */
	public static c_ModifyTweak m__Inst_Allocate(){
		c_ModifyTweak t_n=c_ModifyTweak.m__inst_pool;
		if(t_n.p_Alone()){
			return (c_ModifyTweak)t_n.p__Inst_Fact();
		}
		t_n.m_nxt.m__flags=0;
		t_n=(c_ModifyTweak)t_n.m_nxt.p_Remove3();
		return t_n;
	}
	@Override
	public final int p_Parse(String t_word){
		c_ModifyTweak t_t=c_ModifyTweak.m__Inst_Allocate();
		t_t.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_a=c_Phrase.m_parsed.p_PopTupleContents();
		// The two strings are read in order and passed to c_TweakValueFloat.m_Get, and the amount
		// defaults to 0, in which case updates leave the value as it is.
		t_t.m_tweak=c_TweakValueFloat.m_Get(t_a.p_PopString(bb_empty.g_emptyString),t_a.p_PopString(bb_empty.g_emptyString));
		t_t.m_amount=t_a.p_PopFloat(0.0f);
		t_t.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_t);
		t_a.p_Shelve();
		return 0;
	}
}
