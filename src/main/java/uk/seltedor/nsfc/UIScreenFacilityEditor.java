/*
 * Supplies the facility editor screen to the pool and factory without any behaviour of its own:
 * activation just returns 0, and shelving only runs the base shelve. Each factory call yields a
 * freshly initialised instance.
 */
package uk.seltedor.nsfc;

class UIScreenFacilityEditor extends c_GScreen
{
  static UIScreenFacilityEditor instPool;
  
  public UIScreenFacilityEditor init()
  {
    super.m_GScreen_new();
    
    return this;
  }
  
  public static UIScreenFacilityEditor createInstPool()
  {
    return new UIScreenFacilityEditor().init();
  }
  
  @Override
  public final c_Instantiatable p__Inst_Pool()
  {
    return instPool;
  }
  
  @Override
  public final c_Instantiatable p__Inst_Fact()
  {
    return new UIScreenFacilityEditor().init();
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
