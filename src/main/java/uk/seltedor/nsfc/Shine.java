/*
 * Animates a highlight that slides between a parsed left and right x bound, fading and narrowing
 * near the ends; instances come from a pool.
 */
package uk.seltedor.nsfc;

class Shine extends c_Doodad{
	//vars
	float pos,left,right;
	/**
	 * Shared by every Shine; each update eases pos toward it at rate 0.05.
	 */
	static float targetPos=0;
	//methods
	public final Shine init() {
		super.m_Doodad_new();
		return this;
	}

	@Override
	public final int p_Shelve(){
		pos=-1.0f;
		super.p_Shelve();
		return 0;
	}

	@Override
	public final int p_Update4(c_Gel gw){
		c_GelDraw gd=bb_std_lang.as(c_GelDraw.class,gw);
		pos=bb_timers.g_frameLerp.p_Do(pos,targetPos,0.05f);
		// Alpha is 8*pos*(1-pos) clamped to 0..1. pos 0.5 gives 2, so 1, and pos 0.1 gives 0.72.
		// Any pos at or below 0, including the reset value -1, gives 0.
		gw.m_colour.a=bb_math2.g_Clamp2(pos *2.0f *(1.0f -pos)*4.0f,0.0f,1.0f);
		gd.m_trans.m_x=bb_functions.g_Lerp(left,right,pos);
		// Width is twice the distance to the nearer bound, capped at 84, and hx is half of it.
		gd.m_w=bb_math2.g_Min2(84.0f,bb_math2.g_Min2(gd.m_trans.m_x-left,right-gd.m_trans.m_x)*2.0f);
		gd.m_hx=gd.m_w * 0.5f;
		return 0;
	}

	//instance Management
	public static Shine allocate(){
		// A pool holding nothing else builds a new Shine. Otherwise the next pooled one has its
		// flags zeroed and is detached.
		if(instancePool.p_Alone()){
			return (Shine)instancePool.p__Inst_Fact();
		}
		instancePool.m_nxt.m__flags=0;
		return (Shine)instancePool.m_nxt.p_Remove3();
	}
	@Override
	public final int p_ImprintInstance(){
		super.p_ImprintInstance();
		Shine ins=bb_std_lang.as(Shine.class,m_instance);
		ins.pos=pos;
		ins.left=left;
		ins.right=right;
		return 0;
	}
	@Override
	public final int p_Parse(String keyword){
		Shine dd=allocate();
		dd.p_SetAllFlags(c_Language.m_Flags);
		c_Phrase contents=c_Phrase.m_ParseFromBuffer(null);
		contents=contents.p_PopTupleContents();
		dd.left=contents.p_PopFloat(0);
		dd.right=contents.p_PopFloat(0);
		dd.p_ParseCaveats();
		c_Doodad.m_gelForDoodads().p_AppendDoodad(dd);
		contents.p_Shelve();
		return 0;
	}
	{
		pos=-1.0f;left=0;right=0;
	}
	
	
	 
	 static Shine instancePool;
	 public static Shine createPool(){
			return new Shine().init();
	}
	 
	 @Override
	 public final c_Instantiatable p__Inst_Pool(){
			return Shine.instancePool;
		}
		@Override
		public final c_Instantiatable p__Inst_Fact(){
			
			return new Shine().init();
		}
	
}
