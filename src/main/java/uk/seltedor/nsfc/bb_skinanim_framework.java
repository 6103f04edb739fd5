package uk.seltedor.nsfc;

class bb_skinanim_framework {
	/**
	 * Registers the factories of this framework with g_LangPair, each under its name and a colon.
	 * Always returns 0.
	 */
	public static int g_Init_SkinAnim_Framework(boolean t_forExport, boolean t_forPreload) {
		bb_parsable_framework.g_LangPair.m_ignore = t_forExport;
		bb_parsable_framework.g_LangPair.p_Set7("Animation:", new c_Animation_Factory().m_Animation_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("AnimationController:", new c_AnimationController_Factory().m_AnimationController_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("AnimationLayer:", new c_AnimationLayer_Factory().m_AnimationLayer_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("AnimationState:", new c_AnimationState_Factory().m_AnimationState_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ModelAnimInstance:", new c_ModelAnimInstance_Factory().m_ModelAnimInstance_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Spine:", new c_Spine_Factory().m_Spine_Factory_new(), bb_empty.g_emptyString);
		return 0;
	}
}
