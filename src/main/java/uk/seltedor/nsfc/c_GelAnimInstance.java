package uk.seltedor.nsfc;

/**
 * Plays an animation of its screen: each draw it moves its frame on by its speed, then draws the
 * animation at its own transform with the shared statics set for the animation's tracks: the
 * frame, the weight and the model configuration they pose.
 */
class c_GelAnimInstance extends c_Gel
{
	c_GelAnimation m_anim=null;
	float m_frame=0.0f;
	float m_speed=1.0f;
	float m_weight=1.0f;
	boolean m_playing=false;
	static float m_animFrame;
	static float m_animweight;
	static AnimModelConfig m_targetCfg;
	static c_GelAnimInstance m__inst_pool;
	public final c_GelAnimInstance m_GelAnimInstance_new(){
		super.m_Gel_new();
		return this;
	}
	public static c_GelAnimInstance m__Inst_CreatePool(){
		return (new c_GelAnimInstance().m_GelAnimInstance_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelAnimInstance().m_GelAnimInstance_new());
	}
	public static c_GelAnimInstance m__Inst_Allocate(){
		c_GelAnimInstance t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelAnimInstance)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelAnimInstance)t_pool.m_nxt.p_Remove3();
	}
	public final int p_SetAnim2(c_GelAnimation t_anim){
		m_anim=t_anim;
		return 0;
	}
	public final int p_Play3(float t_frame,float t_speed){
		m_frame=t_frame;
		m_speed=t_speed;
		m_playing=true;
		return 0;
	}
	public final int p_Stop(){
		m_playing=false;
		return 0;
	}
	/**
	 * Moves the frame on; past the end it goes round again from the animation's loop start.
	 * Returns true when it went round.
	 */
	public final boolean p_Advance(){
		if(!m_playing || m_anim==null){
			return false;
		}
		m_frame+=m_speed*bb_geltimewarp.g_scriptFrameDelta;
		float t_len=m_anim.m_length;
		if(m_frame>=t_len){
			float t_loop=t_len-m_anim.m_loopstart;
			if(t_loop>0.0f){
				m_frame=m_anim.m_loopstart+(m_frame-t_len)%t_loop;
			}else{
				m_frame=m_anim.m_loopstart;
			}
			m_finished=true;
			return true;
		}
		return false;
	}
	public final int p_DrawAnimation(){
		m_animFrame=m_frame;
		m_animweight=m_weight;
		c_Gel.m_transtack=m_bakedTrans;
		m_anim.p_Draw();
		return 0;
	}
	public int p_Render(){
		p_Advance();
		if(m_anim!=null){
			p_DrawAnimation();
		}
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelAnimInstance t_g=(c_GelAnimInstance)m_instance;
		t_g.m_anim=m_anim;
		t_g.m_frame=m_frame;
		t_g.m_speed=m_speed;
		t_g.m_weight=m_weight;
		t_g.m_playing=m_playing;
		return 0;
	}
	public int p_Shelve(){
		m_anim=null;
		m_frame=0.0f;
		m_speed=1.0f;
		m_weight=1.0f;
		m_playing=false;
		m_finished=false;
		super.p_Shelve();
		return 0;
	}
	/**
	 * True once the animation has gone round since it was last started, set or asked; asking
	 * clears it, so each time round is reported once.
	 */
	boolean m_finished=false;
	public final boolean hasFinished(){
		boolean t_finished=m_finished;
		m_finished=false;
		return t_finished;
	}
	/**
	 * Starts t_anim from frame t_frame at speed t_speed.
	 */
	public final void playAnim(c_GelAnimation t_anim,float t_frame,float t_speed){
		p_SetAnim2(t_anim);
		p_Play3(t_frame,t_speed);
		m_finished=false;
	}
	public final void setWeight(float t_weight){
		m_weight=t_weight;
	}
	public final void setSpeed(float t_speed){
		m_speed=t_speed;
	}
	public final void setFrame2(float t_frame){
		m_frame=t_frame;
		m_finished=false;
	}
}
