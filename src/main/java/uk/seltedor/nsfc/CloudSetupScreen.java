package uk.seltedor.nsfc;

class CloudSetupScreen
{
  static c_TScreen screen;
  static String ID;

  static String btnContinue;
  static boolean waitingForFuse;
  static String externalRootURL;
  static String localServerPath;
  static String assetsPath;
  static ManagerCloudCallbacks cloudCallbacks;

  static boolean cloudFlowInProgress;

  public static int createScreen()
  {
    screen = c_TScreen.m_CreateScreen(ID, bb_empty.g_emptyString);
    return 0;
  }

  public static int setUpScreen(TransitionBase tTransition) {
    bb_std_lang.print("TScreen_CloudSetup.SetUpScreen ");
    bb_std_lang.print("... DeviceRegion:[" + TweakValueString.get("SettingsGlobal", "DeviceRegion").outputString() + "]");

    if (screen == null) {
      createScreen();
    }

    c_TScreen.setActive(ID, bb_empty.g_emptyString, false, 0, tTransition);

    // The catalogue and DLC paths are set up here, before launchCloud runs on a later update.
    CatalogueManager.get().setup();

    DLCService.setLocalDLCPath(assetsPath);
    DLCService.setServerPath(localServerPath);

    cloudFlowInProgress = true;

    return 0;
  }

  public static void launchCloud()
  {
    Cloud.setup(externalRootURL, localServerPath, assetsPath, cloudCallbacks);
  }

  public static int update() {
    // Cloud setup runs on the first update after waitingForFuse is set. Clearing the flag keeps it
    // from running again.
    if (waitingForFuse) {
      launchCloud();
      waitingForFuse = false;
    }

    Cloud.update();

    if (Cloud.flowReadyForRootConfig())
      CloudRootConfigScreen.setUpScreen(null);
    else if (Cloud.flowHasFailed()) {
      moveOnToGame();
    }
    return 0;
  }

  public static int onButtonContinue() {
    moveOnToGame();
    return 0;
  }

  public static int moveOnToGame()
  {
    // While the cloud must finish updating, the must-finish message is shown instead of leaving.
    // The type 22 check avoids pushing a second copy when it is already first on the stack.
    if ((Cloud.mustFinishUpdating) && ((MessageScreen.dataStack.length() == 0) || (MessageScreen.dataStack.get(0).type != 22)))
    {
      MessageScreen.forceClear();
      c_Messages.m_InstantMessage(null, "MSGINSTANT_ROBINREAD_MUSTFINISHDOWNLOAD", null, bb_empty.g_emptyString, 22, null, 0);
    }
    else
    {
      MainMenuScreen.setUpScreen(new TransitionTodo().TransitionTodoNew(), true);
      FtueScreen.setUpScreen();
      // cloudFlowInProgress is cleared only when leaving for the main menu.
      cloudFlowInProgress = false;
    }

    return 0;
  }

  public static void hitGadget(String tName, String tParam) {
    if (tName.compareTo(btnContinue) == 0)
      onButtonContinue();
  }
}
