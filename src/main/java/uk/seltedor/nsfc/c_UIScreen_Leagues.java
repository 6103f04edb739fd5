/*
 * Drives the league screen. While the screen is active it holds static handles, looked up by name,
 * to the tab, the two list containers and the row templates. Its static methods fill a league
 * table and a fixture list by cloning those templates under the list containers and writing text,
 * icons and badges into each copy. Screen-wide state such as current tab, league type, selected
 * group and fixtures round lives in generated tweak values rather than in fields. p_OnActive must
 * run before any method that dereferences the handles, and p_Shelve drops them again.
 */
package uk.seltedor.nsfc;

class c_UIScreen_Leagues extends c_GScreen {
   /**
    * Returned by p__Inst_Pool; nothing in this class assigns it.
    */
   static c_UIScreen_Leagues m__inst_pool;
   static c_GGadget m_fixtureEntry;
   static c_GGadget m_fixtureListHook;
   static c_GGadget m_fixtureSepEntry;
   static c_GGadget m_lastRowHighlighted;
   static c_GGadget m_playerFixtureEntry;
   static c_GGadget m_playerRow;
   static c_GGadget m_playerTeamEntry;
   static c_GGadget m_roundHeader;
   static c_GGadget m_teamEntry;
   static c_GGadget m_teamListHook;
   static c_GGadget m_teamNameTab;

   public final c_UIScreen_Leagues m_UIScreen_Leagues_new() {
      super.m_GScreen_new();
      return this;
   }

   public static c_UIScreen_Leagues m__Inst_CreatePool() {
      return new c_UIScreen_Leagues().m_UIScreen_Leagues_new();
   }

   @Override
   public final c_Instantiatable p__Inst_Pool() {
      return m__inst_pool;
   }

   @Override
   public final c_Instantiatable p__Inst_Fact() {
      return new c_UIScreen_Leagues().m_UIScreen_Leagues_new();
   }

   @Override
   public final int p_OnActive() {
      // Each handle is resolved by name on every activation; the entry templates come from
      // c_GTemplate and are cloned per row by m_AddEntry and m_AddFixture.
      m_teamNameTab = c_GGadget.m_CreateDurable3("TabLeague4", 0, 0);
      m_teamListHook = c_GGadget.m_CreateDurable3("TeamList", 0, 0);
      m_fixtureListHook = c_GGadget.m_CreateDurable3("FixturesList", 0, 0);
      m_teamEntry = c_GTemplate.createDurable3("TeamEntry", 0, 0);
      m_playerTeamEntry = c_GTemplate.createDurable3("PlayerTeamEntry", 0, 0);
      m_fixtureEntry = c_GTemplate.createDurable3("FixtureEntry", 0, 0);
      m_playerFixtureEntry = c_GTemplate.createDurable3("PlayerFixtureEntry", 0, 0);
      m_fixtureSepEntry = c_GTemplate.createDurable3("FixtureTitleEntry", 0, 0);
      m_roundHeader = c_GGadget.m_CreateDurable3("RoundHeader", 0, 0);
      return 0;
   }

   @Override
   public final c_Instantiatable p_Clone() {
      // Reuses the base clone and narrows it to this type via bb_std_lang.as.
      return bb_std_lang.as(c_UIScreen_Leagues.class, super.p_Clone());
   }

   @Override
   public final int p_Shelve() {
      // Nulling the static handles on shelve keeps them from outliving the screen; they are
      // fetched again on the next p_OnActive.
      m_teamNameTab = null;
      m_teamListHook = null;
      m_fixtureListHook = null;
      m_teamEntry = null;
      m_playerTeamEntry = null;
      m_lastRowHighlighted = null;
      m_playerRow = null;
      m_fixtureEntry = null;
      m_playerFixtureEntry = null;
      m_roundHeader = null;
      super.p_Shelve();
      return 0;
   }

   public static int m_SetCompetitionInfo(c_TCompetition comp) {
      // Copies the competition's short name, type and compType into tweak values; m_AddFixture
      // later reads the last two to decide whether to add group labels.
      bb_generated.g_tLeague_LeagueComboReadout.m_value = c_TextLTR.m_LTR(comp.m_tla);
      bb_generated.g_tLeague_LeagueType.m_value = comp.getCompetitionType();
      bb_generated.g_tLeague_CompTypeFixtures.m_value = comp.compType;
      return 0;
   }

   public static void m_SetTabTitle_TeamName(String teamName) {
      // Reaches the tab's "Title" sub-gadget each call and sets the team name on it, passed
      // through m_LTR.
      c_GGadget title = m_teamNameTab.p_CreateDisposableSubGadget("Title", 0, 0);
      title.p_SetText(c_TextLTR.m_LTR(teamName));
   }

