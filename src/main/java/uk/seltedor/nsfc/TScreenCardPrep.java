/*
 * Builds the card preparation screen as two instances, one registered as cardprep and one as
 * cardprep_newlook, opens the CardPrep pipe with a CustomHead, and makes one of the two active.
 * Each activation binds five static gadget fields by their layout names before the base activation
 * runs.
 */
package uk.seltedor.nsfc;

class TScreenCardPrep extends c_GScreen
{
  static c_GGadget eyeGadget;
  static c_GGadget kitGadget;
  static c_GGadget nonKeeperClothingGadget;
  static c_GGadget keeperClothingGadget;
  static c_GGadget keeperKitGadget;

  public static int createScreen() {
    TScreenCardPrep tPrepScreen = new TScreenCardPrep().CardPrepScreenNew();
    c_GUIInterface.get().registerScreenClass(tPrepScreen, "cardprep", bb_empty.g_emptyString);

    TScreenCardPrep tPrepScreenNL = new TScreenCardPrep().CardPrepScreenNew();
    c_GUIInterface.get().registerScreenClass(tPrepScreenNL, "cardprep_newlook", bb_empty.g_emptyString);

    CustomHead tCustomHead = new CustomHead().init();
    c_PumpStation.m_main.p_OpenPipe("CardPrep", tCustomHead);

    updatePrepScreen();

    return 0;
  }

  public static int updatePrepScreen() {
    String tScreenName = "cardprep";
    // A nonzero value of the look setting picks the new-look screen; zero keeps the old one.
    if (bb_generated.g_tSettingsGlobal_OldNewLook.p_Output() != 0.0F) {
      bb_std_lang.print("USING NEW LOOK");
      tScreenName = "cardprep_newlook";
    }
    else {
      bb_std_lang.print("USING OLD LOOK");
    }

    c_GShell.m_SetActive("CardPrep", tScreenName, false, true);
    return 0;
  }

  static TScreenCardPrep instPool;

  public static TScreenCardPrep createPool() {
    return new TScreenCardPrep().CardPrepScreenNew();
  }

  public final TScreenCardPrep CardPrepScreenNew()
  {
    super.m_GScreen_new();

    return this;
  }

  @Override
  public final int p_OnActive()
  {
    eyeGadget = c_GGadget.m_CreateDurable(this, "EYE", 0, 0);

    nonKeeperClothingGadget = c_GGadget.m_CreateDurable(this, "NonKeeperClothingRoot", 0, 0);
    keeperClothingGadget = c_GGadget.m_CreateDurable(this, "KeeperClothingRoot", 0, 0);

    kitGadget = c_GGadget.m_CreateDurable(this, "KIT", 0, 0);
    keeperKitGadget = c_GGadget.m_CreateDurable(this, "KeeperKIT", 0, 0);

    super.p_OnActive();

    return 0;
  }

  /**
   * The factory makes a fresh instance, while the pool hook returns the static instPool as it
   * stands.
   */
  @Override
  public final c_Instantiatable p__Inst_Fact() {
    return new TScreenCardPrep().CardPrepScreenNew();
  }

  @Override
  public final c_Instantiatable p__Inst_Pool()
  {
    return instPool;
  }
}
