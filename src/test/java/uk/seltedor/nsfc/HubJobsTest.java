package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static uk.seltedor.nsfc.c_EX_Accessor_UIFacilityConsts.FACILITY_TRAINING;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The hub's jobs, by touch from a new career at home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class HubJobsTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    @Test
    public void targetsShowTheBoardsTargetsAndClose() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Targets");
        assertEquals("targetsoverlay", p.waitFor("OverlayLayer1", "targetsoverlay"));
        // A new career has no targets until its first match is played.
        assertEquals(0f, c_TweakValueFloat.m_Get("BoardTargets", "TargetsExist").m_value, 0f);
        p.tap("targetsoverlay.btn_Close");
        p.frames(20);
        assertEquals("", GamePlayer.top("OverlayLayer1"));
        assertEquals("home", GamePlayer.top("GameScreen"));
    }

    @Test
    public void onlineTablesShowTheClubAmongBotsAndSort() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Online");
        assertEquals("online", p.waitFor("GameScreen", "online"));
        // The side-menu slide runs on the clock: the screen takes touches when it ends.
        for (long end = System.currentTimeMillis() + 5000; GamePlayer.find("online.btn_Tab") == null
                && System.currentTimeMillis() < end; ) {
            p.frames(5);
        }
        p.tap("online.btn_Tab", "1");
        assertEquals(30, rows(c_UIScreen_Online.m_pointsList));
        boolean club = false;
        for (int i = 0; i < 30; i++) {
            c_OnlinePointsData row = c_TScreen_Online.m_pointsData.p_Get6(i);
            club |= row.m_isThisPlayer && row.m_teamname.equals(bb_gamestate.g_player.m_myclub.m_shortname);
        }
        assertTrue(club);
        p.tap("online.btn_Sort", "10|0");
        assertEquals(10f, bb_generated.g_tOnlinePoints_SortingBy.m_value, 0f);
        p.tap("online.btn_Tab", "2");
        assertEquals(30, rows(c_UIScreen_Online.m_financialList));
        // A view chosen in the combo fills the tables afresh: the same club, among other bots.
        String bot = c_TScreen_Online.m_pointsData.p_Get6(c_TScreen_Online.m_pointsData.p_Get6(0).m_isThisPlayer ? 1 : 0).m_id;
        p.tap("online.cmb_Open", "OnlineViewCombo");
        p.tap("online.cmb_SelectedView", "-1");
        assertEquals(0, c_GShell.m_shellMapGet(c_ComboController.m_SHELL).settings.m_Visible);
        assertEquals(30, rows(c_UIScreen_Online.m_financialList));
        for (int i = 0; i < 30; i++) {
            assertFalse(c_TScreen_Online.m_pointsData.p_Get6(i).m_id.equals(bot));
        }
    }

    @Test
    public void managerPicksTrophiesByNationAndExitsTheCareerKeepingItsSlot() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Manager");
        assertEquals("manager", p.waitFor("OverlayLayer1", "manager"));
        p.tap("manager.cmb_PrestigeOpen");
        // "View all" lists each nation with trophies, and always the career's own.
        p.tap("manager.cmb_PrestigeSelected", "-1");
        assertEquals(1, rows(UIScreenManager.m_trophiesList));
        p.tap("manager.btn_ExitCareer");
        p.tap("message.btn_Ok");
        assertEquals("mainmenu", p.waitFor("GameScreen", "mainmenu"));
        assertNull(bb_gamestate.g_player);
        p.tap("mainmenu.btn_Continue");
        p.waitFor("GameScreen", "saveslots");
        assertEquals("SAM VALE", c_TweakValueString.m_Get("SaveSlots", "SlotName0").m_value);
    }

    @Test
    public void socialListsTheSigningsTweetReadAndDismissed() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Search");
        // The value sort touched twice puts the cheapest first, whom the bank can pay
        p.tapEntry("search.btn_Sort", "331|1");
        p.tapEntry("search.btn_Sort", "331|1");
        p.tapEntry("search.btn_ViewPlayer", "0");
        p.tap("profileplayer.btn_Negotiate");
        p.tap("profileplayer.btn_NegotiationAgreed");
        p.tap("message.btn_Ok");
        p.tap("profileplayer.btn_Close");
        p.tap("search.btn_Close");
        // The press tweets the signing.
        c_Messages tweet = c_Messages.queue.p_Get6(0);
        assertFalse(tweet.viewed);
        p.tap("commonui.btn_Social");
        assertEquals("social", p.waitFor("OverlayLayer1", "social"));
        p.tap("social.btn_Social");
        assertEquals(1f, bb_generated.g_tMessages_SocialCount.m_value, 0f);
        assertTrue(tweet.viewed);
        p.tap("social.tweet_Dismissed", String.valueOf(tweet.runtimeIndex));
        assertEquals(0, c_Messages.queue.p_Size());
        assertEquals(0f, bb_generated.g_tMessages_SocialCount.m_value, 0f);
        p.tap("social.btn_Close");
        p.frames(20);
        assertEquals("", GamePlayer.top("OverlayLayer1"));
    }

    @Test
    public void firstSponsorOfferSignedBanksItsPaymentAndShowsInTheSponsorsOverlay() {
        GamePlayer p = GamePlayer.newCareer();
        c_TPlayer career = bb_gamestate.g_player;
        int bank = career.m_bank;
        p.tap("home.btn_Play");
        p.tap("message.btn_Ok");
        assertEquals("choosesponsor", p.waitFor("GameScreen", "choosesponsor"));
        // Select shows once an offer is chosen.
        assertNull(GamePlayer.find("choosesponsor.btn_Select"));
        p.tap("choosesponsor.loseFocus", "2");
        p.tap("choosesponsor.btn_Select");
        assertEquals("income", p.waitFor("GameScreen", "income"));
        c_Sponsor sponsor = career.m_mysponsors[0];
        assertTrue(sponsor.p_IsValid2() && sponsor.m_upfrontpayment > 0);
        assertEquals(50f, career.m_relation_Sponsor, 0f);
        p.tap("income.btn_Continue");
        assertEquals(bank + sponsor.m_upfrontpayment, career.m_bank);
        assertEquals("sponsorsoverlay", p.waitFor("OverlayLayer1", "sponsorsoverlay"));
        assertEquals(sponsor.p_GetName2(), c_TweakValueString.m_Get("Club", "Sponsor1Name").m_value);
        assertEquals(1f, c_TweakValueFloat.m_Get("Club", "Sponsor1Signed").m_value, 0f);
        p.tap("sponsorsoverlay.btn_Close");
        p.frames(20);
        assertEquals("", GamePlayer.top("OverlayLayer1"));
        assertEquals("club", GamePlayer.top("GameScreen"));
    }

    @Test
    public void guidesPressConferenceAnsweredRightRaisesThePressRelationshipAndRewardsACard() {
        GamePlayer p = GamePlayer.launch();
        p.waitFor("GameScreen", "mainmenu");
        p.tap("message.btn_Ok");
        p.tap("mainmenu.btn_Continue");
        p.waitFor("GameScreen", "home");
        p.tap("ftue.showMessageAssIntro");
        p.tap("message.btn_Ok");
        p.tap("ftue.queuePressConference");
        c_TPlayer career = bb_gamestate.g_player;
        float press = career.p_GetRelationship(4);
        int cards = career.m_list_managercards.p_Size();
        p.tap("home.btn_Play");
        assertEquals("question", p.waitFor("GameScreen", "question"));
        // The guide's question has its right answer first.
        p.tap("question.btn_Answer0");
        p.tap("question.btn_Continue");
        assertEquals(press + 3f, career.p_GetRelationship(4), 0f);
        assertEquals(cards + 1, career.m_list_managercards.p_Size());
        assertEquals("newcard", GamePlayer.top("NewCard"));
        p.tap("newcard.btn_Close");
        assertEquals("home", p.waitFor("GameScreen", "home"));
    }

    @Test
    public void homesTickerSpawnsTheNextItemAndShelvesThePassedOne() {
        GamePlayer p = GamePlayer.newCareer();
        c_TickerManager tickers = c_TickerManager.m_Get();
        int next = tickers.m_spawnId;
        c_Ticker shown = null;
        for (c_Node55 n = tickers.m_tickerList.p_FirstNode(); n != null; n = n.p_NextNode()) {
            if (n.p_Value().m_active && n.p_Value().m_id == next - 1) {
                shown = n.p_Value();
            }
        }
        // The shown item scrolls left: it asks for the next once it has left room, and goes once it has passed.
        for (int i = 0; i < 100 && tickers.m_spawnId == next; i++) {
            p.frames(5);
        }
        assertEquals(next + 1, tickers.m_spawnId);
        assertTrue(shown.m_active);
        for (int i = 0; i < 100 && shown.m_active; i++) {
            p.frames(5);
        }
        assertFalse(shown.m_active);
        assertNull(shown.m_display);
    }

    @Test
    public void homeSetUpByTouchWithABannedPlayerTickersHisBan() {
        GamePlayer p = GamePlayer.newCareer();
        c_Person_Player banned = bb_gamestate.g_player.m_list_squad.p_Get6(0);
        banned.m_ban = 2;
        p.tap("commonui.btn_Club");
        p.waitFor("GameScreen", "club");
        p.tap("commonui.btn_Home");
        assertEquals("home", p.waitFor("GameScreen", "home"));
        assertTrue(c_TweakValueString.m_Get("Ticker", "Suspensions").p_OutputString().contains(banned.m_lname + " "));
    }

    @Test
    public void debugGeneratorsGiveAManagerCardAndACoachingCardOnlyWithItsFacility() {
        GamePlayer p = GamePlayer.newCareer();
        assertNull(GamePlayer.find("home.generatemanager"));
        p.tap("debug.toggle");
        p.tap("home.generatemanager");
        assertEquals("newcard", p.waitFor("NewCard", "newcard"));
        c_TPlayer career = bb_gamestate.g_player;
        assertEquals(1, career.m_list_managercards.p_Size() + career.m_list_staffboostcards.p_Size());
        p.tap("newcard.btn_Close");
        p.waitFor("GameScreen", "home");
        // No medical unit in a new career: the assistant says so, and no card comes.
        p.tap("home.generatephysio");
        assertEquals("message", p.waitFor("Message", "message"));
        assertEquals(0, career.m_list_coachingcards.p_Size());
    }

    @Test
    public void homesBuildReopensTheFocusedFacilityAndCancelDropsTheFocus() {
        GamePlayer p = GamePlayer.newCareer();
        assertNull(GamePlayer.find("home.btn_Build"));
        p.tap("commonui.btn_Staff");
        p.waitFor("GameScreen", "staff");
        p.tap("staff.btn_BuyTrainingGround");
        assertEquals("facility", p.waitFor("Facility", "facility"));
        assertEquals("TrainingGround", bb_generated.g_tFacilityView_Focused.m_value);
        // Build shows the focused facility's screen afresh (here the one already open).
        p.tap("home.btn_Build");
        assertEquals(FACILITY_TRAINING, FacilityScreen.facility);
        p.tap("home.btn_CancelBuild");
        p.frames(5);
        assertEquals("", bb_generated.g_tFacilityView_Focused.m_value);
        assertNull(GamePlayer.find("home.btn_CancelBuild"));
    }

    /** Three games skipped by the debug option: Play runs the press question, then the dilemma. */
    @Test
    public void dilemmaChosenAppliesItsCashAndRelationshipEffects() {
        GamePlayer p = pressQuestionAnswered(false);
        c_TPlayer c = bb_gamestate.g_player;
        p.tap("home.btn_Play");
        assertEquals("dilemma", p.waitFor("GameScreen", "dilemma"));
        assertEquals(3, c.m_lastdilemma);
        // The pair of dilemmas is drawn at random; the first is chosen.
        DilemmaData d = TScreenDilemma.dilemmas[0];
        int bank = c.m_bank;
        float[] rel = new float[5];
        for (int r = 1; r <= 4; r++) {
            rel[r] = c.p_GetRelationship(r);
        }
        p.tap("dilemma.btn_Option", "0");
        assertEquals(bank + d.generatedBux, c.m_bank);
        for (int e = 0; e < d.effects.p_Length2(); e++) {
            c_DilemmaEffect_Rel r = bb_std_lang.as(c_DilemmaEffect_Rel.class, d.effects.p_Get6(e));
            if (r != null) {
                assertEquals(rel[r.m_relationship] + r.p_GetModifiedAmount(d), c.p_GetRelationship(r.m_relationship), 0f);
            }
        }
        p.tap("dilemma.btn_Continue");
        assertEquals("home", p.waitFor("GameScreen", "home"));
    }

    /** The press question answered right completes its achievement, whose star rating reward levels the manager up. */
    @Test
    public void achievementsStarRatingLevelsTheManagerUp() {
        GamePlayer p = pressQuestionAnswered(true);
        c_TPlayer c = bb_gamestate.g_player;
        assertEquals(1, c.p_GetAdjustedStarLevel());
        p.tap("commonui.btn_Manager");
        p.waitFor("OverlayLayer1", "manager");
        p.tap("manager.btn_Tab", "2");
        p.tap("manager.achievementClaimedClicked", "1/0/0");
        assertEquals(2, c.p_GetAdjustedStarLevel());
        assertEquals("LevelUp", p.waitFor("LevelUp", "LevelUp"));
        p.tap("levelup.btn_Back");
        assertEquals(0f, c_TweakValueFloat.m_Get("Player", "LevelUp").m_value, 0f);
        assertEquals("", GamePlayer.top("LevelUp"));
    }

    /**
     * A new career taken three games on by the debug option; Play asks the press
     * question, answered right or wrong; returns home when what the answer brings is closed.
     */
    private static GamePlayer pressQuestionAnswered(boolean right) {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("debug.toggle");
        p.tap("debug.open");
        p.tap("debug.skipSeasonPosWeek", "3|2");
        p.frames(100);
        p.tap("debug.close");
        // home set up as after a match. Five fixtures left, the cup tie among them: the board sets its
        // targets (its intro read on the way in); then the assistant's news that the transfer window
        // has opened, and the rate-app request (Later).
        p.tapPast("boardtargets.btn_Continue");
        p.waitFor("Message", "message");
        p.tap("message.btn_Ok");
        p.waitFor("Message", "message");
        p.tap("message.btn_Cancel");
        assertEquals(3, bb_gamestate.g_player.p_GetMatchesPlayed(1));
        p.tap("home.btn_Play");
        p.waitFor("GameScreen", "question");
        int answer = c_TScreen_Question.m_correctanswer;
        p.tap("question.btn_Answer" + (right ? answer : 1 - answer));
        // Continue shows once the answer's result has shown, on the clock.
        p.hold(3500);
        p.tap("question.btn_Continue");
        // A card (right) or the press's verdict (wrong), and the board's new targets with their
        // intro when none are set.
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; p.frames(10)) {
            if ("newcard".equals(GamePlayer.top("NewCard"))) {
                p.tap("newcard.btn_Close");
            } else if ("message".equals(GamePlayer.top("Message"))) {
                p.tap("message.btn_Ok");
            } else if (GamePlayer.find("boardtargets.btn_Continue") != null) {
                p.tap("boardtargets.btn_Continue");
            } else if (GamePlayer.find("home.btn_Play") != null) {
                break;
            }
        }
        return p;
    }

    private static int rows(c_GGadget list) {
        int n = 0;
        for (c_InstantiatableNode c = list.m_root.m_child; c != null && (n == 0 || c != list.m_root.m_child); c = c.m_rsib) {
            n++;
        }
        return n;
    }
}