   public static void m_ClearTeamList() {
      // The null check lets this run while the screen is shelved; otherwise it removes every row
      // parented under the list root.
      if (m_teamListHook != null) {
         m_teamListHook.m_root.p_ClearChildren();
      }

   }

   public static void m_ClearFixtureList() {
      if (m_fixtureListHook != null) {
         m_fixtureListHook.m_root.p_ClearChildren();
      }

   }

   public static int m_Clear() {
      // Empties both lists, team table first, then fixtures.
      m_ClearTeamList();
      m_ClearFixtureList();
      return 0;
   }

   public static void m_SetCompetitionGroupInfo(c_TCompetition comp) {
      // With one group or none the selection is pinned to 1; otherwise the player's group number
      // is shifted up by one, so group number 2 selects group 3.
      if (comp.groups > 1) {
         bb_generated.g_tLeague_SelectedGroup.m_value = comp.getPlayerGroupNum() + 1;
      } else {
         bb_generated.g_tLeague_SelectedGroup.m_value = 1.0F;
      }

      bb_generated.g_tLeague_GroupCount.m_value = comp.groups;
      // The label reads the tweak back through Output rather than using the value just written,
      // cast to int; a selected group of 3 gives the localized "Group" text followed by " 3".
      bb_generated.g_tLeague_GroupName.m_value = bb_class_locale.g_LText("Group", false, bb_class_locale.g_LLCODE_NONE) + " " + c_TextLTR.m_LTR2((int)bb_generated.g_tLeague_SelectedGroup.p_Output());
   }

   public static int m_SetPlayerPos(int pos) {
      // Stored as a float tweak under League / PlayerTeamPos.
      c_TweakValueFloat.m_Set("League", "PlayerTeamPos", pos);
      return 0;
   }

   // form: 3 = win, 1 = draw, 0 = loss; each shows one child icon
   public static int m_SetMatchForm(c_Gel ge, int form) {
      // Any other form value leaves all three icons untouched.
      if (form == 3) {
         bb_std_lang.as(c_Gel.class, ge.p_GetChild(0)).p_Show();
      } else if (form == 1) {
         bb_std_lang.as(c_Gel.class, ge.p_GetChild(1)).p_Show();
      } else if (form == 0) {
         bb_std_lang.as(c_Gel.class, ge.p_GetChild(2)).p_Show();
      }

      return 0;
   }

   public static int m_SetTeamForm(c_GGadget inst, final int[] form) {
      // Expects form to hold at least five results; result i goes to element i of the "Form"
      // sub-gadget through m_SetMatchForm.
      c_GGadget formGadget = inst.p_CreateDisposableSubGadget("Form", 0, 0);
      m_SetMatchForm(formGadget.p_GetElement(0), form[0]);
      m_SetMatchForm(formGadget.p_GetElement(1), form[1]);
      m_SetMatchForm(formGadget.p_GetElement(2), form[2]);
      m_SetMatchForm(formGadget.p_GetElement(3), form[3]);
      m_SetMatchForm(formGadget.p_GetElement(4), form[4]);
      return 0;
   }

