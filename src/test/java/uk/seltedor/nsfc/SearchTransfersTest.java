package uk.seltedor.nsfc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search, transfers and negotiation, by touch from a new career. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GamePlayer.SCREEN)
public class SearchTransfersTest {
    @After
    public void stop() {
        GameServices.stop();
    }

    @Test
    public void searchListsOtherClubsPlayersByFiltersAndSorts() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Search");
        assertEquals("search", GamePlayer.top("OverlayLayer1"));
        c_ArrayList10 found = TScreenSearch.searchList.m_filteredSquad;
        assertTrue(found.p_Size() > 0);
        for (int i = 0; i < found.p_Size(); i++) {
            assertNotEquals(bb_gamestate.g_player.m_clubid, found.p_Get6(i).m_clubid);
        }

        p.tapEntry("search.btn_Sort", "52|0");
        for (int i = 1; i < found.p_Size(); i++) {
            assertTrue(found.p_Get6(i - 1).p_GetAge() <= found.p_Get6(i).p_GetAge());
        }

        p.tap("search.cmb_Open");
        p.tapEntry("search.cmb_SelectedPosition", "0");
        assertTrue(found.p_Size() > 0);
        for (int i = 0; i < found.p_Size(); i++) {
            assertTrue(found.p_Get6(i).p_IsAGoalKeeper());
        }

