package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The league, the club and the season of a new career, by touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class LeagueClubTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    @Test
    public void leagueChosenFromTheComboShowsItsTableFixturesAndAClubsProfile() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_League");
        assertEquals("league", p.waitFor("GameScreen", "league"));
        p.tap("leaguecombo.btn_ToggleCombo");
        p.tapEntry("league.cmb_League", "");
        c_TCompetition league = c_TScreen_League.m_competition;
        assertEquals(bb_gamestate.g_player.m_myclub.m_leagueid, league.id);
        p.tap("league.refresh_FixturesRound");
        assertEquals(2, (int) bb_generated.g_tLeague_CurrentTab.p_Output());
        p.tap("myfixtures.scrollToNext");
        assertEquals(4, (int) bb_generated.g_tLeague_CurrentTab.p_Output());
        p.tap("league.tab_Table");
        // the table's first row, or its second where the player's club heads it: that club's profile opens
        int row = league.m_teampool[0].m_pool.p_Get6(0).m_teamid == bb_gamestate.g_player.m_myclub.m_id ? 2 : 1;
        p.tapEntry("standings.row_team", String.valueOf(row));
        assertEquals("clubprofile", p.waitFor(c_TScreen_ClubProfile.m_SHELL, "clubprofile"));
        assertEquals(league.m_teampool[0].m_pool.p_Get6(row - 1).m_teamid, c_TScreen_ClubProfile.m_team.m_id);
        p.tap("clubprofile.btn_Close");
        assertEquals("", p.waitFor(c_TScreen_ClubProfile.m_SHELL, ""));
    }

    @Test
    public void clubViewsStadiumAndShopAndSetsPriceBands() {
        GamePlayer p = GamePlayer.newCareer();
        c_TPlayer career = bb_gamestate.g_player;
        p.tap("commonui.btn_Club");
        assertEquals("club", p.waitFor("GameScreen", "club"));
        p.tap("club.cmb_Open");
        p.tap("club.cmb_View", "2");
        assertEquals(2, (int) bb_generated.g_tClub_CurrentTab.p_Output());
        int shop = career.m_priceband_clubshop;
        p.tap("club.btn_ShopUp");
        p.tap("club.btn_ShopConfirm");
        assertEquals(shop + 1, career.m_priceband_clubshop);
        p.tap("club.btn_TicketPriceBand", "5");
        assertEquals(5, career.m_priceband_tickets);
        p.tap("club.btn_Back");
        assertEquals("home", p.waitFor("GameScreen", "home"));
    }

    /** Continue until the page shows (a touch while a page fades in is not taken). */
    static void continueTo(GamePlayer p, String page) {
        for (int i = 0; i < 3 && !page.equals(GamePlayer.top("GameScreen")); i++) {
            p.tap("endseason.btn_Continue");
            p.waitFor("GameScreen", page);
        }
        assertEquals(page, GamePlayer.top("GameScreen"));
    }

    /** A new career whose season the debug option has won. */
    static GamePlayer wonSeason() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("debug.toggle");
        p.tap("debug.open");
        p.tap("debug.skipSeasonWin");
        p.frames(400);
        p.tap("debug.close");
        // home set up as after a match: the rate-app request (Later)
        p.waitFor("Message", "message");
        p.tap("message.btn_Cancel");
        return p;
    }

    /** The season won (ended 1st) by the debug option; home's Play, with no reload, runs the end of season by its Continues. */
    @Test
    public void endOfSeasonCrownsTheChampionPaysThePrizeAndStartsTheNextSeason() {
        GamePlayer p = wonSeason();
        c_TPlayer c = bb_gamestate.g_player;
        c_TCompetition league = c.m_myclub.p_GetActualLeague(false);
        int seasons = c.m_stats_Seasons;
        c_ArrayList14 fixtures = c.m_myclub.p_GetFixtureList(-1, 0);
        int lastDate = fixtures.p_Get6(fixtures.p_Size() - 1).m_sdate;
        // the club's history charts the season's matches, the club's league position 1 after the last
        p.tap("commonui.btn_Club");
        p.waitFor("GameScreen", "club");
        p.tap("club.cmb_Open");
        p.tap("club.cmb_View", "3");
        String[] pos = c_TweakValueString.m_Get("History", "ChartLeaguePos").p_OutputString().split("\\|");
        assertEquals(c.m_myclub.p_GetFixtureList(-1, 0).p_Size(), pos.length);
        assertEquals("1", pos[pos.length - 1]);
        assertEquals("#LPOS#", bb_generated.g_tHistory_ChartToggle.m_value);
        p.tap("club.btn_Back");
        p.waitFor("GameScreen", "home");
        p.tap("home.btn_Play");
        assertEquals("endseason", p.waitFor("GameScreen", "endseason"));
        continueTo(p, "endseason_table");
        continueTo(p, "endseason_prizemoney");
        int bank = c.m_bank;
        continueTo(p, "endseason");
        assertEquals(bank + league.getPrizeMoney(1), c.m_bank);
        toNextSeason(p);
        assertEquals(1, c_TrophyLog.m_CountMedalsByType(1, 0));
        c = bb_gamestate.g_player;
        assertEquals(seasons + 1, c.m_stats_Seasons);
        assertEquals(0, c.m_endSeasonState);
        assertTrue(c.p_GetNextFixture().m_sdate > lastDate + 180);
        // none of the new season's fixtures played yet
        assertNull(c.m_myclub.p_GetPrevFixture2(0));
        // the new season's table: the league's four clubs, not the first-time guide's academy clubs
        assertEquals(4, c.m_myclub.p_GetActualLeague(false).m_teampool[0].m_pool.p_Size());
    }

    /**
     * From the end of season's list after the prize money: the awards and contracts pages, the
     * chairman's offer to move that the won season brings, Stay and Stay again, home and the new
     * season's friendlies offer.
     */
    static void toNextSeason(GamePlayer p) {
        toOffer(p);
        p.tap("message.btn_Cancel");
        p.waitFor("Message", "message");
        p.tap("message.btn_Cancel");
        p.waitFor("GameScreen", "home");
        p.waitFor("Message", "message");
        p.tap("message.btn_Ok");
    }

    /** From the end of season's list after the prize money: the awards and contracts pages and Continue to the chairman's offer to move. */
    static void toOffer(GamePlayer p) {
        for (String page : new String[] {"endseason_awards", "endseason_clubawards", "endseason_contracts"}) {
            continueTo(p, page);
            if ("message".equals(p.waitFor("Message", "message"))) {
                p.tap("message.btn_Ok");
            }
            continueTo(p, "endseason");
        }
        for (int i = 0; i < 3 && GamePlayer.find("message.btn_Cancel") == null; i++) {
            p.tap("endseason.btn_Continue");
            p.waitFor("Message", "message");
        }
        assertTrue(c_TScreen_Message.m_currentData.m_callFunc instanceof c_CallFunc_RelocateSheikh);
    }

    /**
     * The won season's offer taken: Move, Confirm, on the offer's wheels Europe and France's
     * league, Continue, the one-league warning's OK and Confirm; the career goes on at a club of
     * that league, the move's news read.
     */
    @Test
    public void wonSeasonsOfferMovesTheCareerToAClubOfTheChosenLeague() {
        GamePlayer p = wonSeason();
        p.tap("home.btn_Play");
        p.waitFor("GameScreen", "endseason");
        for (String page : new String[] {"endseason_table", "endseason_prizemoney", "endseason"}) {
            continueTo(p, page);
        }
        toOffer(p);
        p.tap("message.btn_Ok");
        p.waitFor("Message", "message");
        p.tap("message.btn_Cancel");
        assertEquals("endseason_relocate", p.waitFor("GameScreen", "endseason_relocate"));
        p.tapEntry("endseason_relocate.cmb_Continent", "6");
        p.tapEntry("endseason_relocate.cmb_League", "1"); // Europe's nations by their TLA: ENG, FRA
        p.tap("endseason_relocate.btn_Continue");
        p.tap("message.btn_Ok");
        p.waitFor("Message", "message");
        p.tap("message.btn_Ok");
        p.waitFor("GameScreen", "home");
        p.waitFor("Message", "message");
        p.tap("message.btn_Ok");
        c_TClub club = bb_gamestate.g_player.m_myclub;
        assertEquals(71, club.m_nationid);
        c_TCompetition league = club.p_GetActualLeague(false);
        assertEquals(10, league.id);
        assertTrue(league.m_teampool[0].p_ContainsTeam(club.m_id));
    }

    /** A continental league fed only by the career's league: the season's set-up deals the clubs its places assigned into its groups. */
    @Test
    public void continentalLeagueOfTheCareersNationsClubsFillsItsGroups() {
        GamePlayer.newCareer();
        // Europe's club league in two groups, fed by places 1 to 4 of the Shire League (id 2)
        c_TCompetition.createCompetition("50\tEuro League\t1\t0\t6\t0\t1\t2\t40\t1\t3\t6\t2\t2\t1\t0\t2".split("\t"));
        for (int place = 1; place <= 4; place++) {
            c_TPromotionPlace.m_CreatePromotionPlace(new String[] {"2", String.valueOf(place), "50"});
        }
        c_TCompetition.m_SelectById(2).doPromotionPlaces();
        c_TCompetition.m_SetUpCompetitionsAll(bb_std_lang.emptyIntArray);
        c_TCompetition euro = c_TCompetition.m_SelectById(50);
        assertEquals(2, euro.m_teampool[0].m_pool.p_Size());
        assertEquals(2, euro.m_teampool[1].m_pool.p_Size());
    }
}
