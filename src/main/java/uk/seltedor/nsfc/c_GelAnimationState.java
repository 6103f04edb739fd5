/*
 * Plays an animation state on c_AnimationLayer.m_current, advancing the layer's time by speed and
 * frame delta. Each step also runs doodad pre-draw updates with this state as the current
 * animation interface, then applies its motion between normalised times. The interface getters and
 * setters also read or write the current layer, so they must run while a layer is current.
 * setAnimation, setLooping and setWeight change nothing.
 */
package uk.seltedor.nsfc;

class c_GelAnimationState extends c_Gel implements c_AnimInterface
{
	static c_GelAnimationState m__inst_pool;
	float m_speed = 0f;
	float m_duration = 0f;
	c_Motion m_motion = null;

	public final c_GelAnimationState m_GelAnimationState_new()
	{
		super.m_Gel_new();
		return this;
	}

	/**
	 * Seconds are divided by m_duration, so 3 seconds with a duration of 2 gives 1.5.
	 */
	public final c_Vec3 p_AccumulatedRootMotion(float t_timeseconds)
	{
		return this.m_motion.p_AccumulatedRootMotion(t_timeseconds / this.m_duration);
	}

	/**
	 * Time advances by frame delta × speed × 0.016666 × time scale; speed 1, delta 1 and scale 1
	 * add 0.016666. The motion then runs from lastTime/duration to time/duration, and its result
	 * becomes the layer's remaining rotation that the controller uses for turn-to-face. m_duration
	 * must be nonzero.
	 */
	public final void p_Apply9(float t_amount)
	{
		c_AnimInterface prev_anim = null;
		c_AnimationLayer this_ = c_AnimationLayer.m_current;
		float speed_rate = 0.016666f;
		if (this.m_motion != null) {
			speed_rate = speed_rate * this.m_motion.p_GetTimeScale(1.0f, false);
		}
		this_.m_time = this_.m_time + bb_geltimewarp.g_scriptFrameDelta * this.m_speed * speed_rate;
		// The previous interface is restored afterwards, so nested states do not leave the global
		// pointing here.
		prev_anim = bb_animinterface.g_currentAnimInterface;
		bb_animinterface.g_currentAnimInterface = this;
		c_Doodad.m_PreDrawUpdate(this);
		bb_animinterface.g_currentAnimInterface = prev_anim;
		if (this.m_motion != null) {
			this_.m_remainingRotation = this.m_motion.p_Apply2(
				this_.m_lastTime / this.m_duration, 
				this_.m_time / this.m_duration, 
				t_amount,
				1.0f, 
				false);
		}
	}

	/**
	 * Same stepping on the outgoing time fields, with the time-scale flag true and a second weight
	 * of 0. The motion result is discarded, so remaining rotation is untouched.
	 */
	public final void p_ApplyOutgoing(float t_amount)
	{
		c_AnimationLayer this_ = c_AnimationLayer.m_current;
		float speed_rate = 0.016666f;
		if (this.m_motion != null) {
			speed_rate = speed_rate * this.m_motion.p_GetTimeScale(1.0f, true);
		}
		this_.m_outgoingTime = this_.m_outgoingTime + bb_geltimewarp.g_scriptFrameDelta * this.m_speed * speed_rate;
		if (this.m_motion != null) {
			this.m_motion.p_Apply2(
				this_.m_outgoingLastTime / this.m_duration,
				this_.m_outgoingTime / this.m_duration,
				t_amount,
				0.0f,
				true);
		}
	}

	@Override
	public final int p_Draw()
	{
		return 0;
	}

	@Override
	public final String getAnimation2()
	{
		return this.m_ref;
	}

	@Override
	public final float getAnimationLengthFloat()
	{
		return this.m_duration;
	}

	/**
	 * Wraps the layer's time into one duration with Java's float remainder.
	 */
	@Override
	public final float getAnimationTimeFloat()
	{
		return c_AnimationLayer.m_current.m_time % this.m_duration;
	}

	@Override
	public final float getSpeed()
	{
		return this.m_speed;
	}

	@Override
	public final float getWeight()
	{
		return 1f;
	}

	@Override
	public final int p_ImprintInstance()
	{
		super.p_ImprintInstance();
		c_GelAnimationState f_as = (c_GelAnimationState)this.m_instance;
		// The motion reference is shared and the template motion instantiated once. p_ResolveLinks
		// then swaps it for that instance and also clears the factory's static m_parsing.
		f_as.m_motion = this.m_motion;
		if (this.m_motion != null) {
			this.m_motion.p_InstantiateOnce();
		}
		f_as.m_speed = this.m_speed;
		f_as.m_duration = this.m_duration;
		return 0;
	}

	@Override
	public final boolean isAnimationRunning()
	{
		return true;
	}

	@Override
	public final int resetReferenceTime()
	{
		return 0;
	}

	@Override
	public final int p_ResolveLinks()
	{
		super.p_ResolveLinks();
		this.m_motion = c_Motion.m__Inst_Of(this.m_motion);
		c_AnimationState_Factory.m_parsing = null;
		return 0;
	}

	@Override
	public final void setAnimation(String t_anim)
	{
	}

	@Override
	public final void setAnimationTimeFloat(float t_timeseconds)
	{
		c_AnimationLayer.m_current.m_time = t_timeseconds;
	}

	@Override
	public final void setLooping(boolean t_looping)
	{
	}

	@Override
	public final void setSpeed(float t_speed)
	{
		this.m_speed = t_speed;
	}

	@Override
	public final int setWeight(float t_weight)
	{
		return 0;
	}

	@Override
	public final int p_Shelve()
	{
		this.m_motion = null;
		super.p_Shelve();
		return 0;
	}

	@Override
	public final c_Instantiatable p__Inst_Fact()
	{
		return new c_GelAnimationState().m_GelAnimationState_new();
	}

	@Override
	public final c_Instantiatable p__Inst_Pool()
	{
		return c_GelAnimationState.m__inst_pool;
	}
	public static c_GelAnimationState m__Inst_Allocate()
	{
		c_GelAnimationState f_inst = c_GelAnimationState.m__inst_pool;
		if (f_inst.p_Alone()) {
			return (c_GelAnimationState)(f_inst.p__Inst_Fact());
		} else {
			f_inst.m_nxt.m__flags = 0;
			return (c_GelAnimationState)(f_inst.m_nxt.p_Remove3());
		}
	}
	public static c_GelAnimationState m__Inst_CreatePool()
	{
		return new c_GelAnimationState().m_GelAnimationState_new();
	}
	public static c_GelAnimationState m__Inst_Of(c_GelAnimationState f_inst)
	{
		if (f_inst == null) {
			return null;
		}
		if (f_inst.m_instance != null) {
			return (c_GelAnimationState)(f_inst.m_instance);
		} else {
			return f_inst;
		}
	}
}
