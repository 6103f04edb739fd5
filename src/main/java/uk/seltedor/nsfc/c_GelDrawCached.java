package uk.seltedor.nsfc;

/**
 * Draws its children once into a cell of a SubSurfaceArray and then shows that cell as its image.
 * The cell is drawn again when it was lost or given to another gel (its clean key changed), when
 * m_cleanKey is bumped, when some content was not ready yet, and every frame when m_dynamic.
 */
class c_GelDrawCached extends c_GelDraw
{
	SubSurfaceArray m_subSurfaceArray=null;
	int m_cleanKey=-1;
	boolean m_dynamic=false;
	int m_specific=-1;
	// cleared by content that could not be drawn completely into the cell this time
	static boolean m_allContentReady;
	static c_GelDrawCached m__inst_pool;
	public final c_GelDrawCached m_GelDrawCached_new(){
		super.m_GelDraw_new();
		return this;
	}
	public static c_GelDrawCached m__Inst_CreatePool(){
		return (new c_GelDrawCached().m_GelDrawCached_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelDrawCached().m_GelDrawCached_new());
	}
	public static c_GelDrawCached m__Inst_Allocate(){
		c_GelDrawCached t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelDrawCached)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelDrawCached)t_pool.m_nxt.p_Remove3();
	}
	public int p_Render(){
		return 0;
	}
	public int p_PostDraw(){
		if(m_subSurfaceArray!=null){
			if(m_source==null || m_source.m_cleanKey!=m_cleanKey || m_dynamic){
				p_DrawIntoCell();
			}else{
				m_subSurfaceArray.p_Use(m_source);
			}
			if(c_Gel.m_colstack.top().a>0.0f){
				p_QueueCell();
			}
		}
		c_Gel.m_colstack.pop();
		return 0;
	}
	/**
	 * Shows the cell: queued as an image here, as a billboard in c_GelBillboardCached.
	 */
	public int p_QueueCell(){
		p_QueueImage(m_source);
		return 0;
	}
	public final int p_DrawIntoCell(){
		c_GImage t_savedRenderTarget=c_GShell.m_currentRenderTarget;
		c_GStrata t_savedStrata=c_GStrata.m_current;
		c_RenderToTexturePacket t_packet=c_ScratchPool5.m_Allocate();
		t_packet.m_channelMask=-1;
		t_packet.m_strata.tempClone(t_savedStrata);
		c_GStrata.m_current=t_packet.m_strata;
		t_packet.m_strata.rebaseStack();
		m_source=m_subSurfaceArray.p_AllocateAndClip(m_specific);
		AtlasManager.ensureLoaded(m_source);
		t_packet.m_target=m_source;
		c_GShell.m_currentRenderTarget=m_source;
		boolean t_outerReady=m_allContentReady;
		m_allContentReady=true;
		c_InstantiatableNode t_c=m_child;
		while(t_c!=null){
			c_Gel.m_transtack=SubSurfaceArray.m_identityTrans;
			t_c.p_Draw();
			t_c=t_c.m_rsib;
			if(t_c==m_child){
				break;
			}
		}
		c_GStrata.m_UnbaseStack();
		c_GShell.m_currentRenderTarget=t_savedRenderTarget;
		t_packet.p_Compile();
		c_GShell.m_PushRenderToTexturePacket(t_packet);
		c_GStrata.m_current=t_savedStrata;
		c_RenderState.m_Pop_Trans();
		// Content that was not ready leaves the cell dirty, so it is drawn again next frame.
		boolean t_ready=m_allContentReady;
		m_allContentReady=t_outerReady && t_ready;
		if(t_ready){
			m_cleanKey=m_source.m_cleanKey;
		}else{
			m_cleanKey=-1;
		}
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelDrawCached t_g=(c_GelDrawCached)m_instance;
		t_g.m_subSurfaceArray=m_subSurfaceArray;
		t_g.m_dynamic=m_dynamic;
		t_g.m_specific=m_specific;
		t_g.m_source=null;
		t_g.m_cleanKey=-1;
		return 0;
	}
	public int p_Shelve(){
		m_subSurfaceArray=null;
		m_cleanKey=-1;
		m_dynamic=false;
		m_specific=-1;
		super.p_Shelve();
		return 0;
	}
}
