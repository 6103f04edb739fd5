/*
 * Exposes the current animation's position as a fraction of its length, as a float. Setting the
 * value seeks the animation to that fraction and stops it there.
 */
package uk.seltedor.nsfc;

class c_EX_Gel_Animation_NormTime extends c_EX_NonInstantiated{
	static c_EX_Gel_Animation_NormTime m__inst_pool;
	public final c_Instantiatable p__Inst_Fact(){
		return new c_EX_Gel_Animation_NormTime().m_EX_Gel_Animation_NormTime_new();
	}
	public final c_Instantiatable p__Inst_Pool(){
		return m__inst_pool;
	}
	public static c_EX_Gel_Animation_NormTime m__Inst_CreatePool(){
		return new c_EX_Gel_Animation_NormTime().m_EX_Gel_Animation_NormTime_new();
	}
	public final c_EX_Gel_Animation_NormTime m_EX_Gel_Animation_NormTime_new(){
		super.m_EX_NonInstantiated_new();
		return this;
	}
	static c_EX_Gel_Animation_NormTime m_inst;
	static int m_tokenLength;
	public final float p_AsFloat(){
		
		// Divides the elapsed time by the length; a zero length gives infinity or NaN under float
		// division. With no interface the result is 0.
		if(bb_animinterface.g_currentAnimInterface!=null) return bb_animinterface.g_currentAnimInterface.getAnimationTimeFloat()/bb_animinterface.g_currentAnimInterface.getAnimationLengthFloat();
		
		return 0.0f;
	}
	public final String p_AsString(){
		return bb_math3.g_StringIntOrFloat(p_AsFloat());
	}
	public final boolean p_Complete(){
		return true;
	}
	public final c_Expression p_Evaluate2(){
		// Returns a constant 0 rather than the current position.
		return new c_EX_Float().m_EX_Float_new2(0.0f);
	}
	c_EX_Gel_Animation_NormTime(){
	}
	/**
	 * Returns this shared object rather than a pooled one.
	 */
	public final c_Expression p_Make(){
		c_Phrase.m_toke+=m_tokenLength;
		return this;
	}
	public final int p_Set8(c_Expression from){
		
		if(bb_animinterface.g_currentAnimInterface!=null){
			float time=from.p_AsFloat();
			float length=bb_animinterface.g_currentAnimInterface.getAnimationLengthFloat();
			// Converts the fraction to absolute time: 0.5 of a 2.0 length seeks to 1.0.
			bb_animinterface.g_currentAnimInterface.setAnimationTimeFloat ( time * length );
			// Sets the speed to zero and then resets the reference time, in that order after the
			// seek, so the animation stays at the position just written.
			bb_animinterface.g_currentAnimInterface.setSpeed( 0.0f );
			bb_animinterface.g_currentAnimInterface.resetReferenceTime();
		}
		
		return 0;
	}
	public final String p_token(){
		return m_TOKEN;
	}
	static String m_TOKEN;
}
