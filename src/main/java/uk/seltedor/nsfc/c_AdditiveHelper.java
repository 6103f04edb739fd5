/*
 * Scene-parser command that makes the GEL currently receiving doodads draw with destination blend
 * 1. If that GEL is not a rendering one, it reports a parse error instead. In both cases it moves
 * to the next line.
 */
package uk.seltedor.nsfc;

class c_AdditiveHelper extends c_SceneFactory{

    public final c_AdditiveHelper m_AdditiveHelper_new(){
        super.m_SceneFactory_new();
        return this;
    }

    @Override
    public final int p_Parse(String t_word){
        c_GelDraw t_dg=bb_std_lang.as(c_GelDraw.class,c_SceneFactory.m_gelForDoodads);
        if(t_dg!=null){
            t_dg.p_SetDestBlend(1);
        }else{
            c_Language.m_ParseError("Additive command attached to non-rendering GEL",false);
        }
        c_ParseBuffer.m_NextLine();
        return 0;
    }
}
