package uk.seltedor.nsfc;

/**
 * An animation instance that poses a skinned model: its tracks write into channel m_channel of
 * the configuration its model buffer is filling this frame (channel 0 starts the pose afresh,
 * channel 1 blends into it). Root motion is taken from the frame before this draw
 * (m_referenceTime), or from the start when the animation went round.
 */
class c_GelModelAnimInstance extends c_GelAnimInstance
{
	c_ModelBuffer m_buffer=null;
	int m_channel=0;
	static float m_referenceTime;
	static float m_rootAngleReference;
	static c_GelModelAnimInstance m__inst_pool;
	public final c_GelModelAnimInstance m_GelModelAnimInstance_new(){
		super.m_GelAnimInstance_new();
		return this;
	}
	public static c_GelModelAnimInstance m__Inst_CreatePool(){
		return (new c_GelModelAnimInstance().m_GelModelAnimInstance_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelModelAnimInstance().m_GelModelAnimInstance_new());
	}
	public static c_GelModelAnimInstance m__Inst_Allocate(){
		c_GelModelAnimInstance t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelModelAnimInstance)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelModelAnimInstance)t_pool.m_nxt.p_Remove3();
	}
	public int p_Render(){
		if(m_buffer==null){
			return 0;
		}
		float t_before=m_frame;
		boolean t_wrapped=p_Advance();
		c_GelAnimInstance.m_targetCfg=m_buffer.m_cfgIn;
		m_targetCfg.setActiveChannel(m_channel);
		if(m_anim!=null && m_weight>0.0f){
			if(t_wrapped || !m_playing){
				m_referenceTime=-1.0f;
			}else{
				m_referenceTime=t_before;
			}
			p_DrawAnimation();
		}
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelModelAnimInstance t_g=(c_GelModelAnimInstance)m_instance;
		t_g.m_buffer=m_buffer;
		t_g.m_channel=m_channel;
		return 0;
	}
	public int p_Shelve(){
		m_buffer=null;
		m_channel=0;
		super.p_Shelve();
		return 0;
	}
}
