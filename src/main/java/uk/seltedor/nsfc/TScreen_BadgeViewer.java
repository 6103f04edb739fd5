package uk.seltedor.nsfc;

class TScreen_BadgeViewer {
   static String ID;
   static String badgefile;
   static String btnQuit;
   static String btnRefresh;
   static TScreen screen;
   
   public static int createScreen() {
      screen = TScreen.createScreen(ID, Empty.emptyString);
      return 0;
   }

   // picks a random club from the player's league that is not the player's own club
   public static TClub getRandomTeam() {
      TClub t = null;
      while (true) {
         t = TClub.selectRandomClub(GameState.player.myclub.leagueid);
         if (t != GameState.player.myclub) {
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
      BadgeGenerator.get().reparse();
      
      TScreen_Home.setUpScreen(null, false, false);

      return 0;
   }

   public static int onRefresh() {
      setUpScreen(badgefile);
      return 0;
   }

   /**
    * Fills twelve slots, BigBadge1-2 and SmallBadge1-10, each with its own random draw, so one
    * club can appear more than once.
    */
   public static int refreshBadges() {
      BadgeController g = new BadgeController().init("GameScreen", "BigBadge1", null);
      g.generateBadge2(getRandomTeam());
      g = new BadgeController().init("GameScreen", "BigBadge2", null);
      g.generateBadge2(getRandomTeam());
      for (int i = 1; i <= 10; i++) {
    	  g = new BadgeController().init("GameScreen", "SmallBadge" + String.valueOf(i), null);
    	  g.generateBadge2(getRandomTeam());
      }
      return 0;
   }

   public static int setUpScreen(String file) {
	   if (screen == null) {
	       createScreen();
	   }
      // Kept so that a refresh runs this setup again on the same file.
      badgefile = file;
   	 BadgeGenerator.get().parseOnly(file);
     	TScreen.setActive(ID, Empty.emptyString, false, 0, null);
      refreshBadges();
      TweakValueString.set("BadgeEditor", "FileName", file);
      return 0;
   }
}
