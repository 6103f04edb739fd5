/*
 * Middle step of the cloud start-up chain: it polls c_Cloud each frame and, once the flow is ready
 * for the cohort, passes the cohort file ID to CloudCohortScreen, while a failed flow goes
 * straight on through CloudSetupScreen.moveOnToGame.
 */
package uk.seltedor.nsfc;

class CloudRootConfigScreen
{
  static c_TScreen screen;
  static String ID;

  public static int createScreen()
  {
    screen = c_TScreen.m_CreateScreen(ID, bb_empty.g_emptyString);
    return 0;
  }

  public static int setUpScreen(c_Transition_Base tTransition) {
    if (screen == null) {
      createScreen();
    }

    c_TScreen.m_SetActive(ID, bb_empty.g_emptyString, false, 0, tTransition);
    return 0;
  }

  public static int update() {
    c_Cloud.m_Update();
    if (c_Cloud.m_Flow_ReadyForCohort()) {
      CloudCohortScreen.setUpScreen(c_Cloud.m_GetCohortFileID());
    }
    else if (c_Cloud.m_Flow_HasFailed()) {
      CloudSetupScreen.moveOnToGame();
    }
    return 0;
  }
}
