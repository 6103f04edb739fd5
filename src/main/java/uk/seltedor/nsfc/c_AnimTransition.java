/*
 * Holds one animation transition: a target animation, a type, a frame override, and a second blend
 * target with its amount and frame override. m_Tmp and m_Tmp2 hand out instances from a static
 * pool of five in rotation. A returned instance is therefore overwritten by the fifth later call
 * and needs p_SetFrom2 into another instance to last longer. The m_AnimTransition_new constructors
 * fill the receiver itself.
 */
package uk.seltedor.nsfc;

class c_AnimTransition{
	int m_toAnim;
	int m_type;
	int m_frameOverride;
	int m_blendToAnim;
	float m_blendAmount;
	int m_blendFrameOverride;
	public c_AnimTransition(){
		m_toAnim=0;
		m_type=0;
		m_frameOverride=0;
		m_blendToAnim=0;
		m_blendAmount=0.0f;
		m_blendFrameOverride=0;
	}
	public final c_AnimTransition m_AnimTransition_new(){
		return this;
	}
	static int m_workingIndex;
	/**
	 * Indices 0 to 4 are used, so the pool needs at least five instances.
	 */
	static c_AnimTransition[] m_working;
	/**
	 * Blend fields become -1, 1.0 and -1; here frame override comes before type, whereas p_Init14
	 * takes type first.
	 */
	public static c_AnimTransition m_Tmp(int t_toAnim,int t_frameOverride,int t_type){
		c_AnimTransition t_tmp=c_AnimTransition.m_working[c_AnimTransition.m_workingIndex];
		c_AnimTransition.m_workingIndex+=1;
		// Cycle through a pool of five temporary transitions
		if(c_AnimTransition.m_workingIndex>=5){
			c_AnimTransition.m_workingIndex=0;
		}
		t_tmp.p_Init14(t_toAnim,t_type,t_frameOverride,-1,1.0f,-1);
		return t_tmp;
	}
	public static c_AnimTransition m_Tmp2(int t_toAnim,int t_frameOverride,int t_blendToAnim,float t_blendAmount,int t_blendFrameOverride,int t_type){
		c_AnimTransition t_tmp=c_AnimTransition.m_working[c_AnimTransition.m_workingIndex];
		c_AnimTransition.m_workingIndex+=1;
		if(c_AnimTransition.m_workingIndex>=5){
			c_AnimTransition.m_workingIndex=0;
		}
		t_tmp.p_Init14(t_toAnim,t_type,t_frameOverride,t_blendToAnim,t_blendAmount,t_blendFrameOverride);
		return t_tmp;
	}
	public final c_AnimTransition m_AnimTransition_new2(int t_toAnim,int t_frameOverride,int t_type){
		p_Init14(t_toAnim,t_type,t_frameOverride,-1,1.0f,-1);
		return this;
	}
	public final c_AnimTransition m_AnimTransition_new3(int t_toAnim,int t_frameOverride,int t_blendToAnim,float t_blendAmount,int t_blendFrameOverride,int t_type){
		p_Init14(t_toAnim,t_type,t_frameOverride,t_blendToAnim,t_blendAmount,t_blendFrameOverride);
		return this;
	}
	public final void p_Init14(int t_toAnim,int t_type,int t_frameOverride,int t_blendToAnim,float t_blendAmount,int t_blendFrameOverride){
		m_toAnim=t_toAnim;
		m_type=t_type;
		m_frameOverride=t_frameOverride;
		m_blendToAnim=t_blendToAnim;
		m_blendAmount=t_blendAmount;
		m_blendFrameOverride=t_blendFrameOverride;
	}
	public final void p_SetFrom2(c_AnimTransition t_transition){
		p_Init14(t_transition.m_toAnim,t_transition.m_type,t_transition.m_frameOverride,t_transition.m_blendToAnim,t_transition.m_blendAmount,t_transition.m_blendFrameOverride);
	}
}
