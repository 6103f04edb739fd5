/*
 * Reads an image from the next tuple in the parse buffer and passes it to AtlasManager.setMipMaps
 * with -1; t_word is unused.
 */
package uk.seltedor.nsfc;

class c_PixellateImage extends c_BufferParsable
{
    public final c_PixellateImage m_PixellateImage_new()
    {
        super.m_BufferParsable_new();
        return this;
    }

    @Override
    public final int p_Parse(String t_word)
    {
        c_Phrase flagz=c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        AtlasManager.setMipMaps(flagz.p_PopImage(null),-1);
        flagz.p_Shelve();
        return 0;
    }
}
