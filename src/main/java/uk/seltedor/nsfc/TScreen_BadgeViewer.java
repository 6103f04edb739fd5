/*
 * Shows a badge-viewer screen that parses a badge file, then fills two big and ten small badge
 * slots with badges generated for random clubs from the player's league, excluding the player's
 * own club. setUpScreen creates the shared screen on first use and activates it. It also remembers
 * the file so the refresh button can rebuild from it, and stores the file name in a tweak value.
 * Quitting reparses the badge generator and returns to the home screen.
 */
package uk.seltedor.nsfc;

class TScreen_BadgeViewer {
   static String ID;
   static String badgefile;
   static String btnQuit;
   static String btnRefresh;
   static c_TScreen screen;
   
   public static int createScreen() {
      screen = c_TScreen.m_CreateScreen(ID, bb_empty.g_emptyString);
      return 0;
   }

   // picks a random club from the player's league that is not the player's own club
   public static c_TClub getRandomTeam() {
      c_TClub t = null;
      while (true) {
         t = c_TClub.m_SelectRandomClub(bb_gamestate.g_player.m_myclub.m_leagueid);
         // The club is compared by reference against the player's own club, and the loop repeats
         // the selection until they differ.
         if (t != bb_gamestate.g_player.m_myclub) {
            break;
         }
      }
      return t;
   }

   public static int hitGadget(String macro, String parms) {
      if (macro.compareTo(btnRefresh) == 0) {
         onRefresh();
      } else if (macro.compareTo(btnQuit) == 0) {
         onQuit();
      }
      return 0;
   }

   public static int onQuit() {
      // exit the screen
      c_BadgeGenerator.m_Get().p_Reparse();
      
      c_TScreen_Home.m_SetUpScreen(null, false, false);

      return 0;
   }

   public static int onRefresh() {
      // Rebuilds from the file stored by the last setUpScreen call, and each refresh draws new
      // random clubs for every slot.
      setUpScreen(badgefile);
      return 0;
   }

   public static int refreshBadges() {
      // Each controller targets a named gadget in the GameScreen shell: BigBadge1, BigBadge2, then
      // SmallBadge1 to SmallBadge10 from the loop below.
      c_BadgeController g = new c_BadgeController().m_BadgeController_new("GameScreen", "BigBadge1", null);
      g.p_GenerateBadge2(getRandomTeam());
      g = new c_BadgeController().m_BadgeController_new("GameScreen", "BigBadge2", null);
      g.p_GenerateBadge2(getRandomTeam());
      for (int i = 1; i <= 10; i++) {
    	  g = new c_BadgeController().m_BadgeController_new("GameScreen", "SmallBadge" + String.valueOf(i), null);
    	  g.p_GenerateBadge2(getRandomTeam());
      }
      return 0;
   }

   public static int setUpScreen(String file) {
	   if (screen == null) {
	       createScreen();
	   }
      // Stored so that onRefresh can set the screen up again from the same file.
      badgefile = file;
   	 c_BadgeGenerator.m_Get().p_ParseOnly(file);
     	c_TScreen.m_SetActive(ID, bb_empty.g_emptyString, false, 0, null);
      refreshBadges();
      c_TweakValueString.m_Set("BadgeEditor", "FileName", file);
      return 0;
   }
}
