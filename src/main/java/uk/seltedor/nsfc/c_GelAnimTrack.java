/*
 * Samples a precomputed per-frame table at the shared global animation frame, feeds one or two
 * frames into the shared target configuration, and adds root motion. The root motion is taken
 * either from zero or from a reference frame. Instances are pooled: m__Inst_Allocate reuses a node
 * from the pool or builds a new one. p_ImprintInstance copies the template's data into the
 * instance, and p_Shelve drops the references before the base shelve runs.
 */
package uk.seltedor.nsfc;

class c_GelAnimTrack extends c_Gel
{
	static c_GelAnimTrack m__inst_pool;
	AnimModel m_model = null;
	/**
	 * Five floats per frame: x, y and z location, then the weight for the frame's first slot and
	 * the weight for its second slot.
	 */
	float[] m_loc_weights = bb_std_lang.emptyFloatArray;
	float m_loopTo = 0f;
	/**
	 * Two slots per frame, at indices frame*2 and frame*2+1; the second slot may be null.
	 */
	AnimFrame[] m_frames = new AnimFrame[0];
	float m_maxFrame = 0f;
	c_Vec3 m_teleportToStart = new c_Vec3().m_Vec3_new();
	int m_type = 0;

	public final c_GelAnimTrack m_GelAnimTrack_new()
	{
		super.m_Gel_new();
		return this;
	}

	/**
	 * Maps a frame time to a table index. Up to m_maxFrame it truncates. Past it, the index clamps
	 * when m_loopTo equals m_maxFrame, and otherwise wraps into the loop section. Example:
	 * maxFrame 10, loopTo 4, f 13.5 gives (int)3.5 = 3, then 3 % 7 = 3, then 3 + 4 = 7.
	 */
	public final int p_GetFrame2(float t_f)
	{
		if (t_f <= m_maxFrame) {
			return (int)t_f;
		}
		if (m_loopTo == m_maxFrame) {
			return (int)m_maxFrame;
		}
		// Past the last frame: wrap around into the loop section
		return (int)((int)(t_f - m_maxFrame) % (int)(m_maxFrame + 1.0f - m_loopTo) + m_loopTo);
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		// Array fields are assigned by reference, so the instance shares the template's frame and
		// location tables.
		c_GelAnimTrack f_at = (c_GelAnimTrack)this.m_instance;
		f_at.m_model = this.m_model;
		f_at.m_frames = this.m_frames;
		f_at.m_loc_weights = this.m_loc_weights;
		f_at.m_teleportToStart.p_Set31(this.m_teleportToStart);
		f_at.m_maxFrame = this.m_maxFrame;
		f_at.m_loopTo = this.m_loopTo;
		f_at.m_type = this.m_type;
		return 0;
	}

	@Override
	public final int p_ParseCaveats()
	{
		return 0;
	}

	@Override
	public final int p_Render()
	{
		c_Vec3 f_location = null;
		c_Vec3 f_origin = null;
		int f_tlocweights = 0;
		int f_tframe = p_GetFrame2(c_GelAnimInstance.m_animFrame);
		// Example: frame 3 reads slots 6 and 7 and location offset 15.
		int f_tframe1 = f_tframe + f_tframe;
		f_tlocweights = f_tframe * 5;
		float f_ww0 = this.m_loc_weights[f_tlocweights + 3] * c_GelAnimInstance.m_animweight;
		c_GelAnimInstance.m_targetCfg.prep(this.m_model, this.m_frames[f_tframe1], this.m_frames[f_tframe1], f_ww0, 0.0f);
		// When a second slot exists, activeChannel is flipped (1 - value) so that the second prep
		// goes to the other channel. Only the first weight is scaled by m_animweight.
		if (this.m_frames[f_tframe1 + 1] != null) {
			float f_ww1 = this.m_loc_weights[f_tlocweights + 4];
			c_GelAnimInstance.m_targetCfg.activeChannel = 1 - c_GelAnimInstance.m_targetCfg.activeChannel;
			c_GelAnimInstance.m_targetCfg.prep(this.m_model, this.m_frames[f_tframe1 + 1], this.m_frames[f_tframe1 + 1], f_ww1, 0.0f);
		}
		float f_x = this.m_loc_weights[f_tlocweights];
		float f_y = this.m_loc_weights[f_tlocweights + 1];
		float f_z = this.m_loc_weights[f_tlocweights + 2];
		f_location = c_Vec3.m_Tmp2(f_x, f_y, f_z);
		// A negative reference time means root motion is measured from zero, and type 1 tracks add
		// m_teleportToStart first. Otherwise the origin is the location at the reference frame,
		// wrapped by p_GetFrame2 like the current frame.
		if (c_GelModelAnimInstance.m_referenceTime < 0.0f) {
			if (this.m_type == 1) {
				f_location.p_Add13(this.m_teleportToStart);
			}
			c_GelAnimInstance.m_targetCfg.addRootMotion(f_location, c_Vec3.m_Zero, c_GelAnimInstance.m_animweight);
		} else {
			int f_ioff2 = p_GetFrame2(c_GelModelAnimInstance.m_referenceTime) * 5;
			f_origin = c_Vec3.m_Tmp2(this.m_loc_weights[f_ioff2], this.m_loc_weights[f_ioff2 + 1], this.m_loc_weights[f_ioff2 + 2]);
			c_GelAnimInstance.m_targetCfg.addRootMotion(f_location, f_origin, c_GelAnimInstance.m_animweight);
		}
		return 0;
	}

	@Override
	public final int p_Shelve()
	{
		this.m_loc_weights = bb_empty.g_emptyFloatArray;
		this.m_frames = new AnimFrame[0];
		this.m_model = null;
		super.p_Shelve();
		return 0;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_GelAnimTrack().m_GelAnimTrack_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return c_GelAnimTrack.m__inst_pool;
	}
	/**
	 * If the pool head is alone, a new object comes from the factory. Otherwise the node after the
	 * head has its flags cleared and is unlinked for reuse.
	 */
	public static c_GelAnimTrack m__Inst_Allocate()
	{
		c_GelAnimTrack f_inst = c_GelAnimTrack.m__inst_pool;
		if (f_inst.p_Alone()) {
			return (c_GelAnimTrack)(f_inst.p__Inst_Fact());
		} else {
			f_inst.m_nxt.m__flags = 0;
			return (c_GelAnimTrack)(f_inst.m_nxt.p_Remove3());
		}
	}
	public static c_GelAnimTrack m__Inst_CreatePool()
	{
		return new c_GelAnimTrack().m_GelAnimTrack_new();
	}
}
