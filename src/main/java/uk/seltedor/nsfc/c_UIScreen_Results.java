/*
 * Builds the results list from fixtures. m_CreateFixtureResultGadget has two paths. A played
 * fixture involving the player's club gets a large widget. Any other fixture gets a small player
 * widget or a cloned template, which is placed either inside the latest separator from
 * m_AddSeperator or under the durable "ResultsList" hook. Every widget is filled from the
 * fixture's string array, gets a click message carrying the index, and receives both club badges.
 * The separator and template are static. They are reset on activation and shelving, by
 * m_ClearList, and after each gadget is built.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Results extends c_GScreen {
   static c_UIScreen_Results m__inst_pool;
   static c_GGadget m_resultListHook;
   static c_GGadget m_resultTemplate;
   /**
    * The latest separator from m_AddSeperator. Player fixtures on the template path are nested
    * into it until it is cleared.
    */
   static c_GGadget m_spawnedSeperator;

   public final c_UIScreen_Results m_UIScreen_Results_new() {
      super.m_GScreen_new();
      return this;
   }

   public static c_UIScreen_Results m__Inst_CreatePool() {
      return new c_UIScreen_Results().m_UIScreen_Results_new();
   }

   @Override
   public final c_Instantiatable p__Inst_Pool() {
      return m__inst_pool;
   }

   @Override
   public final c_Instantiatable p__Inst_Fact() {
      return new c_UIScreen_Results().m_UIScreen_Results_new();
   }

   @Override
   public final int p_OnActive() {
      m_resultListHook = c_GGadget.m_CreateDurable(this, "ResultsList", 0, 0);
      // Reset so that, after activation, player fixtures go to the list hook rather than into a
      // stale separator.
      m_spawnedSeperator = null;
      return 0;
   }

   @Override
   public final int p_Shelve() {
      m_resultListHook = null;
      m_resultTemplate = null;
      m_spawnedSeperator = null;
      super.p_Shelve();
      return 0;
   }

   /**
    * Only forgets the separator. Widgets already under the hook are left in place.
    */
   public static int m_ClearList() {
      m_spawnedSeperator = null;
      return 0;
   }

   public static int m_SetLeagueType(int type) {
      c_TweakValueFloat.m_Set("League", "LeagueType", type);
      return 0;
   }

   public static void m_SetPrestige(int prestige) {
      // Writes prestige into the "prestige" variable of the "CompetitionHeader" gadget.
      c_GGadget.m_CreateDisposable3("CompetitionHeader", 0, 0)
         .p_Var("prestige")
         .p_Set18(prestige);
   }

   /**
    * Builds one fixture widget and returns it. txt must have at least five entries, since indexes
    * 0 to 4 are read. index is only passed on as the click message parameter.
    */
   public static c_GGadget m_CreateFixtureResultGadget(c_TFixture fix, int index) {
      bb_std_lang.print("UIScreen_Results::CreateFixtureResultGadget()");
      c_TClub homeClub = c_TClub.m_SelectById(fix.p_GetHomeTeamId(null), false);
      c_TClub awayClub = c_TClub.m_SelectById(fix.p_GetAwayTeamId(null), false);
      String[] txt = fix.getStringArrayForLeague(false, false);
      boolean playerTeam = false;
      if (bb_gamestate.g_player.p_OnTeam2(fix.p_GetHomeTeamId(null))
         || bb_gamestate.g_player.p_OnTeam2(fix.p_GetAwayTeamId(null))) {
         playerTeam = true;
      }

      c_GGadget resultWidget;
      // A fixture with a non-zero m_result that involves the player gets the large widget.
      // Unplayed player fixtures and all other clubs' fixtures take the template path.
      if (playerTeam && fix.m_result != 0) {
         bb_std_lang.print(" --- PlayerFixturePlayed");
         resultWidget = c_GGadget.m_CreateDisposable3("PlayerCupFixtureLarge", 0, 0);
         resultWidget.p_SetElementText(1, txt[1]);
         // On a played second leg, txt[2] moves into "AggregateScore" and element 2 is blanked.
         // Otherwise element 2 keeps txt[2] and "AggregateScore" is set empty.
         if (fix.m_result != 0 && fix.m_leg == 2) {
            resultWidget.p_CreateDisposableSubGadget("AggregateScore", 0, 0)
               .p_SetText(txt[2]);
            resultWidget.p_SetElementText(2, bb_empty.g_emptyString);
         } else {
            resultWidget.p_SetElementText(2, txt[2]);
            resultWidget.p_CreateDisposableSubGadget("AggregateScore", 0, 0)
               .p_SetText(bb_empty.g_emptyString);
         }

         resultWidget.p_SetElementText(3, txt[3]);
         // p_IsCup(true) decides whether txt[0] and txt[4] show as the home and away competition
         // texts or both are blanked.
         if (fix.p_IsCup(true)) {
            resultWidget.p_CreateDisposableSubGadget("HomeCompetition", 0, 0)
               .p_SetText(txt[0]);
            resultWidget.p_CreateDisposableSubGadget("AwayCompetition", 0, 0)
               .p_SetText(txt[4]);
         } else {
            resultWidget.p_CreateDisposableSubGadget("HomeCompetition", 0, 0)
               .p_SetText(bb_empty.g_emptyString);
            resultWidget.p_CreateDisposableSubGadget("AwayCompetition", 0, 0)
               .p_SetText(bb_empty.g_emptyString);
         }
      } else {
         bb_std_lang.print(" --- FixturePlayed");
         // The template is cleared at the end of every call, so it is re-picked for each fixture:
         // leg 2 gets "FixturePlayedDouble" and any other leg gets "FixturePlayed".
         if (m_resultTemplate == null) {
            if (fix.m_leg == 2) {
               m_resultTemplate = c_GTemplate.createDisposable3("FixturePlayedDouble", 0, 0);
            } else {
               m_resultTemplate = c_GTemplate.createDisposable3("FixturePlayed", 0, 0);
            }
         }

         if (playerTeam) {
            resultWidget = c_GTemplate.createDisposable3("PlayerCupFixtureSmall", 0, 0)
               .p_CloneDurable();
         } else {
            resultWidget = m_resultTemplate.p_CloneDurable();
         }

         // The competition texts are set first. Below, competition type 1 keeps them, any other
         // type blanks them, and when no competition matches m_compid they stay as set here.
         resultWidget.p_SetElementText(1, txt[0]);
         resultWidget.p_SetElementText(5, txt[4]);
         c_TCompetition secondLegComp = c_TCompetition.m_SelectById(fix.m_compid);
         if (secondLegComp != null) {
            if (secondLegComp.compType == 1) {
               resultWidget.p_SetElementText(1, txt[0]);
               resultWidget.p_SetElementText(5, txt[4]);
            } else {
               resultWidget.p_SetElementText(1, bb_empty.g_emptyString);
               resultWidget.p_SetElementText(5, bb_empty.g_emptyString);
            }
         }

         resultWidget.p_SetElementText(2, txt[1]);
         resultWidget.p_SetElementText(3, txt[2]);
         resultWidget.p_SetElementText(4, txt[3]);
         // The same aggregate swap as the large widget, but on element 3, which in this layout
         // holds txt[2].
         if (fix.m_result != 0 && fix.m_leg == 2) {
            resultWidget.p_CreateDisposableSubGadget("AggregateScore", 0, 0)
               .p_SetText(txt[2]);
            resultWidget.p_SetElementText(3, bb_empty.g_emptyString);
         } else {
            resultWidget.p_SetElementText(3, txt[2]);
            resultWidget.p_CreateDisposableSubGadget("AggregateScore", 0, 0)
               .p_SetText(bb_empty.g_emptyString);
         }

         // Player fixtures are stacked below the last separator, which grows to fit them
         if (playerTeam && m_spawnedSeperator != null) {
            m_spawnedSeperator.p_AddLocalChild2(resultWidget);
            // Placing the widget at the separator's current height stacks it under the earlier
            // ones. For example, a separator 40 high and a widget 30 high put the widget at y 40
            // and grow the separator to 70.
            resultWidget.p_SetElementPosition(
               0, 0.0F, m_spawnedSeperator.p_H()
            );
            m_spawnedSeperator.p_SetElementHeight(
               0, m_spawnedSeperator.p_H() + resultWidget.p_H()
            );
         } else {
            // Non-player fixtures, and player fixtures before any separator exists, go directly
            // under the list hook's root. m_resultListHook must be non-null here.
            resultWidget.m_root.p_SetParent(m_resultListHook.m_root);
         }
      }

      // Element 0 must carry a "ClickMessage" doodad. Its parameter becomes the index as text, so
      // 7 becomes "7".
      c_Message msg = bb_std_lang.as(
         c_Message.class,
         resultWidget.p_GetElementDoodadByRef(0, "ClickMessage")
      );
      msg.p_SetParam(String.valueOf(index));
      // The aggregate total shows on any second leg that involves the player or has a result.
      // Unplayed second legs between other clubs get an empty string.
      if (fix.m_leg == 2
         && (
            bb_gamestate.g_player.p_OnTeam2(fix.p_GetHomeTeamId(null))
               || bb_gamestate.g_player.p_OnTeam2(fix.p_GetAwayTeamId(null))
               || fix.m_result != 0
         )) {
         resultWidget.p_CreateDisposableSubGadget("AggregateTotal", 0, 0)
            .p_SetText(fix.p_GetStringAggregateScore());
      } else {
         resultWidget.p_CreateDisposableSubGadget("AggregateTotal", 0, 0)
            .p_SetText(bb_empty.g_emptyString);
      }

      // Two controllers draw the home and away badges into the same widget, using the "GameScreen"
      // element names.
      c_BadgeController badgeController = new c_BadgeController().m_BadgeController_new(
         "GameScreen", "TeamHomeBadge", resultWidget
      );
      badgeController.p_GenerateBadge2(homeClub);
      badgeController = new c_BadgeController().m_BadgeController_new(
         "GameScreen", "TeamAwayBadge", resultWidget
      );
      badgeController.p_GenerateBadge2(awayClub);
      // Clearing the template here makes the next fixture choose its own layout, so a leg-2
      // fixture after a leg-1 one gets the double template.
      m_resultTemplate = null;
      return resultWidget;
   }

   public static int m_AddFixtureResult(c_TFixture f, int index) {
      // When the screen has not been activated, or was shelved, the hook is created through
      // m_CreateDurable3, which takes no screen argument. The built widget is discarded and 0 is
      // always returned.
      if (m_resultListHook == null) {
         m_resultListHook = c_GGadget.m_CreateDurable3("ResultsList", 0, 0);
      }

      bb_std_lang.print("UIScreen_Results::AddFixtureResult()");
      m_CreateFixtureResultGadget(f, index);
      return 0;
   }

   public static void m_AddSeperator() {
      // The separator is cloned from its template and added under the list hook, becoming the
      // parent for the following player fixtures. m_resultListHook must be non-null.
      m_spawnedSeperator = c_GTemplate.createDisposable3(
         "FixtureResultSeparator", 0, 0
      )
         .p_CloneDisposable();
      m_resultListHook.p_AddLocalChild2(m_spawnedSeperator);
   }

   /**
    * The league name goes to the "League" category and the leg number to a generated global.
    * Always returns 0.
    */
   public static int m_SetLeagueName(String n, int currentCompLeg) {
      c_TweakValueString.m_Set("League", "LeagueName", n);
      bb_generated.g_tLeagueFixtures_LegNumber.m_value = currentCompLeg;
      return 0;
   }
}
