/*
 * Sets the sx and sy spacing of the current doodad gel when it is a tiled gel, and reports a parse
 * error otherwise.
 */
package uk.seltedor.nsfc;

class SpacingHelper extends c_SceneFactory{
    public final SpacingHelper initSpacingHelper(){
        super.m_SceneFactory_new();
        return this;
    }
    public SpacingHelper(){
    }
    @Override
    public final int p_Parse(String line){
        c_Phrase.m_ParseFromBuffer(null);
        // The phrase is read from the static m_parsed that the previous call filled, not from a
        // return value.
        c_Phrase phr =c_Phrase.m_parsed.p_PopTupleContents();
        c_GelDrawTiled mtile=bb_std_lang.as(c_GelDrawTiled.class, c_SceneFactory.m_gelForDoodads);
        if(mtile!=null){
            // Values left out keep the gel's existing spacing.
            mtile.m_sx= phr.p_PopFloat(mtile.m_sx);
            mtile.m_sy= phr.p_PopFloat(mtile.m_sy);
        }else{
            c_Language.m_ParseError("Copies command attached to non-tiled image GEL",false);
        }
        phr.p_Shelve();
        return 0;
    }
}
