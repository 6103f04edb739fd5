/*
 * Binds nine parsed expressions to a sheet gel and projects that sheet onto a plane. p_Parse reads
 * the phrase buffer and has a pooled instance capture nine expressions. On each p_Update4 the
 * first three values fill m_proj, the next three m_origin and the last three m_norm. Those three
 * vectors go to p_ProjectToPlane. The vectors are static, so every instance writes into the same
 * three objects.
 */
package uk.seltedor.nsfc;

class c_DynamicProject extends c_Doodad_X{
	public final c_DynamicProject m_DynamicProject_new(){
		super.m_Doodad_X_new();
		return this;
	}
	public static c_DynamicProject m__Inst_CreatePool(){
		return new c_DynamicProject().m_DynamicProject_new();
	}
	static c_DynamicProject m__inst_pool;
	@Override
	public final c_Instantiatable p__Inst_Pool(){
		return c_DynamicProject.m__inst_pool;
	}
	@Override
	public final c_Instantiatable p__Inst_Fact(){
		return (new c_DynamicProject().m_DynamicProject_new());
	}
	/**
	 * Shared scratch vectors, null until assigned; p_Update4 writes into them, so they must be set
	 * first or the field writes throw.
	 */
	static c_Vec3 m_proj=null;
	static c_Vec3 m_origin=null;
	static c_Vec3 m_norm=null;
	// Reuses a pooled instance when one is free, otherwise makes a new one
	public static c_DynamicProject m__Inst_Allocate(){
		// When the pool head stands alone, a new instance comes from the factory; otherwise the
		// head's next node is cleared of flags and unlinked.
		if(c_DynamicProject.m__inst_pool.p_Alone())return (c_DynamicProject)(c_DynamicProject.m__inst_pool.p__Inst_Fact());
		c_DynamicProject.m__inst_pool.m_nxt.m__flags=0;
		return (c_DynamicProject)(c_DynamicProject.m__inst_pool.m_nxt.p_Remove3());
	}
	@Override
	public final int p_Parse(String arg_word){
		c_Phrase.m_ParseFromBuffer(null);
		// The argument word is not used; the captured expressions belong to the freshly allocated
		// instance, not to this one.
		c_DynamicProject.m__Inst_Allocate().p_CaptureExps(9);
		return 0;
	}
	@Override
	public final int p_Update4(c_Gel arg_by){
		c_GelSheet g_by=bb_std_lang.as(c_GelSheet.class,arg_by);
		// Only a c_GelSheet can be projected; any other gel, or null, is skipped.
		if(g_by==null)return 0;
		c_DynamicProject.m_proj.m_x=m_exps[0].p_AsFloat();
		c_DynamicProject.m_proj.m_y=m_exps[1].p_AsFloat();
		c_DynamicProject.m_proj.m_z=m_exps[2].p_AsFloat();
		c_DynamicProject.m_origin.m_x=m_exps[3].p_AsFloat();
		c_DynamicProject.m_origin.m_y=m_exps[4].p_AsFloat();
		c_DynamicProject.m_origin.m_z=m_exps[5].p_AsFloat();
		c_DynamicProject.m_norm.m_x=m_exps[6].p_AsFloat();
		c_DynamicProject.m_norm.m_y=m_exps[7].p_AsFloat();
		c_DynamicProject.m_norm.m_z=m_exps[8].p_AsFloat();
		// Each update re-reads all nine expressions, so values that change between updates move
		// the plane.
		g_by.p_ProjectToPlane(c_DynamicProject.m_proj,c_DynamicProject.m_origin,c_DynamicProject.m_norm);
		return 0;
	}
}
