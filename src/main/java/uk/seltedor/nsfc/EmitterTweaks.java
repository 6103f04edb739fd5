/*
 * Holds one TweakValueFloatRange per emitter setting: per-axis start, end, velocity, acceleration
 * and gravity, x and y end scale and size, angle, emit direction, spin, lifetime, rate, drag,
 * angular drag, count, convergence settings and animation start. Every field starts null.
 */
package uk.seltedor.nsfc;

class EmitterTweaks
{
	TweakValueFloatRange m_XStart = null;
	TweakValueFloatRange m_YStart = null;
	TweakValueFloatRange m_ZStart = null;
	TweakValueFloatRange m_XEnd = null;
	TweakValueFloatRange m_YEnd = null;
	TweakValueFloatRange m_ZEnd = null;
	TweakValueFloatRange m_XEndScale = null;
	TweakValueFloatRange m_YEndScale = null;
	TweakValueFloatRange m_Angle = null;
	TweakValueFloatRange m_XVel = null;
	TweakValueFloatRange m_YVel = null;
	TweakValueFloatRange m_ZVel = null;
	TweakValueFloatRange m_XAcc = null;
	TweakValueFloatRange m_YAcc = null;
	TweakValueFloatRange m_ZAcc = null;
	TweakValueFloatRange m_EmitDir = null;
	TweakValueFloatRange m_Spin = null;
	TweakValueFloatRange m_XSize = null;
	TweakValueFloatRange m_YSize = null;
	TweakValueFloatRange m_XGravity = null;
	TweakValueFloatRange m_YGravity = null;
	TweakValueFloatRange m_ZGravity = null;
	TweakValueFloatRange m_Lifetime = null;
	TweakValueFloatRange m_Rate = null;
	TweakValueFloatRange m_Drag = null;
	TweakValueFloatRange m_AngularDrag = null;
	TweakValueFloatRange m_Count = null;
	TweakValueFloatRange m_Convergence = null;
	TweakValueFloatRange m_ConvergenceTween = null;
	TweakValueFloatRange m_FinalConvergence = null;
	TweakValueFloatRange m_ConvergenceDelay = null;
	TweakValueFloatRange m_AnimStart = null;
	
	/**
	 * Returns itself without creating any ranges, so callers must assign them.
	 */
	public final EmitterTweaks m_EmitterTweaks_new()
	{
		return this;
	}
}
