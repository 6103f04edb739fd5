/*
 * Manages an overlay that explains what a dragged card will do, and tracks why it is shown as bit
 * flags in msgFlags: 1 for a focused target, 2 for a dragged player card, 4 for a dragged staff
 * card, 8 for the cannot-apply message. m_SetUpScreen activates the overlay, resets the flags and
 * records the dragged card. The focusSet methods resolve the person a card is over and show a
 * skill, management or staff-boost message. Losing focus clears bit 1 and turns focus off only
 * when no flags remain, while dropping a card clears everything.
 */
package uk.seltedor.nsfc;

class c_TScreen_CardActionMessage  {
	static int msgFlags;
	static String btnClose;
	static c_TScreen screen;

	static public void createScreen() {
		screen = c_TScreen.m_CreateScreen("msg_cardaction", bb_empty.g_emptyString);
	}   

   public static void addFlag(int flag) {
      msgFlags |= flag;
   }

   public static void removeFlag(int  flag) {
      // 0xFFFFFFFF is -1 as an int, so -1 - flag equals ~flag and only that flag's bits are
      // cleared; for example, removing 1 from 15 leaves 14.
      msgFlags &=  (0xFFFFFFFF - flag);
   }
   
   public static void draggedCard(c_Card card) {
      c_PlayerCard pc = bb_std_lang.as( c_PlayerCard.class, card);
      c_StaffCard sc = bb_std_lang.as( c_StaffCard.class, card);
      if (pc != null) {
         addFlag( 2 );
         c_UIScreen_CardActionMessage.m_Message_DraggedPlayer(pc.p_GetPlayer());
      } else if (sc != null) {
         addFlag( 4 );
         c_UIScreen_CardActionMessage.m_Message_DraggedStaff(sc.p_GetStaff());
      }
      // true when the current screen does not accept the dragged card
      boolean can_apply = true;
      String s = c_DynamicOverlayLayers.m_GetCurrentTopScreen(false, false);

      // The profile and search top screens, the formation menu, formation match and squad shells,
      // and the staff shell when its post-match value is 0 all clear can_apply, so flag 8 and its
      // message appear only elsewhere.
      if (s.compareTo("profileplayer") == 0 || s.compareTo("profilestaff") == 0 || s.compareTo("search") == 0) {
         can_apply = false;
      } else {
        // The shell is checked only when the top overlay screen is none of those three.
        String shell = c_GShell.m_GetCurrent("GameScreen").name;
    	 
         if (shell.compareTo( c_TScreen_FormationMenu.m_ID) == 0) {
            can_apply = false;
         } else if (shell.compareTo( FormationMatchScreen.id) == 0) {
            can_apply = false;
         } else if (shell.compareTo( "squad") == 0) {
            can_apply = false;
         } else if (shell.compareTo( "staff") == 0) {
            if (c_UIScreen_Staff.m_GetPostMatch() == 0.0f) {
               can_apply = false;
            }
         }
      }
      if (can_apply) {
    	  addFlag( 8 );
    	  c_UIScreen_CardActionMessage.m_Message_CantApply();
       }
   }

   public static void m_SetUpScreen(c_Card card) {
		if (screen == null) {
		       createScreen();
		    }

	    c_GShell.m_SetActive("OverlayCardActionMessage", "msg_cardaction", false, true);

      // Flags are reset after the overlay is activated, and draggedCard then sets the flags for
      // this drag.
      msgFlags = 0;
      draggedCard(card);
   }

   public static void m_FocusLost() {
      removeFlag(1);
      // Focus is turned off only when no other flag is set; after a player or staff drag, flag 2
      // or 4 stays set, so focus is left on.
      if ((msgFlags) == 0) {
         c_UIScreen_CardActionMessage.m_SetFocus(false);
      }
   }

