/*
 * Fills the shared keyword table bb_parsable_framework.g_LangPair with the skinned-animation
 * keywords. It copies the export flag onto the table first, then adds one newly built factory,
 * helper or command object per key. The keys ending in a colon are added first, followed by the
 * keys ending in an opening parenthesis.
 */
package uk.seltedor.nsfc;

class bb_skinanim_framework {
	/**
	 * Registers the factories of this framework with g_LangPair, each under its name and a colon.
	 * Always returns 0.
	 */
	public static int g_Init_SkinAnim_Framework(boolean t_forExport, boolean t_forPreload) {
		// Assigned before any p_Set7 call, so the table holds t_forExport for every entry below.
		bb_parsable_framework.g_LangPair.m_ignore = t_forExport;
		bb_parsable_framework.g_LangPair.p_Set7("Animation:", new c_Animation_Factory().m_Animation_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("AnimationController:", new c_AnimationController_Factory().m_AnimationController_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("AnimationLayer:", new c_AnimationLayer_Factory().m_AnimationLayer_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("AnimationState:", new c_AnimationState_Factory().m_AnimationState_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ModelAnimInstance:", new c_ModelAnimInstance_Factory().m_ModelAnimInstance_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DrawAnimModel:", new DrawAnimModelFactory().init(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Spine:", new c_Spine_Factory().m_Spine_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("SplitSpine:", new c_SplitSpine_Helper().m_SplitSpine_Helper_new(), bb_empty.g_emptyString);
		// UnpackAnimFrame: and UnpackAnimFrameLoop: share one class and differ only in the
		// boolean: false for the plain key and true for the Loop key.
		bb_parsable_framework.g_LangPair.p_Set7("UnpackAnimFrame:", new c_UnpackAnimFrame_Factory().m_UnpackAnimFrame_Factory_new(false), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("UnpackAnimFrameLoop:", new c_UnpackAnimFrame_Factory().m_UnpackAnimFrame_Factory_new(true), bb_empty.g_emptyString);
		// AnimTrack: passes 0, and AnimationTransition( below passes -1; these are the only
		// numeric constructor arguments in this list.
		bb_parsable_framework.g_LangPair.p_Set7("AnimTrack:", new c_AnimTrack_Parser().m_AnimTrack_Parser_new(0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("MotionClip:", new c_Motion_Clip().m_Motion_Clip_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("MotionBlend1D:", new c_Motion_Blend_1D().m_Motion_Blend_1D_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("AnimationTransition(", new c_AnimationTransition().m_AnimationTransition_new(-1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ApplySkeleton(", new c_ApplySkeleton().m_ApplySkeleton_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Bone(", new c_Bone().m_Bone_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("AlignMotionStart(", new c_AlignMotionStart().m_AlignMotionStart_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("RootMotion(", new RootMotion().m_RootMotion_new(), bb_empty.g_emptyString);
		// PlayAnim( and RefPlayAnim( share c_PlayAnim. Each is built with its own key as a string,
		// minus the trailing parenthesis.
		bb_parsable_framework.g_LangPair.p_Set7("PlayAnim(", new c_PlayAnim().m_PlayAnim_new("PlayAnim"), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("RefPlayAnim(", new c_PlayAnim().m_PlayAnim_new("RefPlayAnim"), bb_empty.g_emptyString);
		return 0;
	}
}
