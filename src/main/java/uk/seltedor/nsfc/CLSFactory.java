/*
 * Parses a tuple into a new c_GelCls, which is registered as the doodad gel before its m_colexp
 * and m_clearDepth are read, with true passed for the latter; it is then appended to the screen.
 */
package uk.seltedor.nsfc;

class CLSFactory extends c_SceneFactory{
  public final CLSFactory m_CLS_Factory_new(){
    super.m_SceneFactory_new();
    return this;
  }
  public final int p_Parse(String t_word){
    c_Phrase parsed=c_Phrase.m_ParseFromBuffer(null);
    c_Phrase pex=parsed.p_PopTupleContents();
    c_GelCls f=c_GelCls.m__Inst_Allocate();
    c_SceneFactory.m_SetGelForDoodads(f);
    f.m_colexp=pex.p_PopParameter(null);
    f.m_clearDepth=pex.p_PopBool(true);
    c_SceneFactory.m_AppendToScreen(f);
    pex.p_Shelve();
    return 0;
  }
}
