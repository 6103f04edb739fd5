package uk.seltedor.nsfc;

class CloudRootConfigScreen
{
  static TScreen screen;
  static String ID;

  public static int createScreen()
  {
    screen = TScreen.createScreen(ID, Empty.emptyString);
    return 0;
  }

  public static int setUpScreen(TransitionBase tTransition) {
    if (screen == null) {
      createScreen();
    }

    TScreen.setActive(ID, Empty.emptyString, false, 0, tTransition);
    return 0;
  }

  /**
   * This advances to the cohort screen once the flow is ready and skips straight to the game on
   * failure. Otherwise it keeps polling.
   */
  public static int update() {
    Cloud.update();
    if (Cloud.flowReadyForCohort()) {
      CloudCohortScreen.setUpScreen(Cloud.getCohortFileID());
    }
    else if (Cloud.flowHasFailed()) {
      CloudSetupScreen.moveOnToGame();
    }
    return 0;
  }
}