        // A keeper plays on no side, so the left-side filter leaves none
        p.tapEntry("search.btn_UpdateFilters", "Left1");
        assertEquals(0, found.p_Size());
        assertEquals("0 players found", bb_generated.g_tSearch_PlayersFoundString.m_value);
        assertNotNull(GamePlayer.search(g -> g instanceof c_GelText && "No players match these filters".equals(((c_GelText) g).m_rawtext)));
    }

    /** Opens the player in this search row, agrees his demands by negotiation and confirms; his fee. */
    private static int buy(GamePlayer p, String row, boolean longer) {
        p.tapEntry("search.btn_ViewPlayer", row);
        assertEquals("profileplayer", GamePlayer.top("OverlayLayer2"));
        if (longer) {
            p.tap("profileplayer.btn_NegotiationAdd");
        }
        p.tap("profileplayer.btn_Negotiate");
        int fee = (int) bb_generated.g_tNegotiate_Demands.m_value;
        p.tap("profileplayer.btn_NegotiationAgreed");
        p.tap("message.btn_Ok");
        return fee;
    }

    /** Opens the search from the side menu and touches these sorts; the player then first. */
    private static c_Person_Player first(GamePlayer p, String... sorts) {
        p.tap("commonui.btn_Search");
        for (String sort : sorts) {
            p.tapEntry("search.btn_Sort", sort);
        }
        return TScreenSearch.searchList.m_filteredSquad.p_Get6(0);
    }

    @Test
    public void buyingAPlayerByNegotiationMovesHimAndTakesTheFee() {
        GamePlayer p = GamePlayer.newCareer();
        // The value sort touched twice puts the cheapest first, whom the bank can pay
        c_Person_Player target = first(p, "331|1", "331|1");
        int listed = target.p_GetStartingPrice();
        int bank = bb_gamestate.g_player.m_bank;

        // Twenty matches more than the listed 40 cost more wages
        int fee = buy(p, "0", true);
        assertTrue(fee > listed);
        assertEquals(bank - fee, bb_gamestate.g_player.m_bank);
        assertEquals(bb_gamestate.g_player.m_clubid, target.m_clubid);
        assertTrue(bb_gamestate.g_player.p_IsInSquad(target.m_id));
        assertEquals(60, target.m_contract);
        assertFalse(TScreenSearch.searchList.m_filteredSquad.contains(target));
    }

    @Test
    public void aFeeOverTheBankIsRefused() {
        GamePlayer p = GamePlayer.newCareer();
        // The value sort puts the dearest first
        c_Person_Player dear = first(p, "331|1");
        int bank = bb_gamestate.g_player.m_bank;
        p.tapEntry("search.btn_ViewPlayer", "0");
        p.tap("profileplayer.btn_Negotiate");
        assertTrue(bb_generated.g_tNegotiate_Demands.m_value > bank);
        p.tap("profileplayer.btn_NegotiationAgreed");
        assertEquals("Not enough cash", c_TweakValueString.m_Get("QuickMessage", "SplashMessage").m_value);
        assertEquals(bank, bb_gamestate.g_player.m_bank);
        assertNotEquals(bb_gamestate.g_player.m_clubid, dear.m_clubid);
    }

    @Test
    public void aPlayerNobodyWouldPayForIsReleasedForNothing() {
        GamePlayer p = GamePlayer.newCareer();
        c_Person_Player young = first(p, "52|0");
        assertTrue(young.p_GetAge() < 21);
        buy(p, "0", false);
        int bank = bb_gamestate.g_player.m_bank;
        int squad = bb_gamestate.g_player.m_list_squad.p_Size();

        // Under 21 and without a match for us he is worth nothing, so the sale offers his release
        p.tap("profileplayer.btn_Sell");
        p.tap("message.btn_Ok");
        assertFalse(bb_gamestate.g_player.p_IsInSquad(young.m_id));
        assertEquals(squad - 1, bb_gamestate.g_player.m_list_squad.p_Size());
        assertEquals(bank, bb_gamestate.g_player.m_bank);
    }

    /**
     * Opens, from the side menu's squad, the profile of the club's first player from this row on
     * whom the code puts up for sale (a value, no keeper); his row. Rows from the third: the
     * press's tweet of a release covers the first two.
     */
    private static int openForSale(GamePlayer p, int row) {
        p.toSquad();
        c_ArrayList10 rows = c_TScreen_Squad.m_fullSquadList.m_filteredSquad;
        row = Math.max(row, 2);
        while (rows.p_Get6(row).p_GetValue() == 0 || rows.p_Get6(row).p_IsAGoalKeeper()) {
            row++;
        }
        p.tapEntry("squad.btn_ViewPlayer", String.valueOf(row));
        p.waitFor("OverlayLayer1", "profileplayer");
        assertEquals(rows.p_Get6(row), ProfilePlayerScreen.person);
        return row;
    }

    @Test
    public void anOwnPlayerIsSoldToTheBestBidderAtAuction() {
        GamePlayer p = GamePlayer.newCareer();
        int bank = bb_gamestate.g_player.m_bank;
        int squad = bb_gamestate.g_player.m_list_squad.p_Size();
        c_Person_Player sold;
        c_TBid bid = null;
        // Clubs join the auction at random over its ten steps on the clock: one that ends unbid
        // leaves the player, and the next row goes up
        for (int row = 0; bid == null; row++) {
            row = openForSale(p, row);
            sold = ProfilePlayerScreen.person;
            p.tap("profileplayer.btn_Sell");
            p.tap("profileplayer.btn_TransferConfirm");
            for (long end = System.currentTimeMillis() + 20000; (bid = c_TBid.m_GetBestOffer()) == null
                    && bb_generated.g_tTransfer_BiddingState.m_value < 3 && System.currentTimeMillis() < end; ) {
                p.frames(5);
            }
            if (bid == null) {
                p.tap("profileplayer.btn_TransferContinue");
                p.tap("profileplayer.btn_Close");
                continue;
            }
            p.tap("profileplayer.btn_TransferConfirm");
            p.tap("profileplayer.btn_TransferContinue");
            assertFalse(bb_gamestate.g_player.p_IsInSquad(sold.m_id));
            assertEquals(bid.m_clubid, bb_gamestate.g_player.m_map_archive.p_Get6(sold.m_id).m_clubid);
        }
        assertEquals(squad - 1, bb_gamestate.g_player.m_list_squad.p_Size());
        assertEquals(bank + bid.p_GetOffer(), bb_gamestate.g_player.m_bank);
        // The sale closes his profile
        assertEquals("", p.waitFor("OverlayLayer1", ""));
    }

    @Test
    public void releasesCostNothingAndTwentyOneIsTooFewToSell() {
        GamePlayer p = GamePlayer.newCareer();
        int bank = bb_gamestate.g_player.m_bank;
        while (bb_gamestate.g_player.m_list_squad.p_Size() > 21) {
            openForSale(p, 0);
            c_Person_Player gone = ProfilePlayerScreen.person;
            p.tap("profileplayer.btn_Sell");
            p.tap("profileplayer.btn_TransferRelease");
            p.tap("message.btn_Ok");
            assertFalse(bb_gamestate.g_player.p_IsInSquad(gone.m_id));
        }
        assertEquals(bank, bb_gamestate.g_player.m_bank);

        openForSale(p, 0);
        p.tap("profileplayer.btn_Sell");
        p.waitFor("Message", "message");
        assertNotNull(GamePlayer.search(g -> g instanceof c_GelText
                && ((c_GelText) g).m_rawtext.startsWith("We cannot sell with 21 players or fewer.")));
        assertEquals(0, (int) bb_generated.g_tTransfer_InProgress.m_value);
        assertEquals(21, bb_gamestate.g_player.m_list_squad.p_Size());
    }

    /**
     * Offers come from the second season on, for a player who has played, while the window is
     * open: the season won by the debug option and ended, the next season's first two league fixtures
     * played by touch, a Play later another club's bid is offered; it stays with the career loaded
     * back and sells.
     */
    @Test
    public void aClubsBidIsKeptWithTheCareerAndAcceptedForItsFee() {
        GamePlayer p = LeagueClubTest.wonSeason();
        p.tap("home.btn_Play");
        p.waitFor("GameScreen", "endseason");
        for (String page : new String[] {"endseason_table", "endseason_prizemoney", "endseason"}) {
            LeagueClubTest.continueTo(p, page);
        }
        LeagueClubTest.toNextSeason(p);
        c_TPlayer career = bb_gamestate.g_player;
        p.tap("commonui.btn_Home");
        // the window of the league's six rounds opens again before the third: two fixtures played by touch
        for (int i = 0; i < 2; i++) {
            p.playToResult(career.p_GetNextFixture());
            for (String button : new String[] {"match_stats.btn_Continue", "results.continue", "animatedleague.btn_Continue",
                    "finances.btn_Continue", "staff.btn_Continue"}) {
                p.tapPast(button);
            }
        }
        // each Play runs the next pre-match event; the offer's message read opens the player's profile
        p.playUntil(() -> "profileplayer".equals(GamePlayer.top("OverlayLayer1")) && ProfilePlayerScreen.person.m_transferbid != null);
        c_Person_Player offered = ProfilePlayerScreen.person;
        assertNotNull(offered.m_transferbid);
        c_TBid bid = offered.m_transferbid;
        int bank = career.m_bank;
        int id = offered.m_id;
        p.tap("profileplayer.btn_Close");
        p.reloadCareer();
        career = bb_gamestate.g_player;
        offered = career.p_GetSquadPlayer(id);
        assertEquals(bid.m_clubid, offered.m_transferbid.m_clubid);
        assertEquals(bid.p_GetOffer(), offered.m_transferbid.p_GetOffer());
        p.toSquad();
        p.tapEntry("squad.btn_ViewPlayer", String.valueOf(c_TScreen_Squad.m_fullSquadList.m_filteredSquad.p_IndexOf(offered)));
        p.tap("profileplayer.btn_AcceptTransferOffer");
        assertFalse(career.p_IsInSquad(id));
        assertEquals(bank + bid.p_GetOffer(), career.m_bank);
    }
}
