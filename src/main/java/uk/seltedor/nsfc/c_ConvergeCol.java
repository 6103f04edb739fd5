/*
 * Doodad that blends a gel's colour toward a parsed target colour at a parsed rate. Instances are
 * allocated from a class pool.
 */
package uk.seltedor.nsfc;

class c_ConvergeCol extends c_Doodad{
	static c_ConvergeCol m__inst_pool;
	c_GColour m_targetCol=(new c_GColour()).initEmpty();
	float m_rate=0.0f;
	public final c_ConvergeCol m_ConvergeCol_new(){
		super.m_Doodad_new();
		return this;
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_ConvergeCol t_d=bb_std_lang.as(c_ConvergeCol.class, m_instance);
		t_d.m_targetCol.p_Clone4(m_targetCol);
		t_d.m_rate=m_rate;
		return 0;
	}
	public static c_ConvergeCol m__Inst_CreatePool(){
		return (new c_ConvergeCol()).m_ConvergeCol_new();
	}
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_ConvergeCol()).m_ConvergeCol_new();
	}
	/**
	 * Reuses the first pooled instance and clears its flags. Builds a new one when the pool holds
	 * nothing beyond its head.
	 */
	public static c_ConvergeCol m__Inst_Allocate(){
		c_ConvergeCol t_p=c_ConvergeCol.m__inst_pool;
		if(t_p.p_Alone()){
			return (c_ConvergeCol)t_p.p__Inst_Fact();
		}
		t_p.m_nxt.m__flags=0;
		return (c_ConvergeCol)t_p.m_nxt.p_Remove3();
	}
	@Override
	public final int p_Parse(String t_word){
		c_Phrase t_p=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		c_ConvergeCol t_c=c_ConvergeCol.m__Inst_Allocate();
		t_c.p_SetAllFlags(c_Language.m_Flags);
		t_c.m_targetCol=t_p.p_PopColour(null);
		t_c.m_rate=t_p.p_PopFloat(0.0f);
		// Gives the gel a colour object to blend from when it has none, since p_Update4 reads and
		// writes gel.m_colour.
		if(c_Doodad.m_gelForDoodads().m_colour==null){
			c_Doodad.m_gelForDoodads().m_colour=(new c_GColour()).initEmpty();
		}
		t_c.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(t_c);
		t_p.p_Shelve();
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel gel){
		// Blends from the gel's current colour in place, so each update starts from the previous
		// result. The rate is first scaled by the shared script lerp.
		gel.m_colour.p_LerpCol(gel.m_colour,m_targetCol,bb_geltimewarp.g_scriptLerp.p_Scale2(m_rate));
		return 0;
	}
}
