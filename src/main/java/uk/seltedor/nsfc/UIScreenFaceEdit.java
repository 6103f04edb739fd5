/*
 * Registers the face-edit screen with the screen pool and factory but keeps no state of its own:
 * activation does nothing, and shelving only runs the base shelve, both returning 0.
 */
package uk.seltedor.nsfc;

class UIScreenFaceEdit extends c_GScreen
{
  static UIScreenFaceEdit instPool;
  
  public UIScreenFaceEdit init()
  {
    super.m_GScreen_new();
    
    return this;
  }
  
  public static UIScreenFaceEdit createInstPool()
  {
    return new UIScreenFaceEdit().init();
  }
  
  @Override
  public final c_Instantiatable p__Inst_Pool()
  {
    return instPool;
  }
  
  @Override
  public final c_Instantiatable p__Inst_Fact()
  {
    return new UIScreenFaceEdit().init();
  }
  
  @Override
  public final int p_Shelve()
  {
    super.p_Shelve();
    
    return 0;
  }
  
  @Override
  public final int p_OnActive()
  {
    return 0;
  }
}
