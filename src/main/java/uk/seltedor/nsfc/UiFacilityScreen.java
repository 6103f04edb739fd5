/*
 * Feeds the facility upgrade view. Static setters write names, texts, prices and flags into tweak
 * values, mostly in the FacilityUpgrade category. p_OnActive binds the upgrade list and six panels
 * by their layout names, and setPanelVisible, setLevelUpgradeExists and scrollToChild then show,
 * hide, scale and scroll them. p_Shelve drops those bindings, so the panel and scroll methods must
 * run only while the screen is active.
 */
package uk.seltedor.nsfc;

class UiFacilityScreen extends c_GScreen
{
  static UiFacilityScreen instPool;
  
  static c_GGadget upgradeList;
  
  /**
   * Index 0 holds panel 1; callers pass panel numbers 1 to 6.
   */
  static c_GGadget[] upgradePanels;
  
  public UiFacilityScreen init()
  {
    super.m_GScreen_new();
    
    return this;
  }
  
  public static UiFacilityScreen createInstPool()
  {
    return new UiFacilityScreen().init();
  }
  
  @Override
  public final c_Instantiatable p__Inst_Pool()
  {
    return instPool;
  }
  
  @Override
  public final c_Instantiatable p__Inst_Fact()
  {
    return new UiFacilityScreen().init();
  }
  
  @Override
  public final int p_OnActive()
  {
    upgradeList = c_GGadget.m_CreateDurable(this, "UpgradesList", 0, 0);
    
    for (int i = 0; i < 6; ++i)
    {
      // Layout names run from UpgradePanel1 to UpgradePanel6.
      upgradePanels[i] = c_GGadget.m_CreateDurable(this, "UpgradePanel" + String.valueOf(i + 1), 0, 0);
    }
    
    return 0;
  }
  
  @Override
  public final int p_Shelve()
  {
    super.p_Shelve();
    upgradeList = null;
    
    for (int i = 0; i < 6; ++i)
    {
      upgradePanels[i] = null;
    }
    
    return 0;
  }
  
  public static void setLockedFromConstruction(int onOff)
  {
    c_TweakValueFloat.m_Set("FacilityUpgrade", "LockedFromConstruction", onOff);
  }
  
  public static void setTimeRemaining(String timeRemaining)
  {
    c_TweakValueString.m_Set("FacilityUpgrade", "TimeRemaining", timeRemaining);
  }
  
  public static int setPreview(int facilityId, int level)
  {
    // The facility's ref string forms the tweak name, ref plus LevelPreview, in the Facilities
    // category; the return value is always 0.
    String ref = FacilityUtils.m_GetRef(facilityId, true);
    
    c_TweakValueFloat.m_Set("Facilities", ref + "LevelPreview", level);
    return 0;
  }
  
  public static void setFacilityCameraTweaks(int facilityId, int facilityAnimId, String facilitySheetRef)
  {
    bb_generated.g_tHome_CurrentFacility.m_value = facilityId;
    bb_generated.g_tHome_CameraMode.m_value = facilityAnimId;
    bb_generated.g_tFacilityView_Focused.m_value = facilitySheetRef;
    // A new focus resets the rotation to 0.
    bb_generated.g_tFacilityView_Rotated.m_value = 0.0F;
  }
  
  public static void setName(String name)
  {
    c_TweakValueString.m_Set("FacilityUpgrade", "FacilityName", name);
  }
  
  public static void setDescription(String description)
  {
    c_TweakValueString.m_Set("FacilityUpgrade", "FacilityCurrentDesc", description);
  }
  
  public static void setLevel(int level)
  {
    c_TweakValueFloat.m_Set("FacilityUpgrade", "FacilityCurrentLevel", level);
  }
  
  public static void setType(int type)
  {
    String typeStr = FacilityUtils.m_GetRef(type, true);
    c_TweakValueString.m_Set("FacilityUpgrade", "FacilityType", typeStr);
  }
  
  public static void setUpgradeDisabled(int disabled)
  {
    c_TweakValueFloat.m_Set("FacilityUpgrade", "UpgradeLocked", disabled);
  }
  
  public static void setRebuild(int rebuild)
  {
    c_TweakValueFloat.m_Set("FacilityUpgrade", "FacilityRebuild", rebuild);
  }
  
  public static void setPanelVisible(int panel, boolean visible, boolean setDefaultScale)
  {
    // Panel numbers are 1-based: panel 3 uses upgradePanels[2].
    c_GGadget upgradePanel = upgradePanels[(panel - 1)];
    
    if (visible)
    {
      upgradePanel.p_Show();
    }
    else
    {
      upgradePanel.p_Hide();
    }
    
    // Element 0 gets the unselected scale, undoing the selected scale set by scrollToChild.
    if (setDefaultScale)
    {
      upgradePanel.p_SetElementScale2(0, bb_generated.g_tFacilityUpgrade_UnselectedScale.p_Output());
    }
  }
  
  public static void setLevelUpgradeExists(int panel, int exists)
  {
    // Only exists equal to 1 shows the panel; 0 or any other value hides it, and the default scale
    // is always applied.
    bb_generated.g_tcFacilityUpgrade.p_Set4("UpgradeExistsLvl" + String.valueOf(panel), exists);
    setPanelVisible(panel, exists == 1, true);
  }
  
  public static void setLevelUpgradePrice(int panel, int price)
  {
    // The price is stored as formatted cash text, not as a number.
    String priceString = bb_various.g_GetStringCash(price, true, 0);
    c_TweakValueString.m_Set("FacilityUpgrade", "UpgradePriceLvl" + String.valueOf(panel), priceString);
  }
  
  public static void setLevelDescription(int panel, String description)
  {
    c_TweakValueString.m_Set("FacilityUpgrade", "FacilityUpgradedDescLvl" + String.valueOf(panel), description);
  }
  
  public static void setLevelUpgradeLockText(int panel, String text)
  {
    c_TweakValueString.m_Set("FacilityUpgrade", "UpgradeLockDescLvl" + String.valueOf(panel), text);
  }
  
  public static void scrollToChild(int childIndex, boolean instantly, boolean setDefaultScale)
  {
    // childIndex is a 1-based panel number while the list counts children from 0, so childIndex 2
    // scrolls to child 1 and scales upgradePanels[1].
    SnappingList upgradesList = (SnappingList)upgradeList.p_GetElementDoodadByRef(0, "ScrollPanelUpgrades");
    upgradesList.scrollToChild(childIndex - 1, instantly);
    
    if (setDefaultScale)
    {
      upgradePanels[(childIndex - 1)].p_SetElementScale2(0, bb_generated.g_tFacilityUpgrade_SelectedScale.p_Output());
    }
  }
}
