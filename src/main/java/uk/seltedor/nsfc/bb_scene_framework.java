/*
 * Registers the scene keywords in the shared table bb_parsable_framework.g_LangPair and stores one
 * global set of UI script definitions. g_Init_Scene_Framework copies the export flag onto the
 * table, then adds each key with a newly built factory or helper. Many keys come in families whose
 * members share one class and differ only in the numbers passed to its constructor.
 * g_SetGlobalUISDefinitions can be called at any time, and each call replaces the definition file
 * stored by the call before it.
 */
package uk.seltedor.nsfc;

class bb_scene_framework {
	/**
	 * Script text parsed ahead of every manufactured gadget, so the Define:s in it hold there.
	 */
	static SourceFile g_globalUISDefinitionFile;

	/**
	 * Registers the factories of this framework with g_LangPair, each under its keyword. Always
	 * returns 0.
	 */
	public static int g_Init_Scene_Framework(boolean t_forExport, boolean t_forPreload) {
		// Assigned before any entry is added, so the table holds t_forExport for the whole run of
		// registrations below.
		bb_parsable_framework.g_LangPair.m_ignore = t_forExport;
		// The opening and closing braces map to two separate ParseNest objects that are built the
		// same way with no argument, so the key is the only difference between the two entries.
		bb_parsable_framework.g_LangPair.p_Set7("{", new c_ParseNest().m_ParseNest_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("}", new c_ParseNest().m_ParseNest_new(), bb_empty.g_emptyString);
		// A branch's block (Click, If, ...): "<" after the branch command opens it, as c_EX_Less's
		// ForceComplete and c_Doodad.p_ParseCaveats leave it, and ">" closes it (c_ParseStop type 3).
		bb_parsable_framework.g_LangPair.p_Set7("<", new c_ParseBranch().m_ParseBranch_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7(">", new c_ParseStop().m_ParseStop_new(3), bb_empty.g_emptyString);
		// The plain and LTRB forms of PushOrigin, Clip, Cull, Rect, Draw, DrawCached,
		// DrawFixedScale and DrawBillboardCached all follow one rule: the plain key passes 0 and
		// the LTRB key passes 1 to the same class.
		bb_parsable_framework.g_LangPair.p_Set7("PushOrigin:", new c_ParsePushOrigin().m_ParsePushOrigin_new(0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("PushOriginLTRB:", new c_ParsePushOrigin().m_ParsePushOrigin_new(1), bb_empty.g_emptyString);
		// PopOrigin: has a single key with no mode argument and no LTRB form, unlike the two
		// PushOrigin keys above it.
		bb_parsable_framework.g_LangPair.p_Set7("PopOrigin:", new c_ParsePopOrigin().m_ParsePopOrigin_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Clip:", new c_Clip_Factory().m_Clip_Factory_new(0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ClipLTRB:", new c_Clip_Factory().m_Clip_Factory_new(1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Cull:", new CullFactory().init(0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("CullLTRB:", new CullFactory().init(1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Rect:", new RectFactory().init(0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("RectLTRB:", new RectFactory().init(1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Position:", new PositionHelper().initPositionHelper(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Up:", new UpHelper().m_UpHelper_new(), bb_empty.g_emptyString);
		// Each TextFR key passes two flags. The first is 1 only for the Loc keys, and the second
		// is 1 only for the LTRB keys. For example, TextFR: passes (0,0), TextFRLTRB: passes (0,1)
		// and TextFRLocLTRB: passes (1,1). The TextFRAtt, TextBoxFR and TextBoxFRAtt keys use the
		// same scheme.
		bb_parsable_framework.g_LangPair.p_Set7("TextFR:", new c_TextFR_Factory().m_TextFR_Factory_new(0,0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextFRLTRB:", new c_TextFR_Factory().m_TextFR_Factory_new(0,1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextFRLoc:", new c_TextFR_Factory().m_TextFR_Factory_new(1,0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextFRLocLTRB:", new c_TextFR_Factory().m_TextFR_Factory_new(1,1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextFRAtt:", new c_TextFRAtt_Factory().m_TextFRAtt_Factory_new(0,0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextFRAttLTRB:", new c_TextFRAtt_Factory().m_TextFRAtt_Factory_new(0,1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextFRAttLoc:", new c_TextFRAtt_Factory().m_TextFRAtt_Factory_new(1,0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextFRAttLocLTRB:", new c_TextFRAtt_Factory().m_TextFRAtt_Factory_new(1,1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextBoxFR:", new c_TextBoxFR_Factory().m_TextBoxFR_Factory_new(0,0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextBoxFRLTRB:", new c_TextBoxFR_Factory().m_TextBoxFR_Factory_new(0,1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextBoxFRLoc:", new c_TextBoxFR_Factory().m_TextBoxFR_Factory_new(1,0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextBoxFRLocLTRB:", new c_TextBoxFR_Factory().m_TextBoxFR_Factory_new(1,1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Draw:", new DrawFactory().initDrawFactory(0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DrawLTRB:", new DrawFactory().initDrawFactory(1), bb_empty.g_emptyString);
		// DrawTiled:, DrawEmbedded:, DrawStaticModel:, DrawCollisionModel:, DrawTrail: and
		// DrawBillboard: have no LTRB form, and their init takes no argument.
		bb_parsable_framework.g_LangPair.p_Set7("DrawTiled:", new DrawTiledFactory().init(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DrawCached:", new DrawCachedFactory().initDrawCachedFactory(0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DrawCachedLTRB:", new DrawCachedFactory().initDrawCachedFactory(1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DrawEmbedded:", new DrawEmbeddedFactory().init(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DrawFixedScale:", new DrawFixedScaleFactory().init(0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DrawFixedScaleLTRB:", new DrawFixedScaleFactory().init(1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DrawStaticModel:", new DrawStaticModelFactory().init(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DrawCollisionModel:", new DrawCollisionModelFactory().init(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DrawTrail:", new DrawTrailFactory().init(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DrawBillboard:", new DrawBillboardFactory().init(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DrawBillboardCached:", new DrawBillboardCachedFactory().init(0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DrawBillboardCachedLTRB:", new DrawBillboardCachedFactory().init(1), bb_empty.g_emptyString);
		// The TextBoxFRAtt keys are added after the draw keys, apart from the other text families.
		// Together with those families they make sixteen text keys: four families with four flag
		// pairs each.
		bb_parsable_framework.g_LangPair.p_Set7("TextBoxFRAtt:", new c_TextBoxFRAtt_Factory().m_TextBoxFRAtt_Factory_new(0,0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextBoxFRAttLTRB:", new c_TextBoxFRAtt_Factory().m_TextBoxFRAtt_Factory_new(0,1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextBoxFRAttLoc:", new c_TextBoxFRAtt_Factory().m_TextBoxFRAtt_Factory_new(1,0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextBoxFRAttLocLTRB:", new c_TextBoxFRAtt_Factory().m_TextBoxFRAtt_Factory_new(1,1), bb_empty.g_emptyString);
		// Fourteen math keys share c_MathFactory and are told apart only by the code passed to its
		// constructor. The codes run from 0 to 13 in order of registration, one per key, with no
		// gaps or repeats; for instance, Modulo: is 7 and InvLerp: is 13.
		bb_parsable_framework.g_LangPair.p_Set7("Lerp:", new c_MathFactory().m_MathFactory_new(0), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("FramerateLerp:", new c_MathFactory().m_MathFactory_new(1), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Plus:", new c_MathFactory().m_MathFactory_new(2), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Minus:", new c_MathFactory().m_MathFactory_new(3), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Divide:", new c_MathFactory().m_MathFactory_new(4), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Multiply:", new c_MathFactory().m_MathFactory_new(5), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Saturate:", new c_MathFactory().m_MathFactory_new(6), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Modulo:", new c_MathFactory().m_MathFactory_new(7), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ColLerp:", new c_MathFactory().m_MathFactory_new(8), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("AngLerp:", new c_MathFactory().m_MathFactory_new(9), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("LerpSnap:", new c_MathFactory().m_MathFactory_new(10), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("FramerateLerpSnap:", new c_MathFactory().m_MathFactory_new(11), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("FramerateAngLerp:", new c_MathFactory().m_MathFactory_new(12), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("InvLerp:", new c_MathFactory().m_MathFactory_new(13), bb_empty.g_emptyString);
		// The Var keys pass 2, 4, 8, 16, 32 and 64 to c_VarHelper. Each is a different power of
		// two, doubling from VarFloat: to VarInt:, so each key is given one distinct bit.
		bb_parsable_framework.g_LangPair.p_Set7("VarFloat:", new c_VarHelper().m_VarHelper_new(2), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("VarCol:", new c_VarHelper().m_VarHelper_new(4), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("VarString:", new c_VarHelper().m_VarHelper_new(8), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("VarInherit:", new c_VarHelper().m_VarHelper_new(16), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("VarDynamic:", new c_VarHelper().m_VarHelper_new(32), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("VarInt:", new c_VarHelper().m_VarHelper_new(64), bb_empty.g_emptyString);
		// From Angle: through UseStyleTemplate:, every key has its own class built with no
		// arguments, so nothing but the class separates one entry from another.
		bb_parsable_framework.g_LangPair.p_Set7("Angle:", new c_AngleHelper().m_AngleHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Depth:", new c_DepthHelper().m_DepthHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Handle:", new c_HandleHelper().m_HandleHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Init:", new c_InitHelper().m_InitHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Instance:", new c_InstanceHelper().m_InstanceHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Colour:", new ColourHelper().initColourHelper(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Scale:", new ScaleHelper().m_ScaleHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Size:", new SizeHelper().init(), bb_empty.g_emptyString);
		// PushParent: and PopParent: are separate classes added one after the other, each under
		// its own key.
		bb_parsable_framework.g_LangPair.p_Set7("PushParent:", new PushParentHelper().m_PushParentHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("PopParent:", new PopParentHelper().initPopParentHelper(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Order:", new c_Order_Helper().m_Order_Helper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Project:", new c_ProjectHelper().m_ProjectHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Print:", new c_ParsePrint().m_ParsePrint_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Repeat:", new c_RepeatHelper().m_RepeatHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("SpreadOver:", new SpreadOverHelper().init(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("FontScale:", new FontScaleHelper().m_FontScaleHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("FontShadow:", new FontShadowHelper().m_FontShadowHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("FontSize:", new FontSizeHelperFR().m_FontSizeHelperFR_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("FontStyle:", new FontStyleHelper().m_FontStyleHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Italics:", new ItalicsHelper().initItalicsHelper(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("LineSpacing:", new c_LineSpacingHelper().m_LineSpacingHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Padding:", new c_PaddingHelper().m_PaddingHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TextModeFlag:", new c_TextModeFlagHelper().m_TextModeFlagHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("DefineStyleTemplate:", new c_DefineStyleTemplateHelper().m_DefineStyleTemplateHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("UseStyleTemplate:", new UseStyleTemplateHelper().m_UseStyleTemplateHelper_new(), bb_empty.g_emptyString);
		// elif( is keyed with its opening parenthesis and else with no punctuation at all, unlike
		// the colon keys above.
		bb_parsable_framework.g_LangPair.p_Set7("elif(", new c_ElifHelper().m_ElifHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("else", new c_ElseHelper().m_ElseHelper_new(), bb_empty.g_emptyString);
		return 0;
	}

	// The definitions are kept as a source in the UI script language; they are parsed where used.
	public static int g_SetGlobalUISDefinitions(String t_defs) {
		// A new SourceFile is made on each call, so the field now points at a fresh object; any
		// code still holding the earlier object keeps the earlier text.
		g_globalUISDefinitionFile = new SourceFile().initSourceFile();
		// The text is stored exactly as given; nothing is parsed here.
		g_globalUISDefinitionFile.source = t_defs;
		// The language is looked up by the .uis extension through c_Language.m_extensionsGet, once
		// on every call.
		g_globalUISDefinitionFile.lang = c_Language.m_extensionsGet(".uis");
		// The result is always 0 and carries no status.
		return 0;
	}
}
