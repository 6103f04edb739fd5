/*
 * Parses a two-number tuple from the scene buffer and stores the numbers as m_tx and m_ty on the
 * current doodad GEL. If that GEL is not a tiled image GEL, a parse error is reported and nothing
 * is stored.
 */
package uk.seltedor.nsfc;

class CopiesHelper extends c_SceneFactory {
    public CopiesHelper() {

    }

    // methods

    public final CopiesHelper init() {
        super.m_SceneFactory_new();
        return this;
    }

    @Override
    public final int p_Parse(String tag) {
        c_Phrase.m_ParseFromBuffer(null);
        final c_Phrase parsed = c_Phrase.m_parsed;
        final c_Phrase tuple = parsed.p_PopTupleContents();
        // Both values are truncated toward zero, so 2.9 becomes 2. A missing value defaults to 0.
        final int x = (int) tuple.p_PopFloat(0.0f);
        final int y = (int) tuple.p_PopFloat(0.0f);

        final c_GelDrawTiled gel = bb_std_lang.<c_GelDrawTiled>as(c_GelDrawTiled.class, c_SceneFactory.m_gelForDoodads);
        if (gel != null) {
            gel.m_tx = x;
            gel.m_ty = y;
        } else {
            c_Language.m_ParseError("Copies command attached to non-tiled image GEL", false);
        }

        // The tuple is shelved on both paths, including after the parse error.
        tuple.p_Shelve();
        return 0;
    }
}
