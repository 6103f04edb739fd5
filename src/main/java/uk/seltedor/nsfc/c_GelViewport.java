/*
 * Draws its child gels inside a viewport. They go either into a named render-to-texture image when
 * m_rtt is non-empty, or onto the screen under a scissor mapped from the enclosing viewport.
 * PostDraw resets the transform to identity, pushes a scissor and viewport state, and draws each
 * child in the sibling ring. It then restores the strata and render target and pops state. For
 * render-to-texture, children draw into a packet holding its own strata copy, which is compiled
 * and queued on the shell afterwards.
 */
package uk.seltedor.nsfc;

class c_GelViewport extends c_Gel
{
	public final c_GelViewport	m_GelViewport_new()
	{
		super.m_Gel_new();
		return this;
	}

	public c_GelViewport()
	{
	}

	static public c_GelViewport m__Inst_CreatePool()
	{
		return new c_GelViewport().m_GelViewport_new();
	}

	@Override
	final public c_Instantiatable p__Inst_Pool()
	{
		return m__inst_pool;
	}

	@Override
	final public c_Instantiatable p__Inst_Fact()
	{
		return new c_GelViewport().m_GelViewport_new();
	}

	float m_vwidth = 0.0f;
	float m_vheight = 0.0f;
	float m_dvleft = 0.0f;
	float m_dvtop = 0.0f;
	float m_dvwidth = 0.0f;
	float m_dvheight = 0.0f;
	float m_vpx = 0.0f;
	float m_vpy = 0.0f;
	float m_vpw = 0.0f;
	float m_vph = 0.0f;
	float m_surfaceHeight = 0.0f;
	String m_rtt = bb_empty.g_emptyString;
	@Override
	final public int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_GelViewport t_destViewport = (c_GelViewport)m_instance;
		t_destViewport.m_rtt = m_rtt;
		t_destViewport.m_vpx = m_vpx;
		t_destViewport.m_vpy = m_vpy;
		t_destViewport.m_vpw = m_vpw;
		t_destViewport.m_vph = m_vph;
		t_destViewport.m_dvleft = m_dvleft;
		t_destViewport.m_dvtop = m_dvtop;
		t_destViewport.m_dvwidth = m_dvwidth;
		t_destViewport.m_dvheight = m_dvheight;
		t_destViewport.m_vwidth = m_vwidth;
		t_destViewport.m_vheight = m_vheight;
		t_destViewport.m_channelMask = m_channelMask;
		return 0;
	}

	int m_channelMask = -1;
	@Override
	final public int p_PostDraw()
	{
		c_ScissorRect t_scissor = null;
		c_GImage t_savedRenderTarget = c_GShell.m_currentRenderTarget;
		c_GStrata t_savedStrata = c_GStrata.m_current;
		m_trans.p_Clone3( c_Gel.m_identityTrans );
		c_RenderToTexturePacket t_packet = null;
		// Render-to-texture path.
		if( m_rtt.length()>0 ){
			c_ScissorRect t_bscissor = c_ScratchPool3.m_Allocate();
			t_bscissor.x = m_dvleft;
			t_bscissor.y = m_dvtop;
			// The enclosing-scissor branch below tests for this same width value.
			t_bscissor.w = 10555633.0f;
			t_bscissor.h = 10555633.0f;
			c_RenderState.m_Push2( t_bscissor,this );
			t_packet = c_ScratchPool5.m_Allocate();
			t_packet.m_channelMask = m_channelMask;
			// Children draw into the packet's copy of the strata. The saved strata is put back as
			// current at the end of PostDraw.
			t_packet.m_strata.tempClone( t_savedStrata );
			c_GStrata.m_current = t_packet.m_strata;
			t_packet.m_strata.rebaseStack();
			t_packet.m_target = AtlasManager.getAtlasedImage( m_rtt );
			AtlasManager.ensureLoaded( t_packet.m_target );
			c_GShell.m_currentRenderTarget = t_packet.m_target;
			float[] t_renderData = t_packet.m_target.m_renderData;
			float t_imgwidth = (float)t_packet.m_target.m_image.m_width;
			float t_imgheight = (float)t_packet.m_target.m_image.m_height;
			// A viewport without a width defaults to the full image size.
			if( m_vpw==0.0f ){
				m_vpw = t_imgwidth;
				m_vph = t_imgheight;
			}
			m_surfaceHeight = t_imgheight;
			// For names not starting with '$', the viewport comes from renderData entries scaled
			// by the image size, and the surface height is negated. For example, renderData[2]
			// 0.25 on a 512-wide image gives m_vpx 128.
			if( m_rtt.charAt( 0 )!=36 ){
				m_vpx = t_renderData[2]*t_imgwidth;
				m_vpy = t_renderData[7]*t_imgheight;
				m_vpw = t_renderData[6]*t_imgwidth-m_vpx;
				m_vph = t_renderData[3]*t_imgheight-m_vpy;
				m_surfaceHeight = -t_imgheight;
			}else if( m_vpw==0.0f ){
				m_vpx = 0.0f;
				m_vpy = 0.0f;
				m_vpw = t_imgwidth;
				m_vph = t_imgheight;
			}
		}else{
			m_surfaceHeight = (float)(bb_app.g_DeviceHeight());
			t_scissor = c_RenderState.m_current_scissor;
			c_GelViewport t_vp = c_RenderState.m_current_viewport;
			c_ScissorRect t_ms = c_ScratchPool3.m_Allocate();
			if( t_scissor.w==10555633.0f ){
				t_ms.x = m_dvleft;
				t_ms.y = m_dvtop;
				t_ms.w = 10555633.0f;
				t_ms.h = 10555633.0f;
			}else{
				// Maps the enclosing scissor proportionally into this viewport. For example, with
				// enclosing dvleft 0 and dvwidth 800, this dvleft 100 and dvwidth 400, and scissor
				// x 200 and w 400, the result is x 200 and w 200.
				t_ms.x = (t_scissor.x-t_vp.m_dvleft)*m_dvwidth/t_vp.m_dvwidth+m_dvleft;
				t_ms.y = (t_scissor.y-t_vp.m_dvtop)*m_dvheight/t_vp.m_dvheight+m_dvtop;
				t_ms.w = t_scissor.w*m_dvwidth/t_vp.m_dvwidth;
				t_ms.h = t_scissor.h*m_dvheight/t_vp.m_dvheight;
			}
			c_RenderState.m_Push2( t_ms,this );
		}
		// Children form a ring through m_rsib, so the loop stops on returning to m_child. The
		// transform stack is set to this viewport's transform before each child draws.
		c_InstantiatableNode t_c = m_child;
		while( t_c!=null ){
			c_Gel.m_transtack = m_trans;
			t_c.p_Draw();
			t_c = t_c.m_rsib;
			if( t_c==m_child ){
				break;
			}
		}
		c_Gel.m_colstack.pop();
		// The render target is restored before the packet is compiled and queued.
		if( t_packet!=null ){
			c_GStrata.m_UnbaseStack();
			c_GShell.m_currentRenderTarget = t_savedRenderTarget;
			t_packet.p_Compile();
			c_GShell.m_PushRenderToTexturePacket( t_packet );
		}
		c_GStrata.m_current = t_savedStrata;
		c_RenderState.m_Pop_Trans();
		return 0;
	}

	static c_GelViewport m__inst_pool;
	static public c_GelViewport m__Inst_Allocate()
	{
		c_GelViewport t_inst = c_GelViewport.m__inst_pool;
		if( t_inst.p_Alone() ){
			return (c_GelViewport)t_inst.p__Inst_Fact();
		}else{
			t_inst.m_nxt.m__flags = 0;
			return (c_GelViewport)t_inst.m_nxt.p_Remove3();
		}
	}

	@Override
	final public int p_PushParse()
	{
		m_loading.p_Push57( this );
		return 0;
	}

	@Override
	final public int p_PopParse()
	{
		m_loading.p_Pop();
		return 0;
	}

	/**
	 * Stack of viewports currently being parsed, maintained by PushParse and PopParse.
	 */
	static c_Stack19 m_loading;
}
