package uk.seltedor.nsfc;

/**
 * A trail behind a moving point (the ball): while tracking, each draw records the point given by
 * its three position expressions, and the last m_trailLen points are drawn as billboards of its
 * image, fading towards the oldest.
 */
class c_GelDrawTrail extends c_GelDraw
{
	c_Expression m_nodePosX=null;
	c_Expression m_nodePosY=null;
	c_Expression m_nodePosZ=null;
	boolean m_track=false;
	float[] m_nodes=new float[96];
	int m_node_index=0;
	int m_trailLen=0;
	static c_GelDrawTrail m__inst_pool;
	public final c_GelDrawTrail m_GelDrawTrail_new(){
		super.m_GelDraw_new();
		return this;
	}
	public static c_GelDrawTrail m__Inst_CreatePool(){
		return (new c_GelDrawTrail().m_GelDrawTrail_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelDrawTrail().m_GelDrawTrail_new());
	}
	public static c_GelDrawTrail m__Inst_Allocate(){
		c_GelDrawTrail t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelDrawTrail)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelDrawTrail)t_pool.m_nxt.p_Remove3();
	}
	public final int p_SetTrailLen(int t_len){
		int t_max=bb_std_lang.length(m_nodes)/3;
		if(t_len>t_max){
			t_len=t_max;
		}
		m_trailLen=t_len;
		return 0;
	}
	/**
	 * Records the point given by the three position expressions as the newest node.
	 */
	public final int p_RecordNode(){
		if(m_nodePosX==null || m_nodePosY==null || m_nodePosZ==null){
			return 0;
		}
		int t_max=bb_std_lang.length(m_nodes)/3;
		m_nodes[m_node_index*3]=m_nodePosX.p_AsFloat();
		m_nodes[m_node_index*3+1]=m_nodePosY.p_AsFloat();
		m_nodes[m_node_index*3+2]=m_nodePosZ.p_AsFloat();
		m_node_index=(m_node_index+1)%t_max;
		p_SetTrailLen(m_trailLen+1);
		return 0;
	}
	/**
	 * Starts the trail empty: no nodes recorded, the next one at index 0.
	 */
	public final int initTrail(){
		for(int t_i=0;t_i<bb_std_lang.length(m_nodes);t_i=t_i+1){
			m_nodes[t_i]=0.0f;
		}
		m_node_index=0;
		m_trailLen=0;
		return 0;
	}
	/**
	 * Fills the whole trail at once, recording as many nodes as it holds, for a trail that does not
	 * track.
	 */
	public final int simulateTrail(){
		int t_max=bb_std_lang.length(m_nodes)/3;
		for(int t_i=0;t_i<t_max;t_i=t_i+1){
			p_RecordNode();
		}
		return 0;
	}
	public int p_Render(){
		int t_max=bb_std_lang.length(m_nodes)/3;
		if(m_track){
			p_RecordNode();
		}
		if(m_source==null || m_trailLen==0){
			return 0;
		}
		c_GColour t_col=c_Gel.m_colstack.top();
		for(int t_i=0;t_i<m_trailLen;t_i=t_i+1){
			int t_n=(m_node_index-1-t_i+t_max)%t_max;
			c_BillboardPacket t_rp=c_RenderPool14.m_AllocateAndQueueRender();
			AtlasManager.ensureLoaded(m_source);
			t_rp.m_source=m_source;
			t_rp.m_x=m_nodes[t_n*3];
			t_rp.m_y=m_nodes[t_n*3+1];
			t_rp.m_z=m_nodes[t_n*3+2];
			t_rp.m_ix=m_bakedTrans.m_ix;
			t_rp.m_iy=m_bakedTrans.m_iy;
			t_rp.m_jx=m_bakedTrans.m_jx;
			t_rp.m_jy=m_bakedTrans.m_jy;
			t_rp.m_w=m_w;
			t_rp.m_h=m_h;
			t_rp.m_hx=m_hx;
			t_rp.m_hy=m_hy;
			t_rp.m_col.p_Dissolve(t_col);
			t_rp.m_col.a=t_rp.m_col.a*(float)(m_trailLen-t_i)/(float)(m_trailLen);
			t_rp.m_srcblend=m_blend&65535;
			t_rp.m_destblend=m_blend>>16;
		}
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelDrawTrail t_g=(c_GelDrawTrail)m_instance;
		if(m_nodePosX!=null){
			m_nodePosX.p_InstantiateOnce();
			m_nodePosY.p_InstantiateOnce();
			m_nodePosZ.p_InstantiateOnce();
		}
		t_g.m_nodePosX=m_nodePosX;
		t_g.m_nodePosY=m_nodePosY;
		t_g.m_nodePosZ=m_nodePosZ;
		t_g.m_track=m_track;
		t_g.m_node_index=m_node_index;
		t_g.m_trailLen=m_trailLen;
		for(int t_i=0;t_i<bb_std_lang.length(m_nodes);t_i=t_i+1){
			t_g.m_nodes[t_i]=m_nodes[t_i];
		}
		return 0;
	}
	public int p_ResolveLinks(){
		super.p_ResolveLinks();
		m_nodePosX=c_Expression.m__Inst_Of(m_nodePosX);
		m_nodePosY=c_Expression.m__Inst_Of(m_nodePosY);
		m_nodePosZ=c_Expression.m__Inst_Of(m_nodePosZ);
		return 0;
	}
	public int p_Shelve(){
		if(m_nodePosX!=null){
			m_nodePosX.p_Shelve();
			m_nodePosY.p_Shelve();
			m_nodePosZ.p_Shelve();
		}
		m_nodePosX=null;
		m_nodePosY=null;
		m_nodePosZ=null;
		m_track=false;
		m_node_index=0;
		m_trailLen=0;
		super.p_Shelve();
		return 0;
	}
}
