/*
 * Reads the mode words of the parsed phrase into the modeFlag of the gel, when that gel is a
 * c_GelText. Each word adds its value, so words combine: "Colourise Scale" gives 2 + 32 = 34, and
 * "Default Default" gives 6. Unknown words add nothing.
 */
package uk.seltedor.nsfc;

class c_TextModeFlagHelper extends c_SceneFactory {
	public final c_TextModeFlagHelper m_TextModeFlagHelper_new() {
		super.m_SceneFactory_new();
		return this;
	}
	@Override
	public final int p_Parse(String t_word) {
		c_Phrase.m_ParseFromBuffer(null);
		c_Phrase t_p = c_Phrase.m_parsed.p_PopTupleContents();
		c_GelText t_g = bb_std_lang.as(c_GelText.class, m_gelForDoodads);
		if (t_g != null) {
			t_g.m_modeFlag = 0;
			// read mode words until a flag is set and the phrase is used up
			do {
				String t_e = t_p.p_PopString("Default");
				if (t_e.compareTo("Default") == 0) {
					t_g.m_modeFlag += 3;
				} else {
					if (t_e.compareTo("Colourise") == 0) {
						t_g.m_modeFlag += 2;
					} else {
						if (t_e.compareTo("Black") == 0) {
							t_g.m_modeFlag += 7;
						} else {
							if (t_e.compareTo("Scale") == 0) {
								t_g.m_modeFlag += 32;
							}
						}
					}
				}
				if (!((t_g.m_modeFlag == 0 || !t_p.p_IsEmpty()))) {
					break;
				}
			} while(!(false));
		}
		// Shelves the phrase even when the gel is not a c_GelText.
		t_p.p_Shelve();
		return 0;
	}
}
