/*
 * Scene command that looks up a style template in c_DefineStyleTemplateHelper's map by the tuple's
 * parameter and assigns it to the current target gel when that gel is text; otherwise it reports a
 * parse error.
 */
package uk.seltedor.nsfc;

class UseStyleTemplateHelper extends c_SceneFactory
{
	public final UseStyleTemplateHelper m_UseStyleTemplateHelper_new()
	{
		super.m_SceneFactory_new();
		return this;
	}

	@Override
	public final int p_Parse(String word)
	{
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase phrase = c_Phrase.m_parsed.p_PopTupleContents();
		c_GelText gelText = bb_std_lang.as(c_GelText.class, c_SceneFactory.m_gelForDoodads);
		if (gelText != null) {
			StyleElement element = c_DefineStyleTemplateHelper.m_map.p_GetWithTempExp((c_EX_TempExp)phrase.p_PopTempParameter(null));
			// An unknown template name leaves the existing style unchanged.
			if (element != null) {
				gelText.m_style = element;
			}
		} else {
			c_Language.m_ParseError("Font Shadow command attached to non-text GEL", false);
		}
		phrase.p_Shelve();
		return 0;
	}
}
