/*
 * Renders a nested strata's packets into an image target. p_Compile compiles m_strata and moves
 * the packets linked after c_GShell.m_assemble_tail into the private m_renderpackets list.
 * p_DrawFirst later binds the target's framebuffer, draws that list in order and empties it.
 * p_Compile therefore has to run before p_DrawFirst for anything to be drawn.
 */
package uk.seltedor.nsfc;

import android.opengl.GLES20;

class c_RenderToTexturePacket extends c_RenderPacket
{

	public final c_RenderToTexturePacket m_RenderToTexturePacket_new(){
		super.m_RenderPacket_new();
		return this;
	}

	static c_RenderToTexturePacket m_pool;

	c_GImage m_target = null;


	/**
	 * Sentinel head whose m_nxt starts the packet chain.
	 */
	c_RenderPacket m_renderpackets = new c_RenderPacket().m_RenderPacket_new();
	int m_channelMask = 0;
	c_GStrata m_strata = new c_GStrata().init();
	public final int p_Compile(){
		// Saving the tail first lets the nested compile link packets after it; cutting heap.m_nxt
		// and restoring the tail keeps them out of the outer chain.
		c_RenderPacket heap = c_GShell.m_assemble_tail;
		m_strata.compileRender();
		m_renderpackets.m_nxt=heap.m_nxt;
		heap.m_nxt=null;
		c_GShell.m_assemble_tail=heap;
		return 0;
	}

	@Override public final int p_Preprocess(){return -1;}

	public final int p_DrawFirst(){
		// Without a surface or packets nothing is bound or drawn, but the list is still cleared
		// below.
		if(m_target.m_image.m_surface!=null && m_renderpackets.m_nxt!=null){
			bb_graphics.g_BindFBO(m_target.m_image, m_target.m_atlas==-2);
			c_RenderState_Out.m_currentRenderTarget = m_target;

			// bits 1,2,4,8 of the mask enable red, green, blue and alpha
			int x=1,mask = m_channelMask;
			// Example: mask 5 enables only red and blue; arguments evaluate left to right, so x
			// steps through 1, 2, 4 and 8.
			GLES20.glColorMask((mask&x)!=0,(mask&(x<<=1))!=0,(mask&(x<<=1))!=0,(mask&(x<<=1))!=0);
			p_ScissorAndSheet();
			c_RenderPacket pk = m_renderpackets;
			while((pk=pk.m_nxt)!=null){
				pk.p_Draw();
			}
			bb_ogles2rend.g_Rend_Flush();
		}
		// Cleared whether or not drawing happened, so a compiled list is drawn at most once.
		m_renderpackets.m_nxt=null;
		return 0;
	}
}
