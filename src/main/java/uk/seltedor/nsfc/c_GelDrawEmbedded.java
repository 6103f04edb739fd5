package uk.seltedor.nsfc;

/**
 * Shows the content of the embed (c_GelEmbed) named m_externalref at this gel's place: the embed's
 * children are drawn under this gel's baked transform each frame the embed is offered.
 */
class c_GelDrawEmbedded extends c_GelDraw
{
	String m_externalref=bb_empty.g_emptyString;
	static c_GelDrawEmbedded m__inst_pool;
	public final c_GelDrawEmbedded m_GelDrawEmbedded_new(){
		super.m_GelDraw_new();
		return this;
	}
	public static c_GelDrawEmbedded m__Inst_CreatePool(){
		return (new c_GelDrawEmbedded().m_GelDrawEmbedded_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelDrawEmbedded().m_GelDrawEmbedded_new());
	}
	public static c_GelDrawEmbedded m__Inst_Allocate(){
		c_GelDrawEmbedded t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelDrawEmbedded)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelDrawEmbedded)t_pool.m_nxt.p_Remove3();
	}
	public int p_Render(){
		c_GelEmbed t_e=c_GelEmbed.m_Find(m_externalref);
		if(t_e!=null){
			t_e.p_DrawAt(m_bakedTrans);
		}
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		((c_GelDrawEmbedded)m_instance).m_externalref=m_externalref;
		return 0;
	}
	public int p_Shelve(){
		m_externalref=bb_empty.g_emptyString;
		super.p_Shelve();
		return 0;
	}
}
