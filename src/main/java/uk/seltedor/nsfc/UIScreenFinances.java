package uk.seltedor.nsfc;

class UIScreenFinances extends GScreen
{
  static GGadget boardPanelBack;
  
  static UIScreenFinances instPool;
  
  public UIScreenFinances init()
  {
    super.init();
    
    return this;
  }
  
  public static UIScreenFinances createInstPool()
  {
    return (UIScreenFinances)new UIScreenFinances().init();
  }
  
  @Override
  public final Instantiatable instPool()
  {
    return instPool;
  }
  
  @Override
  public final Instantiatable instFact()
  {
    return (UIScreenFinances)new UIScreenFinances().init();
  }
  
  @Override
  public final int onActive()
  {
    // TScreenFinances.active follows this screen's lifetime: set here, cleared in shelve.
    TScreenFinances.active = true;
    
    boardPanelBack = GGadget.createDurable(this, "BoardPanel_Back", 0, 0);
    return 0;
  }
  
  @Override
  public final int shelve()
  {
    super.shelve();
    
    boardPanelBack = null;
    TScreenFinances.active = false;
    return 0;
  }
  
  /**
   * Copies one finance record and the passed figures into the Finances tweak category. Always
   * returns 0.
   */
  public static int showFinanceRecord(FinanceRecord financeRecord, int revenue, int televised, int goalPay, int conceded, int cupCutForBoard, int shareholderCut, int marketingManager, int shareholderPercentage)
  {
    TweakCategory category = Tweaks.getCategory("Finances");
    
    category.set4("ShareholdersCut", shareholderCut);
    category.set4("ShareholdersPercentage", shareholderPercentage);
    category.set4("TotalRevenue", revenue);
    category.set4("GateReceiptsIn", financeRecord.gatereceipts);
    // HasShop is 1 when entry 10 of the player's facilities is above 0, else 0.
    category.set4("HasShop", (GameState.player.facilities[10] > 0) ? 1 : 0);
    category.set4("ShopSalesIn", financeRecord.shopsales);
    category.set4("TVBonusIn", financeRecord.tvbonus);
    category.set4("Televised", televised);
    
    // Only values 0 to 3 set a label. Any other televised value leaves TelevisedString as it was
    // before.
    if (televised == 0)
    {
      category.setString("TelevisedString", "televised_No");
    }
    else if (televised == 1)
    {
      category.setString("TelevisedString", ClassLocale.lText("televised_Regional", false, ClassLocale.LLCODE_NONE));
    }
    else if (televised == 2)
    {
      category.setString("TelevisedString", ClassLocale.lText("televised_National", false, ClassLocale.LLCODE_NONE));
    }
    else if (televised == 3)
    {
      category.setString("TelevisedString", ClassLocale.lText("televised_Global", false, ClassLocale.LLCODE_NONE));
    }
    
    category.set4("WinBonusIn", financeRecord.winbonus);
    category.set4("GoalBonusIn", financeRecord.goalbonus);
    // The cup bonus comes from the cupCutForBoard argument, not from the record.
    category.set4("CupBonusIn", cupCutForBoard);
    
    category.set4("MarketingManagerBonus", marketingManager);
    return 0;
  }
  
  public static void setMarketingManagerPrice(String price)
  {
    GGadget priceGadget = boardPanelBack.createDisposableSubGadget("BuyMarketingButtonText", 0, 0);
    // The price goes into the buttonText variable of that gadget, not through setText.
    StdLang.as(ExVarString.class, priceGadget.var("buttonText")).value = price;
  }
  
  public static void setMarketingManagerTitle(String str)
  {
    GGadget titleGadget = boardPanelBack.createDisposableSubGadget("MarketingManager_Title", 0, 0);
    titleGadget.setText(str);
  }
  
  public static void setMarketingManagerDescription(String str)
  {
    GGadget descrGadget = boardPanelBack.createDisposableSubGadget("MarketingManager_Descr", 0, 0);
    descrGadget.setText(str);
  }
  
  public static void setTotalRevenue(int revenue)
  {
    Generated.tFinancesTotalRevenue.value = revenue;
  }
  
  public static void setMarketingManagerBonus(int bonus)
  {
    Generated.tFinancesMarketingManagerBonus.value = bonus;
  }
  
  public static void setCurrentStage(float stage)
  {
    TweakValueFloat.set("Finances", "Stage", stage);
  }
}