   public static void focusSet(c_Person focusedPerson, c_Card card) {
      boolean focus = false;

      c_CoachingCard cc = bb_std_lang.as(c_CoachingCard.class, card);
      c_ManagerCard mc = bb_std_lang.as(c_ManagerCard.class, card);
      StaffBoostCard sbc = bb_std_lang.as(StaffBoostCard.class, card);
    		  
      c_Person_Player p1 = bb_std_lang.as(c_Person_Player.class, focusedPerson);	  
      c_Person_Staff p2 = bb_std_lang.as(c_Person_Staff.class, focusedPerson);
      // The checks run in order: coaching card on a player, manager card on a player or staff,
      // staff-boost card on staff. Any other pairing, including a null person, sets no focus flag.
      if (cc != null && p1 != null) {
         c_UIScreen_CardActionMessage.m_Message_Skill(p1, cc);
         focus = true;
      } else if (mc != null && p1 != null) {
         c_UIScreen_CardActionMessage.m_Message_Management(p1, mc);
         focus = true;
      } else if (mc != null && p2 != null) {
         c_UIScreen_CardActionMessage.m_Message_Management(p2, mc);
         focus = true;
      } else if (sbc != null && p2 != null) {
         c_UIScreen_CardActionMessage.m_Message_StaffBoost(p2, sbc);
         focus = true;
      }

      if (focus) {
         addFlag(1);
       }
	}

   public static void focusSet2(c_CardSlot card0, c_CardSlot crd1) {
	  CardAreaSlot p = bb_std_lang.as(CardAreaSlot.class, card0);
      
      // For a card-area slot, the person comes from the profile screen for the player or staff
      // cards areas, or from the player or staff card in its linked slot, and the card in the
      // second slot is the one applied.
      if (p != null) {
         String id = p.p_GetSlotData().p_GetId();
         c_Person person = null;
          if (id.compareTo("PlayerProfileCardsArea") == 0) {
        	  person = ProfilePlayerScreen.person;
          } else if (id.compareTo("StaffProfileCardsArea") == 0) {
        	  person = c_TScreen_ProfileStaff.m_person;
          } else if (p.linkedSlotId.compareTo(bb_empty.g_emptyString) != 0) {
        	  c_CardSlotData card = c_CardEngine.m_Get().p_GetSlot(p.linkedSlotId);
        	  c_Card c = card.p_GetCard();
        	  if (c != null) {
                  c_PlayerCard pp = bb_std_lang.as(c_PlayerCard.class, c);
                  c_StaffCard ps = bb_std_lang.as(c_StaffCard.class, c);
                  if (pp != null) {
                     person = pp.p_GetPlayer();
                  } else if (ps != null) {
                     person = ps.p_GetStaff();
                  }
               }

            }
         if (person != null) {
        	 c_Card crd0 = crd1.p_GetSlotData().p_GetCard();  
             focusSet(person, crd0);
         }
         // Returns even when no person was found, so card-area slots never fall through to
         // focusSet3.
         return;
      }
      // Any other first slot pairs the card it holds with the card held by the second slot.
      focusSet3(card0.p_GetSlotData().p_GetCard(), crd1.p_GetSlotData().p_GetCard());
   }

   public static void focusSet3(c_Card card0, c_Card crd1) {
	   c_PlayerCard crd0 = bb_std_lang.as(c_PlayerCard.class, card0);
	   c_StaffCard crd2 = bb_std_lang.as(c_StaffCard.class, card0);
      c_Person person = null;

      if (crd0 != null) {
         person = crd0.p_GetPlayer();
      }
      // A staff-card result overrides a player card; with neither, person stays null and focusSet
      // sets no focus.
      if (crd2 != null) {
         person = crd2.p_GetStaff();
      }
      focusSet(person, crd1);
     }

   public static void m_DroppedCard(c_Card card) {
      // Dropping clears every flag and the focus at once, unlike m_FocusLost, which clears only
      // bit 1.
      msgFlags = 0;
      c_UIScreen_CardActionMessage.m_SetFocus(false);
   }

   public static void m_Close(boolean isApplied) {
      // An applied card closes through the UI screen, otherwise the overlay shell is cleared
      // directly, which is also what the close button does.
      if (isApplied) {
         c_UIScreen_CardActionMessage.m_Close();
      } else {
    	  c_GShell.m_ClearShell("OverlayCardActionMessage");
      }
   }
   
   public static void m_HitGadget(String macro, String parms) {
      if (macro.compareTo(btnClose) == 0) {
         m_Close(false);
      }
   }
}