   public static int m_AddEntry(c_TTableData td, int position, c_TCompetition competition, boolean isPlayer) {
      c_GGadget gadget;
      // The player's own row uses its own template; rows are durable clones parented under the
      // team list root.
      if (isPlayer) {
         gadget = m_playerTeamEntry.p_CloneDurable();
      } else {
         gadget = m_teamEntry.p_CloneDurable();
      }

      gadget.m_root.p_SetParent(m_teamListHook.m_root);
      gadget.p_CreateDisposableSubGadget("Pos", 0, 0).p_SetText(c_TextLTR.m_LTR2(position));
      gadget.p_CreateDisposableSubGadget("Name", 0, 0).p_SetText(c_TextLTR.m_LTR(td.m_teamname));
      gadget.p_CreateDisposableSubGadget("Played", 0, 0).p_SetText(c_TextLTR.m_LTR2(td.m_played));
      gadget.p_CreateDisposableSubGadget("Won", 0, 0).p_SetText(c_TextLTR.m_LTR2(td.m_won));
      gadget.p_CreateDisposableSubGadget("Drawn", 0, 0).p_SetText(c_TextLTR.m_LTR2(td.m_drawn));
      gadget.p_CreateDisposableSubGadget("Lost", 0, 0).p_SetText(c_TextLTR.m_LTR2(td.m_lost));
      gadget.p_CreateDisposableSubGadget("GoalsFor", 0, 0).p_SetText(c_TextLTR.m_LTR2(td.m_goalsf));
      gadget.p_CreateDisposableSubGadget("GoalsAgainst", 0, 0).p_SetText(c_TextLTR.m_LTR2(td.m_goalsa));
      // Goal difference is derived here, so 30 for and 12 against shows 18.
      gadget.p_CreateDisposableSubGadget("GoalsDifference", 0, 0).p_SetText(c_TextLTR.m_LTR2(td.m_goalsf - td.m_goalsa));
      gadget.p_CreateDisposableSubGadget("Points", 0, 0).p_SetText(c_TextLTR.m_LTR2(td.m_points));
      // The club looked up by team id supplies both the form icons and the badge.
      c_TClub club = c_TClub.m_SelectById(td.m_teamid, false);
      m_SetTeamForm(gadget, club.m_form);
      c_BadgeController badge = new c_BadgeController().m_BadgeController_new("GameScreen", "TeamBadge", gadget);
      badge.p_GenerateBadge2(club);
      // Gives each row a distinct ref by unhashing the template ref, appending the position and
      // hashing again, so row 3 carries the template ref plus "3".
      gadget.m_root.m_ref = bb_gel.g_HashRef(bb_gel.g_UnHashRef(gadget.m_root.m_ref) + String.valueOf(position));
      // Only one zone marker is shown, in priority order: first place gets Top even if it is also
      // a promotion place, then promotion, then relegation; other rows get none.
      if (position == 1) {
         gadget.p_CreateDisposableSubGadget("Top", 0, 0).p_Show();
      } else if (competition.isPromotionPlace(position) != 0) {
         gadget.p_CreateDisposableSubGadget("Promotion", 0, 0).p_Show();
      } else if (competition.isRelegationPlace(position) != 0) {
         gadget.p_CreateDisposableSubGadget("Relegation", 0, 0).p_Show();
      }

      // A lower position number is higher in the table, so going from 5 to 3 shows MovedUp, going
      // from 3 to 5 shows MovedDown, and an unchanged position shows NotMoved.
      if (td.m_newPosition < td.m_previousPosition) {
         gadget.p_CreateDisposableSubGadget("MovedUp", 0, 0).p_Show();
      } else if (td.m_newPosition > td.m_previousPosition) {
         gadget.p_CreateDisposableSubGadget("MovedDown", 0, 0).p_Show();
      } else {
         gadget.p_CreateDisposableSubGadget("NotMoved", 0, 0).p_Show();
      }

      // Feeds the position as a float into expression slot 1 of the row's Post doodad.
      bb_std_lang.as(Post.class, gadget.p_GetElementDoodadByRef(0, "Post")).setExpression3(1, new c_EX_Float().m_EX_Float_new2(position));
      return 0;
   }

   public static void m_ScrollToTeamEntry(int index) {
      // Reads m_teamListHook without a null check, so the screen must be active.
      bb_std_lang.as(c_ScrollingList.class, m_teamListHook.p_GetElementDoodadByRef(0, "ScrollingListLeague")).p_ScrollTo(index, 2, true, 0.0F);
   }

   public static int m_SetPlayerOfTheWeek(c_RatingsEntry entry, String id, c_TClub team) {
      // id is a prefix for the tweak names: one call writes idName (first and last name joined by
      // a space) and idTeamName (the club's short name).
      c_TweakValueString.m_Set("ManOfTheWeek", id + "Name", entry.m_player.m_fname + " " + entry.m_player.m_lname);
      c_TweakValueString.m_Set("ManOfTheWeek", id + "TeamName", c_TextLTR.m_LTR(team.m_tla));
      return 0;
   }

   public static void m_SetFixturesRound(int round) {
      // Writes the tweak value directly; m_GetFixturesRound reads it back through Output.
      bb_generated.g_tLeague_FixturesRound.m_value = round;
   }

