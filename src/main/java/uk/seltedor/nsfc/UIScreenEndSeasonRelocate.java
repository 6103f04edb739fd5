package uk.seltedor.nsfc;

/**
 * End-of-season relocate screen. Every continent and league entry exists twice, once under the
 * normal hook and once under the sheet hook, and the helpers below always update both copies
 * together.
 */
class UIScreenEndSeasonRelocate extends GScreen
{
  static UIScreenEndSeasonRelocate instPool;
  
  static String LEAGUE_REF;
  static GGadget continentHook;
  
  static GTemplate continentItemNormalTemplate;
  static GTemplate continentItemSheetTemplate;
  
  static GGadget continentNormalHook;
  static GGadget continentSheetHook;
  
  static GGadget leagueHook;
  
  static GTemplate leagueItemNormalTemplate;
  static GTemplate leagueItemSheetTemplate;
  
  static GGadget leagueNormalHook;
  
  static GGadget leagueSheetHook;
  
  static GGadget staticLeagueWarning;
  
  public UIScreenEndSeasonRelocate init()
  {
    super.init();
    
    return this;
  }
  
  public static UIScreenEndSeasonRelocate createInstPool()
  {
    return (UIScreenEndSeasonRelocate)new UIScreenEndSeasonRelocate().init();
  }
  
  @Override
  public final Instantiatable instPool()
  {
    return instPool;
  }
  
  @Override
  public final Instantiatable instFact()
  {
    return (UIScreenEndSeasonRelocate)new UIScreenEndSeasonRelocate().init();
  }
  
  @Override
  public final int onActive()
  {
    // All handles are static and are only set between onActive and shelve. The static helpers
    // below assume this screen is active.
    continentHook = GGadget.createDurable(this, "ContinentHook", 0, 0);
    continentNormalHook = continentHook.createDurableSubGadget("NormalHook", 0, 0);
    continentSheetHook = continentHook.createDurableSubGadget("SheetHook", 0, 0);
    
    leagueHook = GGadget.createDurable(this, "LeagueHook", 0, 0);
    leagueNormalHook = leagueHook.createDurableSubGadget("NormalHook", 0, 0);
    leagueSheetHook = leagueHook.createDurableSubGadget("SheetHook", 0, 0);
    
    continentItemNormalTemplate = GTemplate.createDurable(this, "ContinentItemNormal", 0, 0);
    continentItemSheetTemplate = GTemplate.createDurable(this, "ContinentItemSheet", 0, 0);
    
    leagueItemNormalTemplate = GTemplate.createDurable(this, "LeagueItemNormal", 0, 0);
    leagueItemSheetTemplate = GTemplate.createDurable(this, "LeagueItemSheet", 0, 0);
    staticLeagueWarning = GGadget.createDurable(this, "StaticLeagueWarning", 0, 0);
    
    return 0;
  }
  
  @Override
  public final int shelve()
  {
    super.shelve();
    continentHook = null;
    
    continentItemNormalTemplate = null;
    continentItemSheetTemplate = null;
    leagueItemNormalTemplate = null;
    leagueItemSheetTemplate = null;
    
    staticLeagueWarning = null;
    
    return 0;
  }
  
  /**
   * Requires onActive to have run. Both copies get the same index, so a pick from either view
   * refers to the same continent.
   */
  public static void addContinent(String continentName, int continentIndex, int continentType, boolean active)
  {
    GGadget normalItem = continentItemNormalTemplate.cloneDisposable();
    GGadget sheetItem = continentItemSheetTemplate.cloneDisposable();
    
    normalItem.var("index").setInt(continentIndex);
    sheetItem.var("index").setInt(continentIndex);
    
    normalItem.createDisposableSubGadget("Text", 0, 0).setText(continentName);
    sheetItem.createDisposableSubGadget("Text", 0, 0).setText(continentName);
    
    // Only the normal copy carries the Message parameter, with the type as a decimal string: 2
    // becomes "2".
    Message msg = StdLang.as(Message.class, normalItem.getElementDoodadByRef(0, "Message"));
    msg.setParam(String.valueOf(continentType));
    
    normalItem.setParent2(continentNormalHook);
    sheetItem.setParent2(continentSheetHook);
    
    // Only the normal copy is positioned; the sheet copy keeps the position it gets from its
    // parent.
    normalItem.setPosition2(0.0F, 0.0F, true);
    
    // Inactive continents are still created and parented, just hidden.
    if (active != true)
    {
      normalItem.hide();
      sheetItem.hide();
    }
  }
  
