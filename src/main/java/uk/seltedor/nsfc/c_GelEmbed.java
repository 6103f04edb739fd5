package uk.seltedor.nsfc;

/**
 * Content to be drawn elsewhere: an embed does not draw its children where it stands, it offers
 * them under m_embedref each frame it is drawn, and the places that show that reference (spine
 * slots named EMBED_ref, embedded draws) draw them at their own transform.
 */
class c_GelEmbed extends c_Gel
{
	String m_embedref=bb_empty.g_emptyString;
	static c_GelEmbed m__inst_pool;
	// embeds offered this frame, and those of the frame before for places drawn before them
	static c_StringMap5 m_thisFrame=(new c_StringMap5()).m_StringMap_new();
	static c_StringMap5 m_lastFrame=(new c_StringMap5()).m_StringMap_new();
	public final c_GelEmbed m_GelEmbed_new(){
		super.m_Gel_new();
		return this;
	}
	public static c_GelEmbed m__Inst_CreatePool(){
		return (new c_GelEmbed().m_GelEmbed_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelEmbed().m_GelEmbed_new());
	}
	public static c_GelEmbed m__Inst_Allocate(){
		c_GelEmbed t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelEmbed)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelEmbed)t_pool.m_nxt.p_Remove3();
	}
	public static int m_BeginFrame(){
		c_StringMap5 t_m=m_lastFrame;
		m_lastFrame=m_thisFrame;
		m_thisFrame=t_m;
		m_thisFrame.p_Clear();
		return 0;
	}
	public static int m_ScreenChanged(){
		m_thisFrame.p_Clear();
		m_lastFrame.p_Clear();
		return 0;
	}
	public static c_GelEmbed m_Find(String t_ref){
		c_GelEmbed t_e=(c_GelEmbed)m_thisFrame.p_Get(t_ref);
		if(t_e==null){
			t_e=(c_GelEmbed)m_lastFrame.p_Get(t_ref);
		}
		return t_e;
	}
	public int p_Draw(){
		c_Doodad.m_PreDrawUpdate(this);
		if((p_GetFlags()&1)==0){
			m_thisFrame.p_Set5(m_embedref,this);
		}
		return 0;
	}
	/**
	 * Draws the embedded children under the transform t_trans, in this embed's colour.
	 */
	public final int p_DrawAt(c_GMatrix t_trans){
		m_bakedTrans.p_Concat(t_trans,m_trans);
		c_Gel.m_colstack.pushMix(m_colour);
		c_InstantiatableNode t_c=m_child;
		while(t_c!=null){
			c_Gel.m_transtack=m_bakedTrans;
			t_c.p_Draw();
			t_c=t_c.m_rsib;
			if(t_c==m_child){
				break;
			}
		}
		c_Gel.m_colstack.pop();
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		((c_GelEmbed)m_instance).m_embedref=m_embedref;
		return 0;
	}
	public int p_Shelve(){
		m_embedref=bb_empty.g_emptyString;
		super.p_Shelve();
		return 0;
	}
}
