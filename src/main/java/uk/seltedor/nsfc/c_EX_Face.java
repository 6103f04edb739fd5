/*
 * An attribute that reads and writes facing on the current c_GelAnimationController. A read
 * returns the controller's m_facing. An assignment never writes m_facing directly; it stores a
 * target on layer 0 and sets that layer's turnToFace flag.
 */
package uk.seltedor.nsfc;

class c_EX_Face extends c_EX_Gel_Float_Attr
{
	public final c_EX_Face m_EX_Face_new(){
		super.m_EX_Gel_Float_Attr_new();
		return this;
	}
	public final float p_AsFloat(){
		return c_GelAnimationController.m_current.m_facing;
	}
	public final int p_Set8(c_Expression t_from){
		// Requires the current controller to exist and to have at least one layer.
		c_AnimationLayer t_a=c_GelAnimationController.m_current.m_layers[0];
		t_a.m_faceAtEnd=t_from.p_AsFloat();
		t_a.m_turnToFace=true;
		return 0;
	}
	static String m_TOKEN;
	public final String p_token(){
		return m_TOKEN;
	}
	static c_EX_Face m__inst_pool;
	public final c_Instantiatable p__Inst_Pool(){
    	return m__inst_pool;
	}
	public final c_Instantiatable p__Inst_Fact(){
    	return new c_EX_Face().m_EX_Face_new();
	}
	public static c_EX_Face m__Inst_CreatePool(){
    	return new c_EX_Face().m_EX_Face_new();
	}
	public c_EX_Face(){
	}
	static c_EX_Face m_inst;
}
