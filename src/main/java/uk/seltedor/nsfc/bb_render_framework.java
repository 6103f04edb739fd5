/*
 * Fills the shared keyword table bb_parsable_framework.g_LangPair with the render keywords. It
 * copies the export flag onto the table first, then adds one newly built factory or helper per
 * key.
 */
package uk.seltedor.nsfc;

class bb_render_framework {
	/**
	 * Registers the factories of this framework with g_LangPair, each under its name and a colon.
	 * Always returns 0.
	 */
	public static int g_Init_Render_Framework(boolean t_forExport, boolean t_forPreload) {
		// Assigned ahead of the registrations, so the table carries this value for every entry
		// added below.
		bb_parsable_framework.g_LangPair.m_ignore = t_forExport;
		bb_parsable_framework.g_LangPair.p_Set7("SetShader:", new c_SetShader_Factory().m_SetShader_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Dissolve:", new c_Dissolve_Factory().m_Dissolve_Factory_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Additive:", new c_AdditiveHelper().m_AdditiveHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Gloss:", new c_GlossHelper().m_GlossHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Blend:", new c_BlendHelper().m_BlendHelper_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("TileShear:", new c_TileShearHelper().m_TileShearHelper_new(), bb_empty.g_emptyString);
		// Copies:, Spacing: and ColourChannel: register whatever object their init-style method
		// returns, as the later lines do with the object returned by their constructor-style
		// method.
		bb_parsable_framework.g_LangPair.p_Set7("Copies:", new CopiesHelper().init(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("Spacing:", new SpacingHelper().initSpacingHelper(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("ColourChannel:", new ColourChannelHelper().initColourChannelHelper(), bb_empty.g_emptyString);
		// The four SetUniform keys end in an opening parenthesis rather than a colon. Each has its
		// own class instead of sharing one class told apart by a mode number.
		bb_parsable_framework.g_LangPair.p_Set7("SetUniform_1F(", new c_SetUniform_1F().m_SetUniform_1F_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("SetUniform_2F(", new c_SetUniform_2F().m_SetUniform_2F_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("SetUniform_4F(", new c_SetUniform_4F().m_SetUniform_4F_new(), bb_empty.g_emptyString);
		bb_parsable_framework.g_LangPair.p_Set7("SetUniform_Colour(", new c_SetUniform_Colour().m_SetUniform_Colour_new(), bb_empty.g_emptyString);
		return 0;
	}
}
