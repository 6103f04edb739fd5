/*
 * Scene-factory parser that pops a tuple from the shared phrase buffer and stores its float as the
 * italicise amount of the current GEL when that GEL is a c_GelText, reporting a parse error
 * otherwise.
 */
package uk.seltedor.nsfc;

class ItalicsHelper extends c_SceneFactory {
	public final ItalicsHelper initItalicsHelper() {
		super.m_SceneFactory_new();

		return this;
	}

	@Override
	public final int p_Parse(String gel) {
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_phrase = c_Phrase.m_parsed.p_PopTupleContents();

		c_GelText t_asGelText = bb_std_lang.as(c_GelText.class, m_gelForDoodads);
		if (t_asGelText != null) {
			t_asGelText.m_italicise = t_phrase.p_PopFloat(0.0f);
		} else {
			c_Language.m_ParseError("Italicise attached to non-text GEL", false);
		}

		// The phrase is shelved on both branches, after the text and after the error.
		t_phrase.p_Shelve();

		return 0;
	}

}
