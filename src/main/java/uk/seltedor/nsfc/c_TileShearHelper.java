/*
 * Parses a scene command that sets the X and Y shear of the current doodad target's drawing
 * strategy. It reports a parse error when that strategy is not a tiled one.
 */
package uk.seltedor.nsfc;

class c_TileShearHelper extends c_SceneFactory
{
    public final c_TileShearHelper m_TileShearHelper_new()
    {
        super.m_SceneFactory_new();
        return this;
    }

    @Override
    public final int p_Parse(final String command)
    {
        c_Phrase.m_ParseFromBuffer(null);
        // The parse result is read back from c_Phrase.m_parsed rather than from the return value,
        // and its tuple supplies the shear values.
        c_Phrase nars = c_Phrase.m_parsed.p_PopTupleContents();

        c_GelDrawTiled drawStrategy = bb_std_lang.as(c_GelDrawTiled.class, m_gelForDoodads);
        if (drawStrategy != null) {

            // X shear is popped first, then Y, each with 0.0 passed as the fallback.
            drawStrategy.m_shearX = nars.p_PopFloat(0.0f);
            drawStrategy.m_shearY = nars.p_PopFloat(0.0f);

        }
        else {
            c_Language.m_ParseError("Copies command attached to non-tiled image GEL", false);
        }

        // The popped tuple is shelved on both branches.
        nars.p_Shelve();
        return 0;
    }

}
