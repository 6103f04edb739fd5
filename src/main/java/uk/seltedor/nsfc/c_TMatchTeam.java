/*
 * Keeps per-team match state for a football match engine, plus the static pair of teams in play
 * (m_team1, m_team2) and shared per-frame display state such as the highlight spin, lowlight
 * alpha, the drawn pass path and a pending set-piece kicker swap. The static "All" methods fan one
 * call out to both teams, so m_SetTeams must run before them. m_UpdateAll runs fundamentals,
 * marking, player updates and team gadgets in that order, because each step reads what the
 * previous one cached. Each instance owns a squad stack whose players carry selection numbers
 * (below 11 on the pitch, 0 in goal), a formation, match-stat counters, a possession weight and
 * pass targets, which the substitution, strength and post-match stat methods read and rewrite.
 */
package uk.seltedor.nsfc;

class c_TMatchTeam {
   /**
    * Grows on each m_Update by the game speed clamped to [0, 1], so it advances faster at higher
    * speeds and never goes backwards.
    */
   static float m_highlightspin;
   /**
    * Ramped by 0.002 per m_Update and held inside [0, 0.2]. Going from 0 to the 0.2 ceiling takes
    * 100 updates.
    */
   static float m_lowlightalf;
   /**
    * Spline of the path currently being drawn. m_Update smooths it only while no kicker swap is
    * pending, and m_ClearNewPath empties it.
    */
   static c_CRomSpline m_newpath;
   /**
    * Gadgets produced while smoothing m_newpath. m_ClearNewPathGadgets pops and shelves them until
    * the stack is empty.
    */
   static c_Stack26 m_newpathGadgets;
   /**
    * Set to 0.6 by p_SetPassToPoint and lowered by 0.005 on every m_Update with no floor. It
    * passes 0 after 120 updates.
    */
   static float m_passtopointalf;
   /**
    * Pending set-piece kicker chosen by m_CheckSetPieceKickerSwap. m_SwapSetPieceKicker consumes
    * it, and m_Update skips path smoothing while it is set.
    */
   static c_TMatchPlayer m_swapkicker;
   /**
    * The two teams in play. Most static methods dereference both without a null check, so
    * m_SetTeams must have run first.
    */
   static c_TMatchTeam m_team1;
   static c_TMatchTeam m_team2;
   boolean m_humanteam = false;
   int m_id = 0;
   c_TFormation m_formation = null;
   c_TMyPoint m_joyPassPointVisual = null;
   c_TMatchPlayerStack m_list_squad = null;
   /**
    * Possession weight rather than a percentage. It starts at 125 (also the p_ResetPossession
    * value), is moved by p_IncreasePossession within [50, 500], and is turned into a share by
    * p_GetPossession.
    */
   float m_possession = 125.0F;
   int m_goals = 0;
   int m_chances = 0;
   /**
    * Snapshot taken by p_BackUpSelectionAndTactics and read back by p_RestoreBackup, one for the
    * prematch screen and one for in-match changes.
    */
   c_TFormation m_formation_backup_prematch = null;
   c_TFormation m_formation_backup = null;
   int m_subsmade = 0;
   int m_subsmade_backup = 0;
   String m_shirtcol1 = bb_empty.g_emptyString;
   /**
    * Base per-call energy drain in p_DepletePlayerEnergy and the source of the strength multiplier
    * at the end of p_GetFormationStrength.
    */
   float m_workrate = 0.5F;
   float m_strength = 0.0F;
   int m_biggestGoalLoss = 0;
   c_IntStack m_goalTimes = (new c_IntStack()).m_IntStack_new2();
   c_TBase_Team m_team = null;
   int m_fouls = 0;
   int m_ontarget = 0;
   int m_shots = 0;
   int m_penalties = 0;
   int m_freekicks = 0;
   int m_corners = 0;
   int m_injuries = 0;
   int m_biggestGoalLead = 0;
   int m_offsides = 0;
   int m_passcount = 0;
   int m_knockcount = 0;
   /**
    * Lagged ball y used for formation placement in p_SetPlayerDesToFormation. p_UpdateBallDelayedY
    * refreshes it together with m_ball_update_time.
    */
   float m_ball_delayed_y = 0.0F;
   int m_ball_update_time = 0;
   /**
    * Rebuilt as a new c_AMatchTeam on each p_ResetPlayers. m_UpdateTeamGadgetsAll calls into it,
    * so a reset must have happened first.
    */
   c_AMatchTeam m_ateam = null;
   int m_keeperkitstyle = 0;
   String m_keepershirtcol1 = bb_empty.g_emptyString;
   String m_keepershirtcol2 = bb_empty.g_emptyString;
   String m_keepershortcol = bb_empty.g_emptyString;
   int m_kitstyle = 0;
   String m_shirtcol2 = bb_empty.g_emptyString;
   String m_shortcol = bb_empty.g_emptyString;
   /**
    * Current pass target. p_SetPassToPlayer, p_SetPassToPoint and p_SetJoyPassPointVisual each
    * clear the other two kinds, so at most one is set at a time.
    */
   c_TMatchPlayer m_passtoplayer = null;
   c_TMyPoint m_passtopoint = null;
   /**
    * Set when a pass target is chosen while no player controls the ball, and cleared by
    * p_ClearPassToPoints.
    */
   boolean m_firsttimepass = false;
   int m_passes = 0;
   /**
    * Mean happiness of the starting eleven from p_UpdateHappiness. p_GetHappiness treats exactly 0
    * as not yet computed.
    */
   float m_happiness = 0.0F;
   c_TMyPoint m_actualpt = null;

