package uk.seltedor.nsfc;

/**
 * Screen with no gadgets or static state. onActive and shelve only keep the base behaviour and
 * return 0.
 */
class UIScreenFaceEdit extends c_GScreen
{
  static UIScreenFaceEdit instPool;
  
  public UIScreenFaceEdit init()
  {
    super.init();
    
    return this;
  }
  
  public static UIScreenFaceEdit createInstPool()
  {
    return (UIScreenFaceEdit)new UIScreenFaceEdit().init();
  }
  
  @Override
  public final c_Instantiatable instPool()
  {
    return instPool;
  }
  
  @Override
  public final c_Instantiatable instFact()
  {
    return (UIScreenFaceEdit)new UIScreenFaceEdit().init();
  }
  
  @Override
  public final int shelve()
  {
    super.shelve();
    
    return 0;
  }
  
  @Override
  public final int onActive()
  {
    return 0;
  }
}
