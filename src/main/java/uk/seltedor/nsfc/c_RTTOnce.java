/*
 * A pooled doodad that drives its gel's visibility from the static m_masterKey. On update it shows
 * the gel when the instance key differs from the master key and then records that key; otherwise
 * it hides the gel if it is visible. Parse reads only caveats and appends a pooled instance to the
 * doodads gel.
 */
package uk.seltedor.nsfc;

class c_RTTOnce extends c_Doodad{
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		// an invalid key makes the first update show the gel
		bb_std_lang.as(c_RTTOnce.class,m_instance).m_key=-1;
		return 0;
	}
	@Override
	public final int p_Parse(String t_phrase){
		c_Phrase.m_ParseFromBuffer(null);
		c_RTTOnce t_inst=m__Inst_Allocate();
		t_inst.p_SetAllFlags(c_Language.m_Flags);
		t_inst.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_inst);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel t_g){
		// Because of this, each change of m_masterKey shows the gel for exactly one update, and
		// the next update hides it again.
		if(m_key!=m_masterKey){
			t_g.p_Show();
			m_key=m_masterKey;
		}else{
			if(t_g.p_IsHidden()==0){
				t_g.p_Hide();
			}
		}
		return 0;
	}
	/**
	 * Reuses the first pooled instance after clearing its flags, or builds a new one when the pool
	 * head is alone.
	 */
	public static c_RTTOnce m__Inst_Allocate(){
		c_RTTOnce t_pool=c_RTTOnce.m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_RTTOnce)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_RTTOnce)t_pool.m_nxt.p_Remove3();
	}
	public static c_RTTOnce m__Inst_CreatePool(){
		return new c_RTTOnce().m_RTTOnce_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return new c_RTTOnce().m_RTTOnce_new();
	}
	static c_RTTOnce m__inst_pool;
	public final c_RTTOnce m_RTTOnce_new(){
		super.m_Doodad_new();
		return this;
	}
	static int m_masterKey;
	int m_key;
}
