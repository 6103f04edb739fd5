/*
 * A doodad that shifts and turns a 3D gel on each update by the root-motion steps in its model
 * buffer's config. The steps are rotated into the gel's current heading. Instances come from a
 * free list hung off the static m__inst_pool head. Parse reads a buffer name from a tuple,
 * allocates a pooled instance, binds the buffer to it and captures expressions.
 */
package uk.seltedor.nsfc;

class RootMotion extends c_Doodad
{
	public final RootMotion m_RootMotion_new()
	{
		super.m_Doodad_new();
		return this;
	}

	public static RootMotion m__Inst_CreatePool()
	{
		return new RootMotion().m_RootMotion_new();
	}

	public final c_Instantiatable p__Inst_Pool()
	{
		return RootMotion.m__inst_pool;
	}

	public final c_Instantiatable p__Inst_Fact()
	{
		return new RootMotion().m_RootMotion_new();
	}

	c_ModelBuffer m_buffer=null;
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		((RootMotion)m_instance).m_buffer=this.m_buffer;
		return 0;
	}

	public static RootMotion m__Inst_Allocate()
	{
		RootMotion r_root=RootMotion.m__inst_pool;
		// A lone pool head means no spare instance is left, so a fresh one is built through the
		// factory instead of being unlinked.
		if(r_root.p_Alone()){
			r_root=(RootMotion)r_root.p__Inst_Fact();
		}else{
			// Flags are reset before the node is taken off the list, so a reused instance does not
			// keep state from its last use.
			r_root.m_nxt.m__flags=0;
			r_root=(RootMotion)r_root.m_nxt.p_Remove3();
		}
		return r_root;
	}

	public final int p_Parse(String t_word)
	{
		c_Phrase t_phInner=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
		RootMotion t_rm=RootMotion.m__Inst_Allocate();
		// An empty string is the fallback when the tuple holds no name.
		t_rm.m_buffer=c_ModelBuffer.m_Get(t_phInner.p_PopString(bb_empty.g_emptyString));
		t_rm.p_CaptureExps(0);
		t_phInner.p_Shelve();
		return 0;
	}

	public final int p_Update4(c_Gel t_ge)
	{
		c_Gel3D t_elm=(c_Gel3D)t_ge;
		AnimModelConfig t_config=this.m_buffer.m_cfgIn;
		for(int t_i=0;t_i<t_config.rootMotions;t_i=t_i+1){
			// The int cast truncates the relative heading to whole degrees before it is used as a
			// float angle.
			float t_a=(int)(t_elm.p_GetEuler().m_z-t_config.rootMotionBaseAngle[t_i]);
			float t_si=(float)(Math.cos((t_a)*bb_std_lang.D2R));
			float t_sj=(float)(Math.sin((t_a)*bb_std_lang.D2R));
			c_Vec3 t_v=t_config.rootMotion[t_i];
			// Rotates the step (x,y) by the angle. For example, a=90 gives si=0 and sj=1, so
			// v=(1,0) moves the gel by (0,1).
			t_elm.p_MoveGlobal2(t_v.m_x*t_si-t_v.m_y*t_sj,t_v.m_y*t_si+t_v.m_x*t_sj,0.0f);
			// The step's z holds the turn applied after the move, not a height.
			t_elm.p_RotateZ(t_v.m_z);
		}
		return 0;
	}

	static RootMotion m__inst_pool;
}
