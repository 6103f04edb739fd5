package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The match's own screens by touch: pause, resume and settings in a match, a substitution on the in-match team sheet; the career's menus hidden in a match. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class MatchScreensTest {
    @After public void stop() { GameServices.stop(); }

    private static void await(GamePlayer p, String message) {
        for (int i = 0; i < 60 && GamePlayer.find(message) == null; i++) {
            p.frames(5);
        }
    }

    /** From a new career through the pre-match screens to the first fixture, kicked off. */
    private static GamePlayer kickOff() {
        return kickOff(GamePlayer.newCareer());
    }

    /** From home through the pre-match screens to the first fixture, kicked off. */
    private static GamePlayer kickOff(GamePlayer p) {
        p.tap("home.btn_Play");
        await(p, "message.btn_Ok"); // the sponsor's offer
        p.tap("message.btn_Ok");
        p.frames(20);
        p.tap("commonui.btn_Home");
        await(p, "home.btn_Play");
        p.tap("home.btn_Play");
        p.waitFor("GameScreen", "leaguefixtures");
        p.tap("leaguefixtures.btn_Play");
        await(p, "formation.btn_Confirm");
        p.tap("formation.btn_Confirm");
        await(p, "match_interval.btn_Confirm");
        p.tap("match_interval.btn_Confirm");
        await(p, "match.btn_Play");
        p.tap("match.btn_Play");
        return p;
    }

    /** The first fixture kicked off and paused at once. */
    private static GamePlayer kickOffAndPause() {
        GamePlayer p = kickOff();
        pause(p);
        return p;
    }

    /**
     * Pauses the match by touch till it stands paused on its screen; a chance that comes first (its screen has no Pause), or as the
     * finger comes down (it takes that touch), is taken and the HUD's Continue touched; an injury's team sheet (the match stands
     * there too) is left by backFromInjury; then Pause touched again.
     */
    private static void pause(GamePlayer p) {
        for (long end = System.currentTimeMillis() + 60000; !pausedOnItsScreen() && System.currentTimeMillis() < end; p.frames(5)) {
            c_Gel pause = GamePlayer.find("match.btn_Pause");
            if (pause != null && c_TMatch.m_matchstate != 13 && !GamePlayer.inTransition()) {
                p.touch(pause);
            } else if (!p.takeChance() && GamePlayer.find("matchhud.btn_Continue") != null) {
                p.tap("matchhud.btn_Continue");
            }
            backFromInjury(p);
        }
        assertTrue("paused", pausedOnItsScreen());
    }

    /** The match stands paused on its own screen, no transition or message over it. */
    private static boolean pausedOnItsScreen() {
        return c_TMatch.m_matchstate == 13 && "match".equals(GamePlayer.top("GameScreen")) && !GamePlayer.inTransition() && GamePlayer.find("message.btn_Ok") == null;
    }

    /** The team sheet that an injury opens: the injured starter replaced and Confirm; the assistant's message on the change read. */
    private static void backFromInjury(GamePlayer p) {
        if (GamePlayer.find("message.btn_Ok") != null) {
            p.tap("message.btn_Ok");
        } else if (GamePlayer.find("formationmatch.btn_Confirm") != null && !GamePlayer.inTransition()) { // not the sheet popping away
            p.replaceInjured();
            p.tap("formationmatch.btn_Confirm");
        }
    }

    /** The match's clock: its state, minute and second. */
    private static String clock() {
        return c_TMatch.m_matchstate + " " + c_TMatch.m_matchmin + ":" + c_TMatch.m_matchsecs;
    }

    /** Holds for a second of real time, as a paused match must stand still that long. */
    private static void assertStands(GamePlayer p) {
        String paused = clock();
        p.hold(1000);
        assertEquals(paused, clock());
    }

    /** A chance waits for the user's touch: the clock stands then, though the match runs. */
    private static boolean chanceWaits() {
        return "matchengine".equals(GamePlayer.top("GameScreen")) && (c_TMatch.m_matchstate == 7 || c_TMatch.m_matchstate == 14);
    }

    /** Within a few seconds the clock moves on (minutes, or the seconds of a chance's commentary), or a chance waits for a touch. */
    private static void assertRunsOn(GamePlayer p) {
        String resumed = clock();
        for (long end = System.currentTimeMillis() + 5000; resumed.equals(clock()) && !chanceWaits() && System.currentTimeMillis() < end; ) {
            p.frames(5);
        }
        assertTrue("the match runs on", (!resumed.equals(clock()) || chanceWaits()) && c_TMatch.m_matchstate != 13);
    }

    /** Paused, the match clock stands, in settings too; Play resumes it, and so does closing the settings. */
    @Test public void pauseResumeAndSettings() {
        GamePlayer p = kickOffAndPause();
        assertStands(p);
        p.tap("match.btn_Play");
        assertRunsOn(p);
        pause(p);
        p.tap("commonui.btn_Options");
        assertEquals("settings", GamePlayer.top("Settings"));
        assertStands(p);
        p.tap("settings.btn_Close");
        assertEquals("", GamePlayer.top("Settings"));
        assertRunsOn(p);
    }

    /**
     * Tactics while paused: Confirm touched while the sheet's push runs is not taken; a substitute dropped on a starter (down the sheet)
     * comes on in his place (a card or injury may follow at once); Confirm and its message's OK play on. Twice: the sheet opens again with
     * the player gone off on the bench, and a second substitution takes.
     */
    @Test public void substitutionByTouch() {
        GamePlayer p = kickOff();
        c_TMatchTeam team = c_TMatchTeam.m_GetTeam(true);
        for (int n = 1; n <= 2; n++) {
            pause(p);
            p.tap("match.btn_Formation");
            // Confirm touched while the sheet's push runs (nearly zoomed in to its place; it shows unzoomed a frame before the zoom starts) is not taken: the screen blocker takes it
            c_Gel confirm = null;
            for (int i = 0; i < 300 && (confirm == null || confirm.p_Bake().m_ix < 0.99f || confirm.p_Bake().m_ix == 1); i++) {
                p.frames(1);
                confirm = GamePlayer.find("formationmatch.btn_Confirm");
            }
            assertEquals(1, bb_generated.g_tScreenTransition_Active.p_Output(), 0);
            p.touch(confirm);
            assertEquals("formationmatch", p.waitFor("GameScreen", "formationmatch"));
            p.hold(1500);
            assertEquals(13, c_TMatch.m_matchstate);
            c_TMatchPlayer off = team.p_GetPlayerBySelNo(5 + n), on = team.p_GetPlayerBySelNo(13 + n);
            p.drag(GamePlayer.findSlot("Substitute" + (3 + n)), GamePlayer.findSlot("Starter" + (5 + n)));
            p.tap("formationmatch.btn_Confirm");
            p.tap("message.btn_Ok");
            // checked as the sheet's pop ends: the resumed match may soon reopen the sheet (an injury, a sending-off)
            for (long end = System.currentTimeMillis() + 5000; (GamePlayer.inTransition() || !GamePlayer.top("GameScreen").startsWith("match")) && System.currentTimeMillis() < end; ) {
                p.frames(1);
            }
            assertTrue("back in the match", GamePlayer.top("GameScreen").startsWith("match"));
            assertNotEquals("resumed", 13, c_TMatch.m_matchstate);
            assertEquals(n, team.m_subsmade);
            assertEquals(5 + n, on.m_pp.m_selno);
            assertTrue(off.m_subbedoff > 0);
        }
    }

    /**
     * A team-talk card bought in the store, dragged at half time from the match's cards tab onto the talk's area, is used;
     * the talk's right phrases picked (the ones it showed as right), Continue raises each starter's energy by the boost.
     */
    @Test public void teamTalkCardOpensTheTalkAndItsAnswerChangesTheTeam() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Store");
        p.tap("store.btn_Buy", "Pack1");
        p.tap("cardpackopen.back");
        p.tap("store.btn_Close");
        kickOff(p);
        for (long end = System.currentTimeMillis() + 120000; !(c_TMatch.m_half == 2 && c_TMatch.m_matchmin == 45 && pausedOnItsScreen()) && System.currentTimeMillis() < end; ) {
            if (!p.takeChance() && GamePlayer.find("matchhud.btn_Continue") != null) {
                p.tap("matchhud.btn_Continue");
            }
            backFromInjury(p);
            p.frames(5);
        }
        p.tap("match.btn_TacticsCardsTab");
        p.waitFor("GameScreen", "formationmatch");
        p.hold(1500);
        p.drag(GamePlayer.findSlot("TeamTalkSlot"), GamePlayer.findSlot("TeamTalkArea"));
        assertEquals(0, bb_gamestate.g_player.p_CountManagerCards(101));
        assertEquals("teamtalk", p.waitFor("GameScreen", "teamtalk"));
        for (long end = System.currentTimeMillis() + 10000; GamePlayer.find("teamtalk.btn_Txt") == null && System.currentTimeMillis() < end; ) {
            p.frames(5);
        }
        p.hold(1000); // the shuffled phrases settle
        for (int i = 0; i < c_TScreen_TeamTalk.m_btns.length; i++) {
            if (c_TScreen_TeamTalk.m_btns[i].m_ispositive) {
                p.tap("teamtalk.btn_Txt", String.valueOf(i + 1));
            }
        }
        float boost = c_TScreen_TeamTalk.m_energyboost;
        assertTrue(boost >= 8); // each right phrase 2, and the seconds left
        c_TMatchTeam team = c_TMatchTeam.m_GetTeam(true);
        float[] energy = new float[11];
        for (int i = 0; i < 11; i++) {
            energy[i] = team.p_GetPlayerBySelNo(i).m_pp.m_energy;
        }
        p.tap("teamtalk.btn_Continue");
        assertEquals("formationmatch", p.waitFor("GameScreen", "formationmatch"));
        for (int i = 0; i < 11; i++) {
            assertEquals(Math.min(100, energy[i] + boost), team.p_GetPlayerBySelNo(i).m_pp.m_energy, 0.001f);
        }
    }

    /** From a match's end, on through its closing screens by touch until GameScreen shows this screen. */
    private static void playOnTo(GamePlayer p, String screen) {
        String[] on = {"match.btn_Play", "match_stats.btn_Continue", "results.continue", "animatedleague.btn_Continue", "finances.btn_Continue", "staff.btn_Continue", "boardtargets.btn_Continue", "message.btn_Ok"};
        for (int i = 0; i < 600 && !screen.equals(GamePlayer.top("GameScreen")); i++) {
            p.frames(5);
            for (String b : on) {
                if (!screen.equals(GamePlayer.top("GameScreen")) && GamePlayer.find(b) != null) {
                    p.tap(b);
                    break;
                }
            }
        }
        assertEquals(screen, p.waitFor("GameScreen", screen));
    }

    /** Whether the side menu's Home, the bottom bar's Store and the debug button show. */
    private static void assertMenus(boolean shown) {
        assertEquals(shown, GamePlayer.find("commonui.btn_Home") != null);
        assertEquals(shown, GamePlayer.find("commonui.btn_Store") != null);
        assertEquals(shown, GamePlayer.find("debug.toggle") != null);
    }

    /**
     * In a match the side menu, the bottom bar (but for Options) and the debug button are gone: at a chance and on the in-match sheet.
     * After the match (a debug win) they show again at home.
     */
    @Test public void menusHiddenInTheMatch() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("debug.toggle");
        kickOff(p);
        for (long end = System.currentTimeMillis() + 60000; !chanceWaits() && System.currentTimeMillis() < end; ) {
            backFromInjury(p);
            p.frames(1);
        }
        assertTrue(chanceWaits());
        assertMenus(false);
        pause(p);
        p.tap("match.btn_Formation");
        assertEquals("formationmatch", p.waitFor("GameScreen", "formationmatch"));
        assertMenus(false);
        assertTrue(GamePlayer.find("commonui.btn_Options") != null);
        p.tap("formationmatch.btn_Confirm");
        assertEquals("match", p.waitFor("GameScreen", "match"));
        p.tap("match.homeTeamWin");
        playOnTo(p, "home");
        assertMenus(true);
    }

    /** The team sheet's Match info shows the fixture's clubs (names, form) and closes back to it; Opponent opens the opposing club's profile. */
    @Test public void opponentsInfoAndProfileOpenFromTheTeamSheet() {
        GamePlayer p = kickOffAndPause();
        p.tap("match.btn_Formation");
        assertEquals("formationmatch", p.waitFor("GameScreen", "formationmatch"));
        p.hold(1500);
        c_TFixture f = bb_gamestate.g_player.p_GetNextFixture();
        c_TClub home = c_TClub.m_SelectById(f.p_GetHomeTeamId(null), false), away = c_TClub.m_SelectById(f.p_GetAwayTeamId(null), false);
        p.tap("formationmatch.btn_OppInfo");
        assertEquals("fixtureinfo", p.waitFor(c_TScreen_FixtureInfo.m_SHELL, "fixtureinfo"));
        assertEquals(home.m_tla + " " + away.m_tla, info("Name"));
        assertEquals(home.p_GetStringForm() + " " + away.p_GetStringForm(), info("Form"));
        p.tap("fixtureinfo.btn_Close");
        assertEquals("", p.waitFor(c_TScreen_FixtureInfo.m_SHELL, ""));
        p.tap("formationmatch.btn_Opponent");
        assertEquals("clubprofile", p.waitFor(c_TScreen_ClubProfile.m_SHELL, "clubprofile"));
        assertEquals(home.m_id == bb_gamestate.g_player.m_clubid ? away.m_id : home.m_id, c_TScreen_ClubProfile.m_team.m_id);
    }

    /** A FixtureInfo tweak of both clubs: the home club's, a space, the away club's. */
    private static String info(String name) {
        return c_TweakValueString.m_Get("FixtureInfo", "TeamHome" + name).p_OutputString() + " " + c_TweakValueString.m_Get("FixtureInfo", "TeamAway" + name).p_OutputString();
    }

    /** The replays saved in the active career's section of the saved state. */
    private static int savedReplays() {
        return bb_app.g_LoadState2("replaysinfo.monkeystate").split("\\]-P-\\[")[c_GameSave.m_GetActiveCareer()].split("\\]-R-\\[").length;
    }

    /**
     * After the first chance its replay, offered by the HUD, is saved by touch in matchreplayviewer's
     * first slot; after the match (a debug win) the manager's replays tab lists it, plays it back on
     * matchengine until the HUD's Exit, and deletes it once the assistant's message is confirmed.
     */
    @Test public void aChancesReplaySaved() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("debug.toggle"); // the debug button is not in the match
        kickOff(p);
        // Our first chance (open play waits in 7, a set piece in 14; the match clock runs on real time): shots at the goal until the ball dies and the replay is offered.
        for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && c_TMatch.m_matchstate != 7 && c_TMatch.m_matchstate != 14; ) {
            p.frames(1);
        }
        for (long i = 0, end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end && GamePlayer.find("matchhud.btn_Replay") == null; i++) {
            backFromInjury(p); // an injury before the chance
            if (i % 60 == 40 && "matchengine".equals(GamePlayer.top("GameScreen"))) {
                p.tapPitch(0, 1400 * c_TMatchTeam.m_GetTeam(true).p_GetPlayerBySelNo(10).p_GetShootingDirection());
            }
            p.frames(1);
        }
        assertEquals("", bb_app.g_LoadState2("replaysinfo.monkeystate"));
        p.tap("matchhud.btn_Replay");
        assertEquals(11, c_TMatch.m_matchstate);
        p.tap("matchhud.saveReplay");
        p.tap("matchreplayviewer.btn_Replay", "0");
        for (int i = 0; i < 100; i++) {
            p.frames(3);
        }
        assertEquals(1, savedReplays());
        assertEquals("matchengine", GamePlayer.top("GameScreen"));
        // back to the match, won at once by the debug button; its closing screens lead to the hub
        p.tap("matchhud.exitReplay");
        p.tap("match.homeTeamWin");
        playOnTo(p, "staff");
        p.tap("commonui.btn_Manager");
        p.tap("manager.btn_Tab", "4");
        assertEquals(1, java.util.Arrays.stream(ManagerScreen.replayViewer.m_replays).filter(r -> r != null).count());
        p.tap("manager.btn_Replay", "0");
        assertEquals("matchengine", p.waitFor("GameScreen", "matchengine"));
        assertEquals(11, c_TMatch.m_matchstate);
        p.tap("matchhud.exitReplay");
        assertEquals("manager", p.waitFor(ManagerScreen.shell, "manager"));
        p.tap("manager.btn_Tab", "4");
        p.tap("manager.btn_DeleteReplay", "0");
        p.tap("message.btn_Ok");
        p.frames(10);
        assertEquals(null, ManagerScreen.replayViewer.m_replays[0]);
        assertEquals(0, savedReplays());
    }
}
