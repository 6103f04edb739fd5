package uk.seltedor.nsfc;

/**
 * Screen with no gadgets or static state. shelve defers to the base class, and onActive only
 * returns 0.
 */
class UIScreenFacilityEditor extends c_GScreen
{
  static UIScreenFacilityEditor instPool;
  
  public UIScreenFacilityEditor init()
  {
    super.init();
    
    return this;
  }
  
  public static UIScreenFacilityEditor createInstPool()
  {
    return (UIScreenFacilityEditor)new UIScreenFacilityEditor().init();
  }
  
  @Override
  public final c_Instantiatable instPool()
  {
    return instPool;
  }
  
  @Override
  public final c_Instantiatable instFact()
  {
    return (UIScreenFacilityEditor)new UIScreenFacilityEditor().init();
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