   /**
    * Clears any earlier pending swap and then records t_touchplayer as the new kicker when the
    * touch point (t_tx, t_ty) is close to the ball's current controller. Returns true only when a
    * swap was recorded; m_SwapSetPieceKicker applies it later.
    */
   public static boolean m_CheckSetPieceKickerSwap(c_TMatchPlayer t_touchplayer, float t_tx, float t_ty) {
      m_swapkicker = null;
      // Only match state 14 accepts a swap. This is the same state in which p_UpdateFundamentals
      // applies set-piece positioning.
      if(c_TMatch.m_matchstate != 14) {
         return false;
      } else {
         c_TMatchPlayer controller = bb_class_matchenginesoccer.g_activeball.m_controlledby;
         // The touch counts when g_CompareDistance against radius 100 around the controller's
         // position returns a negative value. With no controller, nothing is recorded.
         if(controller != null && bb_math3.g_CompareDistance(controller.m_x, controller.m_y, t_tx, t_ty, 100.0F) < 0.0F) {
            m_swapkicker = t_touchplayer;
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Empties both squads and drops both team references. m_SetTeams must run again before any
    * fan-out method is called.
    */
   public static int m_ClearAll() {
      m_team1.p_Clear();
      m_team2.p_Clear();
      m_team1 = null;
      m_team2 = null;
      return 0;
   }

   /**
    * Drops the spline points, if a path exists, and then shelves every gadget built from it, so
    * the path and its visuals are cleared together.
    */
   public static void m_ClearNewPath() {
      c_CRomSpline path = m_newpath;
      if(path != null) {
         path.p_ClearPoints();
      }

      m_ClearNewPathGadgets();
   }

   /**
    * Pops until the stack is empty, shelving each gadget's root as it goes. An empty stack does
    * nothing.
    */
   public static void m_ClearNewPathGadgets() {
      while(m_newpathGadgets.p_Length2() > 0) {
         m_newpathGadgets.p_Pop().p_ShelveRoot();
      }

   }

   public static int m_ClearPassToPointsAll() {
      m_team1.p_ClearPassToPoints();
      m_team2.p_ClearPassToPoints();
      return 0;
   }

   public static int m_DepletePlayerEnergyAll() {
      m_team1.p_DepletePlayerEnergy();
      m_team2.p_DepletePlayerEnergy();
      return 0;
   }

   public static int m_DoTraitRecoveryAll(float t_amt) {
      m_team1.p_DoTraitRecovery(t_amt);
      m_team2.p_DoTraitRecovery(t_amt);
      return 0;
   }

   public static int m_FluctuateMatchRatingAll() {
      m_team1.p_FluctuateMatchRating();
      m_team2.p_FluctuateMatchRating();
      return 0;
   }

   public static int m_ForcePlayersIntoPositionAll(int t_fuzz) {
      m_team1.p_ForcePlayersIntoPosition(t_fuzz);
      m_team2.p_ForcePlayersIntoPosition(t_fuzz);
      return 0;
   }

   /**
    * Builds a localised news headline for player t_p. The key is t_txt plus a random variant
    * number, and placeholder tokens are filled from the player and both match teams. The random
    * range starts at 100 and shrinks by one on each retry: the first draw is g_MyRand(100), the
    * next g_MyRand(99), and so on. The loop ends after at most 100 attempts, when range reaches 0,
    * even if every text still contains '@'.
    */
   public static String m_GetHeadlineText(String t_txt, c_Person_Player t_p, int t_num) {
      int range = 100;

      // pick a random text variant, retrying while the localised text contains '@'
      int variant;
      do {
         variant = bb_various.g_MyRand(range);
         range += -1;
      } while(bb_class_locale.g_LText(t_txt + String.valueOf(variant), false, bb_class_locale.g_LLCODE_NONE).indexOf("@") != -1 && range != 0);

      // Token/value pairs. Both $numgoals and $numassists receive t_num, so the caller's count
      // fills whichever token the chosen text uses.
      String[] replacements = new String[]{"$playername", t_p.m_lname, "$myteamname", c_TextLTR.m_LTR(c_TMatch.m_myteam.m_tla), "$clubhyperlinkid", String.valueOf(c_TMatch.m_myteam.m_id), "$oppteamname", c_TextLTR.m_LTR(c_TMatch.m_oppteam.m_tla), "$oppteamnamehyperlinkid", String.valueOf(c_TMatch.m_oppteam.m_id), "$goaltally", c_TextLTR.m_LTR2(t_p.m_goals), "$apps", c_TextLTR.m_LTR2(t_p.m_apps), "$numgoals", c_TextLTR.m_LTR2(t_num), "$numassists", c_TextLTR.m_LTR2(t_num), "$assisttally", c_TextLTR.m_LTR2(t_p.m_assists)};
      // Uses the same variant-suffixed key that passed the '@' check, so the formatted text
      // matches the one that was tested.
      return c_Messages.m_GetFormattedMessageString(t_txt + String.valueOf(variant), replacements);
   }

   /**
    * Returns the human team's goals minus the other team's goals, so a 2-3 deficit gives -1. Also
    * prints the value for debugging.
    */
   public static int m_GetHumanWinningBy() {
      int goals;
      c_TMatchTeam opponent;
      if(m_team1.m_humanteam) {
         bb_std_lang.print(">>> GetHumanWinningBy = " + String.valueOf(m_team1.m_goals - m_team2.m_goals));
         goals = m_team1.m_goals;
         opponent = m_team2;
      } else {
         bb_std_lang.print(">>> GetHumanWinningBy = " + String.valueOf(m_team2.m_goals - m_team1.m_goals));
         goals = m_team2.m_goals;
         opponent = m_team1;
      }

      return goals - opponent.m_goals;
   }

   /**
    * Returns null only when both teams are null. Otherwise team1 is returned when it is the human
    * team and a human is asked for, or when team2 is human and the AI side is asked for; any other
    * case gives team2. For example, t_human false with team2 human returns team1.
    */
   public static c_TMatchTeam m_GetTeam(boolean t_human) {
      c_TMatchTeam team1 = m_team1;
      return team1 == null && m_team2 == null?null:(t_human && team1.m_humanteam || !t_human && m_team2.m_humanteam?team1:m_team2);
   }

   /**
    * Any id that does not match team1, including an unknown id, falls back to team2.
    */
   public static c_TMatchTeam m_GetTeamById(int t_id) {
      c_TMatchTeam team1 = m_team1;
      return team1.m_id == t_id?team1:m_team2;
   }

   public static void m_PauseAll() {
      m_team1.p_PausePlayers();
      m_team2.p_PausePlayers();
   }

   public static int m_RecordReplayFrameAll() {
      m_team1.p_RecordReplayFrame();
      m_team2.p_RecordReplayFrame();
      return 0;
   }

   public static void m_ReleaseAll() {
      m_team1.p_ReleasePlayers();
      m_team2.p_ReleasePlayers();
   }

   public static void m_RemoveFirstReplayFrameAll() {
      m_team1.p_RemoveFirstReplayFrame();
      m_team2.p_RemoveFirstReplayFrame();
   }

   public static int m_ResetBallDelayedYAll() {
      m_team1.p_ResetBallDelayedY();
      m_team2.p_ResetBallDelayedY();
      return 0;
   }

   public static void m_ResetDisabledFlagAll(boolean t_flag) {
      m_team1.p_ResetDisabledFlag(t_flag);
      m_team2.p_ResetDisabledFlag(t_flag);
   }

   /**
    * When the current GameScreen shell is the match engine, the SpawnHook gadget's children are
    * cleared first. Both player classes then restart their buffer ids at 0 before each team
    * rebuilds its gadgets, so ids are handed out afresh for the new players.
    */
   public static int m_ResetPlayersAll() {
      if(c_GShell.m_GetCurrent("GameScreen").name.compareTo(c_MatchEngine.m_ID) == 0) {
         c_GGadget.m_CreateDisposable3("SpawnHook", 0, 0).m_root.p_ClearChildren();
      }

      AMatchPlayer_Footballer.m_bufferId = 0;
      AMatchPlayer_Goalkeeper.m_bufferId = 0;
      m_team1.p_ResetPlayers();
      m_team2.p_ResetPlayers();
      return 0;
   }

   /**
    * Installs the two teams and computes each team's happiness right away. Always returns null.
    */
   public static c_TMatchTeam m_SetTeams(c_TMatchTeam t_mt1, c_TMatchTeam t_mt2) {
      m_team1 = t_mt1;
      m_team2 = t_mt2;
      t_mt1.p_UpdateHappiness();
      m_team2.p_UpdateHappiness();
      return null;
   }

   /**
    * Applies the kicker recorded by m_CheckSetPieceKickerSwap. Action type 5 stores the player id
    * in m_takerid_crn, 4 in m_takerid_fk and 6 in m_takerid_pen. For any other action type it
    * returns early and the swap stays pending. On success the new kicker takes control of the ball
    * and the pending swap is cleared.
    */
   public static int m_SwapSetPieceKicker() {
      if(m_swapkicker == null) {
         return 0;
      } else {
         int actionType = c_TMatch.m_actiontype;
         if(actionType == 5) {
            bb_gamestate.g_player.m_takerid_crn = m_swapkicker.m_pp.m_id;
         } else if(actionType == 4) {
            bb_gamestate.g_player.m_takerid_fk = m_swapkicker.m_pp.m_id;
         } else {
            if(actionType != 6) {
               return 0;
            }

            bb_gamestate.g_player.m_takerid_pen = m_swapkicker.m_pp.m_id;
         }

         bb_class_matchenginesoccer.g_activeball.m_controlledby = m_swapkicker;
         m_swapkicker = null;
         bb_data_sounds.g_PostSound(c_AudioData_General.m_SUCCESS);
         // Fundamentals are recomputed straight away so distances, chaser and support roles
         // reflect the new ball controller.
         m_UpdateFundamentalsAll(0, false, false);
         return 0;
      }
   }

   /**
    * Per-frame driver. It advances the display timers, smooths the drawn path when no kicker swap
    * is pending, and then runs either the full simulation (t_updateall true) or only the gadget
    * refresh for both teams. Always returns 0.
    */
   public static int m_Update(boolean t_updateall) {
      float spin = m_highlightspin;
      float speed = c_MatchEngine.m_gamespeed;
      m_highlightspin = spin + bb_various.g_ValidateMinMaxFloat(speed, 0.0F, 1.0F);
      m_passtopointalf += -0.005F;
      float alpha = m_lowlightalf;
      c_TMatchPlayer controller = bb_class_matchenginesoccer.g_activeball.m_controlledby;
      float step;
      // The lowlight brightens while a human-team player holds the ball outside match state 14 and
      // fades otherwise. From 0 it reaches the 0.2 cap in 100 updates.
      if(controller != null && controller.m_humanteam && c_TMatch.m_matchstate != 14) {
         step = 0.002F;
      } else {
         step = -0.002F;
      }

      m_lowlightalf = bb_various.g_ValidateMinMaxFloat(alpha + step, 0.0F, 0.2F);
      if(m_swapkicker == null) {
         c_CRomSpline path = m_newpath;
         // Smoothing needs at least one point, so an empty or missing path is left alone.
         if(path != null && !path.p_IsEmpty()) {
            m_newpath.p_SmoothPath(true, m_newpathGadgets);
         }
      }

      if(t_updateall) {
         m_UpdateAll();
      } else {
         m_team1.p_UpdatePlayersGadgets();
         m_team2.p_UpdatePlayersGadgets();
         m_UpdateTeamGadgetsAll();
      }

      return 0;
   }

   /**
    * The order matters: fundamentals cache ball distances, goal distances, goal-side flags and AI
    * modes, which marking then reads before players act and gadgets are refreshed.
    */
   public static int m_UpdateAll() {
      m_UpdateFundamentalsAll(0, false, false);
      m_UpdateMarkingAll();
      m_UpdatePlayersAll();
      m_UpdateTeamGadgetsAll();
      return 0;
   }

   public static void m_UpdateBakedPositionsAll() {
      m_team1.p_UpdateBakedPositions();
      m_team2.p_UpdateBakedPositions();
   }

   /**
    * Unlike most fan-out methods, this one and m_UpdateTeamColoursAll tolerate a missing team.
    */
   public static void m_UpdateBiggestGoalAll() {
      c_TMatchTeam team = m_team1;
      if(team != null) {
         team.p_UpdateBiggestGoal();
      }

      team = m_team2;
      if(team != null) {
         team.p_UpdateBiggestGoal();
      }

   }

   /**
    * Clears the avoidance registry first because each team's p_UpdateFundamentals re-registers its
    * ai-mode-4 players. Pass potential for both teams is recomputed after each team's update, so
    * team2's fundamentals run with potentials based on team1's fresh state. Adjacent avoidance
    * entries are merged only after both teams have registered.
    */
   public static int m_UpdateFundamentalsAll(int t_faceball, boolean t_setupFormationDes, boolean t_setupSetPiecePos) {
      c_MatchAvoidance.m_Reset();
      m_team1.p_UpdateFundamentals(t_faceball, t_setupFormationDes, t_setupSetPiecePos);
      m_UpdatePassPotentialAll();
      m_team2.p_UpdateFundamentals(t_faceball, t_setupFormationDes, t_setupSetPiecePos);
      m_UpdatePassPotentialAll();
      c_MatchAvoidance.m_CombineAdjacent();
      return 0;
   }

   public static void m_UpdateLastPositionsAll() {
      m_team1.p_UpdateLastPositions();
      m_team2.p_UpdateLastPositions();
   }

   public static int m_UpdateMarkingAll() {
      // Marking is skipped entirely whenever m_IsTraining returns 32.
      if(c_TMatch.m_IsTraining() == 32) {
         return 0;
      } else {
         m_team1.p_UpdateMarking();
         m_team2.p_UpdateMarking();
         return 0;
      }
   }

   public static int m_UpdatePassPotentialAll() {
      m_team1.p_UpdatePassPotential();
      m_team2.p_UpdatePassPotential();
      return 0;
   }

   public static void m_UpdatePlayerCachedValuesAll() {
      m_team1.p_UpdatePlayerCachedValues();
      m_team2.p_UpdatePlayerCachedValues();
   }

   public static int m_UpdatePlayerPositionHappinessAll() {
      m_team1.p_UpdatePlayerPositionHappiness();
      m_team2.p_UpdatePlayerPositionHappiness();
      return 0;
   }

   public static int m_UpdatePlayersAll() {
      m_team1.p_UpdatePlayers();
      m_team2.p_UpdatePlayers();
      return 0;
   }

   public static void m_UpdateTeamColoursAll() {
      c_TMatchTeam team = m_team1;
      if(team != null) {
         team.p_UpdateTeamColours();
      }

      team = m_team2;
      if(team != null) {
         team.p_UpdateTeamColours();
      }

   }

   /**
    * Relies on m_ateam built by p_ResetPlayers.
    */
   public static void m_UpdateTeamGadgetsAll() {
      m_team1.m_ateam.p_Update2();
      m_team2.m_ateam.p_Update2();
   }

   /**
    * Minimal construction: only the common setup runs, so formation stays null and humanteam stays
    * false.
    */
   public final c_TMatchTeam m_TMatchTeam_new(c_TBase_Team t_team) {
      this.p_New_Common(t_team);
      return this;
   }

   /**
    * A human side takes its formation and match squad from the game-state player, and an AI side
    * takes them from its base team. The squad is then sorted with sort key 25, and the
    * position/side fit flags are computed for the starters.
    */
   public final c_TMatchTeam m_TMatchTeam_new2(c_TBase_Team t_team, boolean t_humanteam, int t_strengthmod) {
      this.p_New_Common(t_team);
      this.m_humanteam = t_humanteam;
      this.m_list_squad = (new c_TMatchPlayerStack()).m_TMatchPlayerStack_new();
      if(t_humanteam) {
         this.m_formation = bb_gamestate.g_player.m_formation;
         this.m_list_squad = bb_gamestate.g_player.p_GetMatchSquad(this);
      } else {
         this.m_list_squad = t_team.p_GetMatchSquad(this);
         this.m_formation = t_team.p_GetFormation();
      }

      // Sort key 25 is written to the shared static and not restored afterwards.
      c_TMatchPlayer.m_sortby = 25;
      this.m_list_squad.p_Sort(true);
      this.p_UpdatePlayerSideAndPosOK();
      return this;
   }

   public final c_TMatchTeam m_TMatchTeam_new3() {
      return this;
   }

   public final int p_AutoPickNewKeeper() {
      bb_various.g_Applog("AutoPickNewKeeper");
      int count = this.m_list_squad.p_Length2();
      c_TMatchPlayer keeper = null;

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.m_pp.m_selno == 0) {
            keeper = player;
         }
      }

      c_TMatchPlayer replacement;
      if(keeper == null || keeper.m_yellowcard <= 1) {
         if(this.p_SubsLeft() > 0) {
            bb_various.g_Applog("Subs left so swap keeper for a player off the bench");
            replacement = this.p_SelectKeeperFromBench();
            if(replacement == null) {
               // Position -1 skips the positional search, so any eligible bench player is taken.
               replacement = this.p_SelectPlayerFromBenchByPos(-1);
            }

            if(keeper == null || replacement == null) {
               return 0;
            }
         } else {
            if(keeper == null) {
               return 0;
            }

            bb_various.g_Applog("No subs left so replace keeper with an outfield player");
            replacement = this.p_SelectStandInKeeperFromOutfieldPlayers();
            if(replacement == null) {
               return 0;
            }
         }

         this.p_SwapPlayers2(keeper, replacement, true);
         return 0;
      } else {
         bb_various.g_Applog("Keeper sent off so swap for an outfield player");
         replacement = this.p_SelectStandInKeeperFromOutfieldPlayers();
         if(keeper != null && replacement != null) {
            this.p_SwapPlayers2(keeper, replacement, true);
         }

         // Only this second swap moves a bench player onto the pitch and counts against the
         // substitution limit.
         if(this.p_SubsLeft() > 0 && this.p_SelectKeeperFromBench() != null) {
            bb_various.g_Applog("Now swap with non-keeper with a keeper off the bench");
            this.p_SwapPlayers2(replacement, this.p_SelectKeeperFromBench(), true);
         }

         return 0;
      }
   }

   /**
    * t_prematch true copies the formation and each player's selection number into the prematch
    * backup. Otherwise the in-match backup also stores subs made and each player's subbed-on/off
    * markers. Always returns 0.
    */
   public final int p_BackUpSelectionAndTactics(boolean t_prematch) {
      if(t_prematch) {
         this.m_formation_backup_prematch = this.m_formation.p_GetCopy();
         int count = this.m_list_squad.p_Length2();

         for(int i = 0; i < count; ++i) {
            c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
            player.m_pp.m_selno_backup_prematch = player.m_pp.m_selno;
         }
      } else {
         this.m_formation_backup = this.m_formation.p_GetCopy();
         this.m_subsmade_backup = this.m_subsmade;
         int count = this.m_list_squad.p_Length2();

         for(int i = 0; i < count; ++i) {
            c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
            player.m_pp.m_selno_backup = player.m_pp.m_selno;
            player.m_subbedoff_backup = player.m_subbedoff;
            player.m_subbedon_backup = player.m_subbedon;
         }
      }

      return 0;
   }

   /**
    * Returns the first player at selection t_selno whose position or side fit flag is false, or
    * null when that slot is filled correctly or empty.
    */
   public final c_TMatchPlayer p_CheckPlayerOutOfPosition(int t_selno) {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.m_pp.m_selno == t_selno && (!player.m_posok || !player.m_sideok)) {
            return player;
         }
      }

