/*
 * Parses a line-spacing value from the phrase and sets it as the current gel's line spacing scale
 * when that gel is a text box. Any other gel gets a parse error instead. The phrase is shelved in
 * both cases.
 */
package uk.seltedor.nsfc;

class c_LineSpacingHelper extends c_SceneFactory {

    public final c_LineSpacingHelper m_LineSpacingHelper_new() {
        super.m_SceneFactory_new();
        return this;
    }

    @Override
    public final int p_Parse(String t_word) {
        c_Phrase.m_ParseFromBuffer(null);
        c_Phrase t_p = c_Phrase.m_parsed.p_PopTupleContents();
        c_GelTextBox t_tb = bb_std_lang.as(c_GelTextBox.class, c_SceneFactory.m_gelForDoodads);
        if (t_tb != null) {
            t_tb.m_lineSpacingScale = t_p.p_PopFloat(0.0f);
        } else {
            c_Language.m_ParseError("Line Spacing attached to non-textboxfr GEL", false);
        }
        t_p.p_Shelve();
        return 0;
    }
}
