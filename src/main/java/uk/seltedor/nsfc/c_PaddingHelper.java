/*
 * Scene-factory handler that reads a tuple from the phrase buffer and stores its first float as
 * the padding of the current doodad GEL, but only when that GEL is a text GEL.
 */
package uk.seltedor.nsfc;

class c_PaddingHelper
    extends c_SceneFactory
{

    public final c_PaddingHelper
    m_PaddingHelper_new()
    {
        super.m_SceneFactory_new();
        return this;
    }


    //------------------------------------------------------------------------------
    //
    // Methods inherited from parent class.
    //
    //------------------------------------------------------------------------------

    @Override
    public final int
    p_Parse(final String token)
    {
        c_Phrase.m_ParseFromBuffer(null);
        final c_Phrase padding = c_Phrase.m_parsed.p_PopTupleContents();
        // The cast result is checked for null, and a non-text GEL goes to the parse-error branch.
        // Padding falls back to 0.0 when the tuple gives no float, and the tuple is shelved on
        // both paths.
        final c_GelText gelTxt = bb_std_lang.as(c_GelText.class, c_SceneFactory.m_gelForDoodads);
        if (gelTxt != null)
        {
            gelTxt.m_padding = padding.p_PopFloat(0.0f);
        }
        else
        {
            c_Language.m_ParseError("Padding attached to non-text GEL", false);
        }

        padding.p_Shelve();
        return 0;
    }

}
