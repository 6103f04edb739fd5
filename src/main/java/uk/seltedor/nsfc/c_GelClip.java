/*
 * Limits drawing of its children to the screen rectangle given by its baked transform, cut down to
 * the scissor already in force. The two static helpers instead set the current scissor to the
 * whole device screen or the whole virtual display. p_PostDraw pushes the cut-down scissor, draws
 * the child ring and pops it.
 */
package uk.seltedor.nsfc;

/**
 * Clips its children to its rectangle (within the clip already in force).
 */
class c_GelClip extends c_GelRect
{
	static c_GelClip m__inst_pool;
	public final c_GelClip m_GelClip_new(){
		super.m_GelRect_new();
		return this;
	}
	public static c_GelClip m__Inst_CreatePool(){
		return (new c_GelClip().m_GelClip_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelClip().m_GelClip_new());
	}
	public static c_GelClip m__Inst_Allocate(){
		c_GelClip t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelClip)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelClip)t_pool.m_nxt.p_Remove3();
	}
	/**
	 * The clip of a shell that spans the whole device screen.
	 */
	public static int m_FullScreen(){
		c_VirtualDisplay t_d=c_VirtualDisplay.m_Display;
		c_ScissorRect t_s=c_ScratchPool3.m_Allocate();
		t_s.set(t_d.m_device_ss_LeftEdge,t_d.m_device_ss_TopEdge,t_d.m_device_ss_Width,t_d.m_device_ss_Height);
		c_RenderState.m_current_scissor=t_s;
		return 0;
	}
	/**
	 * The clip of a shell bound to the virtual display.
	 */
	public static int m_FullDisplay(){
		c_VirtualDisplay t_d=c_VirtualDisplay.m_Display;
		c_ScissorRect t_s=c_ScratchPool3.m_Allocate();
		t_s.set(0.0f,0.0f,t_d.m_vwidth,t_d.m_vheight);
		c_RenderState.m_current_scissor=t_s;
		return 0;
	}
	public int p_PostDraw(){
		c_ScissorRect t_s=c_ScratchPool3.m_Allocate();
		// Only the scale terms ix and jy are used. For example, x 100, hx 10 and ix 2 give a left
		// edge of 80 and a width of m_w*2.
		t_s.set(m_bakedTrans.m_x-m_hx*m_bakedTrans.m_ix,m_bakedTrans.m_y-m_hy*m_bakedTrans.m_jy,m_w*m_bakedTrans.m_ix,m_h*m_bakedTrans.m_jy);
		t_s.intersect(c_RenderState.m_current_scissor);
		// An empty intersection skips every child, but the colour stack is still popped below.
		if(!t_s.empty){
			c_RenderState.m_Push(t_s);
			c_InstantiatableNode t_c=m_child;
			while(t_c!=null){
				// Each child starts from this clip's baked transform.
				c_Gel.m_transtack=m_bakedTrans;
				t_c.p_Draw();
				t_c=t_c.m_rsib;
				// Children form a ring through m_rsib, so reaching m_child again ends the walk.
				if(t_c==m_child){
					break;
				}
			}
			c_RenderState.m_Pop_Trans();
		}
		c_Gel.m_colstack.pop();
		return 0;
	}
}
