package uk.seltedor.nsfc;

class UIScreenFaceGen extends GScreen
{
  static TweakValueString nameTweak;
  static UIScreenFaceGen instPool;
  
  public UIScreenFaceGen init()
  {
    super.init();
    
    return this;
  }
  
  public static UIScreenFaceGen createInstPool()
  {
    return (UIScreenFaceGen)new UIScreenFaceGen().init();
  }
  
  @Override
  public final Instantiatable instPool()
  {
    return instPool;
  }
  
  @Override
  public final Instantiatable instFact()
  {
    return (UIScreenFaceGen)new UIScreenFaceGen().init();
  }
  
  @Override
  public final int onActive()
  {
    // nameTweak is bound here and cleared in shelve, so setFileName may only be called while the
    // screen is active.
    nameTweak = Generated.tFaceGenFileName;
    
    return 0;
  }
  
  @Override
  public final int shelve()
  {
    nameTweak = null;
    super.shelve();
    
    return 0;
  }
  
  public static void setFileName(String fileName)
  {
    nameTweak.value = fileName;
  }
}
