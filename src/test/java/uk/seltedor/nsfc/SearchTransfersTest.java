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

    @Test
    public void buyingAPlayerByNegotiationMovesHimAndTakesTheFee() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Search");
        c_Person_Player target = TScreenSearch.searchList.m_filteredSquad.p_Get6(0);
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
    public void aPlayerNobodyWouldPayForIsReleasedForNothing() {
        GamePlayer p = GamePlayer.newCareer();
        p.tap("commonui.btn_Search");
        p.tapEntry("search.btn_Sort", "52|0");
        c_Person_Player young = TScreenSearch.searchList.m_filteredSquad.p_Get6(0);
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
}
