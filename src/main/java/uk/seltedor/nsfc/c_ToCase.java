/*
 * Abstract doodad that case-converts the raw text of a text gel during updates, and optionally the
 * text of its direct child text gels. Parsing allocates a concrete subtype through p_AllocateType,
 * sets its flags and includeChildren value, and attaches it to the current doodad target.
 * Subclasses supply the allocation and the conversion itself in p_ConvertToCase.
 */
package uk.seltedor.nsfc;

abstract class c_ToCase extends c_Doodad
{
    //Also applies the conversion to the child text gels
    boolean m_includeChildren = false;
    //Last converted text, used to detect changes
    String m_cachedText = bb_empty.g_emptyString;

    public final c_ToCase m_ToCase_new()
    {
        super.m_Doodad_new();
        return this;
    }

    @Override
    public int p_ImprintInstance()
    {
        super.p_ImprintInstance();
        c_ToCase ctc = bb_std_lang.as(c_ToCase.class, m_instance);
        ctc.m_includeChildren = m_includeChildren;
        // The instance starts with an empty cache, so its first update converts any non-empty
        // text.
        ctc.m_cachedText = bb_empty.g_emptyString;
        return 0;
    }

    public abstract c_ToCase p_AllocateType();

    public abstract void p_ConvertToCase(c_GelText gt);

    @Override
    public final int p_Parse(final String command)
    {
        c_Phrase parsephrase = c_Phrase.m_ParseFromBuffer(null);

        c_Phrase pars = parsephrase.p_PopTupleContents();

        c_ToCase icc = p_AllocateType();
        icc.p_SetAllFlags(c_Language.m_Flags);
        // true is passed as the fallback for the optional flag.
        icc.m_includeChildren = pars.p_PopBool(true);
        icc.m_cachedText = bb_empty.g_emptyString;
        icc.p_ParseCaveats();
        c_Doodad.m_gelForDoodads().p_AppendDoodad(icc);

        pars.p_Shelve();
        return 0;
    }

    @Override
    public final int p_Update4(c_Gel ge)
    {
        //Converts the gel's text when it has changed, and every child text gel
        //when includeChildren is set

        c_InstantiatableNode current = null;
        c_GelText txt;

        txt = bb_std_lang.as(c_GelText.class, ge);

        if (txt != null) {
            // The gel's own text is converted only when it differs from the cache. The cache then
            // stores the converted text, so an unchanged gel is skipped on later updates.
            if (m_cachedText.compareTo(txt.m_rawtext) != 0) {
                p_ConvertToCase(txt);
                m_cachedText = txt.m_rawtext;
            }
        }
        // Children have no cache and are converted on every update. Only direct children along the
        // m_rsib chain are visited; there is no recursion into grandchildren.
        if (m_includeChildren) {

            for (c_InstantiatableNode imgnode = ge.m_child; imgnode != null; imgnode = imgnode.m_rsib) {
                // The sibling chain can lead back to the first child; stopping when it reappears
                // after one visit keeps each child to a single conversion per update.
                if (imgnode == ge.m_child && current != null) {
                    break;
                } //Avoid duplicates of first kid
                current = imgnode;
                txt = bb_std_lang.as(c_GelText.class, imgnode);

                if (txt != null) {
                    p_ConvertToCase(txt);
                }
            }
            ;
        }

        return 0;
    }

}