  public static void setTotalContinentCount(int total)
  {
    // The count is stored on the SwipePanel under the continent hook, separately from the items
    // added, so callers set it themselves.
    GGadget panelNormal = continentHook.createDisposableSubGadget("SwipePanel", 0, 0);
    panelNormal.var("count").setInt(total);
  }
  
  /**
   * Finds both copies by the name LEAGUE_REF plus the index; for index 3 that is LEAGUE_REF + "3".
   * addLeague must already have given the entries that ref. The warning exists only on the normal
   * copy.
   */
  public static void setUpLeagueEntry(String leagueName, int leagueIndex, int leagueType, boolean leagueWarning, boolean active)
  {
    GGadget normalLeague = leagueNormalHook.createDisposableSubGadget(LEAGUE_REF + String.valueOf(leagueIndex), 0, 0);
    GGadget sheetLeague = leagueSheetHook.createDisposableSubGadget(LEAGUE_REF + String.valueOf(leagueIndex), 0, 0);
    normalLeague.var("index").setInt(leagueIndex);
    sheetLeague.var("index").setInt(leagueIndex);
    normalLeague.createDisposableSubGadget("Text", 0, 0).setText(leagueName);
    sheetLeague.createDisposableSubGadget("Text", 0, 0).setText(leagueName);
    
    if (leagueWarning)
    {
      normalLeague.createDisposableSubGadget("LeagueWarning", 0, 0).show();
    }
    else
    {
      normalLeague.createDisposableSubGadget("LeagueWarning", 0, 0).hide();
    }
    
    Message msg = StdLang.as(Message.class, normalLeague.getElementDoodadByRef(0, "Message"));
    msg.setParam(String.valueOf(leagueType));
    
    if (active)
    {
      normalLeague.show();
      sheetLeague.show();
    }
    else
    {
      normalLeague.hide();
      sheetLeague.hide();
    }
  }
  
  public static void addLeague(String leagueName, int leagueIndex, int leagueType, boolean leagueWarning, boolean active)
  {
    GGadget normalLeague = leagueItemNormalTemplate.cloneDisposable();
    GGadget sheetLeague = leagueItemSheetTemplate.cloneDisposable();
    
    // The ref is hashed from the same string that setUpLeagueEntry and setLeagueEntryVisible look
    // up, so all three must build it the same way.
    normalLeague.root.ref = Gel.hashRef(LEAGUE_REF + String.valueOf(leagueIndex));
    sheetLeague.root.ref = Gel.hashRef(LEAGUE_REF + String.valueOf(leagueIndex));
    
    normalLeague.setParent2(leagueNormalHook);
    sheetLeague.setParent2(leagueSheetHook);
    
    normalLeague.setPosition2(0.0F, 0.0F, true);
    
    // Must come after setParent2, because the lookup searches under the league hooks.
    setUpLeagueEntry(leagueName, leagueIndex, leagueType, leagueWarning, active);
  }
  
  public static void resetLeagueScroll()
  {
    // Value, velocity and target are zeroed together so no leftover velocity or target moves the
    // scroll away from 0.
    Generated.tRelocateLeagueScroll.value = 0.0F;
    Generated.tRelocateLeagueScrollVel.value = 0.0F;
    Generated.tRelocateLeagueScrollTarget.value = 0.0F;
  }
  
  public static void showStaticLeagueWarning()
  {
    staticLeagueWarning.show();
  }
  
  public static void hideStaticLeagueWarning()
  {
    staticLeagueWarning.hide();
  }
  
  public static void setLeagueSelected(boolean selected)
  {
    // Stored as 1 for selected, 0 otherwise.
    Generated.tRelocateLeagueSelected.value = (selected == true) ? 1 : 0;
  }
  
  public static void setLeagueEntryVisible(int leagueIndex, boolean visible)
  {
    if (visible)
    {
      leagueNormalHook.createDisposableSubGadget(LEAGUE_REF + String.valueOf(leagueIndex), 0, 0).show();
      leagueSheetHook.createDisposableSubGadget(LEAGUE_REF + String.valueOf(leagueIndex), 0, 0).show();
    }
    else
    {
      leagueNormalHook.createDisposableSubGadget(LEAGUE_REF + String.valueOf(leagueIndex), 0, 0).hide();
      leagueSheetHook.createDisposableSubGadget(LEAGUE_REF + String.valueOf(leagueIndex), 0, 0).hide();
    }
  }
  
  public static void setTotalLeagueCount(int total)
  {
    GGadget panel = leagueHook.createDisposableSubGadget("SwipePanel", 0, 0);
    // Same pattern as the continent count: the league SwipePanel holds the total, set by the
    // caller.
    panel.var("count").setInt(total);
  }
}