      return null;
   }

   public final int p_Clear() {
      this.m_list_squad.p_Clear();
      return 0;
   }

   public final int p_ClearPassToPoints() {
      this.m_passtoplayer = null;
      this.m_passtopoint = null;
      this.m_joyPassPointVisual = null;
      this.m_firsttimepass = false;
      return 0;
   }

   /**
    * Counts players for whom p_InFirst11(true) holds, so after a sending-off this can be below 11.
    */
   public final int p_CountPlayersOnPitch() {
      int count = this.m_list_squad.p_Length2();
      int i = 0;

      int onPitch;
      int next;
      for(onPitch = 0; i < count; onPitch = next) {
         next = onPitch;
         if(this.m_list_squad.p_Get6(i).p_InFirst11(true)) {
            next = onPitch + 1;
         }

         ++i;
      }

      return onPitch;
   }

   /**
    * Two or more yellow cards counts as one red card here, the same threshold used in
    * p_AutoPickNewKeeper and p_DoSubstitutionAI.
    */
   public final int p_CountRedCards() {
      int count = this.m_list_squad.p_Length2();
      int i = 0;

      int redCards;
      int next;
      for(redCards = 0; i < count; redCards = next) {
         next = redCards;
         if(this.m_list_squad.p_Get6(i).m_yellowcard > 1) {
            next = redCards + 1;
         }

         ++i;
      }

      return redCards;
   }

   /**
    * Drains energy from each starter by the team work rate. Players with trait 24 use a fixed
    * g_Max2(0, 0.5) value instead, and the player in goal drains half as much. With a work rate of
    * 0.8, an outfield starter loses 0.8 per call and the keeper 0.4.
    */
   public final int p_DepletePlayerEnergy() {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.p_InFirst11(true)) {
            float workrate = this.m_workrate;
            if(player.m_pp.p_GetTrait(true) == 24) {
               workrate = bb_math2.g_Max2(0.0F, 0.5F);
            }

            float depletion = workrate;
            if(player.p_IsInGoal()) {
               depletion = workrate * 0.5F;
            }

            player.p_DepleteEnergy(depletion);
         }
      }

      return 0;
   }

   public final int p_DoSubstitutionAI() {
      bb_various.g_Applog("DoSubstitutionAI");
      int subsBefore = this.m_subsmade;
      int count = this.m_list_squad.p_Length2();
      boolean hasKeeper = false;

      int i;
      c_TMatchPlayer player;
      for(i = 0; i < count; ++i) {
         player = this.m_list_squad.p_Get6(i);
         // A keeper counts only if it sits at selection 0, has fewer than two yellows and is not
         // injured. Otherwise a new keeper is picked before any other change.
         if(player.m_pp.m_selno == 0 && player.m_yellowcard < 2 && player.m_pp.m_injured == 0) {
            hasKeeper = true;
         }
      }

      if(!hasKeeper) {
         this.p_AutoPickNewKeeper();
      }

      if(this.p_SubsLeft() > 0) {
         for(i = 0; i < count; ++i) {
            player = this.m_list_squad.p_Get6(i);
            if(player.m_pp.m_selno < 11) {
               if(player.m_pp.m_injured > 0) {
                  // An injured keeper goes through the keeper-specific logic instead of the
                  // generic bench search. Either branch ends the loop, so only one injured starter
                  // is handled per call.
                  if(player.m_pp.m_selno == 0) {
                     this.p_AutoPickNewKeeper();
                     break;
                  }

                  this.p_ReplaceInjuredPlayer(player);
                  break;
               }

               int yellowCards = player.m_yellowcard;
            }
         }
      }

      // Comparing against the count taken at the start catches substitutions made by any of the
      // helper calls above.
      if(this.m_subsmade != subsBefore) {
         int commentType;
         // Commentary type 13 is used for the home side and 14 for the away side.
         if(this.p_IsHomeTeam()) {
            commentType = 13;
         } else {
            commentType = 14;
         }

         c_MatchComment comment;
         StringBuilder key;
         String teamName;
         // Exactly one new substitution selects the CMATCHTEXT_SUBMADE keys; two or more select
         // CMATCHTEXT_SUBSMADE. Each key gets a random g_MyRand(3) suffix.
         if(this.m_subsmade == subsBefore + 1) {
            comment = new c_MatchComment();
            key = new StringBuilder();
            comment = comment.m_MatchComment_new(bb_class_locale.g_LText(key.append("CMATCHTEXT_SUBMADE").append(String.valueOf(bb_various.g_MyRand(3))).toString(), false, bb_class_locale.g_LLCODE_NONE), commentType);
         } else {
            comment = new c_MatchComment();
            key = new StringBuilder();
            comment = comment.m_MatchComment_new(bb_class_locale.g_LText(key.append("CMATCHTEXT_SUBSMADE").append(String.valueOf(bb_various.g_MyRand(3))).toString(), false, bb_class_locale.g_LLCODE_NONE), commentType);
         }

         teamName = this.p_GetName2();
         comment.p_ReplaceText("$teamname", c_TextLTR.m_LTR(teamName), this.m_team.m_labelcolour);
         c_TScreen_Match.m_AddToQueue(comment, bb_empty.g_emptyString);
         c_TScreen_Match.m_AISubstitutionMade();
      }

      for(i = 0; i < count; ++i) {
         player = this.m_list_squad.p_Get6(i);
         // The formation position of the player's current selection number decides this, not the
         // player's natural position.
         if(player.m_pp.m_selno < 11 && this.m_formation.p_GetPosFromSelectionNo(player.m_pp.m_selno, true) == 1 && (player.m_yellowcard > 1 || player.m_pp.m_injured > 0)) {
            c_TMatchPlayer standIn = this.p_SelectStandInDefenderFromOutfieldPlayers();
            if(standIn != null) {
               this.p_SwapPlayers2(player, standIn, true);
               return 0;
            }
         }
      }

      return 0;
   }

   /**
    * Adds t_amt energy to each starter with trait 1 and caps the result at 100. Nothing floors it,
    * so a negative amount can lower energy.
    */
   public final int p_DoTraitRecovery(float t_amt) {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.p_InFirst11(true) && player.m_pp.p_GetTrait(true) == 1) {
            player.m_pp.m_energy += t_amt;
            if(player.m_pp.m_energy > 100.0F) {
               player.m_pp.m_energy = 100.0F;
            }
         }
      }

      return 0;
   }

   /**
    * Nudges each starter's match rating by a random amount between -0.02 and an upper bound from
    * g_Rnd2. Out-of-position or out-of-side starters without trait 6 get an upper bound of 0.015,
    * so their rating tends to drift down. Everyone else gets a symmetric range up to 0.02.
    */
   public final int p_FluctuateMatchRating() {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.p_InFirst11(true)) {
            float rating;
            float maxChange;
            if(player.m_pp.p_GetTrait(true) != 6 && (!player.m_posok || !player.m_sideok)) {
               rating = player.m_rating;
               maxChange = 0.015F;
            } else {
               rating = player.m_rating;
               maxChange = 0.02F;
            }

            player.m_rating = rating + bb_random.g_Rnd2(-0.02F, maxChange);
         }
      }

      return 0;
   }

   /**
    * Only starters are moved. t_fuzz is passed on unchanged to each player.
    */
   public final int p_ForcePlayersIntoPosition(int t_fuzz) {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.p_InFirst11(true)) {
            player.p_ForcePlayerIntoPosition(t_fuzz);
         }
      }

      return 0;
   }

   /**
    * Scores each starter by summing up to three match skills; an ability index of -1 skips that
    * term. The first skill is truncated to int before the others are added. Because the best score
    * starts at 0 and needs a strict increase, the result is null when every score is 0 or less,
    * and ties keep the earlier squad entry. The keeper at selection 0 is excluded unless
    * t_inc_keeper is set.
    */
   public final c_TMatchPlayer p_GetBestPlayerByAbility(int t_ability1, int t_ability2, int t_ability3, boolean t_inc_keeper) {
      int count = this.m_list_squad.p_Length2();
      c_TMatchPlayer best = null;
      int bestScore = 0;

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.p_InFirst11(true) && (t_inc_keeper || player.m_pp.m_selno != 0)) {
            int score = (int)player.p_GetMatchSkill(t_ability1, false);
            if(t_ability2 > -1) {
               score = (int)(score + player.p_GetMatchSkill(t_ability2, false));
            }

            if(t_ability3 > -1) {
               score = (int)(score + player.p_GetMatchSkill(t_ability3, false));
            }

            if(score > bestScore) {
               best = player;
               bestScore = score;
            }
         }
      }

      return best;
   }

   /**
    * Sums star ratings of starters into one pitch section. Section 1 takes formation positions 0,
    * 1 and half of 4; section 2 takes 2 and half of 4 and 5; section 3 takes half of 5 and the
    * full rating of 3. Side weights start at 1 (side 0), 2 (side 1) and 1 (side 2). Each counted
    * player on a side lowers that side's weight by 0.5, never below 0, and the weights carry
    * across positions in sort-key-26 order. Example: three side-1 players rated 4 give 4×2 + 4×1.5
    * + 4×1 = 18.
    */
   public final float p_GetFormationStrength(int t_section) {
      c_TMatchPlayerStack sorted = this.p_GetSortedSquad(26, false, false, true);
      int count = sorted.p_Length2();
      int traitCount = 0;
      float side0Weight = 1.0F;
      float side2Weight = 1.0F;
      float side1Weight = 2.0F;
      float strength = 0.0F;

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = sorted.p_Get6(i);
         if(player.p_InFirst11(true)) {
            if(player.m_pp.p_GetTrait(true) == 24) {
               ++traitCount;
            }

            int position = this.m_formation.p_GetPosFromSelectionNo(player.m_pp.m_selno, true);
            int side;
            float rating;
            if(position == 0) {
               if(t_section == 1) {
                  strength += (float)player.m_pp.p_GetStarRating2(true, true, true, -1, -1);
               }
            } else if(position == 1) {
               if(t_section == 1) {
                  side = this.m_formation.p_GetSideFromSelectionNo(player.m_pp.m_selno);
                  if(side == 0) {
                     rating = player.m_pp.p_GetStarRating2(true, true, true, -1, -1);
                     strength += rating * side0Weight;
                     side0Weight -= 0.5F;
                  } else if(side == 1) {
                     rating = player.m_pp.p_GetStarRating2(true, true, true, -1, -1);
                     strength += rating * side1Weight;
                     side1Weight -= 0.5F;
                  } else if(side == 2) {
                     rating = player.m_pp.p_GetStarRating2(true, true, true, -1, -1);
                     strength += rating * side2Weight;
                     side2Weight -= 0.5F;
                  }
               }
            } else if(position == 4) {
               if(t_section == 1 || t_section == 2) {
                  side = this.m_formation.p_GetSideFromSelectionNo(player.m_pp.m_selno);
                  if(side == 0) {
                     rating = player.m_pp.p_GetStarRating2(true, true, true, -1, -1) * 0.5F;
                     strength += rating * side0Weight;
                     side0Weight -= 0.5F;
                  } else if(side == 1) {
                     rating = player.m_pp.p_GetStarRating2(true, true, true, -1, -1) * 0.5F;
                     strength += rating * side1Weight;
                     side1Weight -= 0.5F;
                  } else if(side == 2) {
                     rating = player.m_pp.p_GetStarRating2(true, true, true, -1, -1) * 0.5F;
                     strength += rating * side2Weight;
                     side2Weight -= 0.5F;
                  }
               }
            } else if(position == 2) {
               if(t_section == 2) {
                  side = this.m_formation.p_GetSideFromSelectionNo(player.m_pp.m_selno);
                  if(side == 0) {
                     rating = player.m_pp.p_GetStarRating2(true, true, true, -1, -1);
                     strength += rating * side0Weight;
                     side0Weight -= 0.5F;
                  } else if(side == 1) {
                     rating = player.m_pp.p_GetStarRating2(true, true, true, -1, -1);
                     strength += rating * side1Weight;
                     side1Weight -= 0.5F;
                  } else if(side == 2) {
                     rating = player.m_pp.p_GetStarRating2(true, true, true, -1, -1);
                     strength += rating * side2Weight;
                     side2Weight -= 0.5F;
                  }
               }
            } else if(position == 5) {
               if(t_section == 2 || t_section == 3) {
                  side = this.m_formation.p_GetSideFromSelectionNo(player.m_pp.m_selno);
                  if(side == 0) {
                     rating = player.m_pp.p_GetStarRating2(true, true, true, -1, -1) * 0.5F;
                     strength += rating * side0Weight;
                     side0Weight -= 0.5F;
                  } else if(side == 1) {
                     rating = player.m_pp.p_GetStarRating2(true, true, true, -1, -1) * 0.5F;
                     strength += rating * side1Weight;
                     side1Weight -= 0.5F;
                  } else if(side == 2) {
                     rating = player.m_pp.p_GetStarRating2(true, true, true, -1, -1) * 0.5F;
                     strength += rating * side2Weight;
                     side2Weight -= 0.5F;
                  }
               }
            } else if(position == 3 && t_section == 3) {
               // Forwards are rated with the third star-rating flag false, unlike every other
               // position here.
               strength += (float)player.m_pp.p_GetStarRating2(true, true, false, -1, -1);
            }

            if(side0Weight < 0.0F) {
               side0Weight = 0.0F;
            }

            if(side1Weight < 0.0F) {
               side1Weight = 0.0F;
            }

            if(side2Weight < 0.0F) {
               side2Weight = 0.0F;
            }
         }
      }

      if(this.m_humanteam) {
         // the chosen match focus favours some sections of the pitch over others
         int focus = (int)bb_generated.g_tMatch_Focus.m_value;
         if(t_section == 1) {
            if(focus == 0) {
               strength *= 1.5F;
            } else if(focus == 1) {
               strength *= 1.25F;
            } else if(focus != 2 && focus == 3) {
               strength *= 0.5F;
            }
         } else if(t_section == 2) {
            if(focus == 0) {
               strength *= 1.25F;
            } else if(focus != 1 && focus != 2) {
               if(focus == 3) {
                  strength *= 1.25F;
               } else if(focus == 4) {
                  strength *= 0.5F;
               }
            }
         } else if(t_section == 3) {
            if(focus == 0) {
               strength *= 0.5F;
            } else if(focus == 1) {
               strength *= 1.25F;
            } else if(focus != 2 && (focus == 3 || focus == 4)) {
               strength *= 1.5F;
            }
         }

         // The work-rate multiplier for the human side. At or below 0.5 it is workrate + 0.5, so
         // 0.4 gives 0.9. Above 0.5 the excess is scaled by the share of starters without trait
         // 24, then 0.5 + 0.5 is added. Example: workrate 0.8 with two trait-24 starters gives
         // 0.3/11×9 + 1.0 ≈ 1.245.
         float workrate = this.m_workrate;
         strength *= (workrate > 0.5F ? (workrate - 0.5F) / 11.0F * (11.0F - traitCount) + 0.5F : workrate) + 0.5F;
      }

      return strength;
   }

   /**
    * Computes happiness lazily when the stored value is exactly 0. A team whose true mean is 0 is
    * therefore recomputed on every call.
    */
   public final float p_GetHappiness() {
      if(this.m_happiness == 0.0F) {
         this.p_UpdateHappiness();
      }

      return this.m_happiness;
   }

   /**
    * Looks the three-letter code up from the match's two base teams by id and returns an empty
    * string when neither matches.
    */
   public final String p_GetName2() {
      int id = this.m_id;
      c_TBase_Team team = c_TMatch.m_team1;
      if(id == team.m_id) {
         return team.m_tla;
      } else if(this.m_id == c_TMatch.m_team2.m_id) {
         team = c_TMatch.m_team2;
         return team.m_tla;
      } else {
         return "";
      }
   }

   /**
    * Returns the starter with the highest pass potential; on ties the earlier squad entry wins.
    * Returns null when nobody is in the first eleven.
    */
   public final c_TMatchPlayer p_GetPassToPlayer() {
      int count = this.m_list_squad.p_Length2();
      c_TMatchPlayer best = null;

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.p_InFirst11(true) && (best == null || player.m_passpotential > best.m_passpotential)) {
            best = player;
         }
      }

      return best;
   }

   /**
    * A human side uses its stored m_takerid_pen player if that player is on the pitch. Otherwise,
    * and always for an AI side, it falls back to the best non-keeper by ability 1.
    */
   public final c_TMatchPlayer p_GetPenaltyTaker() {
      boolean humanTeam = this.m_humanteam;
      c_TMatchPlayer taker = null;
      if(humanTeam) {
         int count = this.m_list_squad.p_Length2();

         for(int i = 0; i < count; ++i) {
            c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
            if(player.p_InFirst11(true) && player.m_pp.m_id == bb_gamestate.g_player.m_takerid_pen) {
               taker = player;
            }
         }
      }

      return taker == null?this.p_GetBestPlayerByAbility(1, -1, -1, false):taker;
   }

   public final c_TMatchPlayer p_GetPlayerById2(int t_id) {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.m_pp.m_id == t_id) {
            return player;
         }
      }

      return null;
   }

   public final c_TMatchPlayer p_GetPlayerBySelNo(int t_selno) {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.m_pp.m_selno == t_selno) {
            return player;
         }
      }

      return null;
   }

   /**
    * Converts the two possession weights into a truncated percentage. team2's value is 100 minus
    * team1's share, so the pair always sums to 100. Example: weights 200 and 100 give team1
    * (int)66.67 = 66 and team2 34. A team that is neither of the pair is measured against both
    * teams' weights.
    */
   public final int p_GetPossession() {
      c_TMatchTeam team1 = m_team1;
      float team1Possession;
      int percent;
      if(this == team1) {
         team1Possession = team1.m_possession;
         float total = m_team2.m_possession + team1Possession;
         percent = (int)(team1Possession * 100.0F / total);
      } else {
         c_TMatchTeam team2 = m_team2;
         if(this == team2) {
            team1Possession = team1.m_possession;
            percent = 100 - (int)(team1Possession * 100.0F / (team2.m_possession + team1Possession));
         } else {
            percent = (int)(this.m_possession * 100.0F / (team1.m_possession + team2.m_possession));
         }
      }

      return percent;
   }

   /**
    * Picks a starter whose formation position matches t_playerpos; -1 matches any position.
    * Position 0 returns the first match at once. Otherwise every matching player not in goal gets
    * a fresh random number, the candidates are sorted with key 4, and the first is taken. With no
    * candidates it retries for position 2 (midfield), and position 2 itself returns null, which
    * stops the recursion.
    */
   public final c_TMatchPlayer p_GetRandomPlayerByPosition(int t_playerpos) {
      c_TMatchPlayerStack candidates = (new c_TMatchPlayerStack()).m_TMatchPlayerStack_new();
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         int position = this.m_formation.p_GetPosFromSelectionNo(player.m_pp.m_selno, true);
         if(player.p_InFirst11(true) && (position == t_playerpos || t_playerpos == -1)) {
            if(t_playerpos == 0) {
               return player;
            }

            if(!player.p_IsInGoal()) {
               player.m_randnum = bb_various.g_MyRand(9999);
               candidates.p_Push105(player);
            }
         }
      }

      if(!candidates.p_IsEmpty()) {
         // The shared sort key is left at 4 after this call.
         c_TMatchPlayer.m_sortby = 4;
         candidates.p_Sort(true);
         return candidates.p_Get6(0);
      } else {
         return t_playerpos == 2?null:this.p_GetRandomPlayerByPosition(2);
      }
   }

   /**
    * Human teams attack toward negative y and AI teams toward positive y. p_UpdateFundamentals
    * multiplies this by 1310 to place the opposing goal.
    */
   public final int p_GetShootingDirection() {
      return this.m_humanteam?-1:1;
   }

   /**
    * Filters the squad into the stack returned by m_Tmp and sorts it by t_sortby, passing
    * !t_reverse to p_Sort. t_first11Only reads the cached first-eleven flag rather than calling
    * p_InFirst11, and t_includeKeeper false drops whoever is in goal.
    */
   public final c_TMatchPlayerStack p_GetSortedSquad(int t_sortby, boolean t_reverse, boolean t_first11Only, boolean t_includeKeeper) {
      c_TMatchPlayerStack sorted = c_TMatchPlayerStack.m_Tmp();
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         boolean include;
         c_TMatchPlayer player;
         if(!t_first11Only) {
            player = this.m_list_squad.p_Get6(i);
            include = true;
         } else {
            player = this.m_list_squad.p_Get6(i);
            include = player.m_cachedInFirst11;
         }

         if(include && (t_includeKeeper || !player.p_IsInGoal())) {
            sorted.p_Push105(this.m_list_squad.p_Get6(i));
         }
      }

      // The global sort key is saved and restored, so this method leaves callers' sort key
      // unchanged, unlike the constructor and p_GetRandomPlayerByPosition.
      int previousSortBy = c_TMatchPlayer.m_sortby;
      c_TMatchPlayer.m_sortby = t_sortby;
      sorted.p_Sort(!t_reverse);
      c_TMatchPlayer.m_sortby = previousSortBy;
      return sorted;
   }

   /**
    * Returns the mean energy of non-prospect players for whom p_InFirst11(false) holds. Dividing
    * the energy sum by 100 per counted player and multiplying by 100 leaves a plain average:
    * energies 80 and 60 give 140/200×100 = 70.
    */
   public final float p_GetTeamEnergy() {
      int count = this.m_list_squad.p_Length2();
      float energy = 0.0F;
      float maxEnergy = 0.0F;

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.m_pp.m_prospect == 0 && player.p_InFirst11(false)) {
            maxEnergy += 100.0F;
            energy += player.m_pp.m_energy;
         }
      }

      return energy / maxEnergy * 100.0F;
   }

   /**
    * Returns the mean star rating of the starters, by the same sum-over-100n-times-100 arithmetic
    * as p_GetTeamEnergy: eleven players averaging 3.5 give 38.5/1100×100 = 3.5. t_applyenergy is
    * passed as all three rating flags.
    */
   public final float p_GetTeamRating(boolean t_applyenergy) {
      int count = this.m_list_squad.p_Length2();
      float rating = 0.0F;
      float maxRating = 0.0F;

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.p_InFirst11(true)) {
            maxRating += 100.0F;
            rating += (float)player.m_pp.p_GetStarRating2(t_applyenergy, t_applyenergy, t_applyenergy, -1, -1);
         }
      }

      return rating / maxRating * 100.0F;
   }

   /**
    * Moves weight from the other team to this one, clamping each side to [50, 500] separately. The
    * total is therefore not conserved at the bounds: 480 + 40 becomes 500 while 60 - 40 becomes
    * 50.
    */
   public final int p_IncreasePossession(float t_amt) {
      this.m_possession = bb_math2.g_Clamp2(this.m_possession + t_amt, 50.0F, 500.0F);
      c_TMatchTeam team1 = m_team1;
      c_TMatchTeam opponent;
      if(this == team1) {
         opponent = m_team2;
      } else {
         opponent = team1;
      }

      opponent.m_possession = bb_math2.g_Clamp2(opponent.m_possession - t_amt, 50.0F, 500.0F);
      return 0;
   }

   public final boolean p_IsHomeTeam() {
      return this.m_id == c_TMatch.m_team1.m_id;
   }

   /**
    * Setup shared by both constructors: it takes id, kit colours and a squad-rating strength from
    * the base team and creates a fresh point and an empty squad.
    */
   public final void p_New_Common(c_TBase_Team t_team) {
      this.m_team = t_team;
      this.m_id = t_team.m_id;
      this.p_UpdateTeamColours();
      this.m_strength = t_team.p_GetSquadRating2(false, false, false, false, true);
      this.m_actualpt = (new c_TMyPoint()).m_TMyPoint_new();
      this.m_list_squad = (new c_TMatchPlayerStack()).m_TMatchPlayerStack_new();
   }

   public final void p_PausePlayers() {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.p_InFirst11(true)) {
            player.p_Pause();
         }
      }

   }

   public final int p_RecordReplayFrame() {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.m_cachedInFirst11) {
            player.p_RecordReplayFrame();
         }
      }

      return 0;
   }

   /**
    * Calls the global release once and then frees each squad member's gameplay gadget and
    * animation controller. The fields are nulled, so a repeated call skips players already
    * released.
    */
   public final void p_ReleasePlayers() {
      AMatchPlayer.m_GlobalRelease();
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.m_gplayer != null) {
            player.m_gplayer.p_Release();
            player.m_gplayer = null;
         }

         if(player.m_animController != null) {
            player.m_animController.release();
            player.m_animController = null;
         }
      }

   }

   public final void p_RemoveFirstReplayFrame() {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.m_cachedInFirst11) {
            player.m_lReplayFrames.p_RemoveFirst2();
         }
      }

   }

   /**
    * Looks for a bench player whose natural position matches the formation position of the injured
    * player's slot. p_SelectPlayerFromBenchByPos falls back to any eligible bench player, and no
    * swap is made when neither exists.
    */
   public final int p_ReplaceInjuredPlayer(c_TMatchPlayer t_mp) {
      bb_various.g_Applog("ReplaceInjuredPlayer:" + t_mp.m_pp.p_GetName3(true, false));
      c_TMatchPlayer replacement = this.p_SelectPlayerFromBenchByPos(this.m_formation.p_GetPosFromSelectionNo(t_mp.m_pp.m_selno, true));
      if(t_mp != null && replacement != null) {
         this.p_SwapPlayers2(t_mp, replacement, true);
      }

      return 0;
   }

   /**
    * Builds a comment from t_orig_text and, if t_search_string occurs in it, replaces that text
    * with a player of natural position t_playerpos. Position 0 uses the first player in goal.
    * Other positions pick a random starter by sorting with key 4. When nobody qualifies, a generic
    * upper-cased localised label for the position is used instead, or an empty string for an
    * unknown position.
    */
   public final c_MatchComment p_ReplaceRandomPlayerName(int t_playerpos, String t_orig_text, String t_search_string) {
      c_MatchComment comment = (new c_MatchComment()).m_MatchComment_new(t_orig_text, -1);
      if(t_orig_text.indexOf(t_search_string) == -1) {
         return comment;
      } else {
         c_TMatchPlayerStack candidates = (new c_TMatchPlayerStack()).m_TMatchPlayerStack_new();
         int count = this.m_list_squad.p_Length2();
         if(t_playerpos == 0) {
            for(int i = 0; i < count; ++i) {
               c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
               if(player.p_IsInGoal()) {
                  return comment.p_ReplaceText2(t_search_string, player, true, bb_empty.g_emptyString);
               }
            }
         }

         for(int i = 0; i < count; ++i) {
            c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
            // This matches the player's natural position, whereas p_GetRandomPlayerByPosition
            // matches the formation position of the player's slot.
            if(player.p_InFirst11(true) && player.m_pp.m_position == t_playerpos) {
               player.m_randnum = bb_various.g_MyRand(9999);
               candidates.p_Push105(player);
            }
         }

         if(!candidates.p_IsEmpty()) {
            c_TMatchPlayer.m_sortby = 4;
            candidates.p_Sort(true);
            return comment.p_ReplaceText2(t_search_string, candidates.p_Get6(0), true, bb_empty.g_emptyString);
         } else {
            String key;
            String localeCode;
            String label;
            if(t_playerpos == 0) {
               localeCode = bb_class_locale.g_LLCODE_NONE;
               key = "CMATCHTEXT_THEKEEPER";
               label = c_TLocale.m_ToUpper(bb_class_locale.g_LText(key, false, localeCode), c_TPlayer.m_opLanguage);
            } else if(t_playerpos == 1) {
               localeCode = bb_class_locale.g_LLCODE_NONE;
               key = "CMATCHTEXT_THEDEFENDER";
               label = c_TLocale.m_ToUpper(bb_class_locale.g_LText(key, false, localeCode), c_TPlayer.m_opLanguage);
            } else if(t_playerpos == 2) {
               localeCode = bb_class_locale.g_LLCODE_NONE;
               key = "CMATCHTEXT_THEMIDFIELDER";
               label = c_TLocale.m_ToUpper(bb_class_locale.g_LText(key, false, localeCode), c_TPlayer.m_opLanguage);
            } else if(t_playerpos == 3) {
               localeCode = bb_class_locale.g_LLCODE_NONE;
               key = "CMATCHTEXT_THEFORWARD";
               label = c_TLocale.m_ToUpper(bb_class_locale.g_LText(key, false, localeCode), c_TPlayer.m_opLanguage);
            } else {
               label = "";
            }

            return comment.p_ReplaceText(t_search_string, label, this.m_team.m_labelcolour);
         }
      }
   }

   public final int p_ResetBallDelayedY() {
      this.m_ball_delayed_y = 0.0F;
      this.m_ball_update_time = 0;
      return 0;
   }

   /**
    * Sets the disabled flag on every squad member, bench included.
    */
   public final void p_ResetDisabledFlag(boolean t_flag) {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         this.m_list_squad.p_Get6(i).m_disabled = t_flag;
      }

   }

   /**
    * A new team gadget is created on every call, and only starters have their state reset.
    */
   public final int p_ResetPlayers() {
      this.m_ateam = (new c_AMatchTeam()).m_AMatchTeam_new(this);
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.p_InFirst11(true)) {
            player.p_Reset3();
         }
      }

      return 0;
   }

   public final void p_ResetPossession() {
      this.m_possession = 125.0F;
   }

   /**
    * Prematch restore copies the saved formation into the game-state player, if a backup exists,
    * and pushes it to the formation screen and its preset id. An in-match restore reinstates this
    * team's formation object, substitution count and each player's selection and subbed markers. A
    * fresh backup is taken at the end so a second restore returns to the same point.
    */
   public final int p_RestoreBackup(boolean t_prematch) {
      if(t_prematch) {
         if(this.m_formation_backup_prematch != null) {
            bb_gamestate.g_player.m_formation = this.m_formation_backup_prematch.p_GetCopy();
         }

         FormationMatchScreen.formation = bb_gamestate.g_player.m_formation;
         bb_generated.g_tFormation_SelectedPresetId.m_value = bb_gamestate.g_player.m_formation.m_t_formationpreset;
         int count = this.m_list_squad.p_Length2();

         for(int i = 0; i < count; ++i) {
            c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
            player.m_pp.m_selno = player.m_pp.m_selno_backup_prematch;
         }
      } else {
         this.m_formation = this.m_formation_backup;
         this.m_subsmade = this.m_subsmade_backup;
         int count = this.m_list_squad.p_Length2();

         for(int i = 0; i < count; ++i) {
            c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
            player.m_pp.m_selno = player.m_pp.m_selno_backup;
            player.m_subbedoff = player.m_subbedoff_backup;
            player.m_subbedon = player.m_subbedon_backup;
         }
      }

      this.p_BackUpSelectionAndTactics(t_prematch);
      return 0;
   }

   /**
    * Returns the first squad member whose natural position is 0 and who is an eligible substitute,
    * or null.
    */
   public final c_TMatchPlayer p_SelectKeeperFromBench() {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.m_pp.m_position == 0 && player.p_EligibleSub()) {
            return player;
         }
      }

      return null;
   }

   /**
    * First searches the squad sorted by key 25 (reversed) for an eligible bench player whose
    * natural position is t_pos. Failing that, or when t_pos is -1, it takes the first eligible
    * bench player in key-26 reversed order. Returns null when the bench has no eligible player.
    */
   public final c_TMatchPlayer p_SelectPlayerFromBenchByPos(int t_pos) {
      c_TMatchPlayerStack sorted = this.p_GetSortedSquad(25, true, false, true);
      c_Enumerator19 enumerator;
      if(t_pos != -1) {
         enumerator = sorted.p_ObjectEnumerator();

         while(enumerator.p_HasNext()) {
            c_TMatchPlayer player = enumerator.p_NextObject();
            if(!player.p_InFirst11(true) && player.p_EligibleSub() && player.m_pp.m_position == t_pos) {
               return player;
            }
         }
      }

      enumerator = this.p_GetSortedSquad(26, true, false, true).p_ObjectEnumerator();

      while(enumerator.p_HasNext()) {
         c_TMatchPlayer player = enumerator.p_NextObject();
         if(!player.p_InFirst11(true) && player.p_EligibleSub()) {
            return player;
         }
      }

      return null;
   }

   /**
    * Returns the first on-pitch player in key-25 reversed order, keeper included, or null when
    * nobody is on the pitch.
    */
   public final c_TMatchPlayer p_SelectStandInDefenderFromOutfieldPlayers() {
      c_Enumerator19 enumerator = this.p_GetSortedSquad(25, true, false, true).p_ObjectEnumerator();

      c_TMatchPlayer player;
      do {
         if(!enumerator.p_HasNext()) {
            return null;
         }

         player = enumerator.p_NextObject();
      } while(!player.p_InFirst11(true));

      return player;
   }

   public final c_TMatchPlayer p_SelectStandInKeeperFromOutfieldPlayers() {
      c_Enumerator19 enumerator = this.p_GetSortedSquad(25, true, false, true).p_ObjectEnumerator();

      c_TMatchPlayer player;
      do {
         if(!enumerator.p_HasNext()) {
            return null;
         }

         player = enumerator.p_NextObject();
      } while(!player.p_InFirst11(true));

      return player;
   }

   /**
    * Creates the visual point on first use and reuses it after that. Showing it cancels any player
    * or point pass target.
    */
   public final void p_SetJoyPassPointVisual(int t_x, int t_y) {
      if(this.m_joyPassPointVisual == null) {
         this.m_joyPassPointVisual = c_TMyPoint.m_Create(0.0F, 0.0F);
      }

      this.m_joyPassPointVisual.p_Set48(t_x, t_y);
      this.m_passtoplayer = null;
      this.m_passtopoint = null;
   }

   /**
    * Records a player as the pass target, flagging a first-time pass when the ball is loose, and
    * resumes frozen gameplay at factor 1.0.
    */
   public final int p_SetPassToPlayer(c_TMatchPlayer t_p) {
      bb_various.g_Applog("SetPassToPlayer: " + t_p.m_pp.m_lname);
      if(bb_class_matchenginesoccer.g_activeball.m_controlledby == null) {
         this.m_firsttimepass = true;
      }

      this.m_passtoplayer = t_p;
      this.m_passtopoint = null;
      this.m_joyPassPointVisual = null;
      c_MatchEngine.m_UnFreezeGameplay(1.0F);
      return 0;
   }

   /**
    * Records a pitch point as the pass target and restarts its fade at 0.6 alpha. m_Update then
    * fades it by 0.005 per frame.
    */
   public final int p_SetPassToPoint(int t_x, int t_y) {
      bb_various.g_Applog("SetPassToPoint");
      if(bb_class_matchenginesoccer.g_activeball.m_controlledby == null) {
         this.m_firsttimepass = true;
      }

      this.m_passtopoint = c_TMyPoint.m_Create(t_x, t_y);
      this.m_passtoplayer = null;
      this.m_joyPassPointVisual = null;
      m_passtopointalf = 0.6F;
      c_MatchEngine.m_UnFreezeGameplay(1.0F);
      return 0;
   }

   /**
    * In normal play the formation places the player from the ball's x and this team's delayed ball
    * y on a 1792 by 2620 pitch, given the shooting direction and whether this team is attacking;
    * the result is written into m_mydes. In match state 14 or a penalty shootout, the player's
    * set-piece positioning is used instead.
    */
   public final void p_SetPlayerDesToFormation(c_TMatchPlayer t_p) {
      if(c_TMatch.m_matchstate != 14 && !c_TMatch.m_IsPenaltyShootout()) {
         this.m_formation.p_GetPlayerXY(t_p.m_pp.m_selno, bb_class_matchenginesoccer.g_activeball.m_x, this.m_ball_delayed_y, 1792.0F, 2620.0F, this.p_GetShootingDirection(), this.m_id == c_TFootball.m_attackingteamid ? 1 : 0, 1.0F, 1.0F, t_p.m_mydes, 0);
      } else {
         t_p.p_GetSetPiecePositioning();
      }
   }

   public final void p_SetWorkRate(float t_rate) {
      this.m_workrate = t_rate;
   }

   /**
    * No substitutions are allowed in match states 2, 4 and 5. Otherwise friendlies allow six and
    * other fixtures three, minus those already made.
    */
   public final int p_SubsLeft() {
      if(c_TMatch.m_matchstate != 2 && c_TMatch.m_matchstate != 4 && c_TMatch.m_matchstate != 5) {
         return c_TMatch.m_fixture.p_IsFriendly()?6 - this.m_subsmade:3 - this.m_subsmade;
      } else {
         return 0;
      }
   }

   /**
    * Exchanges the selection numbers of two players. Two starters just trade places and no
    * substitution is counted. A bench player (selection above 10) paired with a starter is subbed
    * on while the starter comes off, in either argument order. Sub minutes and the opponent's
    * goals at that moment are recorded, and m_subsmade rises when t_increaseSubsMade is set.
    */
   public final int p_SwapPlayers2(c_TMatchPlayer t_p1, c_TMatchPlayer t_p2, boolean t_increaseSubsMade) {
      bb_various.g_Applog("SwapPlayers: " + t_p1.m_pp.m_lname + " and " + t_p2.m_pp.m_lname);
      c_TMatchPlayer subbedOff;
      if(t_p1.m_pp.m_selno < 11 && t_p2.m_pp.m_selno < 11) {
         bb_various.g_Applog("Swapping position not subbing");
         subbedOff = null;
      } else if(t_p1.m_pp.m_selno > 10 && t_p2.m_pp.m_selno < 11) {
         t_p1.m_subbedon = c_TMatch.m_matchmin;
         t_p2.m_subbedoff = c_TMatch.m_matchmin;
         t_p1.m_goalsconcededwhensubbed_on = t_p1.p_GetOppTeam().m_goals;
         t_p2.m_goalsconcededwhensubbed_off = t_p2.p_GetOppTeam().m_goals;
         if(t_increaseSubsMade) {
            ++this.m_subsmade;
         }

         subbedOff = t_p2;
      } else {
         t_p1.m_subbedoff = c_TMatch.m_matchmin;
         t_p2.m_subbedon = c_TMatch.m_matchmin;
         t_p1.m_goalsconcededwhensubbed_off = t_p1.p_GetOppTeam().m_goals;
         t_p2.m_goalsconcededwhensubbed_on = t_p2.p_GetOppTeam().m_goals;
         if(t_increaseSubsMade) {
            ++this.m_subsmade;
         }

         subbedOff = t_p1;
      }

      // In a non-friendly counted substitution, the player coming off earns a clean sheet if the
      // opponent's goals have not changed since that player came on.
      if(!c_TMatch.m_fixture.p_IsFriendly() && subbedOff != null && t_increaseSubsMade && subbedOff.m_goalsconcededwhensubbed_on == subbedOff.p_GetOppTeam().m_goals) {
         ++subbedOff.m_pp.m_cleanSheets;
         ++subbedOff.m_pp.m_careerCleanSheets;
      }

      int selno = t_p1.m_pp.m_selno;
      t_p1.m_pp.m_selno = t_p2.m_pp.m_selno;
      t_p2.m_pp.m_selno = selno;
      bb_various.g_Applog("Swap done");
      return 0;
   }

   public final void p_UpdateBakedPositions() {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.m_cachedInFirst11) {
            player.m_gplayer.p_UpdateBakedPositions();
         }
      }

   }

   /**
    * Moves the delayed ball y used for formation placement. For an AI side (direction 1) the old
    * value is kept only while the ball is not further along +y, fewer than 121 updates have
    * passed, this team is attacking and the match state is 9. Otherwise it snaps to the ball. The
    * human side mirrors this along -y. Example: an attacking AI side with the ball dropping back
    * from y 500 to 400 keeps 500 for up to 120 updates.
    */
   public final int p_UpdateBallDelayedY() {
      int direction = this.p_GetShootingDirection();
      if(direction == 1) {
         if(!(bb_class_matchenginesoccer.g_activeball.m_y > this.m_ball_delayed_y) && !(c_MatchEngine.m_updatecount > this.m_ball_update_time + 120) && c_TFootball.m_attackingteamid == this.m_id && c_TMatch.m_matchstate == 9) {
            return 0;
         }

         this.m_ball_delayed_y = bb_class_matchenginesoccer.g_activeball.m_y;
         this.m_ball_update_time = (int)c_MatchEngine.m_updatecount;
      } else if(direction == -1 && (bb_class_matchenginesoccer.g_activeball.m_y < this.m_ball_delayed_y || c_MatchEngine.m_updatecount > this.m_ball_update_time + 120 || c_TFootball.m_attackingteamid != this.m_id || c_TMatch.m_matchstate != 9)) {
         this.m_ball_delayed_y = bb_class_matchenginesoccer.g_activeball.m_y;
         this.m_ball_update_time = (int)c_MatchEngine.m_updatecount;
      }

      return 0;
   }

   /**
    * Tracks the largest lead and deficit reached so far with g_Max. Example: at 3-1 the lead
    * becomes at least 2 and the loss stays unchanged.
    */
   public final void p_UpdateBiggestGoal() {
      c_TMatchTeam opponent = m_team1;
      if(opponent == this) {
         opponent = m_team2;
      }

      int opponentGoals = opponent.m_goals;
      this.m_biggestGoalLead = bb_math2.g_Max(this.m_biggestGoalLead, this.m_goals - opponentGoals);
      this.m_biggestGoalLoss = bb_math2.g_Max(this.m_biggestGoalLoss, opponentGoals - this.m_goals);
   }

   /**
    * Per-frame refresh of every starter's cached geometry and roles. It picks one chaser, the
    * outfielder nearest the ball's bounce spot among those allowed to go, and gives it mode 1. On
    * the defending side it also picks the next-nearest support player. Later steps (pass
    * potential, marking, player updates) read the distances, directions, goal-side and
    * ahead-of-ball flags written here.
    */
   public final int p_UpdateFundamentals(int t_faceball, boolean t_setupFormationDes, boolean t_setupSetPiecePos) {
      // The delayed ball y must be current before any formation destination is computed below.
      this.p_UpdateBallDelayedY();
      int count = this.m_list_squad.p_Length2();
      c_TMatchPlayer chaser = null;
      float chaserDist = 0.0F;

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.m_cachedInFirst11) {
            // Players in AI mode 4 keep their mode and are registered as avoidance obstacles of
            // radius 15. Every other starter drops to mode 0 and is reassigned below.
            if(player.m_ai_mode == 4) {
               c_MatchAvoidance.m_Register(player.m_x, player.m_y, 15.0F);
            } else {
               player.p_SetAIMode(0);
            }

            // Tutorials skip all destination setup. Action type 32 uses the piggy-in-the-middle
            // layout instead of set-piece or formation placement.
            if(c_TMatch.m_IsTutorial() == 0) {
               if(c_TMatch.m_actiontype == 32) {
                  this.m_formation.p_GetPiggyInTheMiddlePosition(this.p_CountPlayersOnPitch(), player.m_pp.m_selno, this.m_humanteam, player.m_mydes, c_TMatch.m_training_start_dist);
               } else {
                  if(c_TMatch.m_matchstate == 14 || c_TMatch.m_IsPenaltyShootout()) {
                     if(t_setupSetPiecePos) {
                        player.p_GetSetPiecePositioning();
                     }
                  }

                  if(t_setupFormationDes && player.m_ai_mode != 4) {
                     this.p_SetPlayerDesToFormation(player);
                     player.p_CheckPenaltyPathWaypoints();
                  }
               }
            }

            player.m_blockingpass = false;
            player.m_blockinggoal = false;
            player.m_randnum = bb_various.g_MyRand(9999);
            player.m_balldist = bb_math3.g_GetDistance(player.m_x, player.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y);
            player.m_bouncespotdist = bb_math3.g_GetDistance(player.m_x, player.m_y, bb_class_matchenginesoccer.g_activeball.m_bouncex, bb_class_matchenginesoccer.g_activeball.m_bouncey);
            player.m_directiontoball = bb_various.g_GetDirection(player.m_x, player.m_y, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y);
            // Mode-4 players face the ball exactly. Otherwise a nonzero t_faceball makes players
            // face the ball with a random error of up to ±t_faceball.
            if(player.m_ai_mode == 4) {
               player.m_joydir = player.m_directiontoball;
            } else if(t_faceball != 0) {
               player.m_joydir = player.m_directiontoball + bb_various.g_MyRand2(-t_faceball, t_faceball);
            }

            player.p_UpdateFacing(-1.0F);
            // Goals sit at x 0 and y ±1310, with the opponent's goal on the shooting-direction
            // side. For a human player (direction -1) the opponent goal is at y -1310 and the own
            // goal at +1310.
            int goalY = (int)(player.p_GetShootingDirection() * 1310.0F);
            float oppGoalY = goalY;
            player.m_directiontogoal_opp = bb_various.g_GetDirection(player.m_x, player.m_y, 0.0F, oppGoalY);
            player.m_distancetogoal_opp = bb_math3.g_GetDistance(player.m_x, player.m_y, 0.0F, oppGoalY);
            float ownGoalY = -goalY;
            player.m_directiontogoal_own = bb_various.g_GetDirection(player.m_x, player.m_y, 0.0F, ownGoalY);
            player.m_distancetogoal_own = bb_math3.g_GetDistance(player.m_x, player.m_y, 0.0F, ownGoalY);
            player.m_closestoppid = -1;
            player.m_closestoppdist = 0.0F;
            player.m_closestoppdir = -1.0F;
            player.m_closesteammateid = -1;
            // Scans the global player stack, which holds both teams, for the nearest on-pitch
            // opponent (storing id, distance and direction) and the nearest teammate (storing only
            // the id).
            int total = c_TMatchPlayer.m_gstack.p_Length2();
            float teammateDist = 0.0F;

            for(int j = 0; j < total; ++j) {
               c_TMatchPlayer other = c_TMatchPlayer.m_gstack.p_Get6(j);
               if(other.m_cachedInFirst11) {
                  if(player.m_myteam != other.m_myteam) {
                     float dist = bb_math3.g_GetDistance(player.m_x, player.m_y, other.m_x, other.m_y);
                     if(player.m_closestoppid == -1 || dist < player.m_closestoppdist) {
                        player.m_closestoppid = other.m_pp.m_id;
                        player.m_closestoppdist = dist;
                        player.m_closestoppdir = bb_various.g_GetDirection(player.m_x, player.m_y, other.m_x, other.m_y);
                     }
                  } else if(player != other) {
                     float dist = bb_math3.g_GetDistance(player.m_x, player.m_y, other.m_x, other.m_y);
                     if(player.m_closesteammateid == -1 || dist < teammateDist) {
                        player.m_closesteammateid = other.m_pp.m_id;
                        teammateDist = dist;
                     }
                  }
               }
            }

            player.m_goalside = 0;
            // Goal-side means the player's squared distance to the own goal is smaller than the
            // ball's squared distance minus one yard in pixels squared.
            if(bb_math3.g_GetDistanceSq(0.0F, ownGoalY, player.m_x, player.m_y) < bb_math3.g_GetDistanceSq(0.0F, ownGoalY, bb_class_matchenginesoccer.g_activeball.m_x, bb_class_matchenginesoccer.g_activeball.m_y) - c_TPitch.m_YardsToPixels(1.0F) * c_TPitch.m_YardsToPixels(1.0F)) {
               player.m_goalside = 1;
            }

            player.m_aheadofball = 0;
            int direction = player.p_GetShootingDirection();
            if(direction == -1) {
               // Counts as ahead of the ball only when more than 0.1 yard beyond it in the
               // shooting direction.
               if(player.m_y < bb_class_matchenginesoccer.g_activeball.m_y - c_TPitch.m_YardsToPixels(0.1F)) {
                  player.m_aheadofball = 1;
               }
            } else if(direction == 1 && player.m_y > bb_class_matchenginesoccer.g_activeball.m_y + c_TPitch.m_YardsToPixels(0.1F)) {
               player.m_aheadofball = 1;
            }

            player.p_UpdateOffside();
            if(player.m_ai_mode != 4 && !player.p_IsStunned()) {
               // the outfield player closest to the bounce spot becomes the one chasing the ball
               if((bb_class_matchenginesoccer.g_activeball.m_controlledby == null || bb_class_matchenginesoccer.g_activeball.m_controlledby.m_humanteam && !player.m_humanteam || player.m_balldist < 96.0F) && (chaser == null || player.m_bouncespotdist < chaserDist) && (bb_class_matchenginesoccer.g_activeball.m_controlledby == null || player.m_goalside != 0)) {
                  // The keeper at selection 0 never becomes the chaser. Every other qualifying
                  // player has its mark cleared, including ones later overtaken by a closer
                  // chaser, and the zero mark time lets p_UpdateMarking reassign a mark at once.
                  if(player.m_pp.m_selno != 0) {
                     chaserDist = player.m_bouncespotdist;
                     chaser = player;
                     player.m_markplayer_id = 0;
                     player.m_markplayer_time = 0;
                  }
               } else {
                  player.m_markplayer_id = 0;
                  player.m_markplayer_time = 0;
               }
            }
         }
      }

      // No chaser runs during match state 14 or a penalty shootout. Under training mode 32 only
      // the AI side gets one.
      if(c_TMatch.m_matchstate != 14 && !c_TMatch.m_IsPenaltyShootout() && chaser != null && (c_TMatch.m_IsTraining() != 32 || !this.m_humanteam)) {
         chaser.p_SetAIMode(1);
      }

      // Only the team that is not attacking picks a support player: the non-keeper outfielder
      // nearest the bounce spot other than the chaser. If the chaser is not goal-side, the support
      // must be goal-side. The support goes to mode 0 when the chaser is goal-side and to mode 2
      // otherwise.
      if(this.m_id != c_TFootball.m_attackingteamid && c_TMatch.m_IsTraining() != 32) {
         c_TMatchPlayer support = null;
         float supportDist = -1.0F;

         for(int i = 0; i < count; ++i) {
            c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
            if(player.m_cachedInFirst11 && player.m_pp.m_selno != 0 && player != chaser && (chaser == null || chaser.m_goalside != 0 || player.m_goalside != 0) && (support == null || player.m_bouncespotdist < supportDist)) {
               supportDist = player.m_bouncespotdist;
               support = player;
            }
         }

         if(c_TMatch.m_matchstate != 14 && !c_TMatch.m_IsPenaltyShootout() && support != null) {
            if(chaser != null && chaser.m_goalside != 0) {
               support.p_SetAIMode(0);
            } else {
               support.p_SetAIMode(2);
            }
         }

         return 0;
      }

      return 0;
   }

   /**
    * Always divides by 11, not by the number of starters. Ten starters with happiness 50 give
    * 500/11 ≈ 45.5.
    */
   public final int p_UpdateHappiness() {
      int count = this.m_list_squad.p_Length2();
      this.m_happiness = 0.0F;

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.p_InFirst11(true)) {
            this.m_happiness += player.m_pp.p_GetHappiness();
         }
      }

      this.m_happiness /= 11.0F;
      return 0;
   }

   public final void p_UpdateLastPositions() {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.m_cachedInFirst11) {
            player.m_gplayer.p_UpdateLastPositions();
         }
      }

   }

   /**
    * Runs only for the attacking team. Each of its starters within 768 of the opposing goal, other
    * than the keeper, the ball holder and mode-4 players, makes its closest opponent switch to
    * mode 3 if that opponent is in mode 0. Visiting players in key-35 order, each one takes over
    * that opponent's mark id, but only once 120 updates have passed since the last mark.
    */
   public final int p_UpdateMarking() {
      if(this.m_id != c_TFootball.m_attackingteamid) {
         return 0;
      } else {
         c_TMatchPlayerStack sorted = this.p_GetSortedSquad(35, false, false, true);
         int count = sorted.p_Length2();

         for(int i = 0; i < count; ++i) {
            c_TMatchPlayer player = sorted.p_Get6(i);
            if(player.m_cachedInFirst11 && player.m_ai_mode != 4 && player != bb_class_matchenginesoccer.g_activeball.m_controlledby && player.m_pp.m_selno != 0 && !(player.m_distancetogoal_opp > 768.0F)) {
               c_TMatchPlayer opponent = player.p_GetClosestOpponent(true);
               if(opponent != null && opponent.m_ai_mode == 0) {
                  int now = (int)c_MatchEngine.m_updatecount;
                  int nextMarkTime = opponent.m_markplayer_time + 120;
                  opponent.p_SetAIMode(3);
                  if(now >= nextMarkTime) {
                     opponent.m_markplayer_id = player.m_pp.m_id;
                     opponent.m_markplayer_time = (int)c_MatchEngine.m_updatecount;
                  }
               }
            }
         }

         return 0;
      }
   }

   /**
    * Recomputes sight lines and pass potential for each starter, then zeroes any potential below
    * 75% of the best (truncated to int) unless that player holds the ball. Example: best 80 gives
    * a cut-off of 60, so 59 becomes 0. When the best is 0 nothing is zeroed.
    */
   public final int p_UpdatePassPotential() {
      int count = this.m_list_squad.p_Length2();
      int bestPotential = 0;

      int i;
      for(i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.m_cachedInFirst11) {
            player.p_UpdateLineOfSights();
            player.p_UpdatePassPotential();
            if(player.m_passpotential > bestPotential) {
               bestPotential = (int)player.m_passpotential;
            }
         }
      }

      if(bestPotential > 0) {
         for(i = 0; i < count; ++i) {
            c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
            if((bb_class_matchenginesoccer.g_activeball == null || bb_class_matchenginesoccer.g_activeball.m_controlledby != player) && player.m_passpotential < bestPotential * 0.75F) {
               player.m_passpotential = 0.0F;
            }
         }
      }

      return 0;
   }

   public final void p_UpdatePlayerCachedValues() {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         this.m_list_squad.p_Get6(i).p_UpdateCachedValues();
      }

   }

   /**
    * Adds t_amt to each starter's energy and clamps it to [1, 100], so energy never reaches 0 this
    * way.
    */
   public final void p_UpdatePlayerEnergyByAmount(float t_amt) {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.p_InFirst11(true)) {
            player.m_pp.m_energy = bb_math2.g_Clamp2(player.m_pp.m_energy + t_amt, 1.0F, 100.0F);
         }
      }

   }

   /**
    * Each call moves a starter's position happiness by +1 or -1 for position fit and again for
    * side fit, so the change per call is -2, 0 or +2 with no bound. A player in the right position
    * on the wrong side stays unchanged.
    */
   public final int p_UpdatePlayerPositionHappiness() {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.p_InFirst11(true)) {
            float happiness;
            if(player.m_posok) {
               happiness = player.m_poshappiness + 1.0F;
            } else {
               happiness = player.m_poshappiness - 1.0F;
            }

            player.m_poshappiness = happiness;
            if(player.m_sideok) {
               happiness = player.m_poshappiness + 1.0F;
            } else {
               happiness = player.m_poshappiness - 1.0F;
            }

            player.m_poshappiness = happiness;
         }
      }

      return 0;
   }

   /**
    * Fit flags come from the formation position and side of each starter's current selection
    * number, so they must be recomputed after any swap changes selection numbers.
    */
   public final int p_UpdatePlayerSideAndPosOK() {
      bb_std_lang.print("UpdatePlayerSideAndPosOK");
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.p_InFirst11(true)) {
            player.m_posok = player.m_pp.p_PositionOk(this.m_formation.p_GetPosFromSelectionNo(player.m_pp.m_selno, true));
            player.m_sideok = player.m_pp.p_SideOk(this.m_formation.p_GetSideFromSelectionNo(player.m_pp.m_selno));
         }
      }

      return 0;
   }

   /**
    * Post-match bookkeeping for the squad in key-4 order. In non-friendlies it updates
    * appearances, substitute appearances and clean sheets. It adjusts missed-match pressure, form
    * and average rating, then may queue complaints, tweets and win happiness. It also picks one
    * standout player for a headline. Tweets of each kind are capped at one per call, each behind a
    * g_MyRand(10) == 1 or g_MyRand(8) == 1 draw.
    */
   public final int p_UpdatePlayerStats_Appearances(c_TFixture t_fix, c_TMatchPlayer t_motm) {
      bb_std_lang.print("UpdatePlayerStats_Appearances");
      int lossTweets = 0;
      c_TMatchPlayerStack sorted = this.p_GetSortedSquad(4, false, false, true);
      c_TCompetition competition = c_TCompetition.m_SelectById(t_fix.m_compid);
      boolean friendly = t_fix.p_IsFriendly();
      boolean won;
      if(t_fix.p_GetWinningTeamId() == bb_gamestate.g_player.m_myclub.m_id) {
         won = true;
      } else {
         won = false;
      }

      int drawn;
      // drawn is set whenever the game is neither won nor lost by the player's club.
      if(!won && t_fix.p_GetLosingTeamId() != bb_gamestate.g_player.m_clubid) {
         drawn = 1;
      } else {
         drawn = 0;
      }

      boolean cup = t_fix.p_IsCup(true);
      int cupFinal;
      if(t_fix.p_IsCupFinal(false) && competition.m_prestige > 0) {
         cupFinal = 1;
      } else {
         cupFinal = 0;
      }

      // Goals conceded is the home score unless the player's club is the home team, in which case
      // it is the away score.
      int goalsConceded = t_fix.m_score1;
      c_Person_Player standout = null;
      if(t_fix.p_GetHomeTeamId(null) == bb_gamestate.g_player.m_clubid) {
         goalsConceded = t_fix.m_score2;
      }

      bb_generated.g_tAdConfigData_PlyNRGMatchesSinceLastRewarded.m_value = bb_generated.g_tAdConfigData_PlyNRGMatchesSinceLastRewarded.m_value + 1.0F;
      c_Enumerator19 enumerator = sorted.p_ObjectEnumerator();
      int mostGoals = 0;
      int mostAssists = 0;
      int refTweets = 0;
      int cupFinalTweets = 0;

      while(enumerator.p_HasNext()) {
         c_TMatchPlayer player = enumerator.p_NextObject();
         if(!friendly) {
            player.m_pp.m_matchesSinceLastRewardedAd += 1;
            // An appearance counts for anyone still on the pitch at the end or subbed off during
            // the match.
            if(player.m_pp.m_selno < 11 || player.m_subbedoff != 0) {
               ++player.m_pp.m_apps;
               ++player.m_pp.m_careerapps;
            }

            if(player.m_subbedon != 0) {
               ++player.m_pp.m_subs;
               ++player.m_pp.m_careersubs;
            }

            // The final keeper gets a clean sheet if no goals were conceded after coming on,
            // measured against the goals recorded when that keeper came on.
            if(player.m_pp.m_selno == 0 && goalsConceded == player.m_goalsconcededwhensubbed_on) {
               ++player.m_pp.m_cleanSheets;
               ++player.m_pp.m_careerCleanSheets;
            }
         }

         // Unused squad members who are fit, unbanned and not in a friendly add 1 to missed
         // matches, plus a tenth of their form above a form average of 5 with energy over 60. Form
         // 7 therefore adds 1.7.
         if(player.m_pp.m_selno >= 11 && player.m_subbedoff == 0 && player.m_subbedon == 0) {
            if(player.m_pp.m_injured == 0 && player.m_pp.m_ban == 0 && !friendly) {
               c_Person_Player person = player.m_pp;
               person.m_missedmatches += 1.0F;
               float formAverage = player.m_pp.p_GetFormAverage();
               if(formAverage > 5.0F && player.m_pp.m_energy > 60.0F) {
                  person = player.m_pp;
                  person.m_missedmatches += formAverage * 0.1F;
               }
            } else if(player.m_pp.m_injured == 0) {
               int ban = player.m_pp.m_ban;
            }
         } else {
            float missedMatches;
            c_Person_Player person;
            // Players who took part have their missed-match pressure scaled by their ego effect,
            // halved for substitutes who came on and for those with position happiness below -40.
            if(player.m_subbedon != 0) {
               person = player.m_pp;
               missedMatches = person.m_missedmatches;
               missedMatches *= player.m_pp.p_GetEgoEffectOnSelection() * 0.5F;
            } else if(player.m_poshappiness < -40.0F) {
               person = player.m_pp;
               missedMatches = person.m_missedmatches;
               missedMatches *= player.m_pp.p_GetEgoEffectOnSelection() * 0.5F;
            } else {
               person = player.m_pp;
               missedMatches = person.m_missedmatches;
               missedMatches *= player.m_pp.p_GetEgoEffectOnSelection();
            }

            person.m_missedmatches = missedMatches;
            if(player.m_pp.m_injured == 0 && player.m_pp.m_ban == 0 && !friendly) {
               if(player.m_poshappiness < 1.0F) {
                  if(player.m_poshappiness < -40.0F) {
                     player.m_pp.p_Complaint_OutOfPosition();
                  }
               } else if(refTweets < 1 && !won && drawn == 0 && bb_various.g_MyRand(10) == 1) {
                  refTweets += player.m_pp.p_Tweet_UnhappyRef(c_TMatch.m_oppteam) ? 1 : 0;
               } else if(lossTweets < 1 && !won && drawn == 0 && bb_various.g_MyRand(10) == 1) {
                  lossTweets += player.m_pp.p_Tweet_UnhappyLoss(c_TMatch.m_oppteam) ? 1 : 0;
               }
            }

            player.m_pp.p_UpdateForm(player.p_GetMatchRating2());
            if(!friendly) {
               player.m_pp.p_UpdateAvgRating(player.p_GetMatchRating2());
            }

            // More than two goals sets or beats the standout and resets the assist count. More
            // than two assists with a rating above 8 becomes the standout only while no goal
            // standout exists.
            if(player.p_GetNumberOfStatGoals() > 2 && player.p_GetNumberOfStatGoals() > mostGoals) {
               mostGoals = player.p_GetNumberOfStatGoals();
               standout = player.m_pp;
               mostAssists = 0;
            } else if(player.p_GetMatchRating2() > 8.0F && player.m_stat_assists > 2 && mostGoals == 0) {
               mostAssists = player.m_stat_assists;
               standout = player.m_pp;
            }

            if(!friendly && won) {
               if(cupFinal != 0) {
                  player.m_pp.p_AffectHappiness(10.0F);
                  if(bb_various.g_MyRand(8) == 1 && cupFinalTweets == 0) {
                     player.m_pp.p_Tweet_CupFinalWin();
                     ++cupFinalTweets;
                  }
               } else {
                  if(cup) {
                     player.m_pp.p_AffectHappiness(5.0F);
                  }

                  // A goal milestone needs a goal this match, a season goal total divisible by 10
                  // and a game year above 1. The tweet checks below run in priority order, so at
                  // most one fires per player.
                  if(player.p_GetNumberOfStatGoals() > 0 && player.m_pp.m_goals % 10 == 0 && bb_gamestate.g_player.m_date.p_GetYear() > 1) {
                     player.m_pp.p_Tweet_GoalMilestone();
                  } else if(player.p_GetNumberOfStatGoals() >= 3) {
                     player.m_pp.p_Tweet_Hattrick(player.p_GetNumberOfStatGoals());
                  } else if(player.m_stat_assists > 2) {
                     player.m_pp.p_Tweet_Assists(player.m_stat_assists);
                  } else if(player.m_pp.m_apps == 1 && player.m_pp.p_GetYearSigned() == bb_gamestate.g_player.m_date.p_GetYear() && player.m_yellowcard < 2) {
                     player.m_pp.p_Tweet_Debut(player.p_GetNumberOfStatGoals(), player.m_stat_assists, player == t_motm);
                  } else if(player == t_motm) {
                     player.m_pp.p_Tweet_MOTM();
                  }
               }
            }
         }
      }

      if(standout != null && standout.m_apps > 1 && !friendly && bb_gamestate.g_player.m_date.p_GetYear() > 1) {
         c_TPlayer gamePlayer;
         String headline;
         // Exactly 3 goals uses the hat-trick key and more than 3 the four-or-more key. Otherwise
         // assists above 2 use the assists key, and anything else returns without a headline.
         if(mostGoals == 3) {
            gamePlayer = bb_gamestate.g_player;
            headline = m_GetHeadlineText("MSGINSTANT_REPORTER_NEWS_RESULT_HATTRICK", standout, mostGoals);
         } else if(mostGoals <= 3) {
            if(mostAssists <= 2) {
               return 0;
            }

            gamePlayer = bb_gamestate.g_player;
            headline = m_GetHeadlineText("MSGINSTANT_REPORTER_NEWS_RESULT_3ASSISTSORMORE", standout, mostAssists);
         } else {
            gamePlayer = bb_gamestate.g_player;
            headline = m_GetHeadlineText("MSGINSTANT_REPORTER_NEWS_RESULT_4GOALSORMORE", standout, mostGoals);
         }

         gamePlayer.m_headlineresult = headline;
      }

      return 0;
   }

   /**
    * Uses the cached first-eleven flag, unlike p_UpdatePlayersGadgets, which calls
    * p_InFirst11(true).
    */
   public final int p_UpdatePlayers() {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.m_cachedInFirst11) {
            player.p_Update2();
         }
      }

      return 0;
   }

   public final void p_UpdatePlayersGadgets() {
      int count = this.m_list_squad.p_Length2();

      for(int i = 0; i < count; ++i) {
         c_TMatchPlayer player = this.m_list_squad.p_Get6(i);
         if(player.p_InFirst11(true)) {
            player.m_gplayer.p_Update2();
         }
      }

   }

   /**
    * Copies outfield and keeper kit style and colours from the base team. This runs at
    * construction and again through m_UpdateTeamColoursAll.
    */
   public final void p_UpdateTeamColours() {
      this.m_kitstyle = this.m_team.p_GetKitStyle2();
      this.m_shirtcol1 = this.m_team.p_GetShirtColour12();
      this.m_shirtcol2 = this.m_team.p_GetShirtColour22();
      this.m_shortcol = this.m_team.p_GetShortsColour2();
      this.m_keeperkitstyle = this.m_team.p_GetKeeperKitStyle2();
      this.m_keepershirtcol1 = this.m_team.p_GetKeeperShirtColour12();
      this.m_keepershirtcol2 = this.m_team.p_GetKeeperShirtColour22();
      this.m_keepershortcol = this.m_team.p_GetKeeperShortsColour2();
   }
}
