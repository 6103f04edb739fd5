/*
 * Drives the finances screen by writing figures into the Finances tweak category and generated
 * tweak values, and by setting texts under the board panel. p_OnActive raises the
 * c_TScreen_Finances active flag and binds boardPanelBack, and p_Shelve clears both. So the
 * marketing manager text setters need the screen to be active, while the tweak-based setters touch
 * no gadget.
 */
package uk.seltedor.nsfc;

class UIScreenFinances extends c_GScreen
{
  /**
   * Parent of the marketing manager texts; null outside the active period.
   */
  static c_GGadget boardPanelBack;
  
  static UIScreenFinances instPool;
  
  public UIScreenFinances init()
  {
    super.m_GScreen_new();
    
    return this;
  }
  
  public static UIScreenFinances createInstPool()
  {
    return new UIScreenFinances().init();
  }
  
  @Override
  public final c_Instantiatable p__Inst_Pool()
  {
    return instPool;
  }
  
  @Override
  public final c_Instantiatable p__Inst_Fact()
  {
    return new UIScreenFinances().init();
  }
  
  @Override
  public final int p_OnActive()
  {
    c_TScreen_Finances.m_active = true;
    
    boardPanelBack = c_GGadget.m_CreateDurable(this, "BoardPanel_Back", 0, 0);
    return 0;
  }
  
  @Override
  public final int p_Shelve()
  {
    super.p_Shelve();
    
    boardPanelBack = null;
    c_TScreen_Finances.m_active = false;
    return 0;
  }
  
  /**
   * Copies the record's income lines and the caller's figures into named entries of the Finances
   * tweak category, and always returns 0.
   */
  public static int showFinanceRecord(c_FinanceRecord financeRecord, int revenue, int televised, int goalPay, int conceded, int cupCutForBoard, int shareholderCut, int marketingManager, int shareholderPercentage)
  {
    c_TweakCategory category = c_Tweaks.getCategory("Finances");
    
    category.p_Set4("ShareholdersCut", shareholderCut);
    category.p_Set4("ShareholdersPercentage", shareholderPercentage);
    category.p_Set4("TotalRevenue", revenue);
    category.p_Set4("GateReceiptsIn", financeRecord.m_gatereceipts);
    // HasShop becomes 1 when the player's facility slot 10 is above 0, and 0 otherwise.
    category.p_Set4("HasShop", (bb_gamestate.g_player.m_facilities[10] > 0) ? 1 : 0);
    category.p_Set4("ShopSalesIn", financeRecord.m_shopsales);
    category.p_Set4("TVBonusIn", financeRecord.m_tvbonus);
    category.p_Set4("Televised", televised);
    
    // Maps televised values 0 to 3 to a localised label, so 2 looks up televised_National; any
    // other value leaves TelevisedString as it was.
    if (televised == 0)
    {
      category.p_SetString("TelevisedString", bb_class_locale.g_LText("televised_No", false, bb_class_locale.g_LLCODE_NONE));
    }
    else if (televised == 1)
    {
      category.p_SetString("TelevisedString", bb_class_locale.g_LText("televised_Regional", false, bb_class_locale.g_LLCODE_NONE));
    }
    else if (televised == 2)
    {
      category.p_SetString("TelevisedString", bb_class_locale.g_LText("televised_National", false, bb_class_locale.g_LLCODE_NONE));
    }
    else if (televised == 3)
    {
      category.p_SetString("TelevisedString", bb_class_locale.g_LText("televised_Global", false, bb_class_locale.g_LLCODE_NONE));
    }
    
    category.p_Set4("WinBonusIn", financeRecord.m_winbonus);
    category.p_Set4("GoalBonusIn", financeRecord.m_goalbonus);
    // The cup bonus entry takes the caller's cupCutForBoard, not a field of the record.
    category.p_Set4("CupBonusIn", cupCutForBoard);
    
    category.p_Set4("MarketingManagerBonus", marketingManager);
    return 0;
  }
  
  public static void setMarketingManagerPrice(String price)
  {
    c_GGadget priceGadget = boardPanelBack.p_CreateDisposableSubGadget("BuyMarketingButtonText", 0, 0);
    // The buttonText variable is cast to a string variable so that its value can be replaced
    // directly.
    bb_std_lang.as(c_EX_VarString.class, priceGadget.p_Var("buttonText")).m_value = price;
  }
  
  public static void setMarketingManagerTitle(String str)
  {
    c_GGadget titleGadget = boardPanelBack.p_CreateDisposableSubGadget("MarketingManager_Title", 0, 0);
    titleGadget.p_SetText(str);
  }
  
  public static void setMarketingManagerDescription(String str)
  {
    c_GGadget descrGadget = boardPanelBack.p_CreateDisposableSubGadget("MarketingManager_Descr", 0, 0);
    descrGadget.p_SetText(str);
  }
  
  /**
   * This setter and the ones below write generated tweak values directly and need no bound gadget.
   */
  public static void setTotalRevenue(int revenue)
  {
    bb_generated.g_tFinances_TotalRevenue.m_value = revenue;
  }
  
  public static void setMarketingManagerBonus(int bonus)
  {
    bb_generated.g_tFinances_MarketingManagerBonus.m_value = bonus;
  }
  
  public static void setCurrentStage(float stage)
  {
    // Sets the float tweak Stage in the Finances category by name.
    c_TweakValueFloat.m_Set("Finances", "Stage", stage);
  }
}
