/*
 * Holds the image gadget of a placeholder advert screen. p_OnActive runs the base activation, then
 * binds the static advertImage to the gadget named Image, and p_Shelve releases it after the base
 * shelve.
 */
package uk.seltedor.nsfc;

class UIScreenFakeAd extends c_GScreen
{
  static c_GGadget advertImage;
  static UIScreenFakeAd instPool;
  
  public UIScreenFakeAd init()
  {
    super.m_GScreen_new();
    
    return this;
  }
  
  public static UIScreenFakeAd createInstPool()
  {
    return new UIScreenFakeAd().init();
  }
  
  @Override
  public final c_Instantiatable p__Inst_Pool()
  {
    return instPool;
  }
  
  @Override
  public final c_Instantiatable p__Inst_Fact()
  {
    return new UIScreenFakeAd().init();
  }
  
  @Override
  public final int p_OnActive()
  {
    super.p_OnActive();
    
    advertImage = c_GGadget.m_CreateDurable(this, "Image", 0, 0);
    return 0;
  }
  
  @Override
  public final int p_Shelve()
  {
    super.p_Shelve();
    
    advertImage = null;
    return 0;
  }
  
  /**
   * Sets element 0 of the bound gadget to the given image file; this works only while the screen
   * is active.
   */
  public static void setImage(String file)
  {
    advertImage.p_SetElementImage(0, file);
  }
}
