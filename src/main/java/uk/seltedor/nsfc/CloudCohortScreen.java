package uk.seltedor.nsfc;

class CloudCohortScreen
{
  static String ID;
  static TScreen screen;

  public static int createScreen() {
    screen = TScreen.createScreen(ID, Empty.emptyString);
    return 0;
  }

  public static int setUpScreen(String newID) {
    ID = newID;
    StdLang.print("TScreen_CloudCohort.SetUpScreen ");

    if (screen == null) {
      createScreen();
    }

    TScreen.setActive(ID, Empty.emptyString, false, 0, null);
    return 0;
  }

  /**
   * This polls every frame and returns while the flow is neither finished nor failed. On success
   * the remote configuration and store are refreshed first, and both outcomes then move on to the
   * game.
   */
  public static int update() {
    Cloud.update();
    if (Cloud.flowHasFinishedOK())
    {
      GameEngine.instance.refreshRemoteConfiguration();

      Store.inst2().clearStore();
      Store.inst2().populate();
    }
    else if (!Cloud.flowHasFailed()) {
      return 0;
    }

    CloudSetupScreen.moveOnToGame();
    return 0;
  }
}
