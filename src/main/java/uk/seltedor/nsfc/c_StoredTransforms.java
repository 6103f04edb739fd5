/*
 * A doodad that stores a type and a parsed tag expression, and on update copies both into
 * c_GelLocator's static transform-store fields. Instances come from a pool: m__Inst_Allocate
 * reuses the entry after the pool head, or builds a new one when the pool is empty. The static
 * m_transforms map holds c_Mat4 transforms by string id and is emptied by m_ScreenChanged. Stored
 * transforms therefore last only until the next screen change.
 */
package uk.seltedor.nsfc;

class c_StoredTransforms extends c_Doodad_1{
	static c_StoredTransforms m__inst_pool;
	int m_type=0;
	static c_StringMap5 m_transforms;
	public final c_StoredTransforms m_StoredTransforms_new(int t_type){
		super.m_Doodad_1_new();
		m_type=t_type;
		return this;
	}
	public final c_StoredTransforms m_StoredTransforms_new2(){
		super.m_Doodad_1_new();
		return this;
	}
	public static void m_ScreenChanged(){
		m_transforms.p_Clear();
	}
	public static c_StoredTransforms m__Inst_CreatePool(){
		return (new c_StoredTransforms().m_StoredTransforms_new2());
	}
	@Override public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	@Override public final c_Instantiatable p__Inst_Fact(){
		return (new c_StoredTransforms().m_StoredTransforms_new2());
	}
	/**
	 * Copies m_type onto the instance being imprinted, after the base class has done its part.
	 */
	@Override public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_StoredTransforms t_t=bb_std_lang.as(c_StoredTransforms.class,m_instance);
		t_t.m_type=m_type;
		return 0;
	}
	public static c_StoredTransforms m__Inst_Allocate(){
		c_StoredTransforms t_pool=c_StoredTransforms.m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_StoredTransforms)t_pool.p__Inst_Fact();
		}
		// Resets the reused entry's flags before taking it out of the pool.
		t_pool.m_nxt.m__flags=0;
		return (c_StoredTransforms)t_pool.m_nxt.p_Remove3();
	}
	/**
	 * Allocates a pooled instance that captures one expression and inherits this doodad's type.
	 */
	@Override public final int p_Parse(String t_word){
		c_Phrase.m_ParseFromBuffer(null);
		c_StoredTransforms t_t=bb_std_lang.as(c_StoredTransforms.class,m__Inst_Allocate().p_CaptureExps(1));
		t_t.m_type=m_type;
		return 0;
	}
	@Override public final int p_Update4(c_Gel t_ge){
		c_GelLocator.m_transformStoreTag=m_exps0.p_AsString();
		c_GelLocator.m_transformStoreType=m_type;
		return 0;
	}
	public static c_Mat4 m_GetTransform(String t_id){
		return (c_Mat4)c_StoredTransforms.m_transforms.p_Get(t_id);
	}
	public static void m_AddTransform(String t_id,c_Mat4 t_trans3D){
		c_StoredTransforms.m_transforms.p_Set5(t_id,t_trans3D);
	}
}
