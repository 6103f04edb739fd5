package uk.seltedor.nsfc;

/**
 * A particle emitter. While it is drawn it spawns copies of its templates: the count given by the
 * Count tweak of its tweak category at once, then Rate particles a second. Before each copy is
 * made, every parameter (XStart, XVel, Lifetime, ...) is drawn from its range tweak into the
 * statics below, where the copy's emit commands (EmitPlacer, EmitMover, EmitLifetime, ...) take
 * their values as the copy is made. Copies go under m_parentOutputTo, placed where the emitter
 * is, or else become the emitter's own children.
 */
class c_GelEmitter extends c_Gel
{
	c_ListWithIndex2 m_templates=null;
	String m_name=bb_empty.g_emptyString;
	c_Gel m_parentOutputTo=null;
	boolean m_started=false;
	float m_pending=0.0f;
	static float m_XStart;
	static float m_YStart;
	static float m_ZStart;
	static float m_Angle;
	static float m_XVel;
	static float m_YVel;
	static float m_ZVel;
	static float m_XAcc;
	static float m_YAcc;
	static float m_ZAcc;
	static float m_Drag;
	static float m_Spin;
	static float m_AngularDrag;
	static float m_XSize;
	static float m_YSize;
	static float m_AnimStart;
	static int m_ParticleLifetime;
	static c_GelEmitter m__inst_pool;
	public final c_GelEmitter m_GelEmitter_new(){
		super.m_Gel_new();
		return this;
	}
	public static c_GelEmitter m__Inst_CreatePool(){
		return (new c_GelEmitter().m_GelEmitter_new());
	}
	public c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public c_Instantiatable p__Inst_Fact(){
		return (new c_GelEmitter().m_GelEmitter_new());
	}
	public static c_GelEmitter m__Inst_Allocate(){
		c_GelEmitter t_pool=m__inst_pool;
		if(t_pool.p_Alone()){
			return (c_GelEmitter)t_pool.p__Inst_Fact();
		}
		t_pool.m_nxt.m__flags=0;
		return (c_GelEmitter)t_pool.m_nxt.p_Remove3();
	}
	public static c_GelEmitter m_Create(c_ListWithIndex2 t_templates,String t_name){
		c_GelEmitter t_e=m__Inst_Allocate();
		t_e.m_templates=t_templates;
		t_e.m_name=t_name;
		t_e.m_parentOutputTo=null;
		t_e.m_started=false;
		t_e.m_pending=0.0f;
		return t_e;
	}
	/**
	 * A value drawn at random from the range tweak t_param of the emitter's category.
	 */
	public final float p_Sample(String t_param,float t_default){
		TweakValueFloatRange t_r=TweakValueFloatRange.m_Get(m_name,t_param,null);
		if(t_r==null){
			return t_default;
		}
		return t_r.p_UnscaledLerpRange(bb_random.g_Rnd());
	}
	public final int p_Emit(){
		int t_n=m_templates.p_Count();
		if(t_n==0){
			return 0;
		}
		m_XStart=p_Sample("XStart",0.0f);
		m_YStart=p_Sample("YStart",0.0f);
		m_ZStart=p_Sample("ZStart",0.0f);
		m_Angle=p_Sample("Angle",0.0f);
		m_XVel=p_Sample("XVel",0.0f);
		m_YVel=p_Sample("YVel",0.0f);
		m_ZVel=p_Sample("ZVel",0.0f);
		m_XAcc=p_Sample("XAcc",0.0f);
		m_YAcc=p_Sample("YAcc",0.0f);
		m_ZAcc=p_Sample("ZAcc",0.0f);
		m_Drag=p_Sample("Drag",0.0f);
		m_Spin=p_Sample("Spin",0.0f);
		m_AngularDrag=p_Sample("AngularDrag",0.0f);
		m_XSize=p_Sample("XSize",0.0f);
		m_YSize=p_Sample("YSize",0.0f);
		m_AnimStart=p_Sample("AnimStart",0.0f);
		m_ParticleLifetime=(int)(p_Sample("Lifetime",1000.0f));
		c_Gel t_template=m_templates.p_Get6((int)(bb_random.g_Rnd()*(float)(t_n))%t_n);
		c_Gel t_p=bb_std_lang.as(c_Gel.class,t_template.p_InstantiateHierarchy());
		t_p.p_ClearFlags(1);
		if(m_parentOutputTo!=null){
			t_p.m_bakedTrans.p_Clone3(m_bakedTrans);
			t_p.m_trans.p_GetLocal(m_parentOutputTo.m_bakedTrans,t_p.m_bakedTrans);
			m_parentOutputTo.p_AddLocalChild(t_p);
		}else{
			t_p.m_trans.p_SetIdentity();
			p_AddLocalChild(t_p);
		}
		return 0;
	}
	public int p_Render(){
		if(m_templates==null){
			return 0;
		}
		if(!m_started){
			m_started=true;
			m_pending=p_Sample("Count",0.0f);
		}
		m_pending+=p_Sample("Rate",0.0f)*(float)(bb_geltimewarp.g_scriptMSDelta)/1000.0f;
		while(m_pending>=1.0f){
			m_pending-=1.0f;
			p_Emit();
		}
		return 0;
	}
	public int p_ImprintInstance(){
		super.p_ImprintInstance();
		c_GelEmitter t_g=(c_GelEmitter)m_instance;
		t_g.m_templates=m_templates;
		t_g.m_name=m_name;
		t_g.m_parentOutputTo=m_parentOutputTo;
		t_g.m_started=false;
		t_g.m_pending=0.0f;
		return 0;
	}
	public int p_Shelve(){
		m_templates=null;
		m_parentOutputTo=null;
		m_started=false;
		m_pending=0.0f;
		super.p_Shelve();
		return 0;
	}
}
