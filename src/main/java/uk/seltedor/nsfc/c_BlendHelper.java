/*
 * Turns a parsed tuple of two blend factor names into GL blend constants and applies them to the
 * shared doodad gel. The constructor fills the name table first, and p_Parse then reads the next
 * tuple from the parse buffer.
 */
package uk.seltedor.nsfc;

class c_BlendHelper extends c_SceneFactory
{
    c_StringMap7 m_blendModes;
    static String m_s_INV_IMAGE_ALPHA;
    static String m_s_ONE;
    
    c_BlendHelper()
    {
        this.m_blendModes = new c_StringMap7().m_StringMap_new();
    }
    
    @Override
    public final int p_Parse(final String name)
    {
        // Reads the tuple from the current parse buffer; the name argument is not used.
        final c_Phrase buff = c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        // The source factor comes first and the destination second; each falls back to its static
        // default name when the tuple omits it.
        final int setA = this.m_blendModes.p_Get(buff.p_PopString(c_BlendHelper.m_s_ONE));
        final int setB = this.m_blendModes.p_Get(buff.p_PopString(c_BlendHelper.m_s_INV_IMAGE_ALPHA));
        c_SceneFactory.m_gelForDoodads.p_SetBlendModes(setA, setB);
        // The phrase is shelved only after both names have been read.
        buff.p_Shelve();
        return 0;
    }
    
    public final c_BlendHelper m_BlendHelper_new()
    {
        super.m_SceneFactory_new();
        // GL blend factor values
        this.m_blendModes.p_Add6("ONE", 1);
        this.m_blendModes.p_Add6("ZERO", 0);
        this.m_blendModes.p_Add6("IMAGE_COLOUR", 768);
        this.m_blendModes.p_Add6("SCREEN_COLOUR", 774);
        this.m_blendModes.p_Add6("IMAGE_ALPHA", 770);
        this.m_blendModes.p_Add6("SCREEN_ALPHA", 772);
        this.m_blendModes.p_Add6("INV_IMAGE_ALPHA", 771);
        this.m_blendModes.p_Add6("INV_SCREEN_ALPHA", 773);
        this.m_blendModes.p_Add6("INV_SCREEN_COLOUR", 775);
        this.m_blendModes.p_Add6("INV_IMAGE_COLOUR", 769);
        return this;
    }
}
