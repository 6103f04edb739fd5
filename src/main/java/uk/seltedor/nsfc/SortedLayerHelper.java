/*
 * Reads a layer name, a depth and a flags string, and registers a sorted layer with the strata of
 * the screen being loaded.
 */
package uk.seltedor.nsfc;

class SortedLayerHelper extends c_BufferParsable{
    public final SortedLayerHelper initSortedLayerHelper(){
        super.m_BufferParsable_new();
        return this;
    }
    public SortedLayerHelper(){
    }
    @Override
    public final int p_Parse(String line){
        c_Phrase phr =c_Phrase.m_ParseFromBuffer(null).p_PopTupleContents();
        String lyrName=phr.p_PopString(bb_empty.g_emptyString);
        int depth=phr.p_PopInt(0);
        String flags=phr.p_PopString(bb_empty.g_emptyString);
        // The meaning is inverted here: htl is true when "HTL" is absent, while bfc and atst are
        // true when their tokens are present.
        boolean htl=flags.indexOf("HTL")==-1;
        boolean bfc=flags.indexOf("BFC")!=-1;
        boolean atst=flags.indexOf("ATST")!=-1;
        c_GScreen.m_loading.strata.addSortedLayer(lyrName,depth,htl,bfc,atst);
        phr.p_Shelve();
        return 0;
    }
}
