package uk.seltedor.nsfc;

class CardPrepScreen extends GScreen
{
  static GGadget eyeGadget;
  static GGadget kitGadget;
  static GGadget nonKeeperClothingGadget;
  static GGadget keeperClothingGadget;
  static GGadget keeperKitGadget;

  /**
   * Registers one screen per look so that updatePrepScreen can switch between them by name. It
   * then activates the one that matches the current setting.
   */
  public static int createScreen() {
    CardPrepScreen tPrepScreen = new CardPrepScreen().CardPrepScreenNew();
    GUIInterface.get().registerScreenClass(tPrepScreen, "cardprep", Empty.emptyString);

    CardPrepScreen tPrepScreenNL = new CardPrepScreen().CardPrepScreenNew();
    GUIInterface.get().registerScreenClass(tPrepScreenNL, "cardprep_newlook", Empty.emptyString);

    CustomHead tCustomHead = new CustomHead().CustomHeadNew();
    PumpStation.main.openPipe("CardPrep", tCustomHead);

    updatePrepScreen();

    return 0;
  }

  public static int updatePrepScreen() {
    String tScreenName = "cardprep";
    // Any non-zero value of the setting selects the new-look screen.
    if (Generated.tSettingsGlobalOldNewLook.output() != 0.0F) {
      StdLang.print("USING NEW LOOK");
      tScreenName = "cardprep_newlook";
    }
    else {
      StdLang.print("USING OLD LOOK");
    }

    GShell.setActive("CardPrep", tScreenName, false, true);
    return 0;
  }

  static CardPrepScreen instPool;

  public static CardPrepScreen createPool() {
    return new CardPrepScreen().CardPrepScreenNew();
  }

  public final CardPrepScreen CardPrepScreenNew()
  {
    super.GScreenNew();

    return this;
  }

  @Override
  public final int onActive()
  {
    // These static fields are overwritten on every activation. They refer to the gadgets of
    // whichever registered screen was activated last.
    eyeGadget = GGadget.createDurable(this, "EYE", 0, 0);

    nonKeeperClothingGadget = GGadget.createDurable(this, "NonKeeperClothingRoot", 0, 0);
    keeperClothingGadget = GGadget.createDurable(this, "KeeperClothingRoot", 0, 0);

    kitGadget = GGadget.createDurable(this, "KIT", 0, 0);
    keeperKitGadget = GGadget.createDurable(this, "KeeperKIT", 0, 0);

    super.onActive();

    return 0;
  }

  @Override
  public final Instantiatable newInstance() {
    return new CardPrepScreen().CardPrepScreenNew();
  }

  @Override
  public final Instantiatable pool()
  {
    return instPool;
  }
}
