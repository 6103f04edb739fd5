package uk.seltedor.nsfc;

class UIScreenFacility extends GScreen
{
  static UIScreenFacility instPool;
  
  static GGadget upgradeList;
  
  static GGadget[] upgradePanels;
  
  public UIScreenFacility init()
  {
    super.init();
    
    return this;
  }
  
  public static UIScreenFacility createInstPool()
  {
    return (UIScreenFacility)new UIScreenFacility().init();
  }
  
  @Override
  public final Instantiatable instPool()
  {
    return instPool;
  }
  
  @Override
  public final Instantiatable instFact()
  {
    return (UIScreenFacility)new UIScreenFacility().init();
  }
  
  @Override
  public final int onActive()
  {
    upgradeList = GGadget.createDurable(this, "UpgradesList", 0, 0);
    
    // Six panels are assumed. Gadget names count from 1, so slot i holds "UpgradePanel" + (i + 1):
    // slot 0 is UpgradePanel1.
    for (int i = 0; i < 6; ++i)
    {
      upgradePanels[i] = GGadget.createDurable(this, "UpgradePanel" + String.valueOf(i + 1), 0, 0);
    }
    
    return 0;
  }
  
  @Override
  public final int shelve()
  {
    super.shelve();
    upgradeList = null;
    
    for (int i = 0; i < 6; ++i)
    {
      upgradePanels[i] = null;
    }
    
    return 0;
  }
  
  public static void setLockedFromConstruction(int onOff)
  {
    TweakValueFloat.set("FacilityUpgrade", "LockedFromConstruction", onOff);
  }
  
  public static void setTimeRemaining(String timeRemaining)
  {
    TweakValueString.set("FacilityUpgrade", "TimeRemaining", timeRemaining);
  }
  
  public static int setPreview(int facilityId, int level)
  {
    String ref = FacilityUtils.getRef(facilityId, true);
    
    // The facility ref plus "LevelPreview" names the preview tweak. This method always returns 0.
    TweakValueFloat.set("Facilities", ref + "LevelPreview", level);
    return 0;
  }
  
  public static void setFacilityCameraTweaks(int facilityId, int facilityAnimId, String facilitySheetRef)
  {
    Generated.tHomeCurrentFacility.value = facilityId;
    Generated.tHomeCameraMode.value = facilityAnimId;
    Generated.tFacilityViewFocused.value = facilitySheetRef;
    // Rotation is reset to 0 whenever a facility is focused.
    Generated.tFacilityViewRotated.value = 0.0F;
  }
  
  public static void setName(String name)
  {
    TweakValueString.set("FacilityUpgrade", "FacilityName", name);
  }
  
  public static void setDescription(String description)
  {
    TweakValueString.set("FacilityUpgrade", "FacilityCurrentDesc", description);
  }
  
  public static void setLevel(int level)
  {
    TweakValueFloat.set("FacilityUpgrade", "FacilityCurrentLevel", level);
  }
  
  public static void setType(int type)
  {
    String typeStr = FacilityUtils.getRef(type, true);
    TweakValueString.set("FacilityUpgrade", "FacilityType", typeStr);
  }
  
  public static void setUpgradeDisabled(int disabled)
  {
    TweakValueFloat.set("FacilityUpgrade", "UpgradeLocked", disabled);
  }
  
  public static void setRebuild(int rebuild)
  {
    TweakValueFloat.set("FacilityUpgrade", "FacilityRebuild", rebuild);
  }
  
  /**
   * panel is 1-based, from 1 to 6, and maps to upgradePanels[panel - 1].
   */
  public static void setPanelVisible(int panel, boolean visible, boolean setDefaultScale)
  {
    GGadget upgradePanel = upgradePanels[(panel - 1)];
    
    if (visible)
    {
      upgradePanel.show();
    }
    else
    {
      upgradePanel.hide();
    }
    
    if (setDefaultScale)
    {
      upgradePanel.setElementScale2(0, Generated.tFacilityUpgradeUnselectedScale.output());
    }
  }
  
  public static void setLevelUpgradeExists(int panel, int exists)
  {
    // Only exists == 1 shows the panel; any other value hides it. In both cases the panel is reset
    // to the unselected scale.
    Generated.tcFacilityUpgrade.set4("UpgradeExistsLvl" + String.valueOf(panel), exists);
    setPanelVisible(panel, exists == 1, true);
  }
  
  public static void setLevelUpgradePrice(int panel, int price)
  {
    // The price is formatted as cash text first, because the tweak holds a string.
    String priceString = Various.getStringCash(price, true, 0);
    TweakValueString.set("FacilityUpgrade", "UpgradePriceLvl" + String.valueOf(panel), priceString);
  }
  
  public static void setLevelDescription(int panel, String description)
  {
    TweakValueString.set("FacilityUpgrade", "FacilityUpgradedDescLvl" + String.valueOf(panel), description);
  }
  
  public static void setLevelUpgradeLockText(int panel, String text)
  {
    TweakValueString.set("FacilityUpgrade", "UpgradeLockDescLvl" + String.valueOf(panel), text);
  }
  
  public static void scrollToChild(int childIndex, boolean instantly, boolean setDefaultScale)
  {
    SnappingList upgradesList = (SnappingList)upgradeList.getElementDoodadByRef(0, "ScrollPanelUpgrades");
    // childIndex is 1-based like the panel numbers, while the list and the array are 0-based:
    // childIndex 1 scrolls to child 0.
    upgradesList.scrollToChild(childIndex - 1, instantly);
    
    if (setDefaultScale)
    {
      upgradePanels[(childIndex - 1)].setElementScale2(0, Generated.tFacilityUpgradeSelectedScale.output());
    }
  }
}