   public static c_GGadget m_AddFixture(c_TFixture fixture) {
      int homeTeamId = fixture.p_GetHomeTeamId(null);
      int awayTeamId = fixture.p_GetAwayTeamId(null);
      c_GGadget gadget;
      // A fixture with the player's club on either side uses the player template; fixture rows are
      // disposable clones, unlike the durable team rows.
      if (homeTeamId != bb_gamestate.g_player.m_clubid && awayTeamId != bb_gamestate.g_player.m_clubid) {
         gadget = m_fixtureEntry.p_CloneDisposable();
      } else {
         gadget = m_playerFixtureEntry.p_CloneDisposable();
      }

      gadget.m_root.p_SetParent(m_fixtureListHook.m_root);
      // Field layout used below: 0 is home text, 1 and 3 go to elements 1 and 2, 2 is the score
      // and 4 is away text.
      String[] fields = fixture.getStringArrayForLeague(false, true);
      // A played score such as "2-1" splits into "2" and "1" for elements 3 and 4; text without a
      // dash yields one part, so both score elements are blanked and element 5 shows the localized
      // versus text.
      String[] score = bb_std_lang.split(fields[2], "-");
      gadget.p_SetElementText(1, fields[1]);
      gadget.p_SetElementText(2, fields[3]);
      if (bb_std_lang.length(score) > 1) {
         gadget.p_SetElementText(3, score[0]);
         gadget.p_SetElementText(4, score[1]);
      } else {
         gadget.p_SetElementText(3, bb_empty.g_emptyString);
         gadget.p_SetElementText(4, bb_empty.g_emptyString);
         gadget.p_SetElementText(5, bb_class_locale.g_LText("league_FIXTURES_VERSUS_sla", false, bb_class_locale.g_LLCODE_NONE));
      }

      String homeText = fields[0];
      String awayText = fields[4];
      // Group labels are added only when the league type tweak is 3 and the fixtures comp type is
      // not 1; with group 2, home reads "(2) Home" and away reads "Away (2)", so the label sits on
      // the outer side of each name.
      if (bb_generated.g_tLeague_LeagueType.m_value == 3.0F && bb_generated.g_tLeague_CompTypeFixtures.m_value != 1.0F) {
         String groupLabel = c_TextLTR.m_LTR("(" + String.valueOf(fixture.groupno) + ")");
         homeText = groupLabel + " " + c_TextLTR.m_LTR(homeText);
         awayText = c_TextLTR.m_LTR(awayText) + " " + groupLabel;
      }

      // Cup fixtures put the side texts in the Competition sub-gadgets, all others in the Position
      // ones.
      if (fixture.p_IsCup(true)) {
         gadget.p_CreateDisposableSubGadget("HomeCompetition", 0, 0).p_SetText(homeText);
         gadget.p_CreateDisposableSubGadget("AwayCompetition", 0, 0).p_SetText(awayText);
      } else {
         gadget.p_CreateDisposableSubGadget("HomePosition", 0, 0).p_SetText(homeText);
         gadget.p_CreateDisposableSubGadget("AwayPosition", 0, 0).p_SetText(awayText);
      }

      // Each badge controller targets its own badge slot in the row and draws the club looked up
      // by id.
      c_BadgeController homeBadge = new c_BadgeController().m_BadgeController_new("GameScreen", "TeamHomeBadge", gadget);
      homeBadge.p_GenerateBadge2(c_TClub.m_SelectById(homeTeamId, false));
      c_BadgeController awayBadge = new c_BadgeController().m_BadgeController_new("GameScreen", "TeamAwayBadge", gadget);
      awayBadge.p_GenerateBadge2(c_TClub.m_SelectById(awayTeamId, false));
      // The row is returned so callers can adjust it further.
      return gadget;
   }

   public static void m_ScrollToFixtureEntry(int index) {
      // Like m_ScrollToTeamEntry, this needs the screen active, since the hook is read without a
      // null check.
      bb_std_lang.as(c_ScrollingList.class, m_fixtureListHook.p_GetElementDoodadByRef(0, "ScrollingListFixtures")).p_ScrollTo(index, 2, true, 0.0F);
   }

   public static void m_RefreshFixtureList() {
      // Updates the VerticalList doodad against the fixture list root so it lays out the current
      // rows.
      bb_std_lang.as(c_VerticalList.class, m_fixtureListHook.p_GetElementDoodadByRef(0, "VerticalList")).p_Update4(m_fixtureListHook.m_root);
   }

   public static void m_HideRoundHeader() {
      m_roundHeader.p_Hide();
   }

   public static void m_ShowRoundHeader() {
      m_roundHeader.p_Show();
   }

   public static void m_RefreshTeamList() {
      bb_std_lang.as(c_VerticalList.class, m_teamListHook.p_GetElementDoodadByRef(0, "VerticalList")).p_Update4(m_teamListHook.m_root);
   }

   public static int m_RefreshLists() {
      m_RefreshFixtureList();
      m_RefreshTeamList();
      return 0;
   }

   public static void m_RefreshTweaks(boolean ko) {
      // In knockout mode the current tab is forced to 2 and the table tab is disabled; otherwise
      // the table tab is enabled and the current tab is left as it was.
      if (ko) {
         bb_generated.g_tLeague_CurrentTab.m_value = 2.0F;
         bb_generated.g_tLeague_TableTabEnabled.m_value = 0.0F;
      } else {
         bb_generated.g_tLeague_TableTabEnabled.m_value = 1.0F;
      }

   }

   public static int m_ShowContinueLayout() {
      // Returns 0 without touching any gadget or tweak.
      return 0;
   }

   public static void m_SetTab(int tab) {
      bb_generated.g_tLeague_CurrentTab.m_value = tab;
   }

   public static int m_GetFixturesRound() {
      // Reads through Output and truncates to int.
      return (int)bb_generated.g_tLeague_FixturesRound.p_Output();
   }
}
