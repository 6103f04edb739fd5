/*
 * Exposes a setter for the face generator's file-name tweak. p_OnActive binds the static nameTweak
 * to the generated FaceGen file-name value and p_Shelve clears it, so setFileName works only
 * between those calls.
 */
package uk.seltedor.nsfc;

class UIScreenFaceGen extends c_GScreen
{
  static c_TweakValueString nameTweak;
  static UIScreenFaceGen instPool;
  
  public UIScreenFaceGen init()
  {
    super.m_GScreen_new();
    
    return this;
  }
  
  public static UIScreenFaceGen createInstPool()
  {
    return new UIScreenFaceGen().init();
  }
  
  @Override
  public final c_Instantiatable p__Inst_Pool()
  {
    return instPool;
  }
  
  @Override
  public final c_Instantiatable p__Inst_Fact()
  {
    return new UIScreenFaceGen().init();
  }
  
  @Override
  public final int p_OnActive()
  {
    nameTweak = bb_generated.g_tFaceGen_FileName;
    
    return 0;
  }
  
  @Override
  public final int p_Shelve()
  {
    nameTweak = null;
    super.p_Shelve();
    
    return 0;
  }
  
  /**
   * Writes straight into the bound tweak value; before activation or after shelving, nameTweak is
   * null.
   */
  public static void setFileName(String fileName)
  {
    nameTweak.m_value = fileName;
  }
}
