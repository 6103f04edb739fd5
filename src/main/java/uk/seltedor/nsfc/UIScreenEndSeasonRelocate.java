/*
 * Builds and updates the end-of-season relocation screen's continent and league lists. p_OnActive
 * binds static handles to named gadgets and templates, and p_Shelve nulls them, so every static
 * helper here works only between those two calls. Each continent or league is cloned twice, once
 * under the normal hook and once under the sheet hook, and both copies get the same index and
 * text. League entries are named LEAGUE_REF plus their index so that later calls can reach them by
 * that name.
 */
package uk.seltedor.nsfc;

class UIScreenEndSeasonRelocate extends c_GScreen
{
  /**
   * Shared instance handed back by p__Inst_Pool; p__Inst_Fact instead builds and initialises a new
   * instance on each call.
   */
  static UIScreenEndSeasonRelocate instPool;
  
  /**
   * Prefix for league entry names with the index appended, so index 3 yields LEAGUE_REF followed
   * by "3".
   */
  static String LEAGUE_REF;
  /**
   * Static handles that p_OnActive fills and p_Shelve nulls; because they are static, every
   * instance shares them and they point at the instance activated last.
   */
  static c_GGadget continentHook;
  
  /**
   * Templates cloned once per continent; addContinent keeps the normal and sheet copies in step.
   */
  static c_GTemplate continentItemNormalTemplate;
  static c_GTemplate continentItemSheetTemplate;
  
  static c_GGadget continentNormalHook;
  static c_GGadget continentSheetHook;
  
  static c_GGadget leagueHook;
  
  static c_GTemplate leagueItemNormalTemplate;
  static c_GTemplate leagueItemSheetTemplate;
  
  static c_GGadget leagueNormalHook;
  
  static c_GGadget leagueSheetHook;
  
  /**
   * Single warning gadget toggled by showStaticLeagueWarning and hideStaticLeagueWarning, separate
   * from the LeagueWarning on each league entry.
   */
  static c_GGadget staticLeagueWarning;
  
  public UIScreenEndSeasonRelocate init()
  {
    super.m_GScreen_new();
    
    return this;
  }
  
  public static UIScreenEndSeasonRelocate createInstPool()
  {
    return new UIScreenEndSeasonRelocate().init();
  }
  
  @Override
  public final c_Instantiatable p__Inst_Pool()
  {
    return instPool;
  }
  
  @Override
  public final c_Instantiatable p__Inst_Fact()
  {
    return new UIScreenEndSeasonRelocate().init();
  }
  
  @Override
  public final int p_OnActive()
  {
    // Each sub-hook is taken from its parent, so the parent must be bound first; both lists use
    // the same NormalHook and SheetHook names under different parents.
    continentHook = c_GGadget.m_CreateDurable(this, "ContinentHook", 0, 0);
    continentNormalHook = continentHook.p_CreateDurableSubGadget("NormalHook", 0, 0);
    continentSheetHook = continentHook.p_CreateDurableSubGadget("SheetHook", 0, 0);
    
    leagueHook = c_GGadget.m_CreateDurable(this, "LeagueHook", 0, 0);
    leagueNormalHook = leagueHook.p_CreateDurableSubGadget("NormalHook", 0, 0);
    leagueSheetHook = leagueHook.p_CreateDurableSubGadget("SheetHook", 0, 0);
    
    continentItemNormalTemplate = c_GTemplate.createDurable(this, "ContinentItemNormal", 0, 0);
    continentItemSheetTemplate = c_GTemplate.createDurable(this, "ContinentItemSheet", 0, 0);
    
    leagueItemNormalTemplate = c_GTemplate.createDurable(this, "LeagueItemNormal", 0, 0);
    leagueItemSheetTemplate = c_GTemplate.createDurable(this, "LeagueItemSheet", 0, 0);
    staticLeagueWarning = c_GGadget.m_CreateDurable(this, "StaticLeagueWarning", 0, 0);
    
    return 0;
  }
  
