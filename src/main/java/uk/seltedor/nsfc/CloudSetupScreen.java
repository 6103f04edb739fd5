/*
 * First step of the cloud start-up chain, and home of moveOnToGame, which the later cloud screens
 * also call. setUpScreen activates the screen, sets up the catalogue and DLC paths and marks the
 * flow in progress. update starts c_Cloud once waitingForFuse is set, then polls until the flow is
 * ready for CloudRootConfigScreen or has failed. moveOnToGame either holds the player on a
 * must-finish-download message or opens the main menu and the FTUE screen.
 */
package uk.seltedor.nsfc;

class CloudSetupScreen
{
  static c_TScreen screen;
  static String ID;

  static String btnContinue;
  /**
   * Consumed by update, which calls launchCloud once and clears it.
   */
  static boolean waitingForFuse;
  static String externalRootURL;
  static String localServerPath;
  static String assetsPath;
  static c_ManagerCloudCallbacks cloudCallbacks;

  /**
   * True from setUpScreen until moveOnToGame reaches the main menu; a blocked moveOnToGame leaves
   * it true.
   */
  static boolean cloudFlowInProgress;

  public static int createScreen()
  {
    screen = c_TScreen.m_CreateScreen(ID, bb_empty.g_emptyString);
    return 0;
  }

  public static int setUpScreen(c_Transition_Base tTransition) {
    bb_std_lang.print("TScreen_CloudSetup.SetUpScreen ");
    bb_std_lang.print("... DeviceRegion:[" + c_TweakValueString.m_Get("SettingsGlobal", "DeviceRegion").p_OutputString() + "]");

    if (screen == null) {
      createScreen();
    }

    c_TScreen.m_SetActive(ID, bb_empty.g_emptyString, false, 0, tTransition);

    c_CatalogueManager.m_Get().p_Setup();

    DLCService.setLocalDLCPath(assetsPath);
    DLCService.setServerPath(localServerPath);

    cloudFlowInProgress = true;

    return 0;
  }

  public static void launchCloud()
  {
    c_Cloud.m_Setup(externalRootURL, localServerPath, assetsPath, cloudCallbacks);
  }

  public static int update() {
    // Cleared after launching so later frames only poll c_Cloud.
    if (waitingForFuse) {
      launchCloud();
      waitingForFuse = false;
    }

    c_Cloud.m_Update();

    if (c_Cloud.m_Flow_ReadyForRootConfig())
      CloudRootConfigScreen.setUpScreen(null);
    else if (c_Cloud.m_Flow_HasFailed()) {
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
    if (c_Cloud.m_mustFinishUpdating)
    {
      // Type 22 on top of the message stack means the must-finish notice is already showing, so
      // repeated calls do not clear and queue it again.
      if ((c_TScreen_Message.m_dataStack.p_Length2() == 0) || (c_TScreen_Message.m_dataStack.p_Get6(0).m_type != 22))
      {
        c_TScreen_Message.m_ForceClear();
        c_Messages.m_InstantMessage(null, "MSGINSTANT_ROBINREAD_MUSTFINISHDOWNLOAD", null, bb_empty.g_emptyString, 22, null, 0);
      }
    }
    else
    {
      MainMenuScreen.setUpScreen(new c_Transition_TODO().m_Transition_TODO_new(), true);
      TScreenFtue.setUpScreen();
      cloudFlowInProgress = false;
    }

    return 0;
  }

  public static void hitGadget(String tName, String tParam) {
    if (tName.compareTo(btnContinue) == 0)
      onButtonContinue();
  }
}
