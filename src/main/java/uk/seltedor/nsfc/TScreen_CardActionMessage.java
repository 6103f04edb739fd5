package uk.seltedor.nsfc;

/**
 * msgFlags bits: 1 a focus message is shown, 2 a player card is dragged, 4 a staff card is
 * dragged, 8 the card cannot be applied on the current screen.
 */
class TScreen_CardActionMessage  {
	static int msgFlags;
	static String btnClose;
	static TScreen screen;

	static public void createScreen() {
		screen = TScreen.createScreen("msg_cardaction", Empty.emptyString);
	}   

   public static void addFlag(int flag) {
      msgFlags |= flag;
   }

   public static void removeFlag(int  flag) {
      // 0xFFFFFFFF is -1 as an int, so this equals msgFlags &= ~flag: with msgFlags 0b1011,
      // removeFlag(1) leaves 0b1010.
      msgFlags &=  (0xFFFFFFFF - flag);
   }
   
   public static void draggedCard(Card card) {
      PlayerCard pc = StdLang.as( PlayerCard.class, card);
      StaffCard sc = StdLang.as( StaffCard.class, card);
      if (pc != null) {
         addFlag( 2 );
         UIScreen_CardActionMessage.message_DraggedPlayer(pc.getPlayer());
      } else if (sc != null) {
         addFlag( 4 );
         UIScreen_CardActionMessage.message_DraggedStaff(sc.getStaff());
      }
      // true when the current screen does not accept the dragged card
      boolean can_apply = true;
      String s = DynamicOverlayLayers.getCurrentTopScreen(false, false);

      // Profile and search overlays, and the formation, squad and staff shells, accept the card;
      // the staff shell only while getPostMatch is 0.
      if (s.compareTo("profileplayer") == 0 || s.compareTo("profilestaff") == 0 || s.compareTo("search") == 0) {
         can_apply = false;
      } else {
        String shell = GShell.getCurrent("GameScreen").name;
    	 
         if (shell.compareTo( TScreen_FormationMenu.ID) == 0) {
            can_apply = false;
         } else if (shell.compareTo( TScreen_FormationMatch.ID) == 0) {
            can_apply = false;
         } else if (shell.compareTo( "squad") == 0) {
            can_apply = false;
         } else if (shell.compareTo( "staff") == 0) {
            if (UIScreen_Staff.getPostMatch() == 0.0f) {
               can_apply = false;
            }
         }
      }
      if (can_apply) {
    	  addFlag( 8 );
    	  UIScreen_CardActionMessage.message_CantApply();
       }
   }

   public static void setUpScreen(Card card) {
		if (screen == null) {
		       createScreen();
		    }

	    GShell.setActive("OverlayCardActionMessage", "msg_cardaction", false, true);

      // Flags from an earlier drag are cleared before the new card sets its own.
      msgFlags = 0;
      draggedCard(card);
   }

   public static void focusLost() {
      removeFlag(1);
      // Focus is only dropped once no bit is left, so while a drag flag is set the message stays.
      if ((msgFlags) == 0) {
         UIScreen_CardActionMessage.setFocus(false);
      }
   }

   public static void focusSet(Person focusedPerson, Card card) {
      boolean focus = false;

      CoachingCard cc = StdLang.as(CoachingCard.class, card);
      ManagerCard mc = StdLang.as(ManagerCard.class, card);
      StaffBoostCard sbc = StdLang.as(StaffBoostCard.class, card);
    		  
      Person_Player p1 = StdLang.as(Person_Player.class, focusedPerson);	  
      Person_Staff p2 = StdLang.as(Person_Staff.class, focusedPerson);
      // A coaching card pairs only with a player, a staff boost only with staff, a manager card
      // with either; any other pair sets no focus bit.
      if (cc != null && p1 != null) {
         UIScreen_CardActionMessage.message_Skill(p1, cc);
         focus = true;
      } else if (mc != null && p1 != null) {
         UIScreen_CardActionMessage.message_Management(p1, mc);
         focus = true;
      } else if (mc != null && p2 != null) {
         UIScreen_CardActionMessage.message_Management(p2, mc);
         focus = true;
      } else if (sbc != null && p2 != null) {
         UIScreen_CardActionMessage.message_StaffBoost(p2, sbc);
         focus = true;
      }

      if (focus) {
         addFlag(1);
       }
	}

   public static void focusSet2(CardSlot card0, CardSlot crd1) {
	  CardAreaSlot p = StdLang.as(CardAreaSlot.class, card0);
      
      if (p != null) {
         String id = p.getSlotData().getId();
         Person person = null;
          // A card area takes its person from the open profile, or from the player or staff card
          // in its linked slot; with no person found nothing is focused.
          if (id.compareTo("PlayerProfileCardsArea") == 0) {
        	  person = TScreen_ProfilePlayer.person;
          } else if (id.compareTo("StaffProfileCardsArea") == 0) {
        	  person = TScreen_ProfileStaff.person;
          } else if (p.linkedSlotId.compareTo(Empty.emptyString) != 0) {
        	  CardSlotData card = CardEngine.get().getSlot(p.linkedSlotId);
        	  Card c = card.getCard();
        	  if (c != null) {
                  PlayerCard pp = StdLang.as(PlayerCard.class, c);
                  StaffCard ps = StdLang.as(StaffCard.class, c);
                  if (pp != null) {
                     person = pp.getPlayer();
                  } else if (ps != null) {
                     person = ps.getStaff();
                  }
               }

            }
         if (person != null) {
        	 Card crd0 = crd1.getSlotData().getCard();  
             focusSet(person, crd0);
         }
         return;
      }
      focusSet3(card0.getSlotData().getCard(), crd1.getSlotData().getCard());
   }

   public static void focusSet3(Card card0, Card crd1) {
	   PlayerCard crd0 = StdLang.as(PlayerCard.class, card0);
	   StaffCard crd2 = StdLang.as(StaffCard.class, card0);
      Person person = null;

      // If both casts succeed the staff wins; a null person sets no focus bit.
      if (crd0 != null) {
         person = crd0.getPlayer();
      }
      if (crd2 != null) {
         person = crd2.getStaff();
      }
      focusSet(person, crd1);
     }

   public static void droppedCard(Card card) {
      // A drop clears every bit, the focus bit included.
      msgFlags = 0;
      UIScreen_CardActionMessage.setFocus(false);
   }

   public static void close(boolean isApplied) {
      if (isApplied) {
         UIScreen_CardActionMessage.close();
      } else {
    	  GShell.clearShell("OverlayCardActionMessage");
      }
   }
   
   public static void hitGadget(String macro, String parms) {
      if (macro.compareTo(btnClose) == 0) {
         close(false);
      }
   }
}
