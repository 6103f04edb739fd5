/*
 * Last step of the cloud start-up chain: it shows the cohort screen and polls c_Cloud each frame
 * until the flow has finished or failed, then leaves through CloudSetupScreen.moveOnToGame.
 */
package uk.seltedor.nsfc;

class CloudCohortScreen
{
  static String ID;
  static c_TScreen screen;

  public static int createScreen() {
    screen = c_TScreen.m_CreateScreen(ID, bb_empty.g_emptyString);
    return 0;
  }

  public static int setUpScreen(String newID) {
    // Set before createScreen, which builds the screen from ID; once screen exists, later IDs only
    // change what SetActive shows.
    ID = newID;
    bb_std_lang.print("TScreen_CloudCohort.SetUpScreen ");

    if (screen == null) {
      createScreen();
    }

    c_TScreen.m_SetActive(ID, bb_empty.g_emptyString, false, 0, null);
    return 0;
  }

  public static int update() {
    c_Cloud.m_Update();
    // A successful finish reloads remote configuration and refills the store before leaving, a
    // failure leaves without them, and anything else keeps polling.
    if (c_Cloud.m_Flow_HasFinishedOK())
    {
      c_GameEngine.m_instance.p_RefreshRemoteConfiguration();

      c_Store.m_Inst2().p_ClearStore();
      c_Store.m_Inst2().p_Populate();
    }
    else if (!c_Cloud.m_Flow_HasFailed()) {
      return 0;
    }

    CloudSetupScreen.moveOnToGame();
    return 0;
  }
}