  @Override
  public final int p_Shelve()
  {
    // Runs the base shelve first, then drops every static handle, so the static helpers have
    // nothing to work on until the next p_OnActive.
    super.p_Shelve();
    continentHook = null;
    continentNormalHook = null;
    continentSheetHook = null;
    leagueHook = null;
    leagueNormalHook = null;
    leagueSheetHook = null;
    
    continentItemNormalTemplate = null;
    continentItemSheetTemplate = null;
    leagueItemNormalTemplate = null;
    leagueItemSheetTemplate = null;
    
    staticLeagueWarning = null;
    
    return 0;
  }
  
  /**
   * Adds one continent as a pair of template clones tagged with its index and name; only the
   * normal clone gets the continentType message parameter and an explicit position.
   */
  public static void addContinent(String continentName, int continentIndex, int continentType, boolean active)
  {
    c_GGadget normalItem = continentItemNormalTemplate.p_CloneDisposable();
    c_GGadget sheetItem = continentItemSheetTemplate.p_CloneDisposable();
    
    normalItem.p_Var("index").p_Set18(continentIndex);
    sheetItem.p_Var("index").p_Set18(continentIndex);
    
    normalItem.p_CreateDisposableSubGadget("Text", 0, 0).p_SetText(continentName);
    sheetItem.p_CreateDisposableSubGadget("Text", 0, 0).p_SetText(continentName);
    
    // The Message doodad on element 0 carries the type as text, so type 2 becomes the parameter
    // "2".
    c_Message msg = bb_std_lang.as(c_Message.class, normalItem.p_GetElementDoodadByRef(0, "Message"));
    msg.p_SetParam(String.valueOf(continentType));
    
    normalItem.p_SetParent2(continentNormalHook);
    sheetItem.p_SetParent2(continentSheetHook);
    
    normalItem.p_SetPosition2(0.0F, 0.0F, true);
    
    // An active continent keeps the clones' default visibility; only an inactive one is changed,
    // and it is hidden.
    if (active != true)
    {
      normalItem.p_Hide();
      sheetItem.p_Hide();
    }
  }
  
  /**
   * Sets the entry count on the continent SwipePanel; addContinent does not update this count, so
   * it has to be called separately.
   */
  public static void setTotalContinentCount(int total)
  {
    c_GGadget panelNormal = continentHook.p_CreateDisposableSubGadget("SwipePanel", 0, 0);
    panelNormal.p_Var("count").p_Set18(total);
  }
  
  /**
   * Fills in a league pair that already sits under the hooks, reached by LEAGUE_REF plus the index
   * that addLeague set as its ref; every property is set explicitly, so a repeat call overwrites
   * the earlier values.
   */
  public static void setUpLeagueEntry(String leagueName, int leagueIndex, int leagueType, boolean leagueWarning, boolean active)
  {
    c_GGadget normalLeague = leagueNormalHook.p_CreateDisposableSubGadget(LEAGUE_REF + String.valueOf(leagueIndex), 0, 0);
    c_GGadget sheetLeague = leagueSheetHook.p_CreateDisposableSubGadget(LEAGUE_REF + String.valueOf(leagueIndex), 0, 0);
    normalLeague.p_Var("index").p_Set18(leagueIndex);
    sheetLeague.p_Var("index").p_Set18(leagueIndex);
    normalLeague.p_CreateDisposableSubGadget("Text", 0, 0).p_SetText(leagueName);
    sheetLeague.p_CreateDisposableSubGadget("Text", 0, 0).p_SetText(leagueName);
    
    // The warning marker is set only on the normal copy; the sheet copy is left as it is.
    if (leagueWarning)
    {
      normalLeague.p_CreateDisposableSubGadget("LeagueWarning", 0, 0).p_Show();
    }
    else
    {
      normalLeague.p_CreateDisposableSubGadget("LeagueWarning", 0, 0).p_Hide();
    }
    
    c_Message msg = bb_std_lang.as(c_Message.class, normalLeague.p_GetElementDoodadByRef(0, "Message"));
    msg.p_SetParam(String.valueOf(leagueType));
    
    // Visibility is set both ways here, unlike addContinent, so a repeat call can reveal an entry
    // that was hidden before.
    if (active)
    {
      normalLeague.p_Show();
      sheetLeague.p_Show();
    }
    else
    {
      normalLeague.p_Hide();
      sheetLeague.p_Hide();
    }
  }
  
