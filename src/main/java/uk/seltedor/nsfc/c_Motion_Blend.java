/*
 * Abstract blend motion whose child motions are parsed from an indented block. The static
 * m_parsing marks the blend currently receiving children, so blends can nest during parsing.
 */
package uk.seltedor.nsfc;

abstract class c_Motion_Blend extends c_Motion{
	static c_Motion_Blend m_parsing;
	public final c_Motion_Blend m_Motion_Blend_new(){
		super.m_Motion_new();
		return this;
	}
	public abstract int p_AddMotion(c_Motion t_motion,c_Phrase t_attr);
	/**
	 * A new blend is added to the enclosing blend with its params. If no blend is open, it becomes
	 * the motion of the animation state being parsed.
	 */
	public final int p_ParseChildMotions(c_Motion_Blend t_res,c_Phrase t_params){
		c_GelAnimationState t_civ=c_AnimationState_Factory.m_parsing;
		if(c_Motion_Blend.m_parsing!=null){
			c_Motion_Blend.m_parsing.p_AddMotion(t_res,t_params);
		}else{
			t_civ.m_motion=t_res;
		}
		// parse the indented child block with t_res as the current blend, then restore
		c_Motion_Blend t_oldBlend=c_Motion_Blend.m_parsing;
		int t_oldMin=c_ParseBuffer.m_minIndent;
		c_Motion_Blend.m_parsing=t_res;
		// Children must sit at least one indent deeper than the current line. For example, a blend
		// at indent 2 takes only lines at indent 3 or more. Restoring both values afterwards lets
		// following siblings attach to the outer blend again.
		c_ParseBuffer.m_minIndent=c_ParseBuffer.m_indent+1;
		c_ParseBuffer.m_Go();
		c_ParseBuffer.m_minIndent=t_oldMin;
		c_Motion_Blend.m_parsing=t_oldBlend;
		return 0;
	}
}