  /**
   * Clones the league templates, names both roots with the hashed LEAGUE_REF plus index, and
   * parents them to the hooks before setUpLeagueEntry runs, because that method reaches the
   * entries under the hooks by this name.
   */
  public static void addLeague(String leagueName, int leagueIndex, int leagueType, boolean leagueWarning, boolean active)
  {
    c_GGadget normalLeague = leagueItemNormalTemplate.p_CloneDisposable();
    c_GGadget sheetLeague = leagueItemSheetTemplate.p_CloneDisposable();
    
    normalLeague.m_root.m_ref = bb_gel.g_HashRef(LEAGUE_REF + String.valueOf(leagueIndex));
    sheetLeague.m_root.m_ref = bb_gel.g_HashRef(LEAGUE_REF + String.valueOf(leagueIndex));
    
    normalLeague.p_SetParent2(leagueNormalHook);
    sheetLeague.p_SetParent2(leagueSheetHook);
    
    normalLeague.p_SetPosition2(0.0F, 0.0F, true);
    
    setUpLeagueEntry(leagueName, leagueIndex, leagueType, leagueWarning, active);
  }
  
  /**
   * Zeros the league scroll position, velocity and target together, so no leftover motion carries
   * over.
   */
  public static void resetLeagueScroll()
  {
    bb_generated.g_tRelocate_LeagueScroll.m_value = 0.0F;
    bb_generated.g_tRelocate_LeagueScrollVel.m_value = 0.0F;
    bb_generated.g_tRelocate_LeagueScrollTarget.m_value = 0.0F;
  }
  
  public static void showStaticLeagueWarning()
  {
    staticLeagueWarning.p_Show();
  }
  
  public static void hideStaticLeagueWarning()
  {
    staticLeagueWarning.p_Hide();
  }
  
  public static void setLeagueSelected(boolean selected)
  {
    // Stored as an int tweak: 1 when selected, 0 otherwise.
    bb_generated.g_tRelocate_LeagueSelected.m_value = (selected == true) ? 1 : 0;
  }
  
  /**
   * Shows or hides both copies of an existing league entry, using the same name that
   * setUpLeagueEntry uses.
   */
  public static void setLeagueEntryVisible(int leagueIndex, boolean visible)
  {
    if (visible)
    {
      leagueNormalHook.p_CreateDisposableSubGadget(LEAGUE_REF + String.valueOf(leagueIndex), 0, 0).p_Show();
      leagueSheetHook.p_CreateDisposableSubGadget(LEAGUE_REF + String.valueOf(leagueIndex), 0, 0).p_Show();
    }
    else
    {
      leagueNormalHook.p_CreateDisposableSubGadget(LEAGUE_REF + String.valueOf(leagueIndex), 0, 0).p_Hide();
      leagueSheetHook.p_CreateDisposableSubGadget(LEAGUE_REF + String.valueOf(leagueIndex), 0, 0).p_Hide();
    }
  }
  
  /**
   * League counterpart of setTotalContinentCount; writes count on the league SwipePanel.
   */
  public static void setTotalLeagueCount(int total)
  {
    c_GGadget panel = leagueHook.p_CreateDisposableSubGadget("SwipePanel", 0, 0);
    panel.p_Var("count").p_Set18(total);
  }
}
